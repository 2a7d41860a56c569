/*
 * Draws two smoothed line charts that rise from the view's bottom edge, each with a filled area
 * under its curve. Samples come in through addData_1 and addData_2, but only while
 * setShowing(true) is in effect. Each sample is scaled to a height in pixels and kept in a rolling
 * window of the latest 52 values. Each add clears that curve's paths and calls invalidate(), and
 * onDraw then rebuilds both curves from their snapshot lists. onSizeChanged sets the geometry the
 * scaling and drawing use, so samples added before the first layout scale to 0.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义心电图View
 */

public class Electrocardiogram extends View {
    private static final String TAG = "Electrocardiogram";

    private int width;
    private int height;
    private int widthOfSmallGird; // 小格子的宽度

    private Paint electrocarPaint_1; // 曲线画笔
    private Paint sharedePaint_1; // 背景色画笔
    private Path electrocarPath_1; // 绘制曲线的path
    private Path sharePath_1; // 绘制曲线背景色的path

    private Paint electrocarPaint_2; // 曲线画笔
    private Paint sharedePaint_2; // 背景色画笔
    private Path electrocarPath_2; // 绘制曲线的path
    private Path sharePath_2; // 绘制曲线背景色的path

    private int maxLevel; // 心电曲线的最大高度

    private Handler mHandler = new Handler() {
    };

    /**
     * Rolling sample buffers, already scaled to pixel heights; the addData methods replace them
     * with trimmed copies once they hold more than 52 values.
     */
    private List<Float> datas_1 = new ArrayList<>();
    private List<Float> datas_2 = new ArrayList<>();



    /**
     * Snapshots of the buffers that drawElectrocardiogram actually plots; they stay empty until
     * the first accepted sample, so the zeros seeded at layout are not drawn.
     */
    private List<Float> electrocardDatas_1 = new ArrayList<>();
    private List<Float> electrocardDatas_2 = new ArrayList<>();

    private int baseLine; // y轴基线


    public Electrocardiogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Electrocardiogram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Paints and paths are created once here and reused on every draw; the curve colours are fixed
     * at this point.
     */
    private void init() {
        electrocarPaint_1 = new Paint();
        electrocarPaint_1.setColor(Color.parseColor("#FF00FFC2"));
        electrocarPaint_1.setStyle(Paint.Style.STROKE);

        sharedePaint_1 = new Paint();
        sharedePaint_1.setColor(Color.parseColor("#FF1FF6E9"));
        sharedePaint_1.setStyle(Paint.Style.FILL_AND_STROKE);

        electrocarPath_1 = new Path();
        sharePath_1 = new Path();

        electrocarPaint_2 = new Paint();
        electrocarPaint_2.setColor(Color.parseColor("#FF32A0FA"));
        electrocarPaint_2.setStyle(Paint.Style.STROKE);

        sharedePaint_2 = new Paint();
        sharedePaint_2.setColor(Color.parseColor("#FF32A0FA"));
        sharedePaint_2.setStyle(Paint.Style.FILL_AND_STROKE);

        electrocarPath_2 = new Path();
        sharePath_2 = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Horizontal step between samples, using integer division: width 1080 gives 21 px, and a
        // width under 50 gives 0, which stacks every point at x = 0.
        widthOfSmallGird = width / 50;
        // The baseline is the bottom edge, and a point is drawn at y = baseLine - value, so larger
        // values sit higher.
        baseLine = height;
        maxLevel = height - 10; // 心电曲线的最大高度
        // Zeros are seeded only when both buffers are empty, so a later resize does not add more.
        if (datas_1.isEmpty() && datas_2.isEmpty()) {
            setData();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawElectrocardiogram(canvas);

    }

    /**
     * 绘制两条曲线及其背景色
     *
     * @param canvas
     */
    private void drawElectrocardiogram(Canvas canvas) {
        electrocarPaint_1.setStrokeWidth(5);
        electrocarPaint_2.setStrokeWidth(5);
        // 曲线获取数据
        if (electrocardDatas_1.size() > 0) { // 数据不为空
            // Each curve starts at x = 0; sample i is placed at x = i * widthOfSmallGird.
            electrocarPath_1.moveTo(0, baseLine - electrocardDatas_1.get(0));
            sharePath_1.moveTo(0, baseLine - electrocardDatas_1.get(0));
            int i = 1;
            // Tracks the tallest sample so the fill gradient can start at the curve's peak.
            float shareMax = electrocardDatas_1.get(0);
            for (; i < electrocardDatas_1.size(); i++) {
                // Both control points sit at the horizontal midpoint, one at the previous height
                // and one at the next, so the curve is flat at each sample. With a step of 10 and
                // i = 3, the midpoint is (30 + 20) / 2 = 25; the division is integer, so a step of
                // 7 with i = 1 gives 3.
                electrocarPath_1.cubicTo(
                        (i * widthOfSmallGird + (i - 1) * widthOfSmallGird) / 2
                        , baseLine - electrocardDatas_1.get(i - 1)
                        , (i * widthOfSmallGird + (i - 1) * widthOfSmallGird) / 2
                        , baseLine - electrocardDatas_1.get(i)
                        , i * widthOfSmallGird
                        , baseLine - electrocardDatas_1.get(i)
                );
                sharePath_1.cubicTo(
                        (i * widthOfSmallGird + (i - 1) * widthOfSmallGird) / 2
                        , baseLine - electrocardDatas_1.get(i - 1)
                        , (i * widthOfSmallGird + (i - 1) * widthOfSmallGird) / 2
                        , baseLine - electrocardDatas_1.get(i)
                        , i * widthOfSmallGird
                        , baseLine - electrocardDatas_1.get(i)
                );
                if (shareMax < electrocardDatas_1.get(i))
                    shareMax = electrocardDatas_1.get(i);
            }
            // After the loop i equals the sample count, so with 52 samples the fill drops to the
            // baseline at x = 52 * step, one step right of the last point at 51 * step, before
            // closing back to x = 0.
            sharePath_1.lineTo(i * widthOfSmallGird, baseLine);
            sharePath_1.lineTo(0, baseLine);
            sharePath_1.close();
            // The gradient runs vertically from the peak height, offset by the fill paint's stroke
            // width, down to the baseline, fading from the fill colour to a transparent one; only
            // the first curve's fill gets a gradient.
            sharedePaint_1.setShader(new LinearGradient(0, baseLine - shareMax + sharedePaint_1.getStrokeWidth(), 0, baseLine,
                    Color.parseColor("#FF1FF6E9"),
                    Color.parseColor("#00FFFFFF"), Shader.TileMode.CLAMP));
            // The fill is drawn after the line, so where they overlap it paints over the curve.
            canvas.drawPath(electrocarPath_1,electrocarPaint_1);
            canvas.drawPath(sharePath_1, sharedePaint_1);
        }

        // The second curve uses the same geometry and is drawn after the first, so it lies on top;
        // its fill is a flat colour.
        if (electrocardDatas_2.size() > 0) { // 数据不为空
            electrocarPath_2.moveTo(0, baseLine - electrocardDatas_2.get(0));
            sharePath_2.moveTo(0, baseLine - electrocardDatas_2.get(0));
            int i = 1;
            float shareMax = electrocardDatas_2.get(0);
            for (; i < electrocardDatas_2.size(); i++) {
                electrocarPath_2.cubicTo(
                        (i * widthOfSmallGird + (i - 1) * widthOfSmallGird) / 2
                        , baseLine - electrocardDatas_2.get(i - 1)
                        , (i * widthOfSmallGird + (i - 1) * widthOfSmallGird) / 2
                        , baseLine - electrocardDatas_2.get(i)
                        , i * widthOfSmallGird, baseLine - electrocardDatas_2.get(i)
                );
                sharePath_2.cubicTo(
                        (i * widthOfSmallGird + (i - 1) * widthOfSmallGird) / 2
                        , baseLine - electrocardDatas_2.get(i - 1)
                        , (i * widthOfSmallGird + (i - 1) * widthOfSmallGird) / 2
                        , baseLine - electrocardDatas_2.get(i)
                        , i * widthOfSmallGird
                        , baseLine - electrocardDatas_2.get(i)
                );
                if (shareMax < electrocardDatas_2.get(i))
                    shareMax = electrocardDatas_2.get(i);
            }

            sharePath_2.lineTo(i * widthOfSmallGird, baseLine);
            sharePath_2.lineTo(0, baseLine);
            sharePath_2.close();
            canvas.drawPath(electrocarPath_2, electrocarPaint_2);
            canvas.drawPath(sharePath_2, sharedePaint_2);
        }
    }

    /**
     * Gate for both addData methods: while false, incoming samples are dropped without being
     * stored.
     */
    boolean isShowing = false;

    public void setShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public void addData_1(double data) {
        if (!isShowing) {
            return;
        }
        // The raw value is divided by 2048 and capped at 0.99 before scaling by maxLevel. With
        // height 200, maxLevel is 190, so a value of 1024 gives 0.5 * 190 = 95, and anything above
        // about 2028 gives 188.1.
        float currentData = (float) (maxLevel * (data / 1024 / 2 > 0.99 ? 0.99 : data / 1024 / 2));
        datas_1.add(currentData);

        if (datas_1.size() > 0) {
            // When a 53rd value arrives, subList(1, 53) keeps the newest 52, so the chart scrolls
            // left by one step per sample.
            if (datas_1.size() > 52) {
                // 复制最后52个数据，避免子列表层层嵌套导致底层列表无限增长
                datas_1 = new ArrayList<>(datas_1.subList(datas_1.size() - 52, datas_1.size()));
            }
            // The snapshot is refreshed and the paths are cleared before invalidate(), so the next
            // onDraw builds the paths from empty.
            electrocardDatas_1.clear();
            electrocardDatas_1.addAll(datas_1);
            electrocarPath_1.reset();
            sharePath_1.reset();
            invalidate();
        }
    }

    public void addData_2(double data) {
        if (!isShowing) {
            return;
        }
        float currentData = (float) (maxLevel * (data / 1024 / 2 > 0.99 ? 0.99 : data / 1024 / 2));
        // 数据大于最大值的赋予最大值
        currentData = currentData > maxLevel ? maxLevel : currentData;
        datas_2.add(currentData);

        if (datas_2.size() > 0) {
            if (datas_2.size() > 52) {
                // 复制最后52个数据，避免子列表层层嵌套导致底层列表无限增长
                datas_2 = new ArrayList<>(datas_2.subList(datas_2.size() - 52, datas_2.size()));
            }
            electrocardDatas_2.clear();
            electrocardDatas_2.addAll(datas_2);
            electrocarPath_2.reset();
            sharePath_2.reset();
            invalidate();
        }
    }

    /**
     * 生成数据
     */
    public void setData() {
        generateElectrocar();
    }

    /**
     * 生成心电曲线的初始数据
     */
    public void generateElectrocar() {
        // 初始化曲线数据为0
        for (int i = 0; i < 52; i++) {
            // Seeds 52 zeros, the window size, so the first real sample pushes the buffer to 53
            // and is trimmed straight back to 52.
            datas_1.add(0.0f);
            datas_2.add(0.0f);
        }
    }


}
