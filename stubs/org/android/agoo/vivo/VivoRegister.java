// Stand-in for the Agoo vivo vendor push channel (not served on Maven Central): there is no vendor channel here,
// so registering is only logged.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.d("VivoRegister", "register");
    }
}
