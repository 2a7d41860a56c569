// Stand-in for Umeng common (not served on Maven Central): initialisation is only logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static void preInit(Context context, String appKey, String channel) {
        Log.d("UMConfigure", "preInit " + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + deviceType);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + channel + " " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
