// Stand-in for the Agoo xiaomi vendor push channel (not served on Maven Central): there is no vendor channel here,
// so registering is only logged.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String id, String key) {
        Log.d("MiPushRegistar", "register");
    }
}
