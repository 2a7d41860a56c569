/*
 * Shows a full-screen, transparent dialog that loads and plays a rewarded video, and reports how
 * it ended by setting the state on AdStrategy. The dialog cannot be closed by the user: the back
 * key is consumed and cancelling is turned off, so only the ad callbacks or the huawei switch
 * dismiss it. The state moves from loading to shown, then to rewarded when the reward is granted,
 * and ends at close, or at noReward if loading fails or the video closes without a reward.
 * isPlaying lets callers see whether a video is currently showing.
 */
package com.fh.wifisecretary.fragment.adfragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.money.AdStrategy;
import com.fh.wifisecretary.money.state.AdState;
import com.fh.wifisecretary.utils.ChannelUtils;
import com.fh.wifisecretary.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;

public class RewardAdFragment extends DialogFragment {
    private static final String TAG = "RewardAdFragment";
    private FrameLayout viewContainer;
    private CardView progressBar;
    private boolean isRewarded = false;
    private boolean isPlaying = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent window background, so only the progress card and the ad can be seen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // The back key is consumed and every other key is passed on, so back can neither
                // dismiss the dialog nor interrupt the ad.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;

                } else {
                    return false; //默认返回 false
                }
            }
        });
        View view = inflater.inflate(R.layout.fragment_reward, container, false);
        viewContainer = view.findViewById(R.id.view_container);
        progressBar = view.findViewById(R.id.all_progress);
        progressBar.setVisibility(View.VISIBLE);
        // On the huawei channel with the switch set to "on", the state is set to close without any
        // ad, which is the same final state a rewarded viewing reaches.
        if (ChannelUtils.getInstance().getChannel(WifiApplication.getApplication()).equals("huawei") && SpUtil.getInstance().getStringValue("HuaWeiChannelSwitch").equals("on")) {
            AdStrategy.getInstance().setAdState(AdState.close);
            dismissAllowingStateLoss();
        } else {
            showRewardAd();
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // FLAG_DIM_BEHIND is set but the dim amount is 0, so nothing behind the dialog gets
        // darker.
        params.dimAmount = 0.0f;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);

    }

    private void showRewardAd() {
        AdStrategy.getInstance().setAdState(AdState.loading);
        // A new ATRewardVideoAd is created on each call, and it is later shown on the
        // application's getShowActivity() rather than on this fragment's activity.
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(getActivity(), "YOUR_REWARD_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                //视频加载成功
                Log.e(TAG, "onRewardedVideoAdLoaded:");
                // As soon as the load finishes, the ad is shown and the spinner is hidden.
                AdStrategy.getInstance().setAdState(AdState.shown);
                progressBar.setVisibility(View.INVISIBLE);
                mRewardVideoAd.show(WifiApplication.getApplication().getShowActivity());
                MobclickAgent.onEvent(WifiApplication.getApplication(), "eventId_ad_reward_show");
                isPlaying = true;
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                //视频加载失败

                AdStrategy.getInstance().setAdState(AdState.noReward);
                // A failed load sets noReward and closes the dialog, so the caller gets an answer
                // without any video being shown.
                RewardAdFragment.this.dismissAllowingStateLoss();
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                //视频开始播放
                Log.e(TAG, "onRewardedVideoAdPlayStart:");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                //视频播放结束
                Log.e(TAG, "onRewardedVideoAdPlayEnd:");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                //播放失败
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                // Only the playing flag is reset here; the ad state and the dialog are left for
                // onRewardedVideoAdClosed to handle.
                isPlaying = false;
            }

            // The final state depends on whether onReward ran first. For example, closing after a
            // reward gives rewarded then close, and closing before one gives noReward.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                //视频关闭
                if (isRewarded) {
                    AdStrategy.getInstance().setAdState(AdState.close);
                } else {
                    AdStrategy.getInstance().setAdState(AdState.noReward);
                }
                RewardAdFragment.this.dismissAllowingStateLoss();
                isPlaying = false;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                MobclickAgent.onEvent(WifiApplication.getApplication(), "eventId_ad_reward_click");
            }

            @Override
            public void onReward(ATAdInfo entity) {
                // The rewarded state is set here, and onRewardedVideoAdClosed later replaces it
                // with close.
                isRewarded = true;
                AdStrategy.getInstance().setAdState(AdState.rewarded);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }
        });
        //load...
        if (mRewardVideoAd.isAdReady()) {
            //Video cache ready.
            AdStrategy.getInstance().setAdState(AdState.shown);
            // An ad already in the cache skips load() and plays at once, and this path sends no
            // "eventId_ad_reward_show" event.
            progressBar.setVisibility(View.INVISIBLE);
            mRewardVideoAd.show(WifiApplication.getApplication().getShowActivity());
            isPlaying = true;
        } else {
            // Fire load()
            mRewardVideoAd.load();
        }
    }

    /**
     * True from the moment the ad is shown until the video closes or fails to play.
     */
    public boolean isPlaying() {
        return isPlaying;
    }
}
