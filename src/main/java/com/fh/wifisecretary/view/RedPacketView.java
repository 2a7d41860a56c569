/*
 * A floating red-packet button: it draws a 44dp bitmap centred at the top with a pill-shaped label
 * under it, bobs up and down without end, and passes taps to an OnEnableClicl listener. It runs in
 * one of two modes. In timer mode the first draw starts a per-second countdown through postDelayed
 * that rewrites the label as MM:SS until time reaches zero, and reStart arms it again only after
 * that. In system-button mode the label and bitmap come from stepping systemIndex through
 * SystemUtils state; onResume refreshes them, and reStart claims coins through CoinConfig.
 */
package com.fh.wifisecretary.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.money.config.CoinConfig;
import com.fh.wifisecretary.utils.SystemUtils;
import com.fh.wifisecretary.utils.Utils;

public class RedPacketView extends View {

    private Paint toastPaint;
    private TextPaint textPaint;

    private int padding;
    private int textPadding;

    private Bitmap showBitmap;
    /**
     * showBitmap always points at one of these two; the countdown switches to mBitmap_ed when it
     * ends and back to mBitmap on restart.
     */
    private Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_unfold_redpacket_chai);
    private Bitmap mBitmap_ed = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_unfold_redpacket_chai);
    /**
     * Measured width from onMeasure; every horizontal position in onDraw is centred on half of it.
     */
    private int mMWidth;
    /**
     * Label under the bitmap; when it is empty onDraw skips both the pill and the text.
     */
    private String deadLineTime = "05:00";
    private Paint textBackPaint;
    private int bitmapWidth;
    private int bitmapHeight;
    private int mHeight;
    /**
     * Read by timeTask on the first draw, so it has to be set before the view first draws or a
     * countdown will already be ticking.
     */
    private boolean isSystemButtonRedPacket = false;

    /**
     * Position in buttonTextInfo, bounded by SystemUtils.SAFE_SELF_BUTTON_NUMBER;
     * getToastSystemIndex indexes the array with it, so that bound must stay at most 4.
     */
    private int systemIndex = 0;
    /**
     * Entries 0 to 3 are per-feature prompts, and entry 4 is the message used once systemIndex
     * passes the limit.
     */
    String[] buttonTextInfo = {"使用“安全检测”后领取", "使用“网络测速”后领取", "使用“信号增强”后领取", "使用“防蹭网”后领取", "本日以达上线"};

    public interface OnEnableClicl {
        void onENClick();

        void onUnClick(String msg);
    }

    /**
     * A no-op default, so onClick can call the listener without a null check until
     * setOnClickListener(OnEnableClicl) replaces it.
     */
    OnEnableClicl onClickListener = new OnEnableClicl() {
        @Override
        public void onENClick() {

        }

        @Override
        public void onUnClick(String msg) {

        }
    };

    public RedPacketView(Context context) {
        super(context);
        init();
    }

    public void setSystemButtonRedPacket(boolean systemButtonRedPacket) {
        isSystemButtonRedPacket = systemButtonRedPacket;
    }

    public RedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

        padding = Utils.dip2px(getContext(), 3);
        textPadding = Utils.dip2px(getContext(), 2);

        textPaint = new TextPaint();
        textPaint.setTextSize(Utils.sp2px(getContext(), 10));
        textPaint.setColor(Color.parseColor("#FFA62800"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        textBackPaint = new Paint();
        textBackPaint.setColor(Color.parseColor("#FFFFF294"));
        textBackPaint.setStrokeWidth(2);
        textBackPaint.setStyle(Paint.Style.FILL);


        toastPaint = new Paint();
        toastPaint.setColor(Color.parseColor("#FFFFF294"));
        toastPaint.setStrokeWidth(2);
        toastPaint.setStyle(Paint.Style.STROKE);
        showBitmap = mBitmap;
        // Fixed 44dp square target; the source bitmap is scaled into it whatever its pixel size.
        bitmapWidth = Utils.dip2px(getContext(), 44);
        bitmapHeight = Utils.dip2px(getContext(), 44);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Rect mSrcRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // Example: a width of 200px with bitmapWidth 132px gives left 34 and right 166, with the
        // top edge at padding.
        Rect mDestRect = new Rect(mMWidth / 2 - bitmapWidth / 2, padding,
                mMWidth / 2 + bitmapWidth / 2, padding + bitmapHeight);
        canvas.drawBitmap(showBitmap, mSrcRect, mDestRect, null);

        if (!TextUtils.isEmpty(deadLineTime)) {
            float textWidth = textPaint.measureText(deadLineTime);

            // rounded label background behind the countdown text
            Path path = new Path();
            // Straight edges span exactly textWidth, and semicircles of diameter h (bottom minus
            // top of the font) cap each end. With textWidth 60 and h 14 the pill is 74 wide; the
            // right arc sweeps from 270 through 180 degrees downward, and the left arc from 90
            // back up.
            path.moveTo(mMWidth / 2.0F - textWidth / 2, padding + bitmapHeight + textPadding);
            path.lineTo(mMWidth / 2.0F + textWidth / 2, padding + bitmapHeight + textPadding);

            RectF rf1 = new RectF(mMWidth / 2.0F + textWidth / 2 - (fontMetrics.bottom - fontMetrics.top) / 2,
                    padding + bitmapHeight + textPadding,
                    mMWidth / 2.0F + textWidth / 2 + (fontMetrics.bottom - fontMetrics.top) / 2,
                    padding + bitmapHeight + fontMetrics.bottom - fontMetrics.top + textPadding);
            path.arcTo(rf1, 270, 180, false);
            path.lineTo(mMWidth / 2.0F - textWidth / 2, padding + bitmapHeight + fontMetrics.bottom - fontMetrics.top + textPadding);

            RectF rf2 = new RectF(mMWidth / 2.0F - textWidth / 2 - (fontMetrics.bottom - fontMetrics.top) / 2,
                    padding + bitmapHeight + textPadding,
                    mMWidth / 2.0F - textWidth / 2 + (fontMetrics.bottom - fontMetrics.top) / 2,
                    padding + bitmapHeight + fontMetrics.bottom - fontMetrics.top + textPadding);
            path.arcTo(rf2, 90, 180, false);
            path.lineTo(mMWidth / 2.0F - textWidth / 2, padding + bitmapHeight + textPadding);
            path.close();
            canvas.drawPath(path, textBackPaint);

            // fontMetrics.top is negative, so subtracting it puts the text's top on the pill's top
            // edge.
            canvas.drawText(deadLineTime, mMWidth / 2.0F, padding + bitmapHeight - fontMetrics.top + textPadding, textPaint);

        }
        // Calls super because this class's public setOnClickListener takes an OnEnableClicl
        // instead; the framework click is routed to the private onClick.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPacketView.this.onClick();
            }
        });
        // isAnimStart makes only the first draw start the bounce and the countdown.
        doRepeatAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    /**
     * Seconds left in timer mode, 300 by default; the next tick reads whatever setTime wrote.
     */
    long time = 5 * 60;

    public void setTime(long time) {
        this.time = time;
    }

    boolean isAnimStart = false;
    private ObjectAnimator animator;

    // The endless bounce holds this view, so it is paused while the view is off the window and
    // goes on when the view comes back.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) animator.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.pause();
        super.onDetachedFromWindow();
    }

    /**
     * Moves translationY from -padding to +padding and back every 2000ms, reversing forever, after
     * a random start delay of 0 to 999ms.
     */
    private void doRepeatAnim() {
        if (isAnimStart) {
            return;
        }
        isAnimStart = true;
        animator = ObjectAnimator.ofFloat(this, "translationY", -padding, padding, -padding);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        }, (int) (Math.random() * 1000));

        timeTask();
    }


    /**
     * Skips, by recursion, every index for which both isUse and isUsed are true, and always
     * returns the claim label. Example: index 0 with both true and index 1 with only isUse true
     * leaves systemIndex at 1 and showBitmap at mBitmap_ed.
     */
    private String getSystemIndex() {
        showBitmap = mBitmap;
        if (systemIndex > SystemUtils.SAFE_SELF_BUTTON_NUMBER) {
            return "立即领取";
        }
        if (SystemUtils.isUse(systemIndex) && SystemUtils.isUsed(systemIndex)) {
            systemIndex++;
            return getSystemIndex();
        }
        if (SystemUtils.isUse(systemIndex)) {
            showBitmap = mBitmap_ed;
        }
        return "立即领取";
    }

    /**
     * Gives the tap message: the limit text once past the bound, an empty string when isUse is
     * true, or otherwise the prompt for the current index. After skipping an index it returns
     * getSystemIndex's result.
     */
    private String getToastSystemIndex() {
        if (systemIndex > SystemUtils.SAFE_SELF_BUTTON_NUMBER) {
            return buttonTextInfo[4];
        }
        if (SystemUtils.isUse(systemIndex) && SystemUtils.isUsed(systemIndex)) {
            systemIndex++;
            return getSystemIndex();
        }
        if (SystemUtils.isUse(systemIndex)) {
            return "";
        }
        return buttonTextInfo[systemIndex];
    }

    /**
     * Meant to be called from the host's resume; it only acts in system-button mode, re-reading
     * SystemUtils state and redrawing.
     */
    public void onResume() {
        if (isSystemButtonRedPacket) {
            deadLineTime = getSystemIndex();
            invalidate();
        }
    }

    public void setOnClickListener(OnEnableClicl onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * In system mode it fetches the "hb_float4" coin amount when the current index is not isUsed;
     * on success it marks the index, resets the label and bitmap, and lets getToastSystemIndex
     * advance past used entries.
     */
    public void reStart() {
        if (isSystemButtonRedPacket) {
            if (!SystemUtils.isUsed(systemIndex)) {
                int money = CoinConfig.getInstance().getCoin("hb_float4");
                CoinConfig.getInstance().fetchCoin("hb_float4", money, new CoinConfig.ApiCoinCallback() {
                    @Override
                    public void success() {
                        SystemUtils.setUsed(systemIndex);
                        deadLineTime = "立即领取";
                        showBitmap = mBitmap;
                        getToastSystemIndex();
                        RedPacketView.this.invalidate();
                    }

                    @Override
                    public void error(String msg) {

                    }
                });

            }
            return;
        }
        // Timer mode ignores restarts while a countdown is still running.
        if (time > 0) {
            return;
        }
        time = 5 * 60;
        showBitmap = mBitmap;
        // Zero-pads minutes and seconds to two digits: 300 gives "05:00" and 65 gives "01:05".
        deadLineTime = (time / 60 > 9 ? time / 60 + "" : "0" + time / 60) + ":" + (time % 60 > 9 ? time % 60 + "" : "0" + time % 60);
        timeTask();
        invalidate();
    }

    /**
     * Timer mode rejects taps with the remaining MM:SS while time is above zero; system mode
     * accepts a tap only when SystemUtils.isUse holds for the current index.
     */
    private void onClick() {
        if (isSystemButtonRedPacket) {
            if (SystemUtils.isUse(systemIndex)) {
                onClickListener.onENClick();
            } else {
                onClickListener.onUnClick(getToastSystemIndex());
            }
        } else {
            if (time > 0) {
                onClickListener.onUnClick("剩余" + deadLineTime);
            } else {
                onClickListener.onENClick();
            }
        }
    }

    /**
     * Each run waits one second, decrements once and reschedules itself only while time stays
     * positive. Example: at time 1 the tick makes it 0, shows the claim label with mBitmap_ed, and
     * stops. System mode never schedules.
     */
    private void timeTask() {
        if (isSystemButtonRedPacket) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                time--;
                if (time < 1) {
                    showBitmap = mBitmap_ed;
                    deadLineTime = "立即领取";
                } else {
                    showBitmap = mBitmap;
                    deadLineTime = (time / 60 > 9 ? time / 60 + "" : "0" + time / 60) + ":" + (time % 60 > 9 ? time % 60 + "" : "0" + time % 60);
                }
                invalidate();
                if (time > 0) {
                    timeTask();
                }
            }
        }, 1000);

    }
}
