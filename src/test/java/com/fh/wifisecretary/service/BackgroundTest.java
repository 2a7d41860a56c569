package com.fh.wifisecretary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PersistableBundle;
import com.fh.wifisecretary.activity.AccelerateActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.FrameLayout;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.activity.PowerActivity;
import com.fh.wifisecretary.activity.SafeCheckActivity;
import com.fh.wifisecretary.activity.ScreenActivity;
import com.fh.wifisecretary.activity.SpeedShowActivity;
import com.fh.wifisecretary.manager.INotificationManager;
import com.fh.wifisecretary.receiver.PowerConnectionReceiver;
import com.fh.wifisecretary.utils.SettingManager;
import com.fh.wifisecretary.view.PagerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.clearStatic(PowerConnectionReceiver.class, "powerConnectionReceiver");
        AppTestSupport.clearStatic(INotificationManager.class, "iNotificationManager");
        app = RuntimeEnvironment.getApplication();
    }

    private BroadcastService startService() {
        ServiceController<BroadcastService> controller = Robolectric.buildService(BroadcastService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private Intent nextStarted() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theServicePostsThePersistentNotificationWhoseButtonsOpenTheirScreens() {
        BroadcastService service = startService();
        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(BroadcastService.NOTIFICATION_ID, Shadows.shadowOf(service).getLastForegroundNotificationId());
        // The keep-alive job service is started with it.
        assertEquals(MyJobService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());

        View bar = notification.contentView.apply(app, new FrameLayout(app));
        bar.findViewById(R.id.id_js).performClick();
        Intent speed = nextStarted();
        assertEquals(SpeedShowActivity.class.getName(), speed.getComponent().getClassName());
        assertTrue(speed.getBooleanExtra("fromNotification", false));
        bar.findViewById(R.id.id_aqjc).performClick();
        Intent check = nextStarted();
        assertEquals(SafeCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("eventId_notification_safe_check", check.getStringExtra("NotificationType"));
    }

    @Test
    public void aChargerOpensTheChargingScreenWhichFollowsTheBattery() throws Exception {
        BroadcastService service = startService();
        // The app binds the service for its manager, as the splash does.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, BroadcastService.class), service.onBind(new Intent()));
        WifiApplication.getApplication().bindServiceIn();
        ShadowLooper.idleMainLooper();
        assertNotNull(WifiApplication.getApplication().getManagerAidlInterface());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        Intent power = nextStarted();
        while (power != null && !PowerActivity.class.getName().equals(power.getComponent().getClassName())) {
            power = nextStarted();
        }
        assertNotNull(power);
        PowerActivity activity = Robolectric.buildActivity(PowerActivity.class, power).setup().get();

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 90);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        app.sendBroadcast(battery);
        ShadowLooper.idleMainLooper();
        assertEquals(0.9f, ((PagerLayout) activity.findViewById(R.id.page_layout)).getProgress(), 0.001f);

        // Unplugging closes it.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenOffWithTheSwitchOnBringsUpTheLockFeed() {
        SettingManager.upScreenSwitch(true);
        startService();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification lock = null;
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            if (n.fullScreenIntent != null) lock = n;
        }
        assertNotNull(lock);
        Intent feed = Shadows.shadowOf(lock.fullScreenIntent).getSavedIntent();
        assertEquals(ScreenActivity.class.getName(), feed.getComponent().getClassName());

        // The feed itself: ScreenActivityTest.
    }

    @Test
    public void withTheSwitchOffScreenOffShowsNoFeed() {
        SettingManager.upScreenSwitch(false);
        startService();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            assertFalse(n.fullScreenIntent != null);
        }
    }

    @Test
    public void aWifiConnectPostsTheNoticeAndSchedulesTheSpeedUpPrompt() {
        WifiApplication.getApplication().registerNetworkConnectChangeReceiver();
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID("Home");
        Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
                .putExtra(WifiManager.EXTRA_WIFI_INFO, info);
        app.sendBroadcast(connected);
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = Shadows.shadowOf(manager).getNotification(1);
        assertNotNull(notice);
        assertEquals("成功连接到Home", Shadows.shadowOf(notice).getContentTitle().toString());
        assertEquals("连接成功", Shadows.shadowOf(notice).getContentText().toString());

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = MessageJobService.JOB_ACCELERATE;
        assertNotNull(scheduler.getPendingJob(jobId));
        Robolectric.setupService(MessageJobService.class).onStartJob(
                new JobParameters(null, null, jobId, new PersistableBundle(), null, null, 0, false, false, false, null, null, null));
        assertEquals(AccelerateActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Disconnecting replaces the notice; closing it takes it away.
        Intent lost = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
                .putExtra(WifiManager.EXTRA_WIFI_INFO, info);
        app.sendBroadcast(lost);
        ShadowLooper.idleMainLooper();
        assertEquals("Home连接已断开", Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(1)).getContentTitle().toString());
        INotificationManager.getInstance().closeNotification(1);
        assertEquals(null, Shadows.shadowOf(manager).getNotification(1));
    }

    @Test
    public void theKeepAliveJobBringsTheServiceBack() {
        MyJobService job = Robolectric.buildService(MyJobService.class).create().startCommand(0, 1).get();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, scheduler.getAllPendingJobs().size());
        job.onStartJob(new JobParameters(null, null, 0, new PersistableBundle(), null, null, 0, false, false, false, null, null, null));
        assertEquals(BroadcastService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
