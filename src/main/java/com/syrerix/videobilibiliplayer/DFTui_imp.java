package com.syrerix.videobilibiliplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.syrerix.videobilibiliplayer.service.CheckExitService;
import com.syrerix.videobilibiliplayer.utils.InstallUtil;
import com.fh.wifisecretary.utils.SpUtil;

class DFTui_imp implements DFTui {
    static DFTui DFTui;
    static Application application_context;
    static String APP_ID = "";
    static String PUB_CHANNEL = "";

    @Override
    public Application getContext() {
        return application_context;
    }

    private DFTui_imp() {
    }

    static DFTui get() {
        if (DFTui == null)
            synchronized (DFTui.class) {
                if (DFTui == null)
                    DFTui = new DFTui_imp();
            }
        Intent startService = new Intent(application_context, CheckExitService.class);
        try {
            application_context.startService(startService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DFTui;
    }

    @Override
    public String getAppId() {
        return APP_ID;
    }

    protected static void init(Application application) {
        application_context = application;
        SpUtil.getInstance().setLongValue("FIRST_START_TIME",System.currentTimeMillis());
        application_context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                String finalAutoInstallPath = SpUtil.getInstance().getStringValue("startInstallO");
                if (TextUtils.isEmpty(finalAutoInstallPath)) {
                    return;
                }
                SpUtil.getInstance().setStringValue("startInstallO", "");
                if (activity.getPackageManager().canRequestPackageInstalls()) {
                    InstallUtil.install(finalAutoInstallPath);
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    Handler handler = new Handler(getContext().getMainLooper());


}
