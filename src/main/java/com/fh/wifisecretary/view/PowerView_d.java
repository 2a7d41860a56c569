/*
 * Draws a three-dimensional-looking battery cylinder with a green fill whose level follows
 * progress, and animates that level on a timer. onMeasure caches the measured size. onDraw builds
 * every shape from that size plus three fixed dp lengths: each face is an ellipse twice length_1
 * tall, and each wall is a Path joining the lower halves of two such ellipses. play() starts a
 * background task that raises progress and requests a redraw, and detaching the view cancels the
 * timer.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fh.wifisecretary.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class PowerView_d extends View {
    /**
     * Field initializers run after the View constructor, so getContext() already returns the
     * context here. length_1 is half the height of every face ellipse, so 20 dp gives ovals 40 dp
     * tall.
     */
    private float length_1 = Utils.dp2px(getContext(),20);
    /**
     * Thickness of the base slab, the lid slab and each step of the top terminal.
     */
    private float length_2 = Utils.dp2px(getContext(),30);
    /**
     * Distance from the bottom face to the lid. With the other lengths the drawing reaches 418 dp
     * above the bottom edge (300 + 3·30 + 20 + 8), so a shorter view loses its top.
     */
    private float height_1 = Utils.dp2px(getContext(),300);
    /**
     * Fraction of height_1 that the fill reaches. It is volatile because the timer thread writes
     * it and onDraw reads it on the UI thread.
     */
    private volatile float progress = 0.2f;
    private int viewWidth, viewHeight;
    private int[] bottom_center_point = new int[2];

    public PowerView_d(Context context) {
        super(context);
    }

    public PowerView_d(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerView_d(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStyle(Paint.Style.FILL);
        // The gradient runs across the width only, so every wall is shaded from left to right like
        // a lit curved surface.
        Shader mShader = new LinearGradient(0,0,viewWidth,0, new int[] {
                0xffadd8e6,0xff87cefa,0xff1e90ff,0xff87cefa ,Color.WHITE},new float[]{0,0.2f,0.5f,0.8f ,1},
                Shader.TileMode.CLAMP);
        paint.setShader(mShader);
        Path path = new Path();
        // Base slab: the lower half of the bottom ellipse (start 180, sweep -180 passes through
        // 90, the bottom) joined to the lower half of rf_edge, which sits length_2 higher.
        path.moveTo(0,viewHeight-length_1);
        RectF rf_back = new RectF(0,viewHeight-length_1*2,viewWidth,viewHeight);
        path.arcTo(rf_back,180,-180);
        path.lineTo(viewWidth,viewHeight-length_2);
        RectF rf_edge = new RectF(0,viewHeight-length_1*2-length_2,viewWidth,viewHeight-length_2);
        // Because arcTo does not force a move here, it adds a straight line from the current point
        // to the arc start at the right end of rf_edge.
        path.arcTo(rf_edge,0,180);
        path.lineTo(0,viewHeight-length_1);
        path.close();
        canvas.drawPath(path,paint);

        Paint paint_0 = new Paint();
        paint_0.setStyle(Paint.Style.FILL);
        paint_0.setColor(Color.parseColor("#6620B2AA"));


        // Nested ovals on the base edge
        RectF rf_0 = new RectF(viewWidth/5,viewHeight-length_1*2-length_2+length_1*2/5f,viewWidth/5*4,viewHeight-length_2-length_1*2/5f);
        // Each inner oval is inset a fifth of the width per side and two fifths of length_1 per
        // step vertically, so with rising alpha the three read as concentric rings.
        RectF rf_01 = new RectF(viewWidth*2/5,viewHeight-length_1*2-length_2+length_1*4/5f,viewWidth/5*3,viewHeight-length_2-length_1*4/5f);
        canvas.drawOval(rf_edge,paint_0);
        paint_0.setColor(Color.parseColor("#9920B2AA"));
        canvas.drawOval(rf_0,paint_0);
        paint_0.setColor(Color.parseColor("#bb20B2AA"));
        canvas.drawOval(rf_01,paint_0);

        Path path1 = new Path();
        // Side wall from the top of the base up to rf_top, whose center is height_1 above the
        // bottom ellipse center.
        path1.moveTo(0,viewHeight-length_1-length_2);
        path1.arcTo(rf_edge,180,-180);
        path1.lineTo(viewWidth,viewHeight-length_1-height_1);
        RectF rf_top = new RectF(0,viewHeight-length_1*2-height_1,viewWidth,viewHeight-height_1);
        path1.arcTo(rf_top,0,180);
        path1.lineTo(0,viewHeight-length_1-length_2);
        path1.close();

        Paint paint_1 = new Paint();
        paint_1.setStrokeWidth(10);
        paint_1.setStyle(Paint.Style.FILL);
        paint_1.setColor(Color.parseColor("#33ffffff"));
        // This edge-bright gradient is applied only at the second draw of path1, so the wall first
        // gets a flat faint white fill.
        LinearGradient mShader_1 = new LinearGradient(0,0,viewWidth,0, new int[] {
                0xffffffff,0x55ffffff,0x55ffffff,0xffffffff },new float[]{0,0.1f,0.9f,1},
                Shader.TileMode.CLAMP);
        canvas.drawPath(path1,paint_1);

        // Fill level, scaled by progress
        Path path2 = new Path();
        path2.moveTo(0,viewHeight-length_1-length_2);
        path2.arcTo(rf_edge,180,-180);
        // The fill top moves with progress. At 0.2 with height_1 of 300 dp it sits 60 dp above the
        // bottom ellipse center, which is 30 dp above the base top, and at 1 it meets rf_top.
        path2.lineTo(viewWidth,viewHeight-length_1-height_1*progress);
        RectF rf_top_progress = new RectF(0,viewHeight-length_1*2-height_1*progress,viewWidth,viewHeight-height_1*progress);
        path2.arcTo(rf_top_progress,0,180);
        path2.lineTo(0,viewHeight-length_1-length_2);
        path2.close();
        paint_1.setShader(mShader_1);
        canvas.drawPath(path1,paint_1);
        // A shader overrides the paint color, so it is cleared for the plain green fill to show.
        paint_1.setShader(null);
        paint_1.setColor(Color.parseColor("#9900FF00"));
        canvas.drawPath(path2,paint_1);
        paint_1.setColor(Color.parseColor("#bb00FF00"));
        // The filled oval and its 1 px outline form the visible top surface of the fill.
        canvas.drawOval(rf_top_progress,paint_1);

        Paint paint_2 = new Paint();
        paint_2.setColor(Color.parseColor("#00FF00"));
        paint_2.setStrokeWidth(1);
        paint_2.setStyle(Paint.Style.STROKE);
        canvas.drawOval(rf_top_progress,paint_2);

        paint_0.setColor(Color.parseColor("#20B2AA"));

        Path path3 = new Path();
        // Lid slab: built the same way as the base, from rf_top up to rf_top_01 one length_2
        // higher, with a grey gradient.
        path3.moveTo(0,viewHeight-length_1-height_1);
        path3.arcTo(rf_top,180,-180);
        path3.lineTo(viewWidth,viewHeight-length_2-height_1);
        RectF rf_top_01 = new RectF(0,viewHeight-length_1*2-height_1-length_2,viewWidth,viewHeight-height_1-length_2);
        path3.arcTo(rf_top_01,0,180);
        path3.lineTo(0,viewHeight-length_1-height_1);
        path3.close();

        paint.setShader(new LinearGradient(0,0,viewWidth,0, new int[] {
                0xffadd8e6,0xff999999,0xff666666,0xff999999 ,Color.WHITE},new float[]{0,0.2f,0.5f,0.8f ,1},
                Shader.TileMode.CLAMP));
        canvas.drawPath(path3,paint);
        paint_0.setColor(Color.WHITE);
        canvas.drawOval(rf_top_01,paint_0);

        RectF rf_top_test = new RectF(viewWidth/5,viewHeight-length_1*2-height_1-length_2+length_1*2/5f,viewWidth*4/5,viewHeight-height_1-length_2-length_1*2/5f);
        paint_0.setColor(Color.parseColor("#1E90FF"));
        canvas.drawOval(rf_top_test,paint_0);
        // This oval shares the bottom of rf_top_test but starts 0.3·length_1 lower, so drawn over
        // it it leaves only a thin dark blue crescent along the upper edge.
        RectF rf_top_test_01 = new RectF(viewWidth/5,viewHeight-length_1*2-height_1-length_2+length_1*7/10f,viewWidth*4/5,viewHeight-height_1-length_2-length_1*2/5f);
        paint_0.setColor(Color.parseColor("#87CEFA"));
        canvas.drawOval(rf_top_test_01,paint_0);

        // Red outlined terminal on top
        Path path_4 = new Path();
        // Starts at the center height of the lid's top face. The first arcTo adds a line up to
        // rf_top_4, and the outline ends one more length_2 up at rf_top_5, making a post one fifth
        // of the width wide.
        path_4.moveTo(viewWidth*2/5,viewHeight-length_2-height_1-length_1);
        RectF rf_top_4 = new RectF(viewWidth*2/5,viewHeight-length_2*2-height_1-length_1-length_1*2/5,viewWidth*3/5,viewHeight-length_2*2-height_1-length_1+length_1*2/5);
        path_4.arcTo(rf_top_4,180,-180);
        path_4.lineTo(viewWidth*3/5,viewHeight-length_2*3-height_1-length_1);
        RectF rf_top_5 = new RectF(viewWidth*2/5,viewHeight-length_2*3-height_1-length_1-length_1*2/5,viewWidth*3/5,viewHeight-length_2*3-height_1-length_1+length_1*2/5);
        path_4.arcTo(rf_top_5,0,180);
        path_4.lineTo(viewWidth*2/5,viewHeight-length_2*2-height_1-length_1);
        path_4.close();

        paint.setColor(Color.RED);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path_4,paint);
    }



    Timer timer =  new Timer();

    /**
     * Each tick adds 0.02. From 0.2 the fill reaches 1 after about 40 ticks, roughly 4 s at the
     * 100 ms period, then drops back to 0.2.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Log.e("nOTHING","progress="+progress);
            progress += 0.02f;
            if(progress>=1){
                progress = 0.2f;
            }
            // The timer's thread is not the UI thread, so the redraw is posted to it.
            postInvalidate();
        }
    };

    // The timer is stopped once the view leaves its window, so it no longer holds the view.
    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        super.onDetachedFromWindow();
    }

    public void play(){
        // Runs the task at once and then every 100 ms on the Timer's own thread. A TimerTask can
        // be scheduled only once and a cancelled Timer accepts no tasks, so call play() at most
        // once and before detaching.
        timer.schedule(timerTask,0,100);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is read after super.onMeasure has set the measured dimensions; until the first
        // measure both stay 0.
        initValues();
    }

    private void initValues(){
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
    }
}
