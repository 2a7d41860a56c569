/*
 * Draws a soft dark shadow around the edge of a RelativeLayout. The constructors call
 * setWillNotDraw(false) so that this ViewGroup's onDraw runs. onMeasure records the measured size,
 * and onDraw traces a rectangle of that size with a transparent stroke paint carrying a shadow
 * layer of radius 10. Only the shadow is visible.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShadowView extends RelativeLayout {
    /**
     * with and height are the latest measured width and height, and they serve as the rectangle's
     * corners.
     */
    int with;
    int height;

    public ShadowView(Context context) {
        super(context);
        super.setWillNotDraw(false);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWillNotDraw(false);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint sPaint1 = new Paint();
        sPaint1.setColor(Color.parseColor("#00000000"));
        sPaint1.setShadowLayer(10, 0, 0, Color.parseColor("#80000000"));
        sPaint1.setStrokeWidth(0);
        sPaint1.setStyle(Paint.Style.STROKE);
        Path mPath1 = new Path();
        mPath1.moveTo(0, 0);
        mPath1.lineTo(0, height);
        mPath1.lineTo(with, height);
        mPath1.lineTo(with, 0);
        mPath1.lineTo(0, 0);
        canvas.drawPath(mPath1, sPaint1);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        with = getMeasuredWidth();
        height = getMeasuredHeight();
    }
}
