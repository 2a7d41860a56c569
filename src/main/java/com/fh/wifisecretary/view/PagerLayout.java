package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The charging screen's page: its background fills from the bottom with the battery charge, and a
 * horizontal swipe of more than a third of its width slides it away and closes the screen.
 */
public class PagerLayout extends FrameLayout {

    public interface CloseCall {
        void onClose();
    }

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private CloseCall closeCall;
    private float progress;
    private float downX;
    private boolean dragging;

    public PagerLayout(Context context) {
        this(context, null);
    }

    public PagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        progressPaint.setColor(Color.parseColor("#3300E676"));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCloseCall(CloseCall closeCall) {
        this.closeCall = closeCall;
    }

    /** A view of the page, such as its setting icon. */
    public <T extends android.view.View> T getView(int id) {
        return findViewById(id);
    }

    /** The charge, 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, getHeight() * (1 - progress), getWidth(), getHeight(), progressPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getRawX() - downX;
                dragging = false;
                if (Math.abs(moved) > getWidth() / 3f && closeCall != null) {
                    closeCall.onClose();
                } else {
                    setTranslationX(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
