package com.fh.wifisecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.utils.SettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The Wi-Fi tools reached from the notification and the Me tab: speed test, accelerate prompt, hotspot list, settings. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.clearStatic(WifiAdmin.class, "sInstance");
    }

    @Test
    public void speedTestEndsInANumberAndAUnitAndRestarts() {
        SpeedShowActivity activity = Robolectric.buildActivity(SpeedShowActivity.class).setup().get();
        View gauge = activity.findViewById(R.id.instrumentView);
        assertEquals(View.VISIBLE, gauge.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.speed_show_info).getVisibility());

        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.GONE, gauge.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speed_show_info).getVisibility());
        String number = ((TextView) activity.findViewById(R.id.speed_number)).getText().toString().trim();
        Double.parseDouble(number);
        String unit = ((TextView) activity.findViewById(R.id.speed_type)).getText().toString();
        assertTrue(unit, unit.equals("KB/s") || unit.equals("MB/s"));

        activity.findViewById(R.id.restart_bt).performClick();
        assertEquals(View.VISIBLE, gauge.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.restart_bt).getVisibility());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.restart_bt).getVisibility());
    }

    @Test
    public void acceleratePromptOpensTheSpeedTestOrCloses() {
        AccelerateActivity prompt = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
        String warning = ((TextView) prompt.findViewById(R.id.warning)).getText().toString();
        assertTrue(warning, warning.matches("警告: 发现该连接热点,可提升(2[0-9]|30)%网速"));
        prompt.findViewById(R.id.confirm).performClick();
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertEquals(SpeedShowActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prompt.isFinishing());

        AccelerateActivity cancelled = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(null, shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void hotspotListShowsTheScannedAndSavedNetworks() {
        Context app = RuntimeEnvironment.getApplication();
        WifiAdmin wifiAdmin = WifiAdmin.getInstance(app);
        wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo("Elsewhere", "elsewhere1", 3), "elsewhere1");
        wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo("Office", "officepass", 3), "officepass");
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Cafe", "[WPA2-PSK-CCMP][ESS]", -45), scan("Office", "[WPA2-PSK-CCMP][ESS]", -80),
                scan("Lobby", "[ESS]", -75)));

        WifiShareActivity activity = Robolectric.buildActivity(WifiShareActivity.class).setup().get();
        assertEquals("热点分享", ((TextView) activity.findViewById(R.id.title_bar_text)).getText().toString());
        ListView list = activity.findViewById(R.id.list_view);
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Office", rowText(list, 0));
        assertEquals("Cafe", rowText(list, 1));
        assertEquals("Lobby", rowText(list, 2));
    }

    @Test
    public void settingsSwitchesAreStoredAndReadBack() {
        assertTrue(SettingManager.isScreenOpen());
        assertTrue(SettingManager.isPowerShowOpen());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((Switch) settings.findViewById(R.id.screen_switch)).isChecked());
        settings.findViewById(R.id.screen_view).performClick();
        settings.findViewById(R.id.lower_power_take_view).performClick();
        assertFalse(SettingManager.isScreenOpen());
        assertFalse(SettingManager.isPowerShowOpen());

        ScreenSettingActivity screen = Robolectric.buildActivity(ScreenSettingActivity.class).setup().get();
        Switch screenSwitch = screen.findViewById(R.id.screen_switch);
        assertFalse(screenSwitch.isChecked());
        screen.findViewById(R.id.screen_view).performClick();
        assertTrue(SettingManager.isScreenOpen());

        // The charging page keeps its five switches and stores them when it closes.
        ActivityController<PowerSettingActivity> power = Robolectric.buildActivity(PowerSettingActivity.class).setup();
        Switch lowPower = power.get().findViewById(R.id.lower_power_take_switch);
        assertFalse(lowPower.isChecked());
        power.get().findViewById(R.id.lower_power_take_view).performClick();
        power.get().findViewById(R.id.message_take_view).performClick();
        assertFalse(SettingManager.isPowerShowOpen());
        power.pause().stop().destroy();
        assertTrue(Arrays.equals(new boolean[]{true, true, true, false, true}, SettingManager.getPowerSwitchStatus()));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.screen_switch)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.lower_power_take_switch)).isChecked());
    }

    @Test
    public void batteryDemoFillsOverFiveSecondsAndStartsAgain() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        View battery = activity.findViewById(R.id.view);
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        int half = ReflectionHelpers.getField(battery, "progress");
        assertTrue(String.valueOf(half), half >= 230 && half <= 260);
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        int full = ReflectionHelpers.getField(battery, "progress");
        assertTrue(String.valueOf(full), full > 450);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        int again = ReflectionHelpers.getField(battery, "progress");
        assertTrue(String.valueOf(again), again < 100);
    }

    private static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.text_wifi_status)).getText().toString();
    }

    private static ScanResult scan(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:" + String.format("%02x", Math.abs(level));
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }
}
