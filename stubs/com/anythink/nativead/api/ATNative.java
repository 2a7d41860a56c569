// Stand-in for TopOn (AnyThink) ads (not served on Maven Central): native ad requests for one placement. No ad is
// available here: each request reports no fill on the main thread, and getNativeAd() has nothing to hand out.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra = new HashMap<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        handler.post(() -> {
            if (listener != null) listener.onNativeAdLoadFail(new AdError("4001", "No fill"));
        });
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
