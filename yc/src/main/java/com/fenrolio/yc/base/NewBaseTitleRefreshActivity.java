package com.fenrolio.yc.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrolio.yc.R;
import com.fenrolio.yc.cache.GlobalVariable;
import com.fenrolio.yc.cache.IOTools;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.HttpConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityBaseRefreshBinding;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the titled list screens: a paged list under a title, pulled down to refresh and pushed
 * up to load the next page. Subclasses give the title, the row view and the request, and start the
 * first request themselves after initView().
 */
public abstract class NewBaseTitleRefreshActivity<B extends ActivityBaseRefreshBinding> extends NewBaseActivity<B> {
    /** The page asked for, from 1. */
    protected int curPage = 1;
    /** The page size. */
    protected int curPageTotal = CommonConstants.pageSize;
    /** Whether pushing up loads the next page. */
    protected boolean isLoadMore = true;
    /** The picture shown when the list is empty. */
    protected int noDataResId = R.mipmap.nodata;
    protected List beanList = new ArrayList();
    /** Whether the first page is kept in the file cacheName for the next visit. */
    protected boolean isNeedToCache;
    protected String cacheName;
    private BaseRecycleAdapter adapter;

    public abstract String getActTitle();

    public abstract BaseViewHolder getItemView();

    public abstract void dataRequest(RequestType type, int page, RetrofitPresenter.IResponseListener listener);

    public View buildTopView() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_refresh;
    }

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        mDataBinding.actBaseRefreshTitleTv.setText(getActTitle());
        View top = buildTopView();
        if (top != null) {
            mDataBinding.baseTopLayout.addView(top, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        if (isNeedToCache) {
            Object cached = IOTools.readObject(GlobalVariable.getInstance().getTempCache() + cacheName);
            if (cached instanceof List) {
                beanList.addAll((List) cached);
            }
        }
        adapter = new BaseRecycleAdapter(this, beanList) {
            @Override
            public BaseViewHolder getMyViewHolder() {
                return getItemView();
            }
        };
        mDataBinding.baseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.baseRecyclerView.setAdapter(adapter);
        mDataBinding.baseSwipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                dataRequest(RequestType.refresh, curPage, NewBaseTitleRefreshActivity.this);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        mDataBinding.baseSwipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadMore) {
                    dataRequest(RequestType.loadMore, ++curPage, NewBaseTitleRefreshActivity.this);
                } else {
                    mDataBinding.baseSwipeRefreshLayout.setLoadMore(false);
                }
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });
    }

    /**
     * Puts a list response in place: the first page and a refresh replace the rows, a further page
     * is appended, and an empty further page steps the page back.
     */
    @Override
    public void success2Do(BaseResponse response, RequestType type, String tag) {
        mDataBinding.baseSwipeRefreshLayout.setRefreshing(false);
        mDataBinding.baseSwipeRefreshLayout.setLoadMore(false);
        hideLoadingLayout();
        List list = response.data instanceof List ? (List) response.data : new ArrayList();
        if (type == RequestType.loadMore) {
            if (list.isEmpty()) {
                curPage--;
            }
        } else {
            beanList.clear();
            if (isNeedToCache) {
                IOTools.writeObject(GlobalVariable.getInstance().getTempCache() + cacheName, new ArrayList(list));
            }
        }
        beanList.addAll(list);
        adapter.notifyDataSetChanged();
        if (beanList.isEmpty()) {
            showFail(noDataResId, "暂无数据");
        } else {
            mDataBinding.baseLoadFailLayout.setVisibility(View.GONE);
            mDataBinding.baseContentRvLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the rows already shown; with none, shows why: no network (600) or another failure.
     */
    @Override
    public void onFail(String msg, RequestType type, String tag, int code) {
        mDataBinding.baseSwipeRefreshLayout.setRefreshing(false);
        mDataBinding.baseSwipeRefreshLayout.setLoadMore(false);
        hideLoadingLayout();
        if (type == RequestType.loadMore) {
            curPage--;
        }
        if (beanList.isEmpty()) {
            showFail(code == HttpConstants.ErrorCode.BROKENNET ? R.mipmap.nonet : R.mipmap.nodata, msg);
        } else {
            showCenterToast(msg);
        }
    }

    private void showFail(int imgResId, String msg) {
        mDataBinding.baseLoadFailLayout.setVisibility(View.VISIBLE);
        mDataBinding.baseLoadFailImg.setImageResource(imgResId);
        mDataBinding.baseLoadFailTv.setText(msg);
    }

    public void hideLoadingLayout() {
        mDataBinding.baseLoadingLayout.setVisibility(View.GONE);
    }

    public void setHeaderVisble(int visibility) {
        mDataBinding.baseTopLayout.setVisibility(visibility);
    }

    public void setTopLineVisible() {
        mDataBinding.baseTopLine.setVisibility(View.VISIBLE);
    }

    /** The rows lie on the list page's own background (as the skin gives it); the window's, hidden behind it, is dropped. */
    public void setBackground() {
        getWindow().setBackgroundDrawable(null);
    }

    /** The title's right image; it has no action of its own. */
    public void rightClick(View view) {
    }

    /** The retry of the failure page: loads the first page again. */
    public void reload(View view) {
        mDataBinding.baseLoadFailLayout.setVisibility(View.GONE);
        mDataBinding.baseLoadingLayout.setVisibility(View.VISIBLE);
        curPage = 1;
        dataRequest(RequestType.init, curPage, this);
    }
}
