// Stand-in for the Agoo huawei vendor push channel (not served on Maven Central): there is no vendor channel here,
// so registering is only logged.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.d("HuaWeiRegister", "register");
    }
}
