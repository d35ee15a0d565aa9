/*
 * Watches a RecyclerView's scrolling and touches, starts a "load more" when the finger lifts at
 * the end of the list, and drives the load row in an AdapterWrapper. The constructor tells the
 * wrapper the layout kind, registers this object as scroll listener and installs a touch listener.
 * Scroll callbacks store the latest state, last visible position and dy, and the touch listener
 * reads them on ACTION_UP. mLoading blocks new loads until setLoadMoreFinish is called.
 */
package com.fenrolio.yc.view.diyview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenrolio.yc.view.adpater.recyclehelper.AdapterWrapper;

/**
 * @Title: RecyclerView的上拉和下拉监听辅助类
 */
public class SwipeToLoadHelper extends RecyclerView.OnScrollListener {
    //底部加载更多的监听
    private LoadMoreListener mListener;
    //是否加载更多数据
    private boolean mLoading = false;
    //处理加载更多的视图封装适配器
    private AdapterWrapper mAdapterWrapper;
    //RecyclerView的上拉下拉刷新参数
    private boolean mIsSwipeToLoadEnabled = true;//默认开启上拉加载下拉刷新功能
    //RecyclerView的布局管理器
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    /**
     * Y change between the last two move events; a negative value means the finger moved up.
     */
    private float moveY;
    private boolean isPull = false;//是否是下拉状态
    private int offsetY = 0;
    private int lastVisibleItemPosition;
    /**
     * Latest scroll state, stored by onScrollStateChanged and compared on ACTION_UP.
     */
    private int state;
    /**
     * Y of the previous move event, used to derive moveY.
     */
    private float oldY;

    /**
     * 封装构造方法
     *
     * @param recyclerView RecyclerView对象
     */
    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        //获取RecyclerView的布局管理器
        mLayoutManager = recyclerView.getLayoutManager();
        //保存适配器包装类
        mAdapterWrapper = adapterWrapper;
        //根据布局管理器设置适配器类型
        if (mLayoutManager instanceof GridLayoutManager) {
            // The grid check comes first because GridLayoutManager extends LinearLayoutManager; in
            // the other order, grids would be typed 1 and get no span count.
            mAdapterWrapper.setAdapterType(2);
            mAdapterWrapper.setSpanCount(((GridLayoutManager) mLayoutManager).getSpanCount());
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            mAdapterWrapper.setAdapterType(1);
        }
        //关联
        recyclerView.addOnScrollListener(this);
        // The listener always returns false, so the RecyclerView still handles every touch and
        // scroll itself.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mIsSwipeToLoadEnabled) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (recyclerView.getAdapter() == null) {
                            return false;
                        }
                        // A load fires on finger lift only while dragging or settling with the
                        // last item visible, and not while one is running.
                        if (!mLoading && (state == RecyclerView.SCROLL_STATE_DRAGGING || state == RecyclerView.SCROLL_STATE_SETTLING)) {
                            if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                                // A positive dy means the last scroll moved toward the end. When
                                // dy is 0 the list did not move, for example because it is already
                                // at the end, so the finger direction decides instead. A finger
                                // going from 500 to 480 gives a moveY of -20, which counts.
                                if (offsetY > 0) {
                                    mLoading = true;
                                    // The wrapper is put in state 1 and mLoading is set before
                                    // onLoad runs, so a second lift cannot trigger again
                                    // meanwhile.
                                    mAdapterWrapper.setLoadState(1);
                                    if (mListener != null) {
                                        mListener.onLoad();
                                    }
                                } else if (offsetY == 0) {
                                    if (moveY < 0) {
                                        mLoading = true;
                                        mAdapterWrapper.setLoadState(1);
                                        if (mListener != null) {
                                            mListener.onLoad();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Derived from consecutive move events.
                        moveY = event.getY() - oldY;
                        oldY = event.getY();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
            // The state and last position are only tracked for linear layouts, grids included. For
            // other managers the last position stays 0 and the ACTION_UP end check relies on it.
            state = newState;
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the most recent dy is kept; it is read on ACTION_UP with the last visible position.
        offsetY = dy;
        if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        isPull = dy > 0 ? true : false;
    }

    /**
     * 设置是否开启RecyclerView的上拉和下拉监听
     *
     * @param enabled 是否开启上拉
     */
    public void setSwipeToLoadEnabled(boolean enabled) {
        // Only a real change is applied, and the wrapper shows or hides its load row to match.
        if (mIsSwipeToLoadEnabled != enabled) {
            mIsSwipeToLoadEnabled = enabled;
            mAdapterWrapper.setLoadItemVisibility(enabled);
        }
    }


    /**
     * 设置加载更多的状态
     */
    public void setLoadMoreFinish() {
        // Must follow every onLoad; until it does, mLoading stays true and no further load starts.
        // It also puts the wrapper in state 2.
        mLoading = false;
        mAdapterWrapper.setLoadState(2);
    }

    /* ——————————————————————————————监听——————————————————————————————————*/

    /**
     * 设置上拉加载更多的监听
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        mListener = listener;
    }

    public interface LoadMoreListener {
        public void onLoad();
    }

}
