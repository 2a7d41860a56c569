package com.fh.wifisecretary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.activity.HomeActivity;
import com.fh.wifisecretary.manager.INotificationManager;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.receiver.NetBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Wi-Fi tab: the scanned networks, connecting with a password, following the connection. */
@RunWith(RobolectricTestRunner.class)
public class ConnectFragmentTest {

    static ScanResult scan(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "02:00:00:00:00:" + String.format("%02x", Math.abs(level));
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /** A fresh install whose location and storage are granted (so Home asks for nothing). */
    private static void fresh() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.clearStatic(WifiAdmin.class, "sInstance");
        AppTestSupport.clearStatic(INotificationManager.class, "iNotificationManager");
        NetBroadcastReceiver.events.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Home as the splash starts it; its first tab is the Wi-Fi tab. */
    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void scannedNetworksAreListedAndOneIsJoinedWithItsPassword() throws Exception {
        fresh();
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Cafe", "[WPA2-PSK-CCMP][ESS]", -55), scan("Library", "[WPA2-PSK-CCMP][ESS]", -75)));

        HomeActivity activity = openHome();

        ListView list = activity.findViewById(R.id.wifi_list);
        assertEquals(4, list.getAdapter().getCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text_wifi_status);
            if (name != null) shown.add(name.getText().toString());
        }
        assertEquals(Arrays.asList("Cafe", "Library"), shown);

        list.performItemClick(list.getChildAt(1), 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("连接Cafe", ((TextView) dialog.findViewById(R.id.txv_wifi_name)).getText().toString());
        EditText password = dialog.findViewById(R.id.edit_text);
        View connect = dialog.findViewById(R.id.btn_connect);
        password.setText("1234567");
        assertFalse(connect.isEnabled());
        password.setText("cafe2024!");
        assertTrue(connect.isEnabled());
        // Showing the password keeps a text field.
        ((CompoundButton) dialog.findViewById(R.id.icon_show_pw)).setChecked(true);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                password.getInputType());
        connect.performClick();

        assertFalse(dialog.isShowing());
        List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
        assertEquals(1, saved.size());
        assertEquals("\"Cafe\"", saved.get(0).SSID);
        assertEquals("\"cafe2024!\"", saved.get(0).preSharedKey);
        assertEquals(saved.get(0).networkId, (int) shadowOf(wifiManager).getLastEnabledNetwork().first);
    }

    @Test
    public void aWrongPasswordBringsThePasswordDialogBackWithItsError() throws Exception {
        fresh();
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(scan("Cafe", "[WPA2-PSK-CCMP][ESS]", -55)));
        HomeActivity activity = openHome();
        ListView list = activity.findViewById(R.id.wifi_list);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("wrong-pass");
        dialog.findViewById(R.id.btn_connect).performClick();
        assertFalse(dialog.isShowing());

        // The system is joining Cafe and reports that the password was refused.
        WifiInfo joining = ShadowWifiInfo.newInstance();
        shadowOf(joining).setSSID("Cafe");
        shadowOf(wifiManager).setConnectionInfo(joining);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.DISCONNECTED)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        EditText password = dialog.findViewById(R.id.edit_text);
        assertEquals("输入密码错误", password.getHint().toString());
        assertEquals("", password.getText().toString());
    }

    @Test
    public void aConnectBroadcastRefreshesTheTabAndSwitchingNetworksAsksFirst() throws Exception {
        fresh();
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiAdmin wifiAdmin = WifiAdmin.getInstance(RuntimeEnvironment.getApplication());
        // The service hands out id 0 first; Unused takes it.
        wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo("Unused", "unused123", 3), "unused123");
        wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo("Home", "home12345", 3), "home12345");
        wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo("Office", "office1234", 3), "office1234");
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Home", "[WPA2-PSK-CCMP][ESS]", -50), scan("Office", "[WPA2-PSK-CCMP][ESS]", -60)));
        WifiApplication.getApplication().registerNetworkConnectChangeReceiver();

        HomeActivity activity = openHome();
        TextView info = activity.findViewById(R.id.connect_info);
        assertEquals("未连接WiFi", info.getText().toString());

        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("Home");
        shadowOf(wifiInfo).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(connected);
        ShadowLooper.idleMainLooper();
        assertEquals("已连接：Home", info.getText().toString());

        ListView list = activity.findViewById(R.id.wifi_list);
        list.performItemClick(list.getChildAt(2), 2, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_has_net_connect).getVisibility());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(2, (int) shadowOf(wifiManager).getLastEnabledNetwork().first);
        assertFalse(dialog.isShowing());

        // The broadcast carries no WifiInfo: the "connected" notice names the network joined now.
        WifiInfo office = ShadowWifiInfo.newInstance();
        shadowOf(office).setSSID("Office");
        shadowOf(office).setNetworkId(2);
        shadowOf(wifiManager).setConnectionInfo(office);
        RuntimeEnvironment.getApplication().sendBroadcast(connected);
        ShadowLooper.idleMainLooper();
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("成功连接到Office", shadowOf(notice).getContentTitle().toString());
        assertEquals("已连接：Office", info.getText().toString());
    }
}
