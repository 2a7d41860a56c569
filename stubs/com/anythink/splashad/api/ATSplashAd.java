// Stand-in for TopOn (AnyThink) splash ads (not served on Maven Central). No ad network is reachable here, so
// a splash is never ready and a load reports "no ad" (onNoAdError) on the main thread, as the SDK answers.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;

    public ATSplashAd(Activity activity, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNoAdError(new AdError("4001", "no fill for placement " + placementId)));
    }

    /** Shows a loaded ad; with none loaded there is nothing to show. */
    public void show(Activity activity, ViewGroup container) {
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> extra) {
    }
}
