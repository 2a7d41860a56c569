/*
 * Draws a network-quality widget: a coloured circle with a gap on its right, a capsule-shaped
 * track running right out of that gap, and a gradient bar filling the track in proportion to a
 * 0–100 progress value, plus an icon and two captions. onMeasure sizes everything through
 * initValues, and onDraw repaints from the shared geometry fields. setProgress picks the colours
 * and status text for the value's band. play() starts a 50 ms Timer whose ticks are posted to a
 * Handler; each tick repaints the view and steps the icon's shrink index, and endPlay() stops the
 * animation and sets progress to 95.
 */
package com.fh.wifisecretary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.utils.Utils;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class IProgressBar extends View {
    private Paint       staticRECPaint;

    private Paint       staticProgressBassPaint;

    private Paint       staticLineCPaint;


    /**
     * Margin in pixels kept on every side of the drawing; the circle's bounding box starts at this
     * offset.
     */
    final int           borderLength                    = 10;

    private int         viewWidth;

    private int         viewHeight;

    /**
     * Circle radius in pixels; the track is 4 radii long and the icon is one radius tall.
     */
    private float       radios;

    private Path        recPath;

    float               bitmapWidth;

    float               bitmapHeight;

    /**
     * Position of the arc's start point at 10 degrees; y grows downward, so this is the lower edge
     * of the circle's gap. It is computed on the first draw only.
     */
    float[]             topProress;

    /**
     * Position of the arc's end point at 350 degrees, the upper edge of the gap; the track's top
     * edge starts here.
     */
    float[]             bottomProgress;

    private Path        progressBassPath;

    private Path        progressBassPathLine;

    /**
     * Circle centre, with x and y both equal to radios + borderLength.
     */
    private float[]     REC_CENTER_POINT                = new float[2];

    int                 REC_Color                       = Color.parseColor("#FF07CA03");                    //圆圈颜色

    int                 PROGRESS_BASS_Color             = Color.parseColor("#44FFFFFF");                    //底部进度条颜色
    int                 PROGRESS_BASS_Line_Color        = Color.parseColor("#99FFFFFF");                    //底部进度条辅助线颜色

    Bitmap              mBitmap                         = BitmapFactory.decodeResource(getResources(), R.mipmap.vector);
    /**
     * Created while the view is constructed, so it is bound to that thread's Looper; Timer ticks
     * are posted here to reach the UI thread.
     */
    private Handler     mHandler                        = new Handler() {
    };

    private Paint       textPaint;

    private String      showText                        = "";

    private Paint       progressPaint;

    private int         progress                        = 1;               //进度

    private int[]       progressColors                  = new int[2];

    Timer               timer;

    TimerTask           timerTask;

    /**
     * 波动线条每帧的位移量
     */
    volatile float      length                          = 20.0f;

    /**
     * Current top y of each of the nine moving white lines drawn during playback.
     */
    float[]             randoms                         = new float[9];
    /**
     * Upper and lower y limits for each line, so each line stays inside the circle at its x
     * position.
     */
    float[]             startMaxY                       = new float[9];
    float[]             endMaxY                         = new float[9];

    boolean             isPlaying                       = false;
    long                maxPlayTime                     = 3000;
    /**
     * Icon scale factors: the index climbs to the last entry (0.8) and later falls back to 0.
     */
    float               bitmapChangeMap[]               = new float[]{1f, 0.98f, 0.96f, 0.94f, 0.92f, 0.9f, 0.88f, 0.86f, 0.84f, 0.82f, 0.8f};
    volatile    int     bitmapChangeSize                = 0;
    long                playTime                        = 0;

    public IProgressBar(Context context) {
        super(context);
        init();
    }

    public IProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Software rendering lets the circle paint's setShadowLayer shadow show on a filled path.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        staticRECPaint = new Paint();
        staticRECPaint.setColor(REC_Color);
        staticRECPaint.setStrokeWidth(0);
        staticRECPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        staticRECPaint.setShadowLayer(10, 0, 0, Color.parseColor("#4D000000"));

        staticProgressBassPaint = new Paint();
        staticProgressBassPaint.setColor(PROGRESS_BASS_Color);
        staticProgressBassPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        staticProgressBassPaint.setStrokeWidth(0);

        staticLineCPaint = new Paint();
        staticLineCPaint.setColor(PROGRESS_BASS_Line_Color);
        staticLineCPaint.setStyle(Paint.Style.STROKE);
        staticLineCPaint.setStrokeWidth(5);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        //设置文本对齐方式
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Utils.sp2px(this.getContext(), 9));
        textPaint.setStrokeWidth(0);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setShader(null);


        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        progressPaint.setStrokeWidth(5);


        setProgress(72);

    }

    /**
     * 设置进度，0-100
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Compares before clamping, so a value outside 0..100 is still clamped and stored.
        if (this.progress == progress) {
            return;
        }
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        // Bands: above 79 is green to cyan, 50–79 is blue, and 49 or below is red to orange. For
        // example, the initial 72 picks blue.
        if (progress > 79) {
            progressColors[0] = Color.parseColor("#FF07CA03");
            progressColors[1] = Color.parseColor("#FF00F0FF");
            showText = "网络质量好";
        } else if (progress > 49) {
            progressColors[0] = Color.parseColor("#FF008DFF");
            progressColors[1] = Color.parseColor("#FF20E5F1");
            showText = "网络质量普通";
        } else {
            progressColors[0] = Color.parseColor("#FFFF2E00");
            progressColors[1] = Color.parseColor("#FFFFB800");
            showText = "网络质量差";
        }
        // The circle takes the band's first gradient colour, and initACTPath applies it on the
        // next draw.
        REC_Color = progressColors[0];
        this.invalidate();

    }

    private void initACTPath(Canvas canvas) {
        recPath = new Path();


        staticRECPaint.setColor(REC_Color);
        float r = 0;
        // While the icon is at its smallest scale, the circle's box grows by up to 5 px on each
        // frame, which makes it jitter.
        if (isPlaying && bitmapChangeSize == bitmapChangeMap.length - 1) {
            r = new Random().nextFloat() * 5;
        }


        RectF recF = new RectF(borderLength, borderLength, 2 * radios + borderLength + r, 2 * radios + borderLength + r);
        // A 340-degree sweep from 10 degrees leaves a 20-degree opening centred on the circle's
        // rightmost point, where the track joins.
        recPath.addArc(recF, 10, 340);
        canvas.drawPath(recPath, staticRECPaint);

        PathMeasure measure = new PathMeasure(recPath, false);
        // The gap points and the two track paths are cached once. They keep the geometry of the
        // first draw even if the view is later re-measured.
        if (topProress == null || bottomProgress == null) {
            topProress = new float[]{0f, 0f};
            measure.getPosTan(0f, topProress, null);
            bottomProgress = new float[]{0f, 0f};
            measure.getPosTan(measure.getLength(), bottomProgress, null);
        }

        // Half the gap height, which is radios·sin10°. For example, radios 50 gives y values of
        // about 68.7 and 51.3, so the half-gap is about 8.7 px. It becomes the radius of the
        // track's rounded end.
        float recvPathLineLength = (this.topProress[1] - this.bottomProgress[1]) / 2;

        RectF progressBassRecF = new RectF();
        // A square as tall as the gap, centred 4·radios to the right of the gap. Its right half
        // forms the track's rounded end.
        progressBassRecF.left = bottomProgress[0] - recvPathLineLength + radios * 4;
        progressBassRecF.top = bottomProgress[1];
        progressBassRecF.right = bottomProgress[0] + recvPathLineLength + radios * 4;
        progressBassRecF.bottom = topProress[1];

        if (progressBassPath == null) {
            progressBassPath = new Path();
            progressBassPath.moveTo(bottomProgress[0], bottomProgress[1]);
            progressBassPath.lineTo(bottomProgress[0] + 4 * radios, bottomProgress[1]);
            // addArc begins a new contour. The filled shape is therefore the arc followed by lines
            // back to the gap, closed to the arc's top, while the first line segment alone fills
            // nothing.
            progressBassPath.addArc(progressBassRecF, 270, 180);
            progressBassPath.lineTo(topProress[0], topProress[1]);
            progressBassPath.lineTo(bottomProgress[0], bottomProgress[1]);
        }
        canvas.drawPath(progressBassPath, staticProgressBassPaint);
        if (progressBassPathLine == null) {
            progressBassPathLine = new Path();
            progressBassPathLine.moveTo(bottomProgress[0], bottomProgress[1]);
            progressBassPathLine.lineTo(bottomProgress[0] + 4 * radios, bottomProgress[1]);
            progressBassPathLine.addArc(progressBassRecF, 270, 180);
            progressBassPathLine.lineTo(topProress[0], topProress[1]);
        }
        canvas.drawPath(progressBassPathLine, staticLineCPaint);

        if (isPlaying) {
            // Icon height is radios times the current scale, and its width keeps the bitmap's
            // aspect ratio.
            bitmapWidth = radios * bitmapChangeMap[bitmapChangeSize] * mBitmap.getWidth() / mBitmap.getHeight();
            bitmapHeight = radios * bitmapChangeMap[bitmapChangeSize];
        } else {
            bitmapWidth = radios * mBitmap.getWidth() / mBitmap.getHeight();
            bitmapHeight = radios;
        }
        Rect src = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        float w = 0;
        if (isPlaying && bitmapChangeSize == bitmapChangeMap.length - 1) {
            w = 5 - new Random().nextFloat() * 10;
        }
        // The icon is centred on the circle, raised by 7 dp times the scale, and shifted sideways
        // by up to ±5 px when fully shrunk.
        Rect dst = new Rect((int) (this.REC_CENTER_POINT[0] - this.bitmapWidth / 2 + w), (int) (this.REC_CENTER_POINT[1] - this.bitmapHeight / 2 - Utils.dip2px2(getContext(), 7 * bitmapChangeMap[bitmapChangeSize])), (int) (this.REC_CENTER_POINT[0] + this.bitmapWidth / 2 + w), (int) (this.REC_CENTER_POINT[1] + this.bitmapHeight / 2 - Utils.dip2px2(getContext(), 7 * bitmapChangeMap[bitmapChangeSize])));
        canvas.drawBitmap(mBitmap, src, dst, null);
        if (!isPlaying) {
            canvas.drawText("加速", this.REC_CENTER_POINT[0], this.REC_CENTER_POINT[0] + radios - Utils.dip2px(getContext(), 7), textPaint);
        }

    }

    private void initProgressBass(Canvas canvas) {
        float recvPathLineLength = (this.topProress[1] - this.bottomProgress[1]) / 2;

        progressPaint.setColor(this.progressColors[0]);
        // The gradient runs from the upper gap point to the filled bar's rounded end, so both band
        // colours show at any progress value.
        progressPaint.setShader(new LinearGradient(this.bottomProgress[0], this.bottomProgress[1], this.bottomProgress[0] + this.progress * 4 / 100f * this.radios + recvPathLineLength, this.topProress[1], this.progressColors[0], this.progressColors[1], Shader.TileMode.CLAMP));

        Path recPath = new Path();
        recPath.moveTo(bottomProgress[0], bottomProgress[1]);
        // Bar length is progress/100 × 4·radios. For example, 72 with radios 50 gives 144 px; 100
        // gives the full track.
        recPath.lineTo(bottomProgress[0] + this.progress * 4 / 100f * this.radios, bottomProgress[1]);

        RectF recF = new RectF();
        recF.left = bottomProgress[0] - recvPathLineLength + this.progress * 4 / 100f * this.radios;
        recF.top = bottomProgress[1];
        recF.right = bottomProgress[0] + recvPathLineLength + this.progress * 4 / 100f * this.radios;
        recF.bottom = topProress[1];

        recPath.addArc(recF, 270, 180);
        recPath.lineTo(this.topProress[0], this.topProress[1]);
        recPath.lineTo(this.bottomProgress[0], this.bottomProgress[1]);

        canvas.drawPath(recPath, progressPaint);
    }

    private void drawText(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centred at x = 4·radios, with the baseline set so the text's lowest point sits 5 px
        // above the circle's bottom edge.
        canvas.drawText(showText, radios * 4, radios * 2 + borderLength - fontMetrics.bottom - 5, textPaint);

    }

    public void play() {
        if (isPlaying) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        isPlaying = true;
        bitmapChangeSize = 0;
        timer = new Timer();
        //创建计划任务，使用内部类
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's thread; posting moves the repaint and the state
                // changes onto the Handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPlaying) {
                            return;
                        }
                        invalidate();
                        playTime += 50;
                        // Trace with 50 ms ticks: the scale index reaches 10 after 500 ms and
                        // stays there. From 3000 ms it drops by one per tick, and it reaches 0 at
                        // 3450 ms. The next tick calls endPlay, about 3.5 s after play().
                        if (playTime < maxPlayTime && bitmapChangeSize < bitmapChangeMap.length - 1) {
                            bitmapChangeSize++;
                        }
                        if (playTime >= maxPlayTime) {
                            if (bitmapChangeSize < 1) {
                                endPlay();
                            } else {
                                bitmapChangeSize--;
                            }
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 50);
    }

    public void endPlay() {
        if (timer != null) {
            timer.cancel();
        }
        playTime = 0;
        if (!isPlaying) {
            return;
        }
        isPlaying = false;
        // After playback the bar is set to 95, which picks the top colour band and redraws.
        setProgress(95);
        if (progress > 98) {
            progress = 98;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStaticPlace(canvas);
        // The moving lines appear only while the icon is at its smallest scale.
        if (isPlaying) {
            if (isPlaying && bitmapChangeSize == bitmapChangeMap.length - 1) {
                drawPlay(canvas);
            }
        }
    }

    private void drawStaticPlace(Canvas canvas) {
        initACTPath(canvas);

        initProgressBass(canvas);

        drawText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        initValues();
    }

    private void initValues() {
        /**
         * 设置控件尺寸
         */
        this.viewWidth = this.getMeasuredWidth() - 2 * borderLength;
        /**
         * 获取控件高度
         */
        this.viewHeight = this.getMeasuredHeight() - 2 * borderLength;

        // The radius is limited by whichever dimension runs out first. For example, a 320×120 view
        // leaves 300×100 after the margins; the ratio 3 is not above 3, so radios = 300/6 = 50.
        if (viewWidth * 1f / viewHeight > 3) {
            radios = viewHeight / 2f;
        } else {
            radios = viewWidth / 6f;
        }
        bitmapWidth = radios * mBitmap.getWidth() / mBitmap.getHeight();
        bitmapHeight = radios;

        Random random = new Random();
        for (int i = 0; i < randoms.length; i++) {
            randoms[i] = random.nextFloat() * radios * 2;
        }
        REC_CENTER_POINT[0] = radios + borderLength;
        REC_CENTER_POINT[1] = radios + borderLength;

        // Entry i is the half-height of the circle at horizontal offset (i−4)/5·radios from the
        // centre, radios·cos(asin d) = radios·√(1−d²). For example, the 0.8 offset gives
        // 0.6·radios.
        double[] a = new double[]{radios * Math.cos(Math.asin(0.8f)), radios * Math.cos(Math.asin(0.6f)), radios * Math.cos(Math.asin(0.4f)), radios * Math.cos(Math.asin(0.2f)), radios, radios * Math.cos(Math.asin(0.2f)), radios * Math.cos(Math.asin(0.4f)), radios * Math.cos(Math.asin(0.6f)), radios * Math.cos(Math.asin(0.8f))};

        for (int i = 0; i < startMaxY.length; i++) {

            startMaxY[i] = REC_CENTER_POINT[1] - (float) (a[i]);
            endMaxY[i] = REC_CENTER_POINT[1] + (float) (a[i]);
        }
    }

    private void drawPlay(Canvas canvas) {
        bitmapWidth = radios / 2;
        bitmapHeight = radios / 2 + Utils.dip2px(getContext(), 3);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        Path path = new Path();

        // The lines sit at x = radios·i/5 + borderLength for i from 1 to 9, spanning offsets of
        // −0.8 to +0.8 radios from the centre.
        for (int i = 1; i < randoms.length + 1; i++) {
            randoms[i - 1] += length;
            // Each frame moves a line down by length. Once it leaves its chord it restarts at the
            // top of the chord, and its radios/2 segment is cut off at the chord's bottom.
            if (randoms[i - 1] < startMaxY[i - 1] || randoms[i - 1] > endMaxY[i - 1]) {
                randoms[i - 1] = startMaxY[i - 1];
            }
            float startY = randoms[i - 1];
            float endY = randoms[i - 1] + radios / 2;
            if (endY > endMaxY[i - 1]) {
                endY = endMaxY[i - 1];
            }

            path.moveTo(radios * i / 5 + borderLength, startY);
            path.lineTo(radios * i / 5 + borderLength, endY);
        }
        canvas.drawPath(path, paint);

    }
}
