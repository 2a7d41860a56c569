// Stand-in for TopOn (AnyThink) ads (not served on Maven Central): the content of one native ad.
package com.anythink.nativead.unitgroup.api;

public class CustomNativeAd {
    private String title;
    private String descriptionText;

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }
}
