/*
 * Draws a square progress ring: a full background circle, plus an arc that starts at the top and
 * sweeps clockwise in proportion to the current seconds over the maximum seconds. The start
 * methods build an ObjectAnimator that animates the "durationsecondscurrent" property up to the
 * maximum. Each frame goes through setDurationsecondscurrent, which invalidates the view, so
 * onDraw repeats for every step. The animator's listeners pass each frame's value and the final
 * value to an OnProgressListener. Set the maximum, the current value and totalSeconds before
 * start; pause and resume act on the animator that start created.
 */
package com.fenrolio.yc.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenrolio.yc.R;

public class CircleProgressView extends View {

    private float mRadius;

    private Paint mPaintCircle;

    private Paint mPaintProgress;

    private int mColorCircle;

    private int mColorProgress;

    private int mWidth;

    private int mHeight;

    private RectF mRectF;

    private static final int COLOR_CIRCLE_DEFAULT = 0x0FFFFFFF;

    private static final int COLOR_PROGRESS_DEFAULT = 0xFFF44336;

    private float mStrokeWidth = 10;

    private float mCenterX;

    //持续时间
    private float durationsecondscurrent = 7;

    private float mDurationSecondsMax = 10;

    private ObjectAnimator objectAnimator;

    private float floatValue = 0;

    private OnProgressListener mOnProgressListener;

    private int minWidth;

    private long totalSeconds;

    public float getDurationsecondscurrent() {
        return durationsecondscurrent;
    }

    public void setDurationsecondscurrent(float durationsecondscurrent) {
        this.durationsecondscurrent = durationsecondscurrent;
        invalidate();
    }

    public float getDurationSecondsMax() {
        return mDurationSecondsMax;
    }

    public void setDurationSecondsMax(float durationSecondsMax) {
        this.mDurationSecondsMax = durationSecondsMax;
        invalidate();
    }

    public CircleProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, final AttributeSet attrs) {
        // The attributes are read by position within the CircleProgress styleable: index 0 is the
        // circle colour, 1 is the progress colour and 2 is the stroke width.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);//获取自定义属性。
        try {
            mColorCircle = ta.getColor(0, COLOR_CIRCLE_DEFAULT);
            // The stroke width is read as a float, and when the attribute is absent it keeps the
            // field default of 10.
            mStrokeWidth = ta.getFloat(2, mStrokeWidth);
            mColorProgress = ta.getColor(1, COLOR_PROGRESS_DEFAULT);
        } catch (Exception e) {

        } finally {
            ta.recycle();//一定要调用recycle方法
        }
        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStrokeWidth(mStrokeWidth);
        mPaintCircle.setColor(mColorCircle);

        mPaintProgress = new Paint();
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStrokeWidth(mStrokeWidth);
        mPaintProgress.setColor(mColorProgress);

        mRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        minWidth = Math.min(mWidth, mHeight);
        // The view is forced square at the smaller of the two spec sizes, so 300 by 200 becomes
        // 200 by 200.
        setMeasuredDimension(minWidth, minWidth);
        mCenterX = minWidth / 2;
        // A stroke is centred on the oval's edge, so with the default width of 10 half of it (5)
        // lies outside the oval; a 5-pixel inset keeps the ring inside the view.
        mRectF.set(5, 5, minWidth - 5, minWidth - 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圆
        canvas.drawArc(mRectF, 0, 360, false, mPaintCircle);
        //画当前进度
        canvas.drawArc(mRectF, -90, calculatePastProgress(), false, mPaintProgress);

    }

    private float calculatePastProgress() {
        // Maps seconds to degrees: 7 of 10 seconds gives 360 * 7 / 10 = 252.
        return 360 * durationsecondscurrent / mDurationSecondsMax;
    }

    public void start() {
        // A running animator is dropped without its end callback, so only the new one drives the
        // progress.
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
        // The property name must match the setDurationsecondscurrent setter, which the animator
        // calls by reflection. The animation starts at the current value, so a restart continues
        // from where the ring stands.
        objectAnimator = ObjectAnimator.ofFloat(this, "durationsecondscurrent", durationsecondscurrent, this.mDurationSecondsMax);
        objectAnimator.setInterpolator(new LinearInterpolator());
        if (totalSeconds == 0) {
            // The remaining seconds in milliseconds: 10 - 7 gives 3000 ms, 10 - 7.5 gives 2500 ms.
            objectAnimator.setDuration((long) ((this.mDurationSecondsMax - durationsecondscurrent) * 1000));
        } else {
            // A nonzero totalSeconds is passed to setDuration unchanged, so the animator reads it
            // as milliseconds.
            objectAnimator.setDuration(totalSeconds);
        }
        RegisterListener();
    }

    public long getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(long totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void start(OnProgressListener listener) {
        // A listener that is already set is kept, so the argument is ignored after the first
        // listener is assigned.
        if (mOnProgressListener == null) {
            mOnProgressListener = listener;
        }
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
        objectAnimator = ObjectAnimator.ofFloat(this, "durationsecondscurrent", durationsecondscurrent, this.mDurationSecondsMax);
        objectAnimator.setInterpolator(new LinearInterpolator());
        if (totalSeconds == 0) {
            objectAnimator.setDuration((long) ((this.mDurationSecondsMax - durationsecondscurrent) * 1000));
        } else {
            objectAnimator.setDuration(totalSeconds);
        }
        RegisterListener();
    }

    private void RegisterListener() {
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is the current seconds for this frame, ranging from the
                // starting value up to the maximum.
                floatValue = (Float) animation.getAnimatedValue();
                if (mOnProgressListener != null)
                    mOnProgressListener.onProgressListener(floatValue);
            }
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reports durationsecondscurrent, which the last frame has set to the maximum.
                // start removes these listeners before it cancels, so a restart does not reach
                // this callback.
                if (mOnProgressListener != null)
                    mOnProgressListener.onProgressEnd(durationsecondscurrent);
                // The listeners are dropped after the end callback so it fires once per animator;
                // the next start registers a new set.
                objectAnimator.removeAllListeners();
                objectAnimator.removeAllUpdateListeners();
            }
        });
        objectAnimator.start();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        mOnProgressListener = listener;
    }

    @TargetApi(19)
    public void pause() {
        // Pauses only a running animator that is not already paused (API 19 and later).
        if (!objectAnimator.isPaused() && objectAnimator.isRunning())
            objectAnimator.pause();
    }

    @TargetApi(19)
    public void resume() {
        if (objectAnimator.isStarted() && objectAnimator.isPaused()) {
            objectAnimator.resume();
        }
    }

    public boolean isEnd() {
        // Exact float comparison, which becomes true once a finished animation has set the value
        // to the maximum.
        return getDurationsecondscurrent() == getDurationSecondsMax();
    }

    /**
     * onProgressListener receives the seconds value of each frame, and onProgressEnd receives the
     * final value when the animation finishes.
     */
    public interface OnProgressListener {
        void onProgressEnd(float duration);

        void onProgressListener(float floatValue);
    }

    /**
     * Empty implementations let callers override just the callback they need.
     */
    public static class OnProgressListenerAdapter implements OnProgressListener {

        @Override
        public void onProgressEnd(float duration) {

        }

        @Override
        public void onProgressListener(float floatValue) {

        }
    }
}
