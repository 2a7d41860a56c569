// Stand-in for the xunmeng xmads content SDK (not served on Maven Central): a delivered content object and its mode.
package com.xunmeng.xmads.adbean;

public class XMAdHolder {
    private final String adMode;
    private final Object adObj;

    public XMAdHolder(String adMode, Object adObj) {
        this.adMode = adMode;
        this.adObj = adObj;
    }

    public String getAdMode() {
        return adMode;
    }

    public Object getAdObj() {
        return adObj;
    }
}
