package com.fh.wifisecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.receiver.NetBroadcastReceiver;
import com.fh.wifisecretary.utils.ChannelUtils;
import com.fh.wifisecretary.utils.LocationUtils;
import com.fh.wifisecretary.utils.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServer;

/** The app's start as the host runs it: the manifest's launcher, the consent, the permission prompt. */
final class StartSupport {
    private StartSupport() {
    }

    /** A fresh install: the stand-in server without users and the app's singletons forgotten. */
    static AppServer freshInstall() throws Exception {
        AppServer server = AppTestSupport.freshStart();
        AppTestSupport.clearStatic(Preferences.class, "sInstance");
        AppTestSupport.clearStatic(ChannelUtils.class, "sInstance");
        AppTestSupport.clearStatic(WifiAdmin.class, "sInstance");
        AppTestSupport.clearStatic(LocationUtils.class, "uniqueInstance");
        NetBroadcastReceiver.events.clear();
        return server;
    }

    /** Starts the manifest's launcher activity, as the host does. */
    static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent);
        return controller.setup().get();
    }

    /** Accepts the consent dialog on screen. */
    static void accept() {
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.enable).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the splash's one permission request the way the user does: granting all of it. */
    static void grantRequested(SplashActivity splash) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(201, request.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    /** The location and storage permissions Home checks for. */
    static void grantHomePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static boolean granted(String permission) {
        return RuntimeEnvironment.getApplication().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The channel the package was built for, as the manifest's meta-data names it. */
    static void setChannel(String channel) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    /** The next screen of this app the activity started (the system's permission prompt is passed over). */
    static Intent nextStarted(android.app.Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                return next;
            }
        }
        return null;
    }
}
