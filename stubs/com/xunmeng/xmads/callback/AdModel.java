// Stand-in for the xunmeng xmads content SDK (not served on Maven Central): the answer to showContentView.
package com.xunmeng.xmads.callback;

import com.xunmeng.xmads.adbean.XMAdHolder;

public class AdModel {
    public interface AdCallback {
        void callResult(int errCode, String obj, XMAdHolder holder);
    }
}
