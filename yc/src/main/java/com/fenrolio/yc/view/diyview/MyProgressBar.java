/*
 * A ProgressBar that paints a centered text label over the bar. The label comes from setProgress,
 * as a whole percent of max, or from setProgressS as any string. onDraw draws it after the bar
 * with a 12sp white paint created at construction.
 */
package com.fenrolio.yc.view.diyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.fenrolio.yc.R;
import com.fenrolio.yc.utils.PxUtils;

/**
 * 面板上带字进度条自定义
 */
public class MyProgressBar extends ProgressBar {
	private Paint mPaint;
	private String text_progress;
	private Rect rect;
	private static final String TAG = "MyProgressBar";


	public MyProgressBar(Context context) {
		super(context);
		initPaint(context);
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		setTextProgress(progress);
	}
	public synchronized void setProgressS(String progress) {
		setTextProgressS(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// text_progress must be set by one of the two setters before the first draw. Bounds are
		// relative to the baseline origin, so subtracting their center centers the text: a width
		// of 200 and a centerX of 15 give x 85.
		mPaint.getTextBounds(text_progress, 0, text_progress.length(), rect);
		int progress_text_x = (getWidth() / 2) - (rect.centerX());
		int progress_text_y = (getHeight() / 2) - (rect.centerY());
		canvas.drawText(text_progress, progress_text_x , progress_text_y, mPaint);
	}

	private void initPaint(Context context){
		rect = new Rect();
		// 创建画笔
		mPaint = new Paint();
		// 抗锯齿
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(PxUtils.spToPx(12,context));
		mPaint.setColor(getResources().getColor(R.color.white));
	}
	public void setPaintColor(String colorStr) {
		mPaint.setColor(Color.parseColor(colorStr));
	}

	/**
	 * Truncates to a whole percent: progress 37 of max 200 gives 18.5, shown as 18%.
	 */
	private void setTextProgress(int progress) {
		//根据进度百分比设置显示出对应的0~100%
		text_progress = (int) (progress*1.0f/getMax()*100)+"%" ;
	}

	private void setTextProgressS(String progress) {
		//设置不同的字符串
		text_progress = progress;
		invalidate();
	}

}
