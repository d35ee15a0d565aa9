/*
 * Stand-in for the indexlib library, which no registry serves: draws a title bar with the section
 * tag above the first item of each section, and keeps the current section's title pinned at the
 * top of the list (pushed up by the next section's title).
 */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR_TITLE_FONT = 0xFF999999;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textPadding;
    private List<? extends BaseIndexBean> mDatas;
    private int colorTitleBg = 0xFF0D2B3E;

    public SuspensionDecoration(Context context, List<? extends BaseIndexBean> mDatas) {
        this.mDatas = mDatas;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        this.colorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    private boolean startsSection(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return false;
        }
        return position == 0 || !TextUtils.equals(mDatas.get(position).getSuspensionTag(),
                mDatas.get(position - 1).getSuspensionTag());
    }

    private static int positionOf(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsSection(positionOf(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = positionOf(child);
            if (startsSection(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || mDatas == null) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = positionOf(first);
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        int top = parent.getPaddingTop();
        if (startsSection(position + 1) && first.getBottom() < top + titleHeight) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, mDatas.get(position).getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        if (tag != null) {
            paint.setColor(COLOR_TITLE_FONT);
            Paint.FontMetrics fm = paint.getFontMetrics();
            c.drawText(tag, parent.getPaddingLeft() + textPadding, top + (titleHeight - fm.ascent - fm.descent) / 2, paint);
        }
    }
}
