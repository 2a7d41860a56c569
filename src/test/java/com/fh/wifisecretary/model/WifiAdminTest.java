package com.fh.wifisecretary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fh.wifisecretary.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The device's Wi-Fi as the Wi-Fi tab and the password dialog use it, over Robolectric's Wi-Fi service. */
@RunWith(RobolectricTestRunner.class)
public class WifiAdminTest {
    private WifiManager wifiManager;
    private WifiAdmin wifiAdmin;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.clearStatic(WifiAdmin.class, "sInstance");
        Context app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiAdmin = WifiAdmin.getInstance(app);
    }

    static ScanResult scan(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:" + String.format("%02x", Math.abs(level));
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    @Test
    public void scanIsMergedWithSavedNetworksOnePerNameSavedFirstThenStrongest() {
        // The code takes ids above 0 as saved networks; the service hands out 0 first.
        wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo("Elsewhere", "elsewhere1", 3), "elsewhere1");
        WifiConfiguration saved = wifiAdmin.CreateWifiInfo("Office", "officepass", 3);
        assertTrue(wifiAdmin.addNetwork(saved, "officepass"));
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Cafe", "[WPA2-PSK-CCMP][ESS]", -70),
                scan("Office", "[WPA2-PSK-CCMP][ESS]", -80),
                scan("Cafe", "[WPA2-PSK-CCMP][ESS]", -45),
                scan("", "[ESS]", -30),
                scan("Lobby", "[ESS]", -60)));

        List<WifiBean> list = WifiBean.getReplaceList(wifiAdmin.getWifiList(), wifiAdmin.getConfiguration());
        Collections.sort(list);

        List<String> names = new ArrayList<>();
        for (WifiBean bean : list) names.add(bean.getSSID());
        assertEquals(Arrays.asList("Office", "Cafe", "Lobby"), names);
        assertTrue(list.get(0).getNetworkId() > 0);
        assertEquals(1, list.get(0).getStatus());
        assertEquals(-45, list.get(1).getScanResult().level);
        assertEquals(0, list.get(1).getStatus());
    }

    @Test
    public void networksAreCreatedPerSecurityConnectedAndForgotten() {
        WifiConfiguration wpa = wifiAdmin.CreateWifiInfo("Home", "secret123", 3);
        assertEquals("\"Home\"", wpa.SSID);
        assertEquals("\"secret123\"", wpa.preSharedKey);
        assertTrue(wpa.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        WifiConfiguration wep = wifiAdmin.CreateWifiInfo("Old", "abcde", 2);
        assertEquals("\"abcde\"", wep.wepKeys[0]);
        WifiConfiguration open = wifiAdmin.CreateWifiInfo("Free", "", 1);
        assertTrue(open.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

        assertTrue(wifiAdmin.addNetwork(wpa, "secret123"));
        int id = wifiManager.getConfiguredNetworks().get(0).networkId;
        assertEquals(id, (int) shadowOf(wifiManager).getLastEnabledNetwork().first);

        // A second configuration for the same name replaces the saved one.
        assertTrue(wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo("Home", "newsecret", 3), "newsecret"));
        assertEquals(1, wifiAdmin.getConfiguration().size());
        id = wifiAdmin.getConfiguration().get(0).networkId;

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setNetworkId(id);
        shadowOf(wifiManager).setConnectionInfo(info);
        wifiAdmin.updateWifiInfo();
        assertEquals("Home", wifiAdmin.getSSID());
        assertEquals(id, wifiAdmin.getNetworkId());

        wifiAdmin.removeWifi(id);
        assertTrue(wifiAdmin.getConfiguration().isEmpty());
    }
}
