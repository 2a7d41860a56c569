// Stand-in for Taobao Agoo (not served on Maven Central): the tag is only logged.
package com.taobao.agoo;

import android.content.Context;
import android.util.Log;

public class TaobaoRegister {
    public static void setAccsConfigTag(Context context, String tag) {
        Log.d("TaobaoRegister", "tag " + tag);
    }
}
