package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fh.wifisecretary.utils.NetSpeedUtil;
import com.fh.wifisecretary.utils.Utils;

/**
 * Speed gauge. Once shown it samples the download speed with NetSpeedUtil for MEASURE_TICKS
 * ticks, swinging the needle to the current speed, then reports the speed as NetSpeedUtil shows
 * it (a number and a 4-character unit, e.g. "12.50 KB/s") through EndCall.
 */
public class InstrumentView extends View {
    private static final int TICK_MS = 100;
    private static final int MEASURE_TICKS = 50;
    /** The gauge's full scale: 10 MB/s, in KB/s. */
    private static final double FULL_SCALE_KBS = 10 * 1024;
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private EndCall endCall;
    private boolean measuring = false;
    private boolean measured = false;
    private int tick = 0;
    private double speed = 0;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick++;
            // The sampler answers -1 until it has seen traffic.
            speed = Math.max(0, NetSpeedUtil.getDownloadKBytesPerSecond());
            invalidate();
            if (tick >= MEASURE_TICKS) {
                stopMeasuring();
                measured = true;
                if (endCall != null) {
                    endCall.onEnd(NetSpeedUtil.showSpeed(speed));
                }
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public InstrumentView(Context context) {
        super(context);
        init();
    }

    public InstrumentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InstrumentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(Utils.dip2px(getContext(), 10));
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(Color.parseColor("#F5444A"));
        needlePaint.setStrokeWidth(Utils.dip2px(getContext(), 3));
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Utils.sp2px(getContext(), 20));
    }

    public void setEndCall(EndCall endCall) {
        this.endCall = endCall;
    }

    /** Stops measuring; the needle stays where it is. */
    public void finishTimer() {
        handler.removeCallbacks(tickRunnable);
        stopMeasuring();
    }

    /** Measures again from zero. */
    public void reStart() {
        finishTimer();
        startMeasuring();
    }

    private void startMeasuring() {
        tick = 0;
        speed = 0;
        measured = false;
        measuring = true;
        NetSpeedUtil.startSampling();
        invalidate();
        handler.postDelayed(tickRunnable, TICK_MS);
    }

    private void stopMeasuring() {
        if (measuring) {
            measuring = false;
            NetSpeedUtil.stopSampling();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!measuring && !measured) {
            startMeasuring();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        finishTimer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - arcPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // A log scale, so slow and fast networks both move the needle.
        float ratio = (float) Math.min(1, Math.log10(1 + speed) / Math.log10(1 + FULL_SCALE_KBS));
        arcPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#0285F0"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * ratio, false, arcPaint);
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * ratio);
        float needle = radius * 0.8f;
        canvas.drawLine(cx, cy, cx + (float) (needle * Math.cos(angle)), cy + (float) (needle * Math.sin(angle)), needlePaint);
        canvas.drawText(NetSpeedUtil.showSpeed(speed), cx, cy + radius * 0.6f, textPaint);
    }

    public interface EndCall {
        void onEnd(String speed);
    }
}
