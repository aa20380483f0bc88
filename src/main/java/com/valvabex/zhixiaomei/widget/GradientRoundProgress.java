/*
 * The constructor sets up three paints. onSizeChanged fits a square oval and a rotated sweep
 * gradient to the view's size. onDraw then draws the track, the progress arc and the centered
 * number; setProgress clamps the value and asks for a redraw.
 */
package com.valvabex.zhixiaomei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.valvabex.zhixiaomei.utils.DisplayUtils;

/**
 * A ring that fills clockwise from the top to the progress (0 to 100) with a pink-to-orange
 * gradient over a light track, with the number in its middle; it shows the skin test score.
 */
public class GradientRoundProgress extends View {
    private static final int START_COLOR = Color.parseColor("#FF2072");
    private static final int END_COLOR = Color.parseColor("#FF9A5A");
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    /**
     * Built from a layout.
     */
    public GradientRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 8dp stroke is shared by the track and the progress arc.
        float stroke = DisplayUtils.dip2px(context, 8);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#F2F2F2"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(START_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Sets the score, 0 to 100 (values outside are clamped), and redraws.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square is inset by half the stroke so the stroke is not clipped. For example, w=200,
        // h=300 and stroke 16 give size 200 and oval (8, 58, 192, 242).
        float half = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        oval.set((w - size) / 2 + half, (h - size) / 2 + half, (w + size) / 2 - half, (h + size) / 2 - half);
        // A sweep gradient starts at three o'clock. Running START, END, START spaces the colors
        // evenly around the ring and closes the seam.
        SweepGradient gradient = new SweepGradient(w / 2f, h / 2f, new int[]{START_COLOR, END_COLOR, START_COLOR}, null);
        Matrix matrix = new Matrix();
        // Rotating the gradient -90 degrees about the center moves its start to twelve o'clock,
        // where the arc starts.
        matrix.setRotate(-90, w / 2f, h / 2f);
        gradient.setLocalMatrix(matrix);
        progressPaint.setShader(gradient);
        // The number is a third of the ring's side, so about 66.7px for a 200px ring.
        textPaint.setTextSize(size / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The sweep is 360 times the progress over 100; for example, 75 gives 270 degrees. 360f
        // keeps the division in float.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive. Subtracting their average from the center puts
        // the digits' middle on the ring's center.
        canvas.drawText(String.valueOf(progress), oval.centerX(),
                oval.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
