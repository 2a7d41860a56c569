/*
 * Full-screen interstitial that renders a native message ad into the container through
 * MessageAdUtils and reveals the close button only after a delay. init reads the delay from SpUtil
 * under Second6CountDown, defaulting to 6000 ms, and starts a CountDownTimerUtils whose onFinish
 * shows the close button. Tapping the close button or the parent view finishes the activity, and
 * onDestroy cancels both the ad and the timer.
 */
package com.fh.wifisecretary.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.fragment.adfragment.MessageAdUtils;
import com.fh.wifisecretary.utils.CountDownTimerUtils;
import com.fh.wifisecretary.utils.SpUtil;

public class InterAdActivity extends BaseActivity {
    private FrameLayout container;
    private ImageView closeImage;
    private RelativeLayout parent;
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView() {
        container = (FrameLayout) findViewById(R.id.container);
        closeImage = findViewById(R.id.close);
        parent = findViewById(R.id.parent);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_inter_ad;
    }

    @Override
    public void init() {
        fullScreen();
        MessageAdUtils.Builder().showNativeMessageAd(container);

        int secondDelay = SpUtil.getInstance().getIntValue("Second6CountDown", 1000 * 6);

        // The tick interval equals the total time, so the timer acts as a single delay. For
        // example, the default 6000 ms reveals the close button after 6 seconds.
        countDownTimerUtils = new CountDownTimerUtils(secondDelay, secondDelay);
        countDownTimerUtils.setListener(new CountDownTimerUtils.CountDownStateListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                closeImage.setVisibility(View.VISIBLE);
            }
        });
        countDownTimerUtils.start();

        // The parent is clickable from the start, so the screen can be closed before the close
        // button appears.
        closeImage.setOnClickListener(this);
        parent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.parent:
                finish();
                break;
            default:
                break;
        }
    }

    private void fullScreen() {
        View decorView = getWindow().getDecorView();
        int uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;//隐藏系统栏
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageAdUtils.Builder().cancel();
        // The null check covers a destroy that happens before init created the timer.
        if (countDownTimerUtils != null) countDownTimerUtils.cancel();
    }
}
