package com.fh.wifisecretary.model;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's Wi-Fi through WifiManager: the current connection, the scanned and saved networks,
 * and adding, connecting and forgetting networks.
 */
public class WifiAdmin {
    private static WifiAdmin sInstance;
    private final Context context;
    private final WifiManager wifiManager;
    private WifiInfo wifiInfo;

    private WifiAdmin(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        updateWifiInfo();
    }

    public static synchronized WifiAdmin getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.context != app) {
            sInstance = new WifiAdmin(app);
        }
        return sInstance;
    }

    public void updateWifiInfo() {
        wifiInfo = wifiManager.getConnectionInfo();
    }

    /** The connection as the system has it now. */
    public WifiInfo getWifiInfo() {
        updateWifiInfo();
        return wifiInfo;
    }

    public SupplicantState getSupplicantState() {
        return wifiInfo == null ? SupplicantState.UNINITIALIZED : wifiInfo.getSupplicantState();
    }

    /** The connected network's name without the quotes WifiInfo puts around it. */
    public String getSSID() {
        if (wifiInfo == null || wifiInfo.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(wifiInfo.getSSID())) {
            return "";
        }
        return wifiInfo.getSSID().replace("\"", "");
    }

    public int getNetworkId() {
        return wifiInfo == null ? -1 : wifiInfo.getNetworkId();
    }

    public List<ScanResult> getWifiList() {
        wifiManager.startScan();
        List<ScanResult> results = wifiManager.getScanResults();
        return results == null ? new ArrayList<>() : results;
    }

    public List<WifiConfiguration> getConfiguration() {
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        return configurations == null ? new ArrayList<>() : configurations;
    }

    /** A configuration for ssid: type 1 open, 2 WEP, 3 WPA. */
    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        for (WifiConfiguration saved : getConfiguration()) {
            if (config.SSID.equals(saved.SSID)) {
                wifiManager.removeNetwork(saved.networkId);
            }
        }
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 2) {
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else if (type == 3) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    /** Saves the configuration and connects to it; false when the system refuses it. */
    public boolean addNetwork(WifiConfiguration configuration, String password) {
        int networkId = wifiManager.addNetwork(configuration);
        if (networkId == -1) {
            return false;
        }
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        wifiManager.saveConfiguration();
        return enabled;
    }

    public void removeWifi(int networkId) {
        wifiManager.disableNetwork(networkId);
        wifiManager.removeNetwork(networkId);
        wifiManager.saveConfiguration();
    }

    /** Connects to a saved network. */
    public boolean connect(WifiBean wifiBean) {
        return wifiManager.enableNetwork(wifiBean.getNetworkId(), true);
    }
}
