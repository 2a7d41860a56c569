package com.fh.wifisecretary.activity;

import static com.fh.wifisecretary.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.TimeUnit;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServer;
import standin.Servers;

/** The program's start: consent, one permission request, start-up work, the splash ad, then Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallWithConsentAndPermissionsReachesHomeWithConfigStoredAndUserLoggedIn() throws Exception {
        AppServer server = StartSupport.freshInstall();
        SplashActivity splash = StartSupport.launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        StartSupport.accept();
        StartSupport.grantRequested(splash);

        // No splash ad is to be had, so the ad fragment's "no ad" path starts Home and ends the splash.
        Intent next = StartSupport.nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The answer arrives on the client's thread; Second6CountDown is the last value it stores.
        await(() -> SpUtil.getInstance().getIntValue("Second6CountDown", 0) != 0);
        assertEquals(88, SpUtil.getInstance().getIntValue("NewUserHb", 0));
        assertEquals(3000, SpUtil.getInstance().getIntValue("Second9CountDown", 0));
        assertEquals(2000, SpUtil.getInstance().getIntValue("Second6CountDown", 0));
        assertEquals("off", SpUtil.getInstance().getStringValue("HuaWeiChannelSwitch"));
        assertEquals("on", SpUtil.getInstance().getStringValue("ChargeSwitch"));
        assertEquals("huawei,oppo", SpUtil.getInstance().getStringValue("ChargeSwitchBlackList"));

        // The start can log in twice (the permission result re-enters it); the app keeps the last answer.
        await(() -> WifiApplication.getApplication().getUser_2() != null);
        JsonObject user = AppTestSupport.user(server);
        assertEquals("a1b2c3d4e5f60718", user.get("device_id").getAsString());
        await(() -> user.get("last_login_time").getAsString().equals(WifiApplication.getApplication().getUser_2().getLast_login_time()));
    }

    @Test
    public void withLocationAndStorageGrantedEarlierGrantingPhoneStateAloneReachesHome() throws Exception {
        StartSupport.freshInstall();
        StartSupport.grantHomePermissions();
        SplashActivity splash = StartSupport.launch();
        StartSupport.accept();

        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        StartSupport.grantRequested(splash);
        assertEquals(HomeActivity.class.getName(), StartSupport.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void declineKeepsTheSplashWaitingForConsent() throws Exception {
        StartSupport.freshInstall();
        SplashActivity splash = StartSupport.launch();
        Dialog consent = ShadowDialog.getLatestDialog();

        consent.findViewById(R.id.un_enable).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(consent.isShowing());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(StartSupport.nextStarted(splash));
        assertFalse(splash.isFinishing());
        assertEquals(0L, (long) SpUtil.getInstance().getLongValue("showUserInfo"));
    }

    @Test
    public void secondLaunchSkipsTheDialogAndReachesHomeEvenWithTheServerDownKeepingEarlierConfig() throws Exception {
        StartSupport.freshInstall();
        SplashActivity first = StartSupport.launch();
        StartSupport.accept();
        StartSupport.grantRequested(first);
        await(() -> SpUtil.getInstance().getIntValue("Second6CountDown", 0) != 0);
        int dialogs = ShadowDialog.getShownDialogs().size();

        Servers.stop();
        try {
            SplashActivity second = StartSupport.launch();
            ShadowLooper.idleMainLooper();

            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            assertNull(shadowOf(second).getLastRequestedPermission());
            Intent next = StartSupport.nextStarted(second);
            assertNotNull(next);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // The config request fails; what the first launch stored stays.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            assertEquals(88, SpUtil.getInstance().getIntValue("NewUserHb", 0));
            assertEquals("huawei,oppo", SpUtil.getInstance().getStringValue("ChargeSwitchBlackList"));
        } finally {
            Servers.start();
        }
    }

    @Test
    public void theToutiaoChannelConsentsByItself() throws Exception {
        StartSupport.freshInstall();
        StartSupport.setChannel("toutiao");
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity splash = StartSupport.launch();

        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(SpUtil.getInstance().getLongValue("showUserInfo") != 0L);
        StartSupport.grantRequested(splash);
        assertEquals(HomeActivity.class.getName(), StartSupport.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void theHuaweiChannelWithItsSwitchOnGoesHomeAfterOneSecond() throws Exception {
        AppServer server = StartSupport.freshInstall();
        StartSupport.setChannel("huawei");
        JsonObject hbConfig = server.data.getAsJsonObject("hb_config");
        hbConfig.addProperty("huawei_onoff", "on");
        try {
            // Switched on by the server, as an earlier launch stored it.
            SpUtil.getInstance().setStringValue("HuaWeiChannelSwitch", "on");
            SplashActivity splash = StartSupport.launch();
            StartSupport.accept();
            StartSupport.grantRequested(splash);

            assertNull(StartSupport.nextStarted(splash));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(HomeActivity.class.getName(), StartSupport.nextStarted(splash).getComponent().getClassName());
            assertNull(splash.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
        } finally {
            hbConfig.addProperty("huawei_onoff", "off");
        }
    }
}
