package com.fh.wifisecretary;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fh.wifisecretary.api.Api;
import com.fh.wifisecretary.api.ApiCallBack;
import com.fh.wifisecretary.api.BaseApiModel;
import com.fh.wifisecretary.model.UserBean;
import com.fh.wifisecretary.receiver.NetBroadcastReceiver;
import com.fh.wifisecretary.service.BroadcastService;
import com.fh.wifisecretary.umhelper.PushHelper;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.utils.SystemUtils;
import com.syrerix.videobilibiliplayer.DFTui;

/**
 * The app: reachable from everywhere through getApplication(). It holds the logged-in user, the
 * last known location and the activity in front.
 */
public class WifiApplication extends Application {
    private static WifiApplication application;
    public Location location;
    private volatile UserBean user;
    private Activity showActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NetBroadcastReceiver netBroadcastReceiver;

    public static WifiApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                showActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (showActivity == activity) {
                    showActivity = null;
                }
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
        SystemUtils.init(this);
        // Until the user has consented only the push SDK's pre-init runs; consent (SplashActivity) runs the full init.
        PushHelper.preInit(this, SpUtil.getInstance().getLongValue("showUserInfo") == 0);
        // The video part (com.syrerix.videobilibiliplayer): its preferences, services and install hook
        DFTui.init(this, getPackageName());
    }

    /** Logs the device in at the app's server; the answer is the user, kept for getUser_2(). */
    public void login() {
        Api.get().login(userCallBack());
    }

    /** Reloads the logged-in user from the server. */
    public void fetchUserInfo() {
        Api.get().fetchUserInfo(userCallBack());
    }

    private ApiCallBack<BaseApiModel<UserBean>> userCallBack() {
        return new ApiCallBack<BaseApiModel<UserBean>>() {
            @Override
            public void onResponse(BaseApiModel<UserBean> model) {
                if (model.getCode() == 200 && model.getData() != null) {
                    user = model.getData();
                    // The anti-freeloading page counts its protected days from the first login.
                    if (SpUtil.getInstance().getLongValue("FirstLogin") == 0) {
                        SpUtil.getInstance().setLongValue("FirstLogin", System.currentTimeMillis());
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        };
    }

    /**
     * Follows Wi-Fi on/off and connection changes for the app's lifetime (NetBroadcastReceiver
     * hands them to its listeners). The splash's start-up can run more than once: one receiver.
     */
    public void registerNetworkConnectChangeReceiver() {
        if (netBroadcastReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        netBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver(netBroadcastReceiver, filter);
    }

    /** The logged-in user, or null before the server has answered. */
    public UserBean getUser_2() {
        return user;
    }

    /** The resumed activity, or null while none is in front. */
    public Activity getShowActivity() {
        return showActivity;
    }

    public void RunOnUI(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** The content item of the last headline notification, kept under the hot word that notification sends. */
    private IBasicCPUData iBasicCPUData;
    private String iBasicCPUDataKey;

    public void setiBasicCPUData(IBasicCPUData data) {
        iBasicCPUData = data;
        iBasicCPUDataKey = "bd_notification_" + (data.getTitle() == null ? "" : data.getTitle());
    }

    /** The kept item if hotWord is its key, else null. */
    public IBasicCPUData getiBasicCPUData(String hotWord) {
        return hotWord != null && hotWord.equals(iBasicCPUDataKey) ? iBasicCPUData : null;
    }

    public void removeBasicCPUData(String hotWord) {
        if (hotWord != null && hotWord.equals(iBasicCPUDataKey)) {
            iBasicCPUData = null;
            iBasicCPUDataKey = null;
        }
    }

    private volatile IPowerManagerAidlInterface managerAidlInterface;

    /** Starts the background service and binds it for the manager that screens follow the battery through. */
    public void bindServiceIn() {
        Intent intent = new Intent(this, BroadcastService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                managerAidlInterface = IPowerManagerAidlInterface.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                managerAidlInterface = null;
            }
        }, BIND_AUTO_CREATE);
    }

    /** The service's manager, or null until the service is bound. */
    public IPowerManagerAidlInterface getManagerAidlInterface() {
        return managerAidlInterface;
    }
}
