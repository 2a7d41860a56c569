/*
 * Draws the TextView's text through a moving linear gradient so that a brighter band sweeps across
 * it. onSizeChanged puts the gradient on the text paint once a non-zero width is known. onDraw
 * then shifts the gradient with a matrix and schedules the next frame.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view with a shimmer gradient sweeping across the text.
 */
public class PullLockText extends TextView {
    private int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Matrix mGradientMatrix;
    private int mTranslate = 0;
    private boolean mAnimating = true;

    public PullLockText(Context context) {
        super(context);
    }

    public PullLockText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullLockText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Setup runs once, and a zero width leaves mViewWidth at 0 so a later size change can
        // retry.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            if (mViewWidth > 0) {
                mPaint = getPaint();
                // The gradient spans one view width to the left of the text, and CLAMP fills
                // everything else with the dim edge color, so only the shifted band is bright.
                mLinearGradient = new LinearGradient(-mViewWidth, 0, 0, 0,
                        new int[]{0x38FFFFFF, 0x99FFFFFF, 0x38FFFFFF},
                        new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
                mGradientMatrix = new Matrix();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimating && mGradientMatrix != null) {
            // The band moves a tenth of the width every 50 ms. With a width of 300 it steps 30 px
            // and jumps back to -300 after passing 600, about 31 frames or 1.5 s per sweep.
            mTranslate += mViewWidth / 10;
            if (mTranslate > 2 * mViewWidth) {
                mTranslate = -mViewWidth;
            }
            mGradientMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
            postInvalidateDelayed(50);
        }
    }
}
