package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fh.wifisecretary.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ripple: rings grow from a centre circle of defaultWidth dp out to the view's edge, fading as
 * they go, once start() is called. heightOffset (dp) keeps the rings that far inside the view.
 */
public class WhewView extends View {
    private static final int RING_GAP_DP = 16;
    private static final float STEP_DP = 0.6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> rings = new ArrayList<>();
    private int defaultWidth = 40;
    private int heightOffset = 0;
    private boolean starting = false;

    public WhewView(Context context) {
        super(context);
        init();
    }

    public WhewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.parseColor("#0285F0"));
        paint.setStyle(Paint.Style.FILL);
    }

    /** Diameter in dp of the centre circle the rings start from. */
    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
        invalidate();
    }

    /** Margin in dp kept free between the largest ring and the view's edge. */
    public void setHeightOffset(int heightOffset) {
        this.heightOffset = heightOffset;
        invalidate();
    }

    public void start() {
        starting = true;
        rings.clear();
        invalidate();
    }

    public boolean isStarting() {
        return starting;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float minRadius = Utils.dip2px(getContext(), defaultWidth) / 2f;
        float maxRadius = Math.min(cx, cy) - Utils.dip2px(getContext(), heightOffset);
        if (maxRadius <= minRadius) {
            maxRadius = minRadius + 1;
        }
        if (starting) {
            float step = Utils.dip2px2(getContext(), STEP_DP);
            for (int i = 0; i < rings.size(); i++) {
                rings.set(i, rings.get(i) + step);
            }
            while (!rings.isEmpty() && rings.get(0) > maxRadius) {
                rings.remove(0);
            }
            if (rings.isEmpty() || rings.get(rings.size() - 1) - minRadius > Utils.dip2px(getContext(), RING_GAP_DP)) {
                rings.add(minRadius);
            }
            for (float radius : rings) {
                int alpha = (int) (120 * (1 - (radius - minRadius) / (maxRadius - minRadius)));
                paint.setAlpha(Math.max(alpha, 0));
                canvas.drawCircle(cx, cy, radius, paint);
            }
            postInvalidateDelayed(16);
        }
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, minRadius, paint);
    }
}
