// Stand-in for the xunmeng xmads content SDK (not served on Maven Central): the answer to initActivity.
package com.xunmeng.xmads.inter;

public interface XMGetInfoCallback {
    void callResult(int code, String message);
}
