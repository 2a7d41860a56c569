/*
 * Loads a single AnyThink native ad and draws it into a FrameLayout through one reused
 * ATNativeAdView and a NativeDemoRender. initAd converts the requested size from dp to pixels,
 * creates the ATNative along with its load listener, and then requests an ad. When the ad has
 * loaded, the registered listeners are told, and if needLoadFirst is set the ad is shown at once
 * in the stored container. Otherwise a later showNativeMessageAd(FrameLayout) shows the preloaded
 * ad in a container chosen by the caller. Builder() keeps one shared instance, cancel() clears it,
 * and on the huawei channel with "HuaWeiChannelSwitch" set to "on", no ad is loaded or shown.
 */
package com.fh.wifisecretary.fragment.adfragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.fh.wifisecretary.utils.ChannelUtils;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MessageAdUtils {
    private static MessageAdUtils instance;
    private static final String TAG = "MessageAdFragment";
    NativeDemoRender anyThinkRender;
    ATNative atNatives;
    NativeAd mNativeAd;
    ATNativeAdView anyThinkNativeAdView;
    private OnLoadListener onLoadListener;
    private OnLoadSuccessListener onLoadSuccessListener;
    private Context context;
    private FrameLayout container;
    int containerHeight;
    int adViewWidth;
    int adViewHeight;
    private boolean needLoadFirst = true;   //是否需要加载完成立马展示广告

    private MessageAdUtils() {
    }

    /**
     * Stores the container and context, then starts loading right away through initAd. This object
     * is not stored as the shared instance.
     */
    public MessageAdUtils(FrameLayout configContainer, Context mContext, int viewWidth, int viewHeight) {
        container = configContainer;
        context = mContext;
        int paddingDp = 0;
        int containerHeightPadding = Utils.dip2px(context, paddingDp);
        initAd(context, viewWidth, viewHeight);
    }

    /**
     * Makes the shared instance on the first call and returns that same object on later calls,
     * until cancel() sets it back to null.
     */
    public static MessageAdUtils Builder() {
        if (instance == null) {
            instance = new MessageAdUtils();
        }
        return instance;
    }

    /**
     * Clearing the shared reference makes the next Builder() call build a new object. The NativeAd
     * currently shown is destroyed, while the ATNative loader is left in place.
     */
    public void cancel() {
        instance = null;
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    /**
     * Returns the shared instance from Builder(), which is this object only if it was made there.
     * On the blocked huawei channel it returns before any loader or view is created.
     */
    public MessageAdUtils initAd(Context mContext, int viewWidth, int viewHeight) {
        context = mContext;
        if (ChannelUtils.getInstance().getChannel(mContext).equals("huawei") && SpUtil.getInstance().getStringValue("HuaWeiChannelSwitch").equals("on")) {
            return instance;
        }

        int paddingDp = 0;
        int containerHeightPadding = Utils.dip2px(context, paddingDp);

        // Both sizes are converted from dp to pixels, and the ad view's height is set equal to the
        // container's height.
        containerHeight = Utils.dip2px(context, viewHeight);
        adViewWidth = Utils.dip2px(context, viewWidth);
        adViewHeight = containerHeight;
        anyThinkRender = new NativeDemoRender(context);
        // initNativeAd has to run before loadNativeAd, because loadNativeAd sends its request
        // through the atNatives it creates.
        initNativeAd();
        loadNativeAd();
        return instance;
    }

    private boolean isNeedLoadFirst() {
        return needLoadFirst;
    }

    /**
     * Returns the shared instance rather than this, so chaining only reaches this object when it
     * came from Builder().
     */
    public MessageAdUtils setNeedLoadFirst(boolean needLoadFirst) {
        this.needLoadFirst = needLoadFirst;
        return instance;
    }

    private void initNativeAd() {
        atNatives = new ATNative(context, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i("MessageAdFragment", "onNativeAdLoaded");
                // Both listeners are told about a successful load. OnLoadListener extends
                // OnLoadSuccessListener, so it gets the same loadSuccess call.
                if (onLoadSuccessListener != null) onLoadSuccessListener.loadSuccess();
                if (onLoadListener != null) onLoadListener.loadSuccess();
                // When needLoadFirst is false, the loaded ad stays cached in atNatives until one
                // of the showNativeMessageAd methods collects it.
                if (isNeedLoadFirst()) showNativeMessageAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // Only onLoadListener hears about a failure, because OnLoadSuccessListener has no
                // error method.
                if (onLoadListener != null) onLoadListener.error();
                Log.i("MessageAdFragment", "onNativeAdLoadFail, " + adError.getFullErrorInfo());
            }
        });

        // A single ATNativeAdView is created and then reused for every ad this object shows.
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(context);
        }
    }

    /**
     * Shows the loaded ad in the container already stored. If atNatives has no ad ready, it
     * returns without touching any view.
     */
    public void showNativeMessageAd() {
        NativeAd nativeAd = atNatives.getNativeAd();
        if (nativeAd == null) return;

        if (anyThinkNativeAdView != null) {
            // Emptying the container also detaches the ad view if it was inside it, so the parent
            // check after this succeeds. An ad view that is still held by some other parent is not
            // added here.
            container.removeAllViews();
            if (anyThinkNativeAdView.getParent() == null) {
                container.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(adViewWidth, containerHeight));
            }
        }

        // The ad shown before is destroyed before it is replaced, so this object holds one
        // NativeAd at a time.
        if (mNativeAd != null) mNativeAd.destory();

        mNativeAd = nativeAd;
        // In this version the impressions and clicks are also sent to Umeng as the events
        // "eventId_ad_feed_show" and "eventId_ad_feed_click".
        mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean status) {
                Log.i("MessageAdFragment", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + status);
            }

            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                MobclickAgent.onEvent(context, "eventId_ad_feed_show");
                Log.i("MessageAdFragment", "native ad onAdImpressed:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                MobclickAgent.onEvent(context, "eventId_ad_feed_click");
                Log.i("MessageAdFragment", "native ad onAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                Log.i("MessageAdFragment", "native ad onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                Log.i("MessageAdFragment", "native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                Log.i("MessageAdFragment", "native ad onAdVideoProgress:" + i);
            }
        });
        // The close button takes the ad view out of its parent and empties it. The view object
        // itself is kept, so a later show can add it again.
        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                Log.i(TAG, "native ad onAdCloseButtonClick");
                if (atNativeAdView.getParent() != null) {
                    ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    atNativeAdView.removeAllViews();
                }
            }
        });
        // Any exception thrown while rendering is ignored, and the view is still made visible and
        // prepared after it.
        try {
            mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);
        } catch (Exception e) {
        }
        anyThinkNativeAdView.setVisibility(View.VISIBLE);

        // prepare registers the renderer's click view as the area of the ad that responds to taps.
        mNativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(), null);
    }

    public void showNativeMessageAd(FrameLayout configContainer) {
        // On a cold start nothing was preloaded: initAd never ran, so there is no context and no ad to show.
        if (context == null) return;
        // The huawei check is repeated here, which also keeps this path from using an atNatives
        // that initAd never created on that channel.
        if (ChannelUtils.getInstance().getChannel(context).equals("huawei") && SpUtil.getInstance().getStringValue("HuaWeiChannelSwitch").equals("on")) {
            if (onLoadListener != null) onLoadListener.error();
            return;
        }
        // The new container replaces the stored one, so a later showNativeMessageAd() draws into
        // it as well.
        this.container = configContainer;
        NativeAd nativeAd = atNatives.getNativeAd();
        if (nativeAd == null) return;

        if (anyThinkNativeAdView != null) {
            container.removeAllViews();
            if (anyThinkNativeAdView.getParent() == null) {
                container.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(adViewWidth, containerHeight));
            }
        }
        if (mNativeAd != null) mNativeAd.destory();
        mNativeAd = nativeAd;
        // This version only logs its events and sends nothing to Umeng.
        mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean status) {
                Log.i("MessageAdFragment", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + status);
            }

            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                Log.i("MessageAdFragment", "native ad onAdImpressed:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                Log.i("MessageAdFragment", "native ad onAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                Log.i("MessageAdFragment", "native ad onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                Log.i("MessageAdFragment", "native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                Log.i("MessageAdFragment", "native ad onAdVideoProgress:" + i);
            }
        });
        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                Log.i(TAG, "native ad onAdCloseButtonClick");
                if (atNativeAdView.getParent() != null) {
                    ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    atNativeAdView.removeAllViews();
                }
            }
        });
        try {
            mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);
        } catch (Exception e) {
        }


        anyThinkNativeAdView.setVisibility(View.VISIBLE);

        mNativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(), null);

    }

    /**
     * The size in pixels is handed to the ad networks as local extras, and these have to be set
     * before makeAdRequest to apply to this request.
     */
    private void loadNativeAd() {
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", adViewWidth);
        localMap.put("key_height", adViewHeight);
        atNatives.setLocalExtra(localMap);
        atNatives.makeAdRequest();
    }


    public void setOnLoadSuccessListener(OnLoadSuccessListener onLoadSuccessListener) {
        this.onLoadSuccessListener = onLoadSuccessListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public interface OnLoadSuccessListener {
        void loadSuccess();
    }

    /**
     * Adds an error callback to the success callback, so a single listener can be told about both
     * outcomes.
     */
    public interface OnLoadListener extends OnLoadSuccessListener {
        void error();
    }
}
