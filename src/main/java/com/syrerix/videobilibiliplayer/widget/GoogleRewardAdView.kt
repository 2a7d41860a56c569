/*
 * Runs a Google Mobile Ads rewarded ad in a full-screen transparent dialog. The ad starts loading
 * once the view is created and is shown as soon as it loads. The result goes to an
 * OnPangolinRewardCallback: rewardFailed if the ad fails to load or to show, and rewardSuccess
 * only if the ad closes after a reward was earned. The dialog dismisses itself in each of these
 * cases. Set the callback before the ad finishes loading, because results are dropped while it is
 * null.
 */
package com.syrerix.videobilibiliplayer.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.callback.OnPangolinRewardCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class GoogleRewardAdView : DialogFragment() {

    companion object {
        const val TEST_REWARD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
        const val REWARD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }

    private var rewardedAd: RewardedAd? = null
    /**
     * Set by onUserEarnedReward and read by onRewardedAdClosed. It is never reset, and each
     * instance loads a single ad per created view.
     */
    private var hasRewarded: Boolean = false

    private var onPangolinRewardCallback : OnPangolinRewardCallback? = null

    fun setOnPangolinRewardCallback(onPangolinRewardCallback : OnPangolinRewardCallback) {
        this.onPangolinRewardCallback = onPangolinRewardCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own drawing show across the
        // full-screen window sized in onStart.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setWindowAnimations(R.style.DialogFullScreen)
        return inflater.inflate(R.layout.layout_google_reward, container, false)
    }

    /**
     * The window is widened to MATCH_PARENT in both directions before super.onStart shows the
     * dialog.
     */
    override fun onStart() {
        if (null != dialog && null != dialog!!.window) {
            val dialogWindow = dialog!!.window!!
            val lp = dialogWindow.attributes
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            dialog!!.window!!.attributes = lp
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadRewardView()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun loadRewardView() {
        // A new ad request is made each time the view is created, so a recreated view loads the ad
        // again.
        rewardedAd = RewardedAd(context, REWARD_UNIT_ID)
        val adLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                super.onRewardedAdLoaded()
                showRewardAdView()
            }
            override fun onRewardedAdFailedToLoad(adError: LoadAdError?) {
                super.onRewardedAdFailedToLoad(adError)
                onPangolinRewardCallback?.rewardFailed()
                // State loss is allowed because this callback can arrive after the host activity
                // has saved its state.
                dismissAllowingStateLoss()
            }
        }
        rewardedAd?.loadAd(AdRequest.Builder().build(), adLoadCallback)
    }

    private fun showRewardAdView() {
        rewardedAd?.let {
            // If the ad is not loaded, nothing is shown and the dialog stays open with no
            // callback.
            if (!it.isLoaded) return@let
            // The host must be an AppCompatActivity, because the ad is shown against that
            // activity.
            val activityContext = context as AppCompatActivity
            val adCallback = object : RewardedAdCallback() {
                override fun onRewardedAdOpened() {
                }

                override fun onRewardedAdClosed() {
                    // Only report success when the user actually earned the reward
                    if (hasRewarded) {
                        onPangolinRewardCallback?.rewardSuccess()
                    }
                    dismissAllowingStateLoss()
                }

                // This only records the reward, and success is reported later when the ad closes.
                override fun onUserEarnedReward(reward: RewardItem) {
                    hasRewarded = true
                }

                // Reports the failure and then dismisses the dialog.
                override fun onRewardedAdFailedToShow(adError: AdError) {
                    onPangolinRewardCallback?.rewardFailed()
                    dismissAllowingStateLoss()
                }
            }
            it.show(activityContext, adCallback)
        }
    }

    /**
     * This override and the two after it forward visibility and resume changes to Sensors Data
     * tracking, and otherwise keep the superclass behaviour.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
