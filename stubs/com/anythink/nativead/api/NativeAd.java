// Stand-in for TopOn (AnyThink) ads (not served on Maven Central): one loaded native ad, drawn by the app's renderer
// into an ATNativeAdView. The stand-in never fills a request, so none is handed out.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd ad;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(CustomNativeAd ad) {
        this.ad = ad;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        if (destroyed) return;
        View adView = renderer.createView(view.getContext(), 0);
        view.removeAllViews();
        view.addView(adView);
        renderer.renderAdView(adView, ad);
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
    }

    public void destory() {
        destroyed = true;
    }
}
