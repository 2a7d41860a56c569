package com.fh.wifisecretary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the package was built for ("huawei", "toutiao", ...), read from the
 * manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelUtils {
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    private static ChannelUtils sInstance;
    private String channel;

    public static synchronized ChannelUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ChannelUtils();
        }
        return sInstance;
    }

    public String getChannel(Context context) {
        if (channel == null) {
            String value = "";
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                    value = String.valueOf(info.metaData.get(CHANNEL_KEY));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            channel = value;
        }
        return channel;
    }
}
