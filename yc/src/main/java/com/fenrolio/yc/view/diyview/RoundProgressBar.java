/*
 * Ring and arc share one stroke and sit in the largest centred square inside the padding. Setters
 * store a value and invalidate, and onDraw recomputes the geometry on each draw, so size changes
 * need no extra handling.
 */
package com.fenrolio.yc.view.diyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring with a progress arc (0–100) that starts at the top and runs clockwise.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.parseColor("#E5E5E5");
    private int cricleProgressColor = Color.parseColor("#1E82D2");
    private float strokeWidth;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4 dp stroke is 12 px at density 3.
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        invalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    public void setProgress(int progress) {
        // 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Inset by half the stroke because the stroke is centred on the oval's edge; a 200 by 100
        // view without padding and a 12 px stroke gives size 100, left 50 and the oval 56,6 to
        // 144,94.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(cricleColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(cricleProgressColor);
        // -90 degrees is the top, and the sweep is 3.6 degrees per percent, so 25 gives 90.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
