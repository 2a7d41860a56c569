/*
 * Gathers device identifiers as strings: IMEI, Bluetooth and Wi-Fi MAC addresses with prefixes, a
 * digit string derived from build fields, and the SDK level. The IMEI and MAC getters return "" on
 * a null value or any caught exception.
 */
package com.fh.wifisecretary.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    public static  String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission getDeviceId throws a SecurityException, which the
            // catch turns into "".
            if (tm.getDeviceId() != null) {
                return tm.getDeviceId();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    public static  String getBluetoothMac(){
        try {
            // On a device without Bluetooth the adapter is null, and the resulting exception is
            // caught and returns "".
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter.getAddress() == null) {
                return "";
            }
            return "btmac_" + defaultAdapter.getAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel() {
        String m = Build.MODEL;
        // Emulator models named "sdk" or "google_sdk" return "".
        if (m.equals("sdk") || m.equals("google_sdk")) {
            return "";
        }
        // Builds a 15-character string: "35" followed by the last digit of the lengths of 13 build
        // fields. For example, a brand "google" contributes 6, and a 12-character manufacturer
        // contributes 2.
        return "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (m.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);
    }

    public static int getSDK() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getWiFiMac(Context context) {
        if (context == null) {
            return "";
        }
        // A null context, a null address or any exception returns ""; otherwise the address gets
        // the "wlmac_" prefix.
        String mac_mi = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi.getConnectionInfo().getMacAddress() == null) {
                return "";
            }
            mac_mi = "wlmac_" + wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
        return mac_mi;
    }
}
