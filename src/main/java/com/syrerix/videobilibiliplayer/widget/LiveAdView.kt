/*
 * Shows one of two animated LiveImageView variants as an ad under slot "7". Calling isBannerView
 * picks the variant, starts its animation, makes the view visible and fetches the ad. The fetch
 * result is posted to a Handler: success makes a tap report a click on the fetched ad, and failure
 * hides the view again.
 */
package com.syrerix.videobilibiliplayer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.callback.OnAdCallback
import com.syrerix.videobilibiliplayer.callback.OnPangolinRewardCallback
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LiveAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AdView(context, attrs) {

    /**
     * After isBannerView runs, exactly one of these two views is visible and animating.
     */
    private var bannerLiveView : LiveImageView? = null
    private var feedLiveView : LiveImageView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_live_ad, this, true)
        bannerLiveView = view.findViewById(R.id.bannerLiveView)
        feedLiveView = view.findViewById(R.id.feedLiveView)
        // The view stays hidden until show() is called from fetchLiveAd.
        visibility = View.GONE
    }

    // 291: ad fetched, make the view clickable; 292: fetch failed, hide the view
    private val handle = @SuppressLint("HandlerLeak")
    /**
     * Handler() binds to the Looper of the thread that builds the view, so the view changes below
     * run there whichever thread fetchAd's callback uses.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 291) {
                // Each success replaces the listener. The local copy of adInfo allows the null
                // check, and with no adInfo a tap is only tracked.
                setOnClickListener { view ->
                    val adInfo = adInfo
                    if (adInfo!=null) {
                        click(adInfo, "7")
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else if (msg.what == 292) {
                hide()
            }
        }
    }

    /**
     * true shows the banner variant and false the feed variant, and each call starts a new fetch.
     */
    fun isBannerView(isBannerLiveView: Boolean) {
        if (isBannerLiveView) {
            bannerLiveView?.visibility = View.VISIBLE
            feedLiveView?.visibility = View.GONE
            bannerLiveView?.startAnimate()
        } else {
            bannerLiveView?.visibility = View.GONE
            feedLiveView?.visibility = View.VISIBLE
            feedLiveView?.startAnimate()
        }
        fetchLiveAd()

    }

    private fun fetchLiveAd() {
        // The view becomes visible while the ad loads, and a failed fetch hides it again through
        // message 292.
        show()
        fetchAd("7", object : OnAdCallback {
            override fun success() {
                handle.sendEmptyMessage(291)
            }

            override fun error() {
                handle.sendEmptyMessage(292)
            }

        })
    }

    private fun showRewardAdView() {
        val googleRewardAdView = GoogleRewardAdView()
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(googleRewardAdView, "GoogleRewardAdView")
        transaction.commitAllowingStateLoss()
        googleRewardAdView.setOnPangolinRewardCallback(object : OnPangolinRewardCallback {
            override fun rewardSuccess() {
                val adInfo = adInfo
                if (adInfo!=null) {
                    click(adInfo, "7")
                }
            }

            override fun rewardFailed() {

            }

        })
    }

    override fun show() {
        // The "adshow" event is sent with adInfo?.adid, which is null while adInfo is null.
        SensorsDataUtil.trackAppCustom(
            ManifestValueUtil.getREPL_CHANNEL_NAME(context),
            "adshow",
            adInfo?.adid,
            "7",
            context
        )
        visibility = View.VISIBLE
    }

    /**
     * Hiding only changes visibility and sends no tracking event.
     */
    override fun hide() {
        visibility = View.GONE
    }

}
