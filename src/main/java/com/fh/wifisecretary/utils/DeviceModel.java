package com.fh.wifisecretary.utils;

import android.provider.Settings;

import com.fh.wifisecretary.WifiApplication;

/**
 * The device's ids: its ANDROID_ID and, once the OAID helper answers, its OAID.
 */
public class DeviceModel {
    private String OAID = "";

    public void setOAID(String OAID) {
        this.OAID = OAID;
    }

    public String getOAID() {
        return OAID;
    }

    public String getANDROIDID() {
        return Settings.Secure.getString(WifiApplication.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
