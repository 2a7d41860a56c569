package com.privalio.sdk.baseutils.log;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class Logs {
    private static final String TAG = "Logs";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
