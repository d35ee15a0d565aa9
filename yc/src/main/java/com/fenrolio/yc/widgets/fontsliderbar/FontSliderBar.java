/*
 * Draws a horizontal bar with evenly spaced ticks, captions above the ticks and a round thumb on
 * the bar. All geometry is worked out from the view's width, padding and the size fields every
 * time it is needed; only the thumb's x is kept. A thumbX of -1 means the next draw places the
 * thumb on the tick of currentIndex. Moving the index, applay() and size changes set that value.
 * During a touch, thumbX follows the finger between the bar ends. On release it snaps to the
 * nearest tick, animated unless animation is off. Setters only store values; nothing is redrawn
 * until applay().
 */
package com.fenrolio.yc.widgets.fontsliderbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Text-size slider: a bar with tickCount ticks, "A" / "标准" / "A" captions over the first,
 * second and last tick, and a thumb that is dragged or tapped to a tick. Configure with the
 * chainable setters, then call applay(). The listener hears only index changes made by the user.
 */
public class FontSliderBar extends View {

    private int tickCount = 6;
    private float tickHeight;
    private int barColor = Color.GRAY;
    private int textColor = Color.BLACK;
    private float textPadding;
    private float textSize;
    private float thumbRadius;
    private int thumbColorNormal = Color.GRAY;
    private int thumbColorPressed = Color.DKGRAY;
    private boolean animation = true;
    private OnSliderBarChangeListener listener;

    private int currentIndex;
    /**
     * Any value other than -1 is the live thumb centre in view pixels, used while dragging or
     * animating.
     */
    private float thumbX = -1;
    private boolean thumbPressed;
    /**
     * Kept so that a new touch can cancel a snap animation that is still running.
     */
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Separate from paint so that edge(), which runs inside onDraw through tickX, does not change
     * the text size paint is drawing with.
     */
    private final Paint measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FontSliderBar(Context context) {
        this(context, null);
    }

    public FontSliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        tickHeight = 15 * density;
        textPadding = 10 * density;
        textSize = 14 * density;
        thumbRadius = 10 * density;
    }

    public FontSliderBar setTickCount(int tickCount) {
        // At least two ticks, so the divisions by tickCount - 1 in tickX and nearestIndex never
        // divide by zero.
        this.tickCount = Math.max(2, tickCount);
        return this;
    }

    /**
     * Takes pixels, unlike the constructor defaults, which are scaled by density; the same holds
     * for the other int size setters.
     */
    public FontSliderBar setTickHeight(int tickHeight) {
        this.tickHeight = tickHeight;
        return this;
    }

    public FontSliderBar setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public FontSliderBar setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public FontSliderBar setTextPadding(int textPadding) {
        this.textPadding = textPadding;
        return this;
    }

    public FontSliderBar setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public FontSliderBar setThumbRadius(int thumbRadius) {
        this.thumbRadius = thumbRadius;
        return this;
    }

    public FontSliderBar setThumbColorNormal(int thumbColorNormal) {
        this.thumbColorNormal = thumbColorNormal;
        return this;
    }

    public FontSliderBar setThumbColorPressed(int thumbColorPressed) {
        this.thumbColorPressed = thumbColorPressed;
        return this;
    }

    public FontSliderBar setOnSliderBarChangeListener(OnSliderBarChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Places the thumb without notifying the listener. Out-of-range values are clamped.
     */
    public FontSliderBar setThumbIndex(int index) {
        // Clamped against the tickCount set at this moment; applay() clamps again in case
        // tickCount changes afterwards.
        currentIndex = Math.max(0, Math.min(tickCount - 1, index));
        thumbX = -1;
        return this;
    }

    public FontSliderBar withAnimation(boolean animation) {
        this.animation = animation;
        return this;
    }

    public void applay() {
        // For example, index 5 with tickCount later set to 4 becomes 3 here.
        currentIndex = Math.max(0, Math.min(tickCount - 1, currentIndex));
        thumbX = -1;
        // The height depends on text size, padding, thumb radius and tick height, so a new layout
        // pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Room kept at each end of the bar for the thumb and the largest caption.
     */
    private float edge() {
        // Measured at 1.4 × textSize, the size of the last "A", so half its width keeps that
        // caption inside the view when it is centred on the last tick.
        measurePaint.setTextSize(textSize * 1.4f);
        return Math.max(thumbRadius, measurePaint.measureText("A") / 2);
    }

    private float barLeft() {
        return getPaddingLeft() + edge();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - edge();
    }

    private float tickX(int index) {
        // Evenly spaced: with barLeft 20, barRight 320 and 6 ticks, the step is 60 and tick 2 lies
        // at 140.
        return barLeft() + (barRight() - barLeft()) * index / (tickCount - 1);
    }

    private float barY() {
        // The bar centre sits below the caption row and textPadding, plus the larger of thumb
        // radius and half the tick height, so neither the thumb nor a tick reaches the captions.
        return getPaddingTop() + textSize * 1.4f + textPadding + Math.max(thumbRadius, tickHeight / 2);
    }

    private int nearestIndex(float x) {
        float step = (barRight() - barLeft()) / (tickCount - 1);
        // Rounds to the nearest tick: with the numbers above, x 165 gives 2.42 and index 2, while
        // x 175 gives 2.58 and index 3; the clamp keeps points past either end at 0 or tickCount -
        // 1.
        int index = Math.round((x - barLeft()) / step);
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounded up so that a fractional height does not crop the thumb; the width only takes the
        // suggested minimum, so the parent's spec decides it.
        int desiredHeight = (int) Math.ceil(getPaddingTop() + textSize * 1.4f + textPadding
                + 2 * Math.max(thumbRadius, tickHeight / 2) + getPaddingBottom());
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width moves every tick, so the kept thumb position is dropped and rebuilt from
        // currentIndex at the next draw.
        thumbX = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barY = barY();
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(barColor);
        // 1.5 dp, but never thinner than 1 px.
        paint.setStrokeWidth(Math.max(1, 1.5f * density));
        canvas.drawLine(barLeft(), barY, barRight(), barY, paint);
        for (int i = 0; i < tickCount; i++) {
            float x = tickX(i);
            canvas.drawLine(x, barY - tickHeight / 2, x, barY + tickHeight / 2, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // One baseline for all captions, placed the same clearance above the bar that barY()
        // leaves below the caption row.
        float baseline = barY - Math.max(thumbRadius, tickHeight / 2) - textPadding;
        paint.setTextSize(textSize * 0.8f);
        canvas.drawText("A", tickX(0), baseline, paint);
        // With only two ticks, tick 1 is also the last one, so it gets just the large "A".
        if (tickCount > 2) {
            paint.setTextSize(textSize);
            canvas.drawText("标准", tickX(1), baseline, paint);
        }
        paint.setTextSize(textSize * 1.4f);
        canvas.drawText("A", tickX(tickCount - 1), baseline, paint);

        if (thumbX < 0) {
            // The -1 is resolved here and not earlier because tick positions need the laid-out
            // width.
            thumbX = tickX(currentIndex);
        }
        paint.setColor(thumbPressed ? thumbColorPressed : thumbColorNormal);
        canvas.drawCircle(thumbX, barY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The touch x is clamped to the bar ends, so the thumb cannot be dragged past them.
        float x = Math.max(barLeft(), Math.min(barRight(), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                // Keeps a scrolling parent from taking over the gesture while the thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                thumbPressed = true;
                thumbX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                thumbX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                thumbPressed = false;
                // currentIndex changes at once, not when the animation ends, so getCurrentIndex
                // already returns the new tick while the thumb is still moving.
                int index = nearestIndex(x);
                moveThumbTo(tickX(index));
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onIndexChanged(this, index);
                    }
                }
                // Runs on every release, even when the index is unchanged.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                thumbPressed = false;
                // A cancelled gesture returns the thumb to the tick of the unchanged index and
                // tells no one.
                moveThumbTo(tickX(currentIndex));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumbTo(float targetX) {
        if (!animation) {
            thumbX = targetX;
            invalidate();
            return;
        }
        // Starts from wherever the finger left the thumb.
        animator = ValueAnimator.ofFloat(thumbX, targetX);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes thumbX and redraws; the last frame leaves it exactly at
                // targetX.
                thumbX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public interface OnSliderBarChangeListener {
        void onIndexChanged(FontSliderBar slider, int index);
    }
}
