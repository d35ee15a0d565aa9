/*
 * Draws a horizontal progress bar with a text label centred over it. setProgress moves the bar and
 * sets a percentage label, while setProgressS only replaces the label with a count ending in 条 and
 * redraws. onDraw paints the bar through the superclass, then the label, so one of the two setters
 * must run before the first draw.
 */
package com.fenrolio.yc.view.diyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.fenrolio.yc.R;
import com.fenrolio.yc.utils.PxUtils;

/**
 * 带字的水平进度条
 */
public class MyLineProgressBar extends ProgressBar {
	private Paint mPaint;
	private String text_progress;
	/**
	 * Reused on every draw to receive the label's text bounds.
	 */
	private Rect rect;
	private static final String TAG = "MyLineProgressBar";


	public MyLineProgressBar(Context context) {
		super(context);
		initPaint(context);
	}

	public MyLineProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public MyLineProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		setTextProgress(progress);
	}
	/**给进度条设置文字，显示为数量加“条”*/
	public synchronized void setProgressS(int progress) {
		setTextProgressS(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// text_progress must be set through setProgress or setProgressS before the first draw.
		// Text bounds are relative to the baseline origin, so subtracting their centre centres the
		// text in the view.
		mPaint.getTextBounds(text_progress, 0, text_progress.length(), rect);
		// The bounds are measured from the baseline origin, so subtracting their centre centres
		// the text; a 200px width and a bounds centre of 15 gives x = 85.
		int progress_text_x = (getWidth() / 2) - (rect.centerX());
		int progress_text_y = (getHeight() / 2) - (rect.centerY());
		canvas.drawText(text_progress, progress_text_x, progress_text_y, mPaint);
	}

	private void initPaint(Context context){
		rect = new Rect();
		// 创建画笔
		mPaint = new Paint();
		// 抗锯齿
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(PxUtils.spToPx(12, context));
		mPaint.setColor(getResources().getColor(R.color.bar_line_color));
	}

	private void setTextProgress(int progress) {
		//根据进度百分比设置显示出对应的0~100%
		text_progress = (int) (progress * 1.0f / getMax() * 100) + "%";
	}

	private void setTextProgressS(int progress) { //根据进度刻度改变显示出对应的刻度值
		text_progress = progress + "条";
		invalidate();
	}

}
