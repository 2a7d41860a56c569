package com.fh.wifisecretary.view;

import android.view.animation.Transformation;

import com.fh.wifisecretary.money.anim.MyYAnimation;

/**
 * MyYAnimation's spin about the Y axis that also calls back once when it is half-way through,
 * where the view shows its edge.
 */
public class YAnimation extends MyYAnimation {
    private InterpolatedCall interpolatedCall;
    private boolean halfCalled = false;

    public void setOnInterpolated(InterpolatedCall interpolatedCall) {
        this.interpolatedCall = interpolatedCall;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        halfCalled = false;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (!halfCalled && interpolatedTime >= 0.5f) {
            halfCalled = true;
            if (interpolatedCall != null) {
                interpolatedCall.onInterpolatedHalf();
            }
        }
    }

    public interface InterpolatedCall {
        void onInterpolatedHalf();
    }
}
