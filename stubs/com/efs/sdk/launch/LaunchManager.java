// Stand-in for the efs (Umeng APM) launch tracer (not served on Maven Central): page phases are only logged.
package com.efs.sdk.launch;

import android.content.Context;
import android.util.Log;

public class LaunchManager {
    public static void onTracePage(Context context, String phase, boolean isStart) {
        Log.d("LaunchManager", context.getClass().getSimpleName() + " " + phase + " " + isStart);
    }
}
