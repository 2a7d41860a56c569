package com.syrerix.videobilibiliplayer.utils;

import android.os.CountDownTimer;

/**
 * A count-down that reports each tick and the end to its listener; cancel() stops it.
 */
public class CountDownUtils {

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final CountDownTimer timer;

    public CountDownUtils(long millisInFuture, long countDownInterval, final TickListener listener) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
