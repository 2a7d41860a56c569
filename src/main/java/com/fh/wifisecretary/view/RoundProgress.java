package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fh.wifisecretary.utils.Utils;

/**
 * A ring with a progress arc (0–100) running clockwise from the top. The ring shows orange while
 * the network needs a speed-up and blue otherwise. heightOffset (dp) keeps the ring that far
 * inside the view.
 */
public class RoundProgress extends View {
    private static final int STROKE_DP = 4;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int heightOffset = 0;
    private int progress = 0;
    private boolean needSpeed = false;

    public RoundProgress(Context context) {
        super(context);
        init();
    }

    public RoundProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float stroke = Utils.dip2px(getContext(), STROKE_DP);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        updateColor();
    }

    public void setHeightOffset(int heightOffset) {
        this.heightOffset = heightOffset;
        invalidate();
    }

    /** Progress in percent; values outside 0–100 are held to that range. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setNeedSpeed(boolean needSpeed) {
        this.needSpeed = needSpeed;
        updateColor();
        invalidate();
    }

    private void updateColor() {
        ringPaint.setColor(Color.parseColor(needSpeed ? "#FF9800" : "#0285F0"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Utils.dip2px(getContext(), heightOffset) + ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawOval(oval, ringPaint);
        if (progress > 0) {
            canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        }
    }
}
