/*
 * Adds a pull-up "load more" trigger to a SwipeRefreshLayout whose first child is a ListView or
 * RecyclerView. onLayout binds that child once, and dispatchTouchEvent records where the finger
 * went down and where it is now. On each move, canLoadMore requires an upward drag of at least the
 * touch slop, the list at its end, and no load running. loadData then marks loading and calls the
 * listener. The caller must later call setLoading(false) so that another load can fire and the
 * ListView footer is removed.
 */
package com.fenrolio.yc.view.diyview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.ljinterface.OnLoadMoreListener;
import com.fenrolio.yc.utils.LogUtils;

/**
 * 下拉刷新控件
 */
public class SwipeRefreshLoadMoreView extends SwipeRefreshLayout {

    private static final String TAG = SwipeRefreshLoadMoreView.class.getSimpleName();

    private ListView mListView;
    private RecyclerView mRecyclerView;

    // 触控下线的坐标
    private float mDownY;
    // 触控抬起的坐标
    private float mUpY;

    /**
     * Minimum adapter count a ListView must reach before a load can fire; 0 or less means no
     * minimum.
     */
    private int mItemCount;

    /**
     * Set true only through loadData and cleared only when a caller calls setLoading(false), so
     * one load blocks all others until then.
     */
    private boolean isLoading;

    // 滚动位移 底部符合要求时，当此参数大于mScaledTouchSlop才执行刷新
    private final int mScaledTouchSlop;

    // 底部正在加载的View
    private final View mFooterView;
    /**
     * Without a listener, loadData does nothing and isLoading stays false.
     */
    private OnLoadMoreListener mListener;
    private Context context;

    public SwipeRefreshLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context.getApplicationContext();

        //实例化底部正在加载View
        mFooterView = View.inflate(context, R.layout.view_footer, null);

        // 获取ListView设置为可滑动的最小距离
        // getScaledTouchSlop是一个距离，表示滑动的时候，手的移动要大于这个距离才开始移动控件。如果小于这个距离就不触发移动控件，
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);



        //实例化子控件ListView
        if (((mListView == null&&mRecyclerView==null)) && getChildCount() > 0) {
            if (getChildAt(0) instanceof ListView) {
                mListView = (ListView) getChildAt(0);
                setListViewOnScroll();

            }
            else if (getChildAt(0) instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) getChildAt(0);
                setRecyclerViewOnScroll();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try{
            switch (ev.getAction()) {
                // 按下
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;

                // 移动
                case MotionEvent.ACTION_MOVE:
                    // Checked on every move event against the finger's current position. isLoading,
                    // set in loadData, stops repeated loads during one drag.
                    mUpY = ev.getY();
                    if(canLoadMore()){
                        loadData();
                        LogUtils.e(TAG,"上拉加载更多");
                    }
                    break;

                // 抬起
                case MotionEvent.ACTION_UP:
                    mUpY = ev.getY();
                    break;

                default:
                    break;
            }
            // Events still reach SwipeRefreshLayout, so pull-down refresh and normal list
            // scrolling keep working alongside the load check.
            return super.dispatchTouchEvent(ev);
        }catch (Exception e){
            // Any exception in dispatch is logged and the event is reported as not handled.
            LogUtils.e("下拉刷新","==="+e.getMessage());
            return false;
        }

    }

    /**
     * 是否可以加载更多
     */
    private boolean canLoadMore() {
        // 滑动位移
        boolean condition1 = (mDownY - mUpY) >= mScaledTouchSlop;

        // 是否已滑到列表最后一项
        boolean condition2 = false;
        // The end is reached when the last visible position is the adapter's last index, e.g. 20
        // rows means position 19; a RecyclerView is at its end when it cannot scroll further down.
        if (mListView != null && mListView.getAdapter() != null) {
            // 设置数量
            if (mItemCount > 0) {
                // Example: with mItemCount 10, a ListView showing 8 rows never loads even at its
                // end; with 10 rows and last visible position 9 it does.
                condition2 = mListView.getAdapter().getCount() >= mItemCount && mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
            } else {
                condition2 = mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
            }
        } else if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            // canScrollVertically(1) is false when no content remains below, which is how the end
            // is detected without reading positions.
            condition2 = !mRecyclerView.canScrollVertically(1);
        }

        // 是否正在加载更多
        boolean condition3 = !isLoading;

        // Example: down at 800, current 760, slop 24 gives a 40 px upward drag, so the drag part
        // passes; a downward drag gives a negative difference and fails.
        return condition1 && condition2 && condition3;
    }

    /**
     * 设置数量
     */
    public void setItemCount(int count) {
        // Sets the ListView threshold used in canLoadMore; it has no effect on a RecyclerView.
        mItemCount = count;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        LogUtils.e(TAG,"------->  加载数据");
        if (mListener != null) {
            // Loading is set before the listener runs, so the move events that follow see
            // isLoading and do not start a second load.
            setLoading(true);
            mListener.onLoadMore();
        }
    }

    /**
     * 设置是否加载中
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;

        // 开始加载
        if (isLoading) {
            // 显示View
            if (mListView != null) {
                // The footer is added on every setLoading(true) call while a ListView is bound.
                mListView.addFooterView(mFooterView);
            }

        } else {
            // 隐藏View
            if (mListView != null) {
                mListView.removeFooterView(mFooterView);
            }

            // With mDownY at 0, later moves in the same gesture give a negative difference. No new
            // load can start until the next ACTION_DOWN.
            mDownY = 0;
            mUpY = 0;
        }
    }

    private void setListViewOnScroll() {
    }

    /**
     * RecyclerView 滚动监听
     */
    private void setRecyclerViewOnScroll() {
        // This check reuses the touch positions last stored by dispatchTouchEvent. A fling that
        // reaches the end after the finger lifts can therefore still start a load.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (canLoadMore()) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

}
