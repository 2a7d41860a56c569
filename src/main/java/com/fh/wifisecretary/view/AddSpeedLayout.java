/*
 * A slide-in card that prompts for a network speed boost. A 4-hour timer ticking once a minute
 * lowers a score kept in SpUtil under "AddSpeedProgress", starting from 1000, by a random 2 to 5
 * on each tick. When the score reaches 600 or below, or when the 4 hours run out, the card slides
 * in and asks for optimization. Tapping it starts a 3-second progress timer, and the card hides
 * one second after that timer finishes. The end of the exit animation starts a new 4-hour
 * countdown, so the cycle repeats, and each step is reported to the optional NetworkStateListener.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.utils.CountDownTimerUtils;
import com.fh.wifisecretary.utils.SpUtil;

import java.util.Random;

public class AddSpeedLayout extends RelativeLayout {
    /**
     * One minute in milliseconds, used as the tick interval of the show countdown.
     */
    private static int IntervalTime = 60000;
    private View container;
    private int progressCountDownTime = 3000;
    /**
     * 60000 × 60 × 4 = 14,400,000 ms, which is four hours.
     */
    private int showCountDownTime = IntervalTime * 60 * 4;
    private CountDownTimerUtils progressTimerUtils;
    private WhewView when;
    private RoundProgress roundProgress;
    private TextView text;
    private CardView parent;
    private Animation animationIn;
    private Animation animationExit;
    private CountDownTimerUtils showTimerUtils;
    private Handler handler = new Handler();
    /**
     * Starting value of the persisted score and the value it is reset to.
     */
    private static int MAX_PROGRESS = 1000;

    public AddSpeedLayout(Context context) {
        super(context);
        initView(context);
    }

    public AddSpeedLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddSpeedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        animationIn = AnimationUtils.loadAnimation(context, R.anim.activity_right_enter_anim_translate);
        animationExit = AnimationUtils.loadAnimation(context, R.anim.activity_right_exit_anim_translate);

        // The layout is inflated without attaching so it can be added explicitly once its
        // listeners are wired.
        container = LayoutInflater.from(context).inflate(R.layout.layout_add_speed, this, false);
        when = container.findViewById(R.id.whew);
        roundProgress = container.findViewById(R.id.roundProgress);
        text = container.findViewById(R.id.text);
        parent = container.findViewById(R.id.parent);

        roundProgress.setHeightOffset(8);
        when.setDefaultWidth(70);
        when.setHeightOffset(8);
        when.start();

        // Ticks every 10 ms over 3 seconds.
        progressTimerUtils = new CountDownTimerUtils(progressCountDownTime, 10);
        progressTimerUtils.setListener(new CountDownTimerUtils.CountDownStateListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts elapsed time into a value from 0 to 100: with 1500 ms left, (3000 -
                // 1500) / 3000 × 100 = 50.
                int currentProgress = (int) (((double) (progressCountDownTime - millisUntilFinished) / progressCountDownTime) * 100);
                roundProgress.setProgress(currentProgress);
            }

            @Override
            public void onFinish() {
                text.setText("网速优化完成");
                roundProgress.setProgress(0);
                roundProgress.setNeedSpeed(false);
                // Clearing the flag makes later taps do nothing until the card is shown again.
                needAddSpeed = false;
                // The one-second delay keeps the completion text on screen before the card slides
                // out.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLayoutVisible(false);
                    }
                }, 1000);
            }
        });

        parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps act only while needAddSpeed is set, which showLayoutVisible(true) does.
                if (needAddSpeed) {
                    if (networkStateListener != null) {
                        networkStateListener.networkStateChanged(NetworkState.addSpeeding);
                    }
                    text.setText("网速优化中");
                    progressTimerUtils.start();
                }
            }
        });

        addView(container);
        //启动定时器
        startShowCountDown();
    }

    /**
     * 是否需要优化
     */
    private boolean needAddSpeed;

    public void setNeedAddSpeed(boolean needAddSpeed) {
        this.needAddSpeed = needAddSpeed;
        roundProgress.setNeedSpeed(needAddSpeed);
        // Only the true case changes the text; false leaves whatever text is already showing.
        if (needAddSpeed) {
            text.setText("网速待优化");
        }
    }

    /**
     * 显示，消失
     */
    public void showLayoutVisible(boolean show) {
        if (show) {
            // Showing the card always re-arms the tap handler and the progress ring through
            // setNeedAddSpeed(true).
            setNeedAddSpeed(true);
            animationIn.setDuration(500);
            this.startAnimation(animationIn);
            setVisibility(VISIBLE);
        } else {
            animationExit.setDuration(500);
            this.startAnimation(animationExit);
            // The exit listener hides the view, reports normal and restarts the show countdown,
            // which is what makes the prompt loop.
            animationExit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(GONE);
                    if (networkStateListener != null) {
                        networkStateListener.networkStateChanged(NetworkState.normal);
                    }
                    startShowCountDown();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 启动定时器
     */
    private void startShowCountDown() {
            // Each call builds a new timer and replaces the field, so cancel reaches only the
            // latest one.
            showTimerUtils = new CountDownTimerUtils(showCountDownTime, IntervalTime);
            showTimerUtils.setListener(new CountDownTimerUtils.CountDownStateListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    int lowerNumber = random(2, 5);
                    // The score is read from and written to SpUtil, so it keeps dropping across
                    // instances and app restarts: 1000 minus 3 stores 997. At 2 to 5 points per
                    // minute, the 400 points down to 600 take between 80 and 200 ticks.
                    int currentNumber = SpUtil.getInstance().getIntValue("AddSpeedProgress", MAX_PROGRESS) - lowerNumber;
                    if (currentNumber <= 600) {
                        if (networkStateListener != null) {
                            networkStateListener.networkStateChanged(NetworkState.lower);
                        }
                        showLayoutVisible(true);
                        // Cancelling here stops onFinish from showing the card a second time, and
                        // the score goes back to 1000.
                        showTimerUtils.cancel();
                        SpUtil.getInstance().setIntValue("AddSpeedProgress", MAX_PROGRESS);
                    } else {
                        SpUtil.getInstance().setIntValue("AddSpeedProgress", currentNumber);
                    }
                }

                @Override
                public void onFinish() {
                    // After four hours the card appears even if the score never reached 600.
                    showLayoutVisible(true);
                }
            });
            showTimerUtils.start();
    }

    /**
     * 用来生成网速降低的数据
     */
    private int random(int min, int max) {
        Random r = new Random();
        // nextInt(max - min + 1) yields 0 to max - min, so random(2, 5) returns 2, 3, 4 or 5.
        return r.nextInt(max - min + 1) + min;
    }

    public void cancel() {
        if (progressTimerUtils != null)
            progressTimerUtils.cancel();
        if (showTimerUtils != null)
            showTimerUtils.cancel();
        // Removes the pending hide runnable. Clearing the exit listener stops an exit animation
        // that ends later from restarting the countdown.
        handler.removeCallbacksAndMessages(null);
        animationExit.setAnimationListener(null);
    }

    public enum NetworkState {
        /**
         * normal after the card hides, lower when the score threshold is hit, addSpeeding when the
         * user taps.
         */
        normal, lower, addSpeeding
    }

    /**
     * Optional; each call site checks it for null.
     */
    NetworkStateListener networkStateListener;

    public void setNetworkStateListener(NetworkStateListener networkStateListener) {
        this.networkStateListener = networkStateListener;
    }

    public interface NetworkStateListener {
        void networkStateChanged(NetworkState networkState);
    }
}
