package com.syrerix.videobilibiliplayer.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Values written into the manifest's meta-data at packaging time.
 */
public class ManifestValueUtil {

    /** The distribution channel (meta-data REPL_CHANNEL_NAME); "" when it is not set. */
    public static String getREPL_CHANNEL_NAME(Context context) {
        return getMetaData(context, "REPL_CHANNEL_NAME");
    }

    private static String getMetaData(Context context, String name) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(name) != null) {
                return String.valueOf(info.metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
