package com.fh.wifisecretary.utils;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that hands its ticks and its end to a listener. onFinish is public, so callers
 * may also end it themselves.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private CountDownStateListener listener;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(CountDownStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public interface CountDownStateListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
