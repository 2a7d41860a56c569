package com.syrerix.videobilibiliplayer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that rolls up to its new value (the coin count of the older coin pages).
 */
public class DcTextViewRunNumber extends AppCompatTextView {
    private int number;

    public DcTextViewRunNumber(Context context) {
        super(context);
    }

    public DcTextViewRunNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rolls the shown number from the current one to the given one. */
    public void setRunNumber(int target) {
        ValueAnimator animator = ValueAnimator.ofInt(number, target);
        animator.setDuration(800);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
        number = target;
    }
}
