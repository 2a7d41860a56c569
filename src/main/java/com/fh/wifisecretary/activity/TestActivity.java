/*
 * Test screen that drives a BatteryView with a repeating 5-second countdown; the destroyed flag
 * set in onDestroy stops the restart chain.
 */
package com.fh.wifisecretary.activity;

import android.view.View;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.utils.CountDownTimerUtils;
import com.fh.wifisecretary.view.BatteryView;
import com.fh.wifisecretary.view.RedPacketView;
import com.fh.wifisecretary.view.RoundProgress;

public class TestActivity extends BaseActivity {
    private RedPacketView toast_view;
    private RoundProgress roundProgress;
    BatteryView view;
    private boolean destroyed;

    @Override
    public void init() {
        view = (BatteryView) findViewById(R.id.view);
        countDown();
    }

    /**
     * Restarts itself on finish, so the battery animation repeats every 5 s until the activity is destroyed.
     */
    private void countDown() {
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(5000, 100);
        countDownTimerUtils.setListener(new CountDownTimerUtils.CountDownStateListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 100 counts the 100 ms ticks left, so progress climbs from
                // 0 toward 50. At 2500 ms left it is 50 - 25 = 25, which is set on the view as
                // 250.
                int progress = (int) (50 - (millisUntilFinished / 100));
                view.setProgress(progress * 10);
            }

            @Override
            public void onFinish() {
                if (!destroyed) {
                    countDown();
                }
            }
        });
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void bindView() {
    }

    @Override
    public int getViewId() {
        return R.layout.activity_test;
    }

    @Override
    public void onClick(View v) {

    }
}
