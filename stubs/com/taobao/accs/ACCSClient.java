// Stand-in for Taobao ACCS (not served on Maven Central): there is no ACCS server here, so init is only logged.
package com.taobao.accs;

import android.content.Context;
import android.util.Log;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig config) {
        Log.d("ACCSClient", "init " + config.tag);
    }
}
