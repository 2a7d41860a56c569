// Stand-in for the Agoo oppo vendor push channel (not served on Maven Central): there is no vendor channel here,
// so registering is only logged.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String key, String secret) {
        Log.d("OppoRegister", "register");
    }
}
