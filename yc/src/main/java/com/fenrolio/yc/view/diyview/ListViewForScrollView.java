/*
 * A ListView whose measured height is not capped by its parent, for use inside a scrolling
 * container.
 */
package com.fenrolio.yc.view.diyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {

	public ListViewForScrollView(Context context) {
		super(context.getApplicationContext());
	}

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A very large AT_MOST height bound makes ListView measure its rows and take their total
		// height rather than a single screen's worth.
		int expandSpec = MeasureSpec.makeMeasureSpec(536870911,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
