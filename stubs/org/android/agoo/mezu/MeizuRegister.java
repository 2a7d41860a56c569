// Stand-in for the Agoo mezu vendor push channel (not served on Maven Central): there is no vendor channel here,
// so registering is only logged.
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {
    public static void register(Context context, String id, String key) {
        Log.d("MeizuRegister", "register");
    }
}
