/*
 * Draws a cylinder-shaped battery figure from stacked ovals and rectangles. The figure has a dark
 * base, a green fill whose surface rises with progress, and a light-blue cap with a small terminal
 * on top. All geometry uses fixed pixel offsets from a centre point taken from the window size
 * through Utils, not from the view's own bounds; the centre sits at half the width and 200 px
 * below half the height. Several paints use LinearGradients whose endpoints depend on that centre,
 * so init runs again from onMeasure once the centre is known. setProgress stores a new fill height
 * and redraws.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fh.wifisecretary.utils.Utils;

public class BatteryView extends View {

    public BatteryView(Context context) {
        super(context);
        init(context);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Paint barPaint;
    private Paint shadowPaint;
    private Paint shadowPaint1;
    private Paint rectPaint;
    private Paint rectPaint1;
    private Paint barPaint1;
    private Paint rectPaint2;
    private Paint barPaint2;
    private Paint rectPaint3;
    private Paint barPaint3;
    private Paint rectPaint4;
    private Paint barPaint4;
    private Paint barPaint5;
    private int width, height;
    private int progress = 0;
    private Context context;

    public static final int[] SWEEP_GRADIENT_COLORS = new int[]{
            Color.GREEN,
            Color.GREEN,
            Color.BLUE,
            Color.RED,
            Color.RED};

    /**
     * Half the figure's width: every body shape spans centre x ± 150 px.
     */
    private int selfWidth = 150;
    private int widthX;
    private int heightY;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed from the window size saved in onMeasure.
        widthX = width / 2;
        heightY = height / 2+200;

        //RectF 要绘制的矩形区域，float 起始角度（x轴的正方向为0度），float 扫过的角度， boolean 是否绘制圆心
        RectF rectF = new RectF(widthX - selfWidth, heightY - 250 - 200, widthX + selfWidth, heightY + 100);

        //绘制底部长方形
        canvas.drawRect(new RectF(widthX - selfWidth, heightY + 100, widthX + selfWidth, heightY + 50), rectPaint1);

        //绘制底部椭圆形
        canvas.drawOval(new RectF(widthX - selfWidth, heightY + 150, widthX + selfWidth, heightY + 50), rectPaint);
        // Dark base ellipse, then two smaller concentric ovals on top of it, 200 and 140 px wide.
        canvas.drawOval(new RectF(widthX - selfWidth, heightY, widthX + selfWidth, heightY + 100), barPaint1);
        canvas.drawOval(new RectF(widthX - 100, heightY + 20, widthX + 100, heightY + 80), barPaint2);//绘制阴影
        canvas.drawOval(new RectF(widthX - 70, heightY + 30, widthX + 70, heightY + 70), barPaint3);//遮挡
        // The fill is drawn only when progress is nonzero.
        if (progress != 0) {
            // Sweeping 0° to 180° from the positive x axis covers the lower half of the base oval,
            // because y grows downward. useCenter true closes the arc into a filled half-ellipse.
            canvas.drawArc(new RectF(widthX - selfWidth, heightY, widthX + selfWidth, heightY + 100), 0f, 180f, true, barPaint);
        }

        // progress is the fill height in pixels, and the surface oval is the base oval moved up by
        // that amount. The rectangle runs from the surface oval's centre line down to the base
        // oval's centre line: progress 200 gives a top of heightY - 150 and a bottom of heightY +
        // 50.
        if (progress != 0) {
            if (progress >= 40) {
                //高度不小于40则补齐长方形
                canvas.drawRect(new RectF(widthX - selfWidth, heightY - progress + 50, widthX + selfWidth, heightY + 100 - 50), barPaint);

            }
            // Drawn after the rectangle so the lighter surface oval covers the rectangle's top
            // edge.
            canvas.drawOval(new RectF(widthX - selfWidth, heightY - progress, widthX + selfWidth, heightY + 100 - progress), shadowPaint);
        }
        //绘制顶部椭圆形
        canvas.drawRect(new RectF(widthX - selfWidth, heightY - 500, widthX + selfWidth, heightY - 450), rectPaint1);
        // Cap: a lighter oval drawn 50 px above this gradient oval, joined by the band drawn just
        // before, gives the lid its thickness.
        canvas.drawOval(new RectF(widthX - selfWidth, heightY - 500, widthX + selfWidth, heightY - 400), rectPaint3);
        canvas.drawOval(new RectF(widthX - selfWidth, heightY - 550, widthX + selfWidth, heightY - 450), shadowPaint1);//绘制阴影

        // Two blue rings inside the cap, with the second drawn semi-transparent over the first.
        canvas.drawOval(new RectF(widthX - 120, heightY - 535, widthX + 120, heightY - 465), barPaint4);//绘制阴影
        canvas.drawOval(new RectF(widthX - 120, heightY - 525, widthX + 120, heightY - 465), barPaint5);//绘制阴影

        // The same band-and-two-ovals layering at 140 px wide forms the terminal on top of the
        // cap.
        canvas.drawRect(new RectF(widthX - 70, heightY - 540, widthX + 70, heightY - 500), rectPaint1);
        canvas.drawOval(new RectF(widthX - 70, heightY - 520, widthX + 70, heightY - 480), rectPaint3);
        canvas.drawOval(new RectF(widthX - 70, heightY - 555, widthX + 70, heightY - 515), shadowPaint1);//绘制阴影

    }

    /**
     * Takes a height in pixels, not a percentage; invalidate schedules a new onDraw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured size from the specs; the width and height read here are the
        // window's and are used only for drawing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = Utils.getWindowsWidth(context);
        height = Utils.getWindowsHeight(context);
        widthX = width / 2;
        heightY = height / 2+200;
        // Rebuilds every paint so the gradients use the real centre; during construction widthX
        // and heightY are still 0.
        init(context);
    }

    private void init(Context context) {
        // Kept for the Utils window-size calls in onMeasure.
        this.context = context;
        //初始化画笔
        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);
        // Horizontal gradient across the fill's width, pale at both edges and deepest green in the
        // middle, gives the liquid a rounded look. MIRROR reflects the gradient beyond its
        // endpoints.
        LinearGradient linearGradient = new LinearGradient(widthX - selfWidth, heightY + 50, widthX + selfWidth, heightY + 50, new int[]{Color.parseColor("#F0FFF0"), Color.parseColor("#CEFFCE"), Color.parseColor("#53FF53"), Color.parseColor("#CEFFCE"), Color.parseColor("#F0FFF0")}, new float[]{0f, 0.1f, 0.5f, 0.9f, 1f}, Shader.TileMode.MIRROR);
        barPaint.setShader(linearGradient);
        // An alpha of 200 out of 255 lets the shapes underneath show slightly through the fill.
        barPaint.setAlpha(200);

        shadowPaint1 = new Paint();
        shadowPaint1.setStyle(Paint.Style.FILL);
        LinearGradient linearGradient1 = new LinearGradient(widthX - selfWidth, heightY + 50, widthX + selfWidth, heightY + 50, new int[]{Color.parseColor("#97CBFF"), Color.parseColor("#ACD6FF"), Color.parseColor("#C4E1FF"), Color.parseColor("#D2E9FF"), Color.parseColor("#ECF5FF")}, new float[]{0f, 0.1f, 0.5f, 0.9f, 1f}, Shader.TileMode.MIRROR);
        shadowPaint1.setShader(linearGradient1);



        rectPaint2 = new Paint();
        rectPaint2.setStyle(Paint.Style.FILL);
        LinearGradient linearGradient3 = new LinearGradient(150 * 2, 550, 0, 0, new int[]{
                0xFFffffff,//#ffffff
                0x44FCFCFC,//#FCFCFC
                0x00FCFCFC,//#FCFCFC
                0x77FCFCFC,//#FCFCFC
                0xFFffffff,//#ffffff
        }, new float[]{0f, 0.2f, 0.5f, 0.80f, 1f}, Shader.TileMode.CLAMP);

        rectPaint2.setShader(linearGradient3);

        //初始化画笔
        barPaint1 = new Paint();
        barPaint1.setStyle(Paint.Style.FILL);
        barPaint1.setColor(Color.parseColor("#01814A"));

        barPaint4 = new Paint();
        barPaint4.setStyle(Paint.Style.FILL);
        barPaint4.setColor(Color.parseColor("#84C1FF"));

        barPaint5 = new Paint();
        barPaint5.setStyle(Paint.Style.FILL);
        // Eight hex digits are read as alpha followed by RGB, so this colour is partly
        // transparent.
        barPaint5.setColor(Color.parseColor("#88C4E1FF"));

        barPaint2 = new Paint();
        barPaint2.setStyle(Paint.Style.FILL);
        barPaint2.setColor(Color.parseColor("#7B7B7B"));

        rectPaint4 = new Paint();
        rectPaint4.setStyle(Paint.Style.FILL);
        rectPaint4.setColor(Color.parseColor("#D2E9FF"));


        barPaint3 = new Paint();
        barPaint3.setStyle(Paint.Style.FILL);
        barPaint3.setColor(Color.parseColor("#4F4F4F"));

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.parseColor("#DFFFDF"));

        rectPaint1 = new Paint();
        rectPaint1.setStyle(Paint.Style.FILL);
        rectPaint1.setColor(Color.parseColor("#D2E9FF"));

        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        // Diagonal gradient over the base oval's bounds, with a darker blue band near the middle.
        LinearGradient linearGradient2 = new LinearGradient(widthX - selfWidth, heightY, widthX + selfWidth, heightY + 100, new int[]{Color.parseColor("#D2E9FF"), Color.parseColor("#C4E1FF"), Color.parseColor("#97CBFF"), Color.parseColor("#2894FF"), Color.parseColor("#C4E1FF"), Color.parseColor("#D2E9FF")}, new float[]{0f, 0.1f, 0.4f, 0.6f, 0.9f, 1f}, Shader.TileMode.MIRROR);
        rectPaint.setShader(linearGradient2);

        rectPaint3 = new Paint();
        rectPaint3.setStyle(Paint.Style.FILL);
        LinearGradient linearGradient4 = new LinearGradient(widthX - selfWidth, heightY - 500, widthX + selfWidth, heightY - 400, new int[]{Color.parseColor("#D2E9FF"), Color.parseColor("#C4E1FF"), Color.parseColor("#E0E0E0"), Color.parseColor("#9D9D9D"), Color.parseColor("#E0E0E0"), Color.parseColor("#D2E9FF")}, new float[]{0f, 0.1f, 0.4f, 0.6f, 0.9f, 1f}, Shader.TileMode.MIRROR);
        rectPaint3.setShader(linearGradient4);
    }
}
