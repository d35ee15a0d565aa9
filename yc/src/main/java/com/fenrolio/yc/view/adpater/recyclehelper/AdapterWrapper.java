/*
 * Shows the wrapped adapter's rows at their own positions 0 to n-1 and, while showLoadItem is
 * true, one footer row at position n. Item count, view type, holder creation and binding all
 * branch on isLoadItem or the footer holder class, and every other row goes straight to the
 * wrapped adapter. The wrapped adapter's change notifications are re-sent by this adapter so the
 * RecyclerView keeps matching counts. In grid mode the footer's full-row span is installed on
 * attachment and again whenever the type or span count changes, so those setters work before or
 * after attachment.
 */
package com.fenrolio.yc.view.adpater.recyclehelper;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a list adapter and appends one "load more" footer row, driven by SwipeToLoadHelper.
 * Adapter type 1 is a linear list, 2 a grid whose footer spans every column.
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer view type; the wrapped adapter must not return this value for its own rows, or
     * onCreateViewHolder would build a footer holder for them.
     */
    private static final int ITEM_TYPE_LOAD = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private int adapterType = 1;
    /**
     * Span the footer returns in grid mode; it must match the grid's column count for the footer
     * to fill exactly one row.
     */
    private int spanCount = 1;
    /**
     * 1 while a page is loading, 2 when idle.
     */
    private int loadState = 2;
    private boolean showLoadItem = true;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Footer sits after the wrapped rows, so their positions pass through unchanged.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            // RecyclerView has no notification for moving a block of several items, so a full
            // refresh is sent instead.
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
        applySpanSizeLookup();
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        applySpanSizeLookup();
    }

    /**
     * The footer sits at index n, the wrapped count, so only it is rebound and bind reads the new
     * state; while it is hidden nothing is notified and the state shows once it is inserted.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        if (showLoadItem) {
            notifyItemChanged(mAdapter.getItemCount());
        }
    }

    public void setLoadItemVisibility(boolean visible) {
        // Without this guard an unchanged value would report inserting a row that exists or
        // removing one that is gone, breaking the adapter's counts.
        if (showLoadItem == visible) {
            return;
        }
        showLoadItem = visible;
        if (visible) {
            notifyItemInserted(mAdapter.getItemCount());
        } else {
            notifyItemRemoved(mAdapter.getItemCount());
        }
    }

    private boolean isLoadItem(int position) {
        // With 10 wrapped rows only position 10 is the footer, and when the footer is hidden no
        // position is.
        return showLoadItem && position == mAdapter.getItemCount();
    }

    private void applySpanSizeLookup() {
        if (adapterType != 2 || mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        ((GridLayoutManager) mRecyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With spanCount 3 and 7 wrapped rows, positions 0 to 6 span one column and
                // position 7 spans all 3.
                return isLoadItem(position) ? spanCount : 1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (showLoadItem ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadItem(position) ? ITEM_TYPE_LOAD : mAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD) {
            return new LoadHolder(parent);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadHolder) {
            ((LoadHolder) holder).bind(loadState == 1);
        } else {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView is stored before applySpanSizeLookup, which reads it, and the wrapped
        // adapter gets the same attach callback it would get unwrapped.
        mRecyclerView = recyclerView;
        mAdapter.onAttachedToRecyclerView(recyclerView);
        applySpanSizeLookup();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The footer holder never came from the wrapped adapter, so it is kept away from it.
        if (!(holder instanceof LoadHolder)) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    private static class LoadHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;
        private final TextView textView;

        LoadHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            float density = parent.getResources().getDisplayMetrics().density;
            LinearLayout layout = (LinearLayout) itemView;
            layout.setGravity(Gravity.CENTER);
            // Full-width row 44 dp high with an 18 dp spinner and 13 sp text padded 8 dp from it;
            // at density 2 that is 88 px high with a 36 px spinner.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            progressBar = new ProgressBar(parent.getContext());
            int size = (int) (18 * density);
            layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            textView = new TextView(parent.getContext());
            textView.setTextSize(13);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setPadding((int) (8 * density), 0, 0, 0);
            layout.addView(textView);
        }

        /**
         * The spinner shows only while loading, and the text switches between the loading and the
         * idle wording.
         */
        void bind(boolean loading) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            textView.setText(loading ? "正在加载..." : "上拉加载更多");
        }
    }
}
