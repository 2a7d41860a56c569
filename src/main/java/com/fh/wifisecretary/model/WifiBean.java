package com.fh.wifisecretary.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One scanned network, with the id of its saved configuration (0 when it has none). Status 1 marks
 * a network whose password the device already holds, 0 one that needs a password. The list order
 * puts saved networks first, then the stronger signals.
 */
public class WifiBean implements Comparable<WifiBean> {
    private final ScanResult scanResult;
    private final int networkId;
    private final int status;

    private WifiBean(ScanResult scanResult, int networkId, boolean saved) {
        this.scanResult = scanResult;
        this.networkId = networkId;
        this.status = saved ? 1 : 0;
    }

    public String getSSID() {
        return scanResult.SSID;
    }

    public int getNetworkId() {
        return networkId;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The scanned networks, one per SSID (the strongest), each joined with its saved
     * configuration when there is one.
     */
    public static List<WifiBean> getReplaceList(List<ScanResult> scanResults, List<WifiConfiguration> configurations) {
        List<WifiBean> list = new ArrayList<>();
        if (scanResults == null) {
            return list;
        }
        for (ScanResult scanResult : scanResults) {
            if (TextUtils.isEmpty(scanResult.SSID)) {
                continue;
            }
            int networkId = 0;
            boolean saved = false;
            if (configurations != null) {
                for (WifiConfiguration configuration : configurations) {
                    if (configuration.SSID != null && configuration.SSID.replace("\"", "").equals(scanResult.SSID)) {
                        networkId = configuration.networkId;
                        saved = true;
                    }
                }
            }
            WifiBean same = null;
            for (WifiBean bean : list) {
                if (bean.getSSID().equals(scanResult.SSID)) {
                    same = bean;
                }
            }
            if (same == null) {
                list.add(new WifiBean(scanResult, networkId, saved));
            } else if (same.scanResult.level < scanResult.level) {
                list.set(list.indexOf(same), new WifiBean(scanResult, networkId, saved));
            }
        }
        return list;
    }

    @Override
    public int compareTo(WifiBean other) {
        if (status != other.status) {
            return other.status - status;
        }
        return other.scanResult.level - scanResult.level;
    }
}
