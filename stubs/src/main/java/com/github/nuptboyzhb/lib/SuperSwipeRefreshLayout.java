/*
 * Stand-in for the SuperSwipeRefreshLayout library, which no registry serves: a layout around one
 * scrolling content child. Pulling down at the top of the content shows the header view and calls
 * OnPullRefreshListener; pushing up at its bottom shows the footer view and calls
 * OnPushLoadMoreListener.
 */
package com.github.nuptboyzhb.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    private static final int DRAG_NONE = 0, DRAG_PULL = 1, DRAG_PUSH = 2;

    private final int touchSlop;
    private final int defaultTrigger;
    private View headerView, footerView;
    private OnPullRefreshListener pullListener;
    private OnPushLoadMoreListener pushListener;
    private boolean refreshing, loadingMore, pastTrigger;
    private int drag = DRAG_NONE;
    private float downY;
    private int pullOffset, pushOffset;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View view) {
        headerView = replace(headerView, view, pullOffset);
    }

    public void setFooterView(View view) {
        footerView = replace(footerView, view, pushOffset);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        setOffset(true, refreshing ? trigger(headerView) : 0);
    }

    public void setLoadMore(boolean loadMore) {
        loadingMore = loadMore;
        setOffset(false, loadMore ? trigger(footerView) : 0);
    }

    private View replace(View old, View view, int offset) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            view.setVisibility(offset > 0 ? VISIBLE : GONE);
            addView(view);
        }
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private int trigger(View view) {
        return view != null && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : defaultTrigger;
    }

    private void setOffset(boolean pull, int offset) {
        View view = pull ? headerView : footerView;
        // Offsets change at once with no animation, whereas the library animates the header and
        // content into place.
        offset = Math.max(0, Math.min(offset, 2 * trigger(view)));
        if (pull) {
            pullOffset = offset;
        } else {
            pushOffset = offset;
        }
        if (view != null) {
            view.setVisibility(offset > 0 ? VISIBLE : GONE);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        int width = resolveSize(content == null ? hPad : content.getMeasuredWidth() + hPad, widthMeasureSpec);
        int height = resolveSize(content == null ? vPad : content.getMeasuredHeight() + vPad, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - hPad), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - vPad), MeasureSpec.EXACTLY));
        }
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerView != null) {
            headerView.measure(exactWidth, free);
        }
        if (footerView != null) {
            footerView.measure(exactWidth, free);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int pull = refreshing ? trigger(headerView) : pullOffset;
        int push = loadingMore ? trigger(footerView) : pushOffset;
        View content = content();
        if (content != null) {
            int top = getPaddingTop() + pull - push;
            content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(),
                    top + content.getMeasuredHeight());
        }
        if (headerView != null) {
            headerView.layout(0, pull - headerView.getMeasuredHeight(), width, pull);
        }
        if (footerView != null) {
            footerView.layout(0, height - push, width, height - push + footerView.getMeasuredHeight());
        }
    }

    private boolean detectDrag(float dy) {
        View content = content();
        if (!isEnabled() || content == null || refreshing || loadingMore) {
            return false;
        }
        if (dy > touchSlop && pullListener != null && !content.canScrollVertically(-1)) {
            drag = DRAG_PULL;
        } else if (dy < -touchSlop && pushListener != null && !content.canScrollVertically(1)) {
            drag = DRAG_PUSH;
        }
        if (drag != DRAG_NONE) {
            downY += dy > 0 ? touchSlop : -touchSlop;
            pastTrigger = false;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    detectDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = DRAG_NONE;
            return isEnabled();
        }
        if (drag == DRAG_NONE) {
            if (action == MotionEvent.ACTION_MOVE) {
                detectDrag(ev.getY() - downY);
            }
            return isEnabled();
        }
        boolean pull = drag == DRAG_PULL;
        float dy = ev.getY() - downY;
        if (action == MotionEvent.ACTION_MOVE) {
            View view = pull ? headerView : footerView;
            setOffset(pull, (int) ((pull ? dy : -dy) / 2));
            int distance = pull ? pullOffset : pushOffset;
            boolean past = distance >= trigger(view);
            if (pull) {
                pullListener.onPullDistance(distance);
            } else {
                pushListener.onPushDistance(distance);
            }
            if (past != pastTrigger) {
                pastTrigger = past;
                if (pull) {
                    pullListener.onPullEnable(past);
                } else {
                    pushListener.onPushEnable(past);
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            drag = DRAG_NONE;
            boolean fire = action == MotionEvent.ACTION_UP && pastTrigger;
            if (pull && fire) {
                setRefreshing(true);
                pullListener.onRefresh();
            } else if (fire) {
                setLoadMore(true);
                pushListener.onLoadMore();
            } else {
                setOffset(pull, 0);
            }
        }
        return true;
    }
}
