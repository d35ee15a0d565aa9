/*
 * Keeps each label's data in mLabels at the same index as its child TextView, so a position is
 * both a child index and a list index, and the selection is a list of such positions. setLabels
 * rebuilds the children, and a tap maps back to a position through indexOfChild before the select
 * type decides the change. Apart from the silent clear in setLabels, every selection change goes
 * through setLabelSelect, which edits mSelectLabels and calls the select-change listener.
 * onMeasure wraps labels into rows, counts how many fit the row limit and reports whether more
 * rows exist; onLayout repeats the wrapping and hides the rest.
 */
package com.fenrolio.yc.view.diyview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolio.yc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout of TextView labels, filled from a list through a LabelTextProvider. Labels wrap to
 * new rows; with setMaxRows(n > 0) only the first n rows are shown. A selected label has
 * View.setSelected(true), so selector backgrounds and colour state lists follow it. The select
 * type defaults to SINGLE.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener, View.OnLongClickListener {

    private final List<Object> mLabels = new ArrayList<>();
    /**
     * Selected positions without duplicates, in the order they were selected.
     */
    private final List<Integer> mSelectLabels = new ArrayList<>();
    /**
     * Position to drawable resource; 0, the lookup default, means none is set.
     */
    private final SparseIntArray mPositionBgs = new SparseIntArray();
    /**
     * Position to colour; membership is tested with indexOfKey because 0 is itself a valid colour.
     */
    private final SparseIntArray mPositionColors = new SparseIntArray();
    private ColorStateList mTextColor;
    private int mLabelBgResId;
    private final float mTextSize;
    private final int mPaddingH, mPaddingV, mWordMargin, mLineMargin;
    private SelectType mSelectType = SelectType.SINGLE;
    /**
     * 0 = unlimited.
     */
    private int mMaxRows;
    /**
     * Last positive row limit; labels that need more rows than this count as "has more", also
     * while the view is expanded, so an expand arrow can be offered in both states.
     */
    private int mCollapsedRows;
    /**
     * Null until the first report and again after setLabelMoreProvider, so the next measure always
     * reports.
     */
    private Boolean mLastHasMore;
    /**
     * Number of leading labels that fit the row limit, set by onMeasure and read by onLayout.
     */
    private int mVisibleCount;

    private LabelTextBgProvider mBgProvider;
    private LabelMoreProvider mMoreProvider;
    private OnLabelClickListener mLabelClickListener;
    private OnLabelLongClickListener mLabelLongClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextSize = 14;
        // Sizes are dp converted to pixels; at density 2 labels get 24 px side and 10 px vertical
        // padding and 20 px gaps between labels and rows.
        mPaddingH = (int) (12 * density);
        mPaddingV = (int) (5 * density);
        mWordMargin = (int) (10 * density);
        mLineMargin = (int) (10 * density);
        mTextColor = getResources().getColorStateList(R.color.selector_choose_data);
        mLabelBgResId = R.drawable.select_item_choose_label;
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        setLabels(labels, provider, null);
    }

    /**
     * Replaces every label. The selection and per-position text colours are cleared without
     * callbacks; per-position backgrounds stay. A background from bgProvider wins over the common
     * background.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider, LabelTextBgProvider<T> bgProvider) {
        // The old selection must go because its positions would otherwise name labels of the new
        // list.
        removeAllViews();
        mLabels.clear();
        mSelectLabels.clear();
        mPositionColors.clear();
        mBgProvider = bgProvider;
        // A null list leaves the view empty; a non-empty list needs a non-null provider.
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(this);
            label.setOnLongClickListener(this);
            // The data is stored before applyBackground, which passes mLabels.get(position) to
            // bgProvider.
            mLabels.add(data);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            applyBackground(label, i);
            applyTextColor(label, i);
        }
    }

    /**
     * Precedence is the per-position resource, then bgProvider, then the common one; padding is
     * set again because a new background drawable can replace the view's padding.
     */
    @SuppressWarnings("unchecked")
    private void applyBackground(TextView label, int position) {
        int res = mPositionBgs.get(position, 0);
        if (res == 0 && mBgProvider != null) {
            res = mBgProvider.getLabelTextBg(label, position, mLabels.get(position));
        }
        label.setBackgroundResource(res != 0 ? res : mLabelBgResId);
        label.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
    }

    private void applyTextColor(TextView label, int position) {
        if (mPositionColors.indexOfKey(position) >= 0) {
            label.setTextColor(mPositionColors.get(position));
        } else {
            label.setTextColor(mTextColor);
        }
    }

    private TextView labelAt(int position) {
        // Out-of-range positions give null, so callers may pass any index.
        return position >= 0 && position < getChildCount() ? (TextView) getChildAt(position) : null;
    }

    public void setLabelTextColor(int color) {
        setLabelTextColor(ColorStateList.valueOf(color));
    }

    /**
     * Replaces every per-position colour as well as the common one.
     */
    public void setLabelTextColor(ColorStateList color) {
        mTextColor = color;
        mPositionColors.clear();
        for (int i = 0; i < getChildCount(); i++) {
            applyTextColor(labelAt(i), i);
        }
    }

    /**
     * The colour is stored even for a position with no label yet, but setLabels clears all such
     * colours, so it lasts only until the labels are replaced.
     */
    public void setLabelTextColor(int color, int position) {
        mPositionColors.put(position, color);
        TextView label = labelAt(position);
        if (label != null) {
            applyTextColor(label, position);
        }
    }

    /**
     * Common background of every label; clears per-position backgrounds.
     */
    public void setLabelBackgroundResource(int res) {
        mLabelBgResId = res;
        mPositionBgs.clear();
        // Sets the resource directly instead of through applyBackground, so bgProvider backgrounds
        // are replaced too until the next setLabels.
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = labelAt(i);
            label.setBackgroundResource(res);
            label.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
        }
    }

    /**
     * Background of one position; kept when the labels are replaced.
     */
    public void setLabelBackgroundResource(int res, int position) {
        mPositionBgs.put(position, res);
        TextView label = labelAt(position);
        if (label != null) {
            applyBackground(label, position);
        }
    }

    /**
     * Changing the type clears the selection with callbacks; setting the same type keeps it.
     */
    public void setSelectType(SelectType selectType) {
        if (mSelectType != selectType) {
            mSelectType = selectType;
            clearAllSelect();
        }
    }

    /**
     * Selects exactly the given positions (single types keep only the first valid one).
     * The select-change listener hears only real changes.
     */
    public void setSelects(int... positions) {
        // Positions keep argument order and skip out-of-range and repeated ones, and single types
        // stop at the first valid one: with five labels and {3, 1, 3, 9}, MULTI wants [3, 1] and
        // SINGLE wants [3].
        List<Integer> wanted = new ArrayList<>();
        if (positions != null) {
            for (int position : positions) {
                if (labelAt(position) != null && !wanted.contains(position)) {
                    wanted.add(position);
                    if (mSelectType != SelectType.MULTI) {
                        break;
                    }
                }
            }
        }
        // Deselecting before selecting means a single type never holds two labels at once and the
        // listener hears the removal first; the copy is needed because setLabelSelect edits the
        // list.
        for (Integer position : new ArrayList<>(mSelectLabels)) {
            if (!wanted.contains(position)) {
                setLabelSelect(position, false);
            }
        }
        for (Integer position : wanted) {
            setLabelSelect(position, true);
        }
    }

    private void clearAllSelect() {
        for (Integer position : new ArrayList<>(mSelectLabels)) {
            setLabelSelect(position, false);
        }
    }

    private void setLabelSelect(int position, boolean select) {
        TextView label = labelAt(position);
        // Unknown positions and unchanged states return early, so the listener hears only real
        // changes.
        if (label == null || mSelectLabels.contains(position) == select) {
            return;
        }
        if (select) {
            mSelectLabels.add(position);
        } else {
            // Boxed so remove drops the value rather than the element at that index.
            mSelectLabels.remove(Integer.valueOf(position));
        }
        label.setSelected(select);
        if (mLabelSelectChangeListener != null) {
            mLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), select, position);
        }
    }

    public void setMaxRows(int maxRows) {
        // Negative limits count as 0, and the last positive limit stays in mCollapsedRows: after
        // setMaxRows(2) then setMaxRows(0) all rows show, and needing more than two rows still
        // counts as has more.
        mMaxRows = Math.max(0, maxRows);
        if (mMaxRows > 0) {
            mCollapsedRows = mMaxRows;
        }
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // A view that is not a child gives -1 and is ignored.
        int position = indexOfChild(v);
        if (position < 0) {
            return;
        }
        boolean selected = mSelectLabels.contains(position);
        switch (mSelectType) {
            case SINGLE:
                if (selected) {
                    setLabelSelect(position, false);
                } else {
                    clearAllSelect();
                    setLabelSelect(position, true);
                }
                break;
            case SINGLE_IRREVOCABLY:
                if (!selected) {
                    clearAllSelect();
                    setLabelSelect(position, true);
                }
                break;
            case MULTI:
                setLabelSelect(position, !selected);
                break;
        }
        // The click listener runs after the selection change, so it sees the new state.
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick((TextView) v, mLabels.get(position), position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = indexOfChild(v);
        // Without a listener the long press is not consumed.
        if (position < 0 || mLabelLongClickListener == null) {
            return false;
        }
        mLabelLongClickListener.onLabelLongClick((TextView) v, mLabels.get(position), position, this);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // available excludes horizontal padding; with an UNSPECIFIED width nothing wraps and all
        // labels share one row.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;
        int rows = 0;
        int lineWidth = 0, lineHeight = 0, maxLineWidth = 0, contentHeight = 0;
        int visibleCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A row starts at the first label or when gap plus width would pass the available
            // width, so a label wider than the row still opens its own row. With 300 px available,
            // 20 px gaps and three 100 px labels, the first two fill 220 px and the third opens
            // row 2.
            if (rows == 0 || (!unbounded && lineWidth + mWordMargin + w > available)) {
                rows++;
                // Rows past the limit are still counted for the has-more test, but their height is
                // not added and lineHeight keeps the last shown row's value.
                if (mMaxRows == 0 || rows <= mMaxRows) {
                    if (rows > 1) {
                        contentHeight += lineHeight + mLineMargin;
                    }
                    lineHeight = 0;
                }
                lineWidth = w;
            } else {
                lineWidth += mWordMargin + w;
            }
            // With mMaxRows 1 in that example, visibleCount ends at 2 and rows at 2.
            if (mMaxRows == 0 || rows <= mMaxRows) {
                visibleCount++;
                lineHeight = Math.max(lineHeight, h);
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
            }
        }
        // Adds the last shown row's height; with no labels the content height stays 0.
        contentHeight += lineHeight;
        mVisibleCount = visibleCount;

        // An exact width is used as given; otherwise the widest shown row plus padding, limited by
        // the spec.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Compared with mCollapsedRows rather than mMaxRows, so has more stays true while
        // expanded.
        reportHasMore(mCollapsedRows > 0 && rows > mCollapsedRows);
    }

    private void reportHasMore(final boolean hasMore) {
        // Only changes are reported; Boolean.equals with a null last value is false, so the first
        // report passes.
        if (mMoreProvider == null || Boolean.valueOf(hasMore).equals(mLastHasMore)) {
            return;
        }
        mLastHasMore = hasMore;
        // The provider usually toggles a sibling's visibility, which must not happen mid-measure.
        post(new Runnable() {
            @Override
            public void run() {
                // The provider is read again because it may have been replaced or cleared before
                // the posted task runs.
                if (mMoreProvider != null) {
                    mMoreProvider.isHasMore(hasMore);
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Labels beyond the measured rows get empty bounds, so they neither draw nor take
            // touches.
            if (i >= mVisibleCount) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap test as onMeasure, in coordinates; requiring x past the left padding keeps
            // the first label of a row in place even when it is too wide.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        mLabelClickListener = l;
    }

    public void setOnLabelLongClickListener(OnLabelLongClickListener l) {
        mLabelLongClickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        mLabelSelectChangeListener = l;
    }

    public void setLabelMoreProvider(LabelMoreProvider provider) {
        mMoreProvider = provider;
        mLastHasMore = null;
        requestLayout();
    }

    public interface LabelTextProvider<T> {
        /**
         * The returned text is set on the label, which is passed before it is added to the view.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * Returns a drawable resource for the label's background.
     */
    public interface LabelTextBgProvider<T> {
        int getLabelTextBg(TextView label, int position, T data);
    }

    /**
     * Told whether the labels need more rows than the last positive max-rows value. The return
     * value is not used.
     */
    public interface LabelMoreProvider {
        boolean isHasMore(boolean isHasMore);
    }

    public interface OnLabelClickListener {
        /**
         * Called on every tap, after any selection change.
         */
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * flowLayout is this LabelsView, so its tag identifies which strip was pressed.
     */
    public interface OnLabelLongClickListener {
        void onLabelLongClick(TextView label, Object data, int position, ViewGroup flowLayout);
    }

    public interface OnLabelSelectChangeListener {
        /**
         * Not called when setLabels clears the selection.
         */
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public enum SelectType {
        /**
         * One label at most; tapping the selected one clears it.
         */
        SINGLE,
        /**
         * One label; tapping the selected one keeps it.
         */
        SINGLE_IRREVOCABLY,
        /**
         * Any number of labels, each toggled by a tap.
         */
        MULTI
    }
}
