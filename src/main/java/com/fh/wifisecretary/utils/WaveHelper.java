/*
 * Animates an IWaveView with two ObjectAnimators played together. The waveShiftRatio property
 * loops from 0 to 1 every 3 seconds to slide the wave sideways. The amplitudeRatio property swings
 * between 0.0001 and 0.05 and back over 5-second legs. The constructor builds the set, start turns
 * the wave on before running it, and cancel ends it.
 */
package com.fh.wifisecretary.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.fh.wifisecretary.view.IWaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {
    private AnimatorSet mAnimatorSet;

    public WaveHelper(IWaveView mWaveView) {
        this.mWaveView = mWaveView;
        initAnimation();
    }

    private IWaveView mWaveView;


    public void start() {
        mWaveView.setShowWave(true);
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    private void initAnimation() {
        // ObjectAnimator resolves each property name to a setter on the view, so the view must
        // provide setWaveShiftRatio and setAmplitudeRatio.
        List<Animator> animators = new ArrayList<>();

        // horizontal animation.
        // wave waves infinitely.   波浪水平移动的动画
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                mWaveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        waveShiftAnim.setDuration(3000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        //波峰波谷移动的动画
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
                mWaveView, "amplitudeRatio", 0.0001f, 0.05f);
        waterLevelAnim.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        // REVERSE makes the amplitude run back down from 0.05 instead of jumping to 0.0001 on each
        // repeat.
        waterLevelAnim.setRepeatMode(ValueAnimator.REVERSE);//重放模式
        waterLevelAnim.setDuration(5000);
        waterLevelAnim.setInterpolator(new LinearInterpolator());
        animators.add(waterLevelAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
    }

    public void cancel() {

        if (mAnimatorSet != null) {
            mAnimatorSet.end();
        }
    }
}
