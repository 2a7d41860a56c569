/*
 * Reward screen that shows a coin amount and either lets the user leave or, on a tap on the reward
 * area, plays a reward video ad. When the ad closes, CoinViewModel either doubles the coins or
 * completes an advanced sign-in. Intent extras drive it: coin and source feed the view-model
 * requests, noAd skips the ad path, and isSign selects the sign-in variant and its analytics.
 * Leaving is gated by canExit, which turns true after the countdown, a no-ad launch, or a
 * successful double or sign. onBackPressed then hands the coin count and money back to the caller
 * with RESULT_OK. The ad outcome arrives through the shared AdStrategy state, matched to this
 * screen through PageStrategy and AdFromStrategy.
 */
package com.fh.wifisecretary.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.databinding.CoinActivityBinding;
import com.fh.wifisecretary.dialog.DialogUtils;
import com.fh.wifisecretary.fragment.adfragment.MessageAdUtils;
import com.fh.wifisecretary.fragment.adfragment.RewardAdFragment;
import com.fh.wifisecretary.money.AdFromStrategy;
import com.fh.wifisecretary.money.AdStrategy;
import com.fh.wifisecretary.money.PageStrategy;
import com.fh.wifisecretary.money.state.AdState;
import com.fh.wifisecretary.money.viewmodel.CoinViewModel;
import com.fh.wifisecretary.utils.CountDownTimerUtils;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class CoinActivity extends AppCompatActivity {
    private static final String TAG = "CoinActivity";
    private CoinActivityBinding binding;
    private CoinViewModel viewModel;
    private MessageAdUtils messageAdUtils;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Gate for onBackPressed; while false, back presses and the dismiss button do nothing.
     */
    private boolean canExit = false;
    /**
     * Copy of the isSign extra, used by onResume, the tap handlers and onDestroy for analytics
     * events.
     */
    private boolean isSign = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.coin_activity);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CoinViewModel.class);
        // initView runs before initData because the noAd branch in initData cancels the countdown
        // timer that initView creates.
        initView();
        initData();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
    }

    private void initData() {

        // Registers this screen's name with PageStrategy before any ad can be launched from it.
        PageStrategy.getInstance().setPageName("CoinActivity");
        AdStrategy.getInstance().getAdState().observe(this, new Observer<AdState>() {
            @Override
            public void onChanged(AdState adState) {
                // The AdStrategy state is a shared singleton, so changes that PageStrategy does
                // not attribute to this screen are ignored here.
                if (!PageStrategy.getInstance().getFromPage().equals("CoinActivity"))
                    return;
                if (adState == AdState.close) {
                    // AdFrom was set by the tap handler just before the ad was shown, so it
                    // selects the request to make after the ad closes. doublePage shows the loader
                    // and asks for the doubled coins. advancedSigned clears the sign flag and
                    // submits the sign-in.
                    if (AdFromStrategy.getInstance().getAdFrom() == AdFromStrategy.AdFrom.doublePage) {
                        binding.loader.setVisibility(View.VISIBLE);
                        viewModel.doublePrice(getIntent().getStringExtra("source"), getIntent().getStringExtra("coin"));
                    } else if (AdFromStrategy.getInstance().getAdFrom() == AdFromStrategy.AdFrom.advancedSigned) {
                        viewModel.isSignLiveData.setValue(false);
                        viewModel.sign(getIntent().getStringExtra("source"), getIntent().getStringExtra("coin"));
                    }
                    // Putting the shared state back to normal stops the same close from being
                    // handled a second time.
                    AdStrategy.getInstance().setAdState(AdState.normal);
                }
            }
        });

        // With noAd there is no ad to wait for, so the countdown is cancelled and the dismiss
        // button is shown at once.
        if (getIntent().getBooleanExtra("noAd", false)) {
            viewModel.isNoAdLiveData.setValue(true);
            countDownTimerUtils.cancel();
            binding.dismiss.setVisibility(View.VISIBLE);
        } else
            viewModel.isNoAdLiveData.setValue(false);
        // Setting isNoAdLiveData to true after a successful double makes the next tap on the
        // reward area leave the screen instead of showing another ad.
        viewModel.doubleSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean dd) {
                if (viewModel.doubleSuccessLiveData.getValue()) {
                    canExit = true;
                    viewModel.fetchCoinNum();
                    binding.loader.setVisibility(View.GONE);
                    viewModel.isNoAdLiveData.setValue(true);
                }

            }
        });
        // A failed double hides the loader and shows the message in a simple dialog, and canExit
        // stays as it was.
        viewModel.doubleErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.loader.setVisibility(View.GONE);
                DialogUtils.getInstance().showSimpleDialog(CoinActivity.this, s);
            }
        });
        viewModel.signErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogUtils.getInstance().showSimpleDialog(CoinActivity.this, s);
            }
        });
        // A successful sign only opens the exit. Unlike the double path it leaves noAd unchanged,
        // so the reward area still leads to an ad, now in double mode because the sign flag was
        // cleared.
        viewModel.signSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    canExit = true;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The show event is logged on every resume while in sign mode, not just the first.
        if (isSign)
        MobclickAgent.onEvent(this,"eventId_advSign_dialog_show");
    }

    private void initView() {
        // Countdown length read from SpUtil, with 6000 as the default; both timer arguments take
        // this same value.
        int second6CountDown = SpUtil.getInstance().getIntValue("Second6CountDown", 6000);
        isSign = getIntent().getBooleanExtra("isSign", false);
        viewModel.isSignLiveData.setValue(isSign);
        viewModel.isNoAdLiveData.setValue(getIntent().getBooleanExtra("noAd", false));
        if (getIntent().getBooleanExtra("noAd", false)) {
            canExit = true;
        }
        viewModel.fetchCoin(getIntent().getStringExtra("coin"));
        viewModel.fetchCoinNum();
        // openAndroidLStyle lets content draw under the status bar, so the background is padded
        // down by the bar's height to keep its content below it.
        binding.bg.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        openAndroidLStyle();
        setCommonUI(false);
        // This runs after openAndroidLStyle made the bar transparent, so on API 21 and above this
        // red colour is the one that stays.
        setStatusBarColor(this, Color.parseColor("#F5444A"));
        binding.sign.setText(Html.fromHtml("<font color=\"#333333\">签到满" + "7天最高可领</font>"
                + "<font color=\"#F5444A\">" + "88元" + "</font>" + "<font color=\"#333333\">现金红包可微信提现</font>"));

        messageAdUtils = new MessageAdUtils(binding.container, this
                , Utils.px2dip(this, Utils.getWindowsWidth(this)) - 32, 280);
        countDownTimerUtils = new CountDownTimerUtils(second6CountDown, second6CountDown);
        countDownTimerUtils.setListener(new CountDownTimerUtils.CountDownStateListener() {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Until the countdown ends, back presses are ignored unless a no-ad launch or a
                // successful request has already opened the exit.
                canExit = true;
                binding.dismiss.setVisibility(View.VISIBLE);
            }
        });
        countDownTimerUtils.start();
        binding.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The AdState observer reads the chosen AdFrom after the ad closes: sign mode
                // leads to a sign-in request, otherwise to a coin double.
                if (viewModel.isSignLiveData.getValue()) {
                    AdFromStrategy.getInstance().setAdFrom(AdFromStrategy.AdFrom.advancedSigned);
                } else {
                    AdFromStrategy.getInstance().setAdFrom(AdFromStrategy.AdFrom.doublePage);
                }
                // Once noAd is true, after a no-ad launch or a successful double, a tap only tries
                // to leave.
                if (viewModel.isNoAdLiveData.getValue()) {
                    onBackPressed();
                } else {
                    if (isSign) {
                        // The day label is the stored SigninDay plus one; for example, a stored 2
                        // gives "第3天".
                        MobclickAgent.onEvent(CoinActivity.this,"eventId_advSign_dialog_click",
                                "第"+(SpUtil.getInstance().getIntValue("SigninDay",0)+1)+"天");
                    }
                    lookRewardVideo();
                }

            }
        });
        // Same handling as the first reward area, so both views lead to the same outcome.
        binding.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.isSignLiveData.getValue()) {
                    AdFromStrategy.getInstance().setAdFrom(AdFromStrategy.AdFrom.advancedSigned);
                } else {
                    AdFromStrategy.getInstance().setAdFrom(AdFromStrategy.AdFrom.doublePage);
                }
                if (viewModel.isNoAdLiveData.getValue()) {
                    onBackPressed();
                } else {
                    if (isSign) {
                        MobclickAgent.onEvent(CoinActivity.this,"eventId_advSign_dialog_click",
                                "第"+(SpUtil.getInstance().getIntValue("SigninDay",0)+1)+"天");
                    }
                    lookRewardVideo();
                }
            }
        });
    }

    /**
     * Adds a RewardAdFragment with no container id under a fixed tag, and each call adds a new
     * instance. commitAllowingStateLoss keeps the commit from throwing if state was already saved.
     */
    private void lookRewardVideo() {
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        RewardAdFragment rewardAdFragment = new RewardAdFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(rewardAdFragment, "RewardAdFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.isNoAdLiveData.setValue(false);
        AdStrategy.getInstance().getAdState().removeObservers(this);
        // The close event is logged only in sign mode, matching the show and click events.
        if (isSign) {
            MobclickAgent.onEvent(this,"eventId_advSign_dialog_close");
        }
        // Cancelling the timer keeps onFinish from running after the screen has been destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    /**
     * On API 21 and above, the status bar becomes transparent with content laid out beneath it.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets a status bar colour take effect. API 19 and
     * 20 only get the translucent flag, and older versions are left unchanged.
     */
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= 21) {
            // 5.0以上系统状态栏透明
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //清除透明状态栏
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // 4.4 全透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * Sets or clears only the light-status-bar bit and keeps the other visibility flags. True asks
     * for dark status icons; false, as used here, gives light ones over the red bar. The flags are
     * written back only when they changed.
     */
    public void setCommonUI(boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            if (decor != null) {
                int ui = decor.getSystemUiVisibility();
                if (dark) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                if (decor.getSystemUiVisibility() != ui) {
                    decor.setSystemUiVisibility(ui);
                }
            }
        }
    }

    private void setStatusBarColor(Activity activity, int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    @Override
    public void onBackPressed() {
        // Without canExit the press is swallowed: super is not called, so the screen stays open.
        if (canExit) {
            //点击退回键
            Intent intent = new Intent();
            // The caller receives the current coin count and money values as extras along with
            // RESULT_OK.
            intent.putExtra("coin", viewModel.coinNumLiveData1.getValue());
            intent.putExtra("money", viewModel.moneyLiveData.getValue());

            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
