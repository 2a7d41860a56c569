package com.privalio.sdk.baseutils.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the running app.
 */
public class AppInfoUtils {

    /** The app's label as the system shows it; "" without a context. */
    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(pm);
        return label == null ? "" : label.toString();
    }
}
