/*
 * Draws a speech bubble: a pill-shaped body with a small pointer at the bottom center and one line
 * of centered text. init builds the paints from the current colors and text and derives the corner
 * radius and the minimum size. onMeasure applies that minimum to any dimension whose spec is
 * AT_MOST, and onDraw builds the outline path from the measured size. setText reruns init and
 * requests a new layout.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fh.wifisecretary.utils.Utils;

public class ToastView extends View {
    TextPaint textPaint;
    Paint bgPaint, strokePaint;

    private Paint.FontMetrics fontMetrics;

    /**
     * scLine is the pointer's height and base width. strokeLength is the border width, and every
     * edge of the path is inset by it.
     */
    private int scLine = Utils.dp2px(getContext(), 6), strokeLength = Utils.dp2px(getContext(), 1);
    private int radius;
    private int textHeight;
    private int paddingTop, paddingBottom, paddingLeft, paddingRight;

    private String text = "";
    private int mMWidth;
    private int mHeight;

    private int minWidth, minHeight;

    int strokeColor = Color.parseColor("#FF3BB4FD");
    int bgColor = Color.parseColor("#FF69C7FD");
    int textColor = Color.parseColor("#FFFFFFFF");

    public ToastView(Context context) {
        super(context);
        init();
    }

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setText(String text) {
        this.text = text;
        // Rebuilds the paints and the minimum size from the new text, and asks for a new layout
        // so a wrap_content bubble takes that size.
        init();
        requestLayout();
        invalidate();
    }

    /**
     * These setters only store the color. The paints pick it up the next time init runs, for
     * example through setText.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    private void init() {
        paddingTop = paddingBottom = Utils.dp2px(getContext(), 4);

        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeLength);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(Utils.sp2px(getContext(), 9.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);

        fontMetrics = textPaint.getFontMetrics();
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // The radius is half the body height (text plus vertical padding), so both ends are
        // semicircles. Example: padding 8+8 px and text 24 px give 20.
        radius = (paddingTop + paddingBottom + textHeight) / 2;

        // Width is text width plus one radius for each end cap plus both strokes. Height is body
        // plus pointer plus both strokes.
        minWidth = (int) textPaint.measureText(text) + paddingLeft + paddingRight + radius * 2 + strokeLength * 2;
        minHeight = textHeight + paddingTop + paddingBottom + scLine + strokeLength * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rounded bubble with a small pointer at the bottom center
        Path path = new Path();
        // The path starts at the pointer tip and rises to the body's bottom edge. It runs right,
        // arcs counterclockwise around the right cap from bottom to top, runs left, arcs around
        // the left cap from top to bottom, then comes back to the tip.
        path.moveTo(mMWidth / 2f, mHeight - strokeLength);
        path.lineTo(mMWidth / 2f + scLine / 2, mHeight - scLine - strokeLength);
        path.lineTo(mMWidth - radius - strokeLength, mHeight - scLine - strokeLength);
        path.arcTo(new RectF(mMWidth - radius * 2 - strokeLength, strokeLength, mMWidth - strokeLength, mHeight - scLine - strokeLength), 90, -180, false);
        path.lineTo(radius + strokeLength, strokeLength);
        path.arcTo(new RectF(strokeLength, strokeLength, radius * 2 + strokeLength, mHeight - scLine - strokeLength), 270, -180, false);
        path.lineTo(mMWidth / 2f - scLine / 2, mHeight - scLine - strokeLength);
        path.lineTo(mMWidth / 2f, mHeight - strokeLength);
        path.close();

        canvas.drawPath(path, bgPaint);
        canvas.drawPath(path, strokePaint);

        // A baseline of paddingTop minus the font's top places the text box paddingTop below the
        // view's top edge.
        canvas.drawText(text, mMWidth / 2f, paddingTop - fontMetrics.top, textPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec), widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec), heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // If neither spec is AT_MOST, the size from super.onMeasure stands. An AT_MOST dimension
        // takes the minimum without being capped to the offered size.
        if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST)
            setMeasuredDimension(minWidth, minHeight);
        else if (widthModel == MeasureSpec.AT_MOST)
            setMeasuredDimension(minWidth, heightSize);
        else if (heightModel == MeasureSpec.AT_MOST)
            setMeasuredDimension(widthSize, minHeight);

        // onDraw's path geometry uses these cached measured sizes.
        mMWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

    }


}
