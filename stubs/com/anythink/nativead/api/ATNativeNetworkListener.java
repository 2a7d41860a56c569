// Stand-in for TopOn (AnyThink) ads (not served on Maven Central): the outcome of a native ad request.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
