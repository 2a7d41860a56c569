/*
 * Draws a slide-to-unlock bar with a dark background, shimmering prompt text, a draggable thumb
 * bitmap and a lock icon at the right end. onMeasure stores the size and the thumb's rest and
 * current centers, and onSizeChanged builds the text gradient. onDraw paints the four layers in
 * that order and reposts itself every 50 ms while mAnimating is set. Touch drags the thumb
 * horizontally. Releasing it exactly at the right limit calls CloseCall.onClose, and the thumb
 * then snaps back to rest. onDraw and onTouchEvent both read nowPointCenter, which only exists
 * after onMeasure has run.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.utils.Utils;

public class ScreenBar extends View {

    private Paint drawablePaint;
    private TextPaint textPaint;
    private Paint backgroundPaint;
    /**
     * Decoded once per instance. Its width sets the half-width offsets used by the drag clamp,
     * checkLock and the rest position.
     */
    private Bitmap mBitmapTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hd);
    private Bitmap mBitmapLock = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_js);

    /**
     * nowPointCenter is the thumb's current center (x, y). pointCenter is its rest center and also
     * the left drag limit. Both are rebuilt by initValues on every measure pass.
     */
    int[] nowPointCenter;
    int[] pointCenter;

    private int viewWidth;
    private int viewHeight;

    private int LEFT_PADDING = Utils.dip2px(getContext(), 50.0F);
    private int RIGHT_PADDING = Utils.dip2px(getContext(), 50.0F);

    private int TEXT_SIZE = Utils.sp2px(getContext(), 17.0F);

    private int mTranslate;
    private boolean mAnimating = true;
    private static int alpha = 230;
    private static int BASK_GROUND_COLOR = Color.parseColor("#FF131823");

    float[] lastPoint = new float[2];

    private Matrix mGradientMatrix;
    int textWidth = 0;

    public ScreenBar(Context context) {
        super(context);
        init();
    }

    public ScreenBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScreenBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private CloseCall closeCall;

    public void setCloseCall(CloseCall closeCall) {
        this.closeCall = closeCall;
    }

    public interface CloseCall {
        void onClose();
    }

    private void init() {
        textPaint = new TextPaint();
        textPaint.setTextSize(TEXT_SIZE);
        drawablePaint = new Paint();

        backgroundPaint = new Paint();
        backgroundPaint.setColor(BASK_GROUND_COLOR);

        // setAlpha must follow setColor, because setColor replaces the alpha with the color's own
        // FF. The fill ends up at 230 of 255.
        backgroundPaint.setAlpha(alpha);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initValues();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onBackGroundDraw(canvas);
        onTextDraw(canvas);
        onPointDrawable(canvas);
        onLocalDrawable(canvas);

        // This self-reposting redraw keeps the shimmer moving. ACTION_DOWN clears mAnimating, so
        // the loop stops during a drag and invalidate in ACTION_MOVE drives redraws instead.
        // ACTION_UP sets the flag again and invalidates to restart the loop.
        if (mAnimating)
            postInvalidateDelayed(50L);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mAnimating = false;
                lastPoint[0] = event.getX();
                lastPoint[1] = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The thumb follows the finger's offset from the down point, measured from the
                // rest center rather than from the thumb's last position. Example: rest x 80, down
                // at 100, move to 160 gives 140.
                nowPointCenter[0] = (int) (pointCenter[0] + event.getX() - lastPoint[0]);
                if (nowPointCenter[0] < pointCenter[0])
                    nowPointCenter[0] = pointCenter[0];
                // At this right limit the thumb's right edge meets the right padding. checkLock
                // tests the same expression, so unlock fires only if the drag reached or passed
                // this limit and was clamped to it.
                if (nowPointCenter[0] > viewWidth - RIGHT_PADDING - mBitmapTouch.getWidth() / 2)
                    nowPointCenter[0] = viewWidth - RIGHT_PADDING - mBitmapTouch.getWidth() / 2;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                mAnimating = true;
                // The non-short-circuit & means checkLock runs even when no callback is set.
                if (closeCall != null & checkLock())
                    closeCall.onClose();
                // The thumb goes back to rest on every release, whether or not onClose was called.
                nowPointCenter = new int[]{LEFT_PADDING + mBitmapTouch.getWidth() / 2, viewHeight / 2};
                invalidate();
                break;
        }
        return true;
    }

    private boolean checkLock() {
        return nowPointCenter[0] == viewWidth - RIGHT_PADDING - mBitmapTouch.getWidth() / 2;
    }

    private void onPointDrawable(Canvas canvas) {
        Rect from = new Rect(0, 0, mBitmapTouch.getWidth(), mBitmapTouch.getHeight());
        int left = nowPointCenter[0] - mBitmapTouch.getWidth() / 2;
        int right = nowPointCenter[0] + mBitmapTouch.getWidth() / 2;
        int top = nowPointCenter[1] - mBitmapTouch.getHeight() / 2;
        int bottom = nowPointCenter[1] + mBitmapTouch.getHeight() / 2;
        Rect to = new Rect(left, top, right, bottom);
        canvas.drawBitmap(mBitmapTouch, from, to, null);
    }

    private void onLocalDrawable(Canvas canvas) {
        Rect from = new Rect(0, 0, mBitmapLock.getWidth(), mBitmapLock.getHeight());
        // The lock icon's right edge sits on the right padding, the same line the thumb's right
        // edge reaches at full drag, so a finished drag covers the icon.
        int left = viewWidth - RIGHT_PADDING - mBitmapLock.getWidth();
        int right = viewWidth - RIGHT_PADDING;
        int top = viewHeight / 2 - mBitmapLock.getHeight() / 2;
        int bottom = viewHeight / 2 + mBitmapLock.getHeight() / 2;
        Rect to = new Rect(left, top, right, bottom);
        canvas.drawBitmap(mBitmapLock, from, to, null);
    }


    private void onBackGroundDraw(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, backgroundPaint);
    }


    private void onTextDraw(Canvas canvas) {
        // Shift the shimmer gradient across the text while idle
        if (mAnimating && mGradientMatrix != null) {
            // The gradient moves 1/20 of the width per frame and wraps to -width/2 once it passes
            // the full width. Example, width 1000: 50, 100, … 1050, then -500.
            mTranslate += viewWidth / 20;
            if (mTranslate > viewWidth) {
                mTranslate = -viewWidth / 2;
            }
            mGradientMatrix.setTranslate(mTranslate, 0);
            textPaint.getShader().setLocalMatrix(mGradientMatrix);
        }


        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // offY is half the font box height minus its bottom. Adding it to the vertical center puts
        // the baseline where the text box from top to bottom is centered.
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        float newY = viewHeight / 2 + offY;
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("向右滑动解锁",viewWidth/2,newY,textPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until a width is known, no gradient or matrix is created. onTextDraw then skips the
        // shimmer because mGradientMatrix is null.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
        }
        if (viewWidth > 0) {
            // The band runs from -width/2 to 0: dim, bright in the middle, dim. CLAMP extends the
            // dim edge color everywhere else, so only the translated band lights the text.
            Shader shader = new LinearGradient(-viewWidth / 2,
                    0,
                    0,
                    0,
                    new int[]{0x38ffffff, 0xffffffff, 0x38ffffff},
                    new float[]{0, 0.5f, 1},
                    Shader.TileMode.CLAMP);
            textPaint.setShader(shader);
            mGradientMatrix = new Matrix();
        }
    }

    private void initValues() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        pointCenter = new int[]{LEFT_PADDING + mBitmapTouch.getWidth() / 2, viewHeight / 2};
        nowPointCenter = new int[]{LEFT_PADDING + mBitmapTouch.getWidth() / 2, viewHeight / 2};

    }
}
