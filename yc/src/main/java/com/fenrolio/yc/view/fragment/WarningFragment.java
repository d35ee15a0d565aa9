/*
 * Shows a paged list of warning entries fetched from the server, filtered by a comma-joined key
 * string (realList), a risk level (warnLevel) and a sort type, with pull-to-refresh and
 * push-to-load-more. On start it shows the list cached on disk, then reuses or fetches the label
 * entity held on MainActivity.instance; labelLogic turns that entity into realList and asks for
 * page 1. Every request goes through getWarningList or RetrofitPresenter with a tag, and
 * success2Do/onFail dispatch on that tag and on the RequestType: init replaces the list, refresh
 * swaps its contents and loadMore appends. Filter taps, sort choices, EventBus task switches and
 * the read-all confirmation all change the shared fields and then reload page 1. The shared fields
 * are curPage, realList, warnLevel, sortType and warningList.
 */
package com.fenrolio.yc.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.google.gson.Gson;
import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseRecycleAdapter;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseFragment;
import com.fenrolio.yc.cache.GlobalVariable;
import com.fenrolio.yc.cache.IOTools;
import com.fenrolio.yc.cache.ParameterizedTypeImpl;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.FragmentWarningBinding;
import com.fenrolio.yc.mvp.model.DangerListEntity;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.WarnTaskBean;
import com.fenrolio.yc.mvp.model.WarningEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.activity.ContackTaskActivity;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;
import com.fenrolio.yc.view.activity.dailog.SortDialog;
import com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity;
import com.fenrolio.yc.view.adpater.item.WaringItemView;
import com.fenrolio.yc.widgets.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class WarningFragment extends NewBaseFragment<FragmentWarningBinding> implements WaringItemView.OnEventListener, CommonTipsDialog.OnEventListener, SortDialog.OnEventListener, View.OnClickListener {

    /**
     * Created in initView over warningList; the item views it makes report clicks back to this
     * fragment through itemClick.
     */
    private BaseRecycleAdapter mBaseAdapter;
    private LoadingDialog loadingDialog;
    /**
     * These tags are passed to each request and come back as the tag argument of success2Do and
     * onFail, choosing the branch; TAG_WARNLIST is also the file-name suffix of the disk cache.
     */
    public static final String TAG_WARNLABEL = "warnLabel";
    private final String TAG_WARNLIST = "warnList";
    private final String TAG_WARNING_STATE = "warnState";
    /**
     * Page size sent with every list request; curPage counts pages from 1.
     */
    private final int PAGESIZE = 10;
    /**
     * Message code posted by setUpdateTips and handled by the handler built in the constructor to
     * hide the update banner.
     */
    private final int MSG_HIDEWARNUPDATETIPS = 256;
    /**
     * Rows shown by the adapter. An init response replaces this reference, while refresh and
     * loadMore change the same list in place.
     */
    private List<DangerListEntity> warningList;
    /**
     * Starts as "time"; replaced by the sort callback or by the tag of a popup entry, and sent
     * with each list request.
     */
    private String sortType;
    private String realList;//多个key用 “,” 隔开
    /**
     * Page number of the last list request. It is reset to 1 by init requests and by
     * pull-to-refresh, raised before a load-more, and lowered again when that load-more fails or
     * returns nothing.
     */
    private int curPage;
    /**
     * Search keys of the task picked through the switch-task event; cleared when the relation tab
     * is shown and forwarded to the detail screen.
     */
    private String curSearchKeys;
    private PopupWindow popupWindow;
    /**
     * Set by jump2MyInfo so that onResume fetches the label entity again after returning; cleared
     * there and in jump2ContackTask.
     */
    private boolean isNeedLoadLabel;
    /**
     * Only the first successful list response of this fragment instance is written to the disk
     * cache, whatever its request type or filter.
     */
    private boolean hasCached;
    private int warnLevel;//风险等级筛选条件，0为所有风险等级，1~3为对应等级的风险
    private Handler handler;

    public WarningFragment() {
        warningList = new ArrayList<>();
        sortType = "time";
        realList = "";
        curPage = 1;
        curSearchKeys = "";
        isNeedLoadLabel = false;
        hasCached = false;
        warnLevel = 0;
        // The handler uses the looper of the thread that constructs the fragment, and its only job
        // is hiding the update banner after the delay set in setUpdateTips.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_HIDEWARNUPDATETIPS) {//隐藏更新提示信息
                    mDataBinding.warnFragUpdateTips.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warning;
    }

    @Override
    protected void initView() {
        // The loading dialog must exist before labelLogic or getWarningList run, since both may
        // show or dismiss it.
        loadingDialog = new LoadingDialog(getContext(), R.style.push_animation_dialog_style);
        mDataBinding.setListener(this);

        // Registration happens only once here and is undone in onDestroy; the check keeps a
        // repeated initView from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The label entity lives on MainActivity.instance so it is fetched once and shared; when
        // it is missing it is requested here and success2Do stores it before calling labelLogic.
        if (MainActivity.instance.labelEntity == null) {
            RetrofitPresenter.request(RetrofitPresenter.createApi(getActivity(), ApiService.class).
                            getWarnLabel(baseApp.userInfo.userId, baseApp.userInfo.name),
                    RequestType.init, this, TAG_WARNLABEL);
        } else {//直接用MainActivity中已获取的labelEntity
            labelLogic(MainActivity.instance.labelEntity, false);
        }

        // One LayoutParams with margins of 2, 10, 2 and 5 dp (left, top, right, bottom) is handed
        // to every item view the adapter creates.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) DensityUtil.dip2px2float(getActivity(), 2), (int) DensityUtil.dip2px2float(getActivity(), 10),
                (int) DensityUtil.dip2px2float(getActivity(), 2), (int) DensityUtil.dip2px2float(getActivity(), 5));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mDataBinding.warningFragRecyclerView.setLayoutManager(layoutManager);
        // The cached JSON of an earlier first page is read so rows can be shown before any network
        // reply.
        String result = (String) IOTools.readObject(GlobalVariable.getInstance().getTempCache() + TAG_WARNLIST);
        warningList = new Gson().fromJson(result, new ParameterizedTypeImpl(DangerListEntity.class));
        // When there is no cache, Gson returns null for the null string, and the list falls back
        // to empty so the adapter and later size checks work.
        if (warningList == null) {
            warningList = new ArrayList<>();
        }
        // Each view holder is a WaringItemView with this fragment as its listener, so item clicks
        // arrive in itemClick.
        mBaseAdapter = new BaseRecycleAdapter<DangerListEntity>(getContext(), warningList) {
            @Override
            public BaseViewHolder<DangerListEntity> getMyViewHolder() {
                WaringItemView item = new WaringItemView(View.inflate(getActivity(), R.layout.item_warning_list, null), params, baseApp.curSkinIndex);
                item.setOnEventListener(WarningFragment.this);
                return item;
            }
        };

        mDataBinding.warningFragRefreshLayout.setHeaderView(View.inflate(getContext(), R.layout.layout_refresh_header, null));
        mDataBinding.warningFragRefreshLayout.setFooterView(View.inflate(getContext(), R.layout.layout_refresh_footer, null));
        // Pull-to-refresh hides the no-data layout, goes back to page 1 and requests it without
        // the loading dialog; the refresh branch of success2Do swaps in the new rows.
        mDataBinding.warningFragRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                mDataBinding.warningFragNoDataLayout.setVisibility(View.GONE);
                curPage = 1;
                getWarningList(RequestType.refresh, false);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        // Load-more turns pull-to-refresh off while its page is in flight; both the success and
        // the fail loadMore branches turn it back on. curPage is raised first so the request asks
        // for the next page, e.g. page 2 after the first 10 rows.
        mDataBinding.warningFragRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mDataBinding.warningFragRefreshLayout.setEnabled(false);
                curPage++;
                getWarningList(RequestType.loadMore, false);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });

        MainActivity.instance.setCurIndex(1);
        // With cached rows the list is shown at once; otherwise the loading layout stays until the
        // init response arrives.
        if (warningList.size() > 0) {
            mDataBinding.warnFragLoadingLayout.setVisibility(View.GONE);
            mDataBinding.warningFragNoDataLayout.setVisibility(View.GONE);
            mDataBinding.warningFragRecyclerView.setVisibility(View.VISIBLE);
            mDataBinding.warningFragRecyclerView.setAdapter(mBaseAdapter);
        }
    }

    /**
     * Each time the fragment becomes visible it reuses or refetches the label entity (labelLogic
     * then reloads page 1) and resets the header to the relation tab with the task label and an
     * empty search key; hiding it closes the add-info tips.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            if (MainActivity.instance.labelEntity == null) {
                loadingDialog.show();
                RetrofitPresenter.request(RetrofitPresenter.createApi(getActivity(), ApiService.class).
                                getWarnLabel(baseApp.userInfo.userId, baseApp.userInfo.name),
                        RequestType.init, this, TAG_WARNLABEL);
            } else {
                labelLogic(MainActivity.instance.labelEntity, false);
            }

            mDataBinding.warningFragTaskTv.setText("任务");
            curSearchKeys = "";
            mDataBinding.warningFragTaskLayout.setVisibility(View.VISIBLE);
            mDataBinding.warningFragTitleMineTv.setBackground(null);
            mDataBinding.warningFragTitleRelationTv.setBackgroundResource(R.drawable.img_warning_seclet);
            // Title text colors are only set for skins other than the default.
            if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
                mDataBinding.warningFragTitleMineTv.setTextColor(Color.parseColor("#999999"));
                mDataBinding.warningFragTitleRelationTv.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            mDataBinding.warningFragAddInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After jump2MyInfo, the label entity is fetched again on return so edits made on the info
     * screen change the filter; the add-info layout must already be hidden, which jump2MyInfo
     * does.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mDataBinding.warningFragAddInfoLayout.getVisibility() == View.GONE && isNeedLoadLabel) {//从补充企业/个人信息页面重获信息之后返回刷新页面
            isNeedLoadLabel = false;
            RetrofitPresenter.request(RetrofitPresenter.createApi(getActivity(), ApiService.class).
                            getWarnLabel(baseApp.userInfo.userId, baseApp.userInfo.name),
                    RequestType.init, this, TAG_WARNLABEL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running refresh indicator when the fragment pauses.
        mDataBinding.warningFragRefreshLayout.setRefreshing(false);
    }

    /**
     * Sends a list request for the current sortType, curPage, realList and warnLevel, so callers
     * must set these fields first. Only init resets the page to 1; refresh and loadMore keep the
     * curPage their callers set. The reply is routed back with TAG_WARNLIST.
     */
    private void getWarningList(RequestType requestType, boolean isNeedShowLoading) {
        if (requestType == RequestType.init) {
            curPage = 1;
        }
        if (isNeedShowLoading) {
            loadingDialog.show();
        }

        RetrofitPresenter.request(RetrofitPresenter.createApi(getActivity(), ApiService.class).
                        getWarnList(sortType, PAGESIZE, curPage, baseApp.userInfo.userId, realList, warnLevel),
                requestType, this, TAG_WARNLIST);
    }

    /**
     * Dispatches server replies by tag, and for the list also by request type.
     */
    @Override
    protected void success2Do(BaseResponse response, RequestType requestType, String tag) {
        switch (tag) {
            case TAG_WARNLABEL:
                // A reply whose data is not a WarningEntity is ignored, leaving the shared label
                // entity as it was.
                if (response.data instanceof WarningEntity) {
                    MainActivity.instance.labelEntity = (WarningEntity) response.data;
                    labelLogic(MainActivity.instance.labelEntity, false);
                }
                break;
            case TAG_WARNLIST:
                if (response.data instanceof List) {
                    // The raw list is written as JSON so the next initView can show it before the
                    // network answers.
                    if (!hasCached) {
                        Gson gson = new Gson();
                        IOTools.writeObject(GlobalVariable.getInstance().getTempCache() + TAG_WARNLIST, gson.toJson(response.data));
                        hasCached = true;
                    }
                    switch (requestType) {
                        // Init replaces warningList with the reply's list and rebinds the adapter;
                        // a null or empty list swaps to the no-data layout instead. The one-time
                        // read-all tip is only offered when rows were returned.
                        case init:
                            setUpdateTips(response);
                            loadingDialog.dismiss();
                            mDataBinding.warnFragLoadingLayout.setVisibility(View.GONE);
                            warningList = (List<DangerListEntity>) response.data;
                            if (warningList != null && warningList.size() > 0) {
                                mDataBinding.warningFragRecyclerView.setVisibility(View.VISIBLE);
                                mDataBinding.warningFragNoDataLayout.setVisibility(View.GONE);
                                mDataBinding.warningFragRefreshLayout.setVisibility(View.VISIBLE);
                                mBaseAdapter.setData(warningList);
                                mDataBinding.warningFragRecyclerView.setAdapter(mBaseAdapter);
                                showReadAllTipsView();
                            } else {
                                showError(response.status);
                            }
                            break;
                        // Refresh copies the new rows into the existing list. An empty reply keeps
                        // the rows already shown and only shows the no-data layout when there were
                        // none.
                        case refresh:
                            setUpdateTips(response);
                            mDataBinding.warningFragRefreshLayout.setRefreshing(false);
                            List<DangerListEntity> rlist = (List<DangerListEntity>) response.data;
                            if (rlist.size() > 0) {
                                mDataBinding.warningFragRecyclerView.setVisibility(View.VISIBLE);
                                mDataBinding.warningFragNoDataLayout.setVisibility(View.GONE);
                                warningList.clear();
                                warningList.addAll(rlist);
                                mBaseAdapter.setData(warningList);
                                mBaseAdapter.notifyDataSetChanged();
                            } else {
                                if (warningList.size() <= 0) {
                                    showError(response.status);
                                }
                            }
                            break;
                        // The old size is taken before appending so only the new range is
                        // announced. For example, with 10 rows shown and a page of 10 returned, 10
                        // items are inserted from position 10. An empty page lowers curPage back,
                        // so the next push asks for the same page again.
                        case loadMore:
                            mDataBinding.warningFragRefreshLayout.setEnabled(true);
                            mDataBinding.warningFragRefreshLayout.setLoadMore(false);
                            int curLength = warningList.size();
                            List<DangerListEntity> llist = (List<DangerListEntity>) response.data;
                            if (llist.size() > 0) {
                                warningList.addAll(llist);
                                mBaseAdapter.setData(warningList);
                                mBaseAdapter.notifyItemRangeInserted(curLength, llist.size());
                            } else {
                                curPage--;
                            }
                            break;
                    }
                }
                break;
            // Reply to the read-all request from okClick: other screens are told to update the
            // unread count, then page 1 is reloaded to show the new read states.
            case TAG_WARNING_STATE:
                EventBus.getDefault().post(new MessageEvent("ACTION_UPDATA_UNREADCOUNT"));
                getWarningList(RequestType.init, false);
                break;
        }
    }

    /**
     * On a failed list request the rows already shown stay; the no-data layout only appears when
     * the list is empty.
     */
    @Override
    public void onFail(String msg, RequestType requestType, String tag, int code) {
        switch (tag) {
            case TAG_WARNLABEL:
                // A failed label request only closes the dialog. labelEntity stays null, so showing
                // the tab again repeats the request.
                loadingDialog.dismiss();
                break;
            case TAG_WARNLIST:
                switch (requestType) {
                    case init:
                        loadingDialog.dismiss();
                        mDataBinding.warnFragLoadingLayout.setVisibility(View.GONE);
                        if (warningList.size() <= 0) {
                            showError(code);
                        }
                        break;
                    case refresh:
                        mDataBinding.warningFragRefreshLayout.setRefreshing(false);
                        if (warningList.size() <= 0) {
                            showError(code);
                        }
                        break;
                    case loadMore:
                        mDataBinding.warningFragRefreshLayout.setEnabled(true);
                        mDataBinding.warningFragRefreshLayout.setLoadMore(false);
                        mDataBinding.warningFragRefreshLayout.setRefreshing(false);
                        // The next pull asks for the failed page again.
                        curPage--;
                        break;
                }
                break;
        }
    }

    /**
     * 风险等级筛选
     */
    public void swichLevel(View v) {
        // The view tag must hold a number; a non-numeric tag throws NumberFormatException. Tags 0
        // to 3 move the highlight to the tapped level, any other number only changes warnLevel,
        // and in every case page 1 is reloaded with the dialog.
        warnLevel = Integer.parseInt((String) v.getTag());
        switch (warnLevel) {
            case 0:
                mDataBinding.warnFragSortAll.setBackgroundResource(R.drawable.img_warning_seclet);
                mDataBinding.warnFragSortLeavel1.setBackground(null);
                mDataBinding.warnFragSortLeavel2.setBackground(null);
                mDataBinding.warnFragSortLeavel3.setBackground(null);

                // The selected level gets the skin's highlight color and the other three share one
                // color; a skin index outside these three cases leaves the text colors unchanged.
                switch (baseApp.curSkinIndex) {
                    case CommonConstants.SKIN_DEFAULT:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#00C5CE"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#f1f1f1"));
                        break;
                    case CommonConstants.SKIN_WHITE:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#1E82D2"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#999999"));
                        break;
                    case CommonConstants.SKIN_RED:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#D72C36"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#999999"));
                        break;
                }
                break;
            case 1:
                mDataBinding.warnFragSortAll.setBackground(null);
                mDataBinding.warnFragSortLeavel1.setBackgroundResource(R.drawable.img_warning_seclet);
                mDataBinding.warnFragSortLeavel2.setBackground(null);
                mDataBinding.warnFragSortLeavel3.setBackground(null);

                switch (baseApp.curSkinIndex) {
                    case CommonConstants.SKIN_DEFAULT:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#00C5CE"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#f1f1f1"));
                        break;
                    case CommonConstants.SKIN_WHITE:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#1E82D2"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#999999"));
                        break;
                    case CommonConstants.SKIN_RED:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#D72C36"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#999999"));
                        break;
                }
                break;
            case 2:
                mDataBinding.warnFragSortAll.setBackground(null);
                mDataBinding.warnFragSortLeavel1.setBackground(null);
                mDataBinding.warnFragSortLeavel2.setBackgroundResource(R.drawable.img_warning_seclet);
                mDataBinding.warnFragSortLeavel3.setBackground(null);

                switch (baseApp.curSkinIndex) {
                    case CommonConstants.SKIN_DEFAULT:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#00C5CE"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#f1f1f1"));
                        break;
                    case CommonConstants.SKIN_WHITE:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#1E82D2"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#999999"));
                        break;
                    case CommonConstants.SKIN_RED:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#D72C36"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#999999"));
                        break;
                }
                break;
            case 3:
                mDataBinding.warnFragSortAll.setBackground(null);
                mDataBinding.warnFragSortLeavel1.setBackground(null);
                mDataBinding.warnFragSortLeavel2.setBackground(null);
                mDataBinding.warnFragSortLeavel3.setBackgroundResource(R.drawable.img_warning_seclet);

                switch (baseApp.curSkinIndex) {
                    case CommonConstants.SKIN_DEFAULT:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#f1f1f1"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#00C5CE"));
                        break;
                    case CommonConstants.SKIN_WHITE:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#1E82D2"));
                        break;
                    case CommonConstants.SKIN_RED:
                        mDataBinding.warnFragSortAll.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel1.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel2.setTextColor(Color.parseColor("#999999"));
                        mDataBinding.warnFragSortLeavel3.setTextColor(Color.parseColor("#D72C36"));
                        break;
                }
                break;
        }

        getWarningList(RequestType.init, true);
    }

    @Override
    public void itemClick(DangerListEntity warningBean) {
        Intent intent = new Intent();
        intent.putExtra("id", warningBean.getId());
        intent.putExtra("url", warningBean.getUrl());
        intent.putExtra("realList", realList);
        intent.putExtra("searchKey", curSearchKeys);
        intent.putExtra("warnLevel", warnLevel);
        warningBean.read = 1;
        mBaseAdapter.notifyDataSetChanged();
        jump2Act(1114, SearchResultDetailActivity.class, intent);
    }

    /**
     * Acts on the label entity's type. Types 0 and 1 build realList from otherList, post the
     * unread-update event and load page 1; type 0 also may show the add-info tips and uses the
     * other title layout. Type 2 shows the no-data layout with an empty filter and sends no
     * request. Any other type does nothing. Every call here passes false for isNeedShowLoading.
     */
    private void labelLogic(WarningEntity entity, boolean isNeedShowLoading) {
        switch (entity.type) {
            case 0:
                buildRealList(entity.otherList);
                showAddInfoTips();
                mDataBinding.warnFragMyTitleLayout.setVisibility(View.GONE);
                mDataBinding.warnFragNotMyTitleLayout.setVisibility(View.VISIBLE);
                getWarningList(RequestType.init, isNeedShowLoading);//获取预警列表
                // The event is posted after buildRealList so it carries the new keys and the
                // current level.
                EventBus.getDefault().post(new MessageEvent("ACTION_ONLY_UNREAD_UPDATA_MAIN", realList, warnLevel));
                break;
            case 1:
                mDataBinding.warnFragMyTitleLayout.setVisibility(View.VISIBLE);
                mDataBinding.warnFragNotMyTitleLayout.setVisibility(View.GONE);
                mDataBinding.warningFragTitleRelationTv.setBackgroundResource(R.drawable.img_warning_seclet);
                // This reads otherList from MainActivity.instance.labelEntity rather than from the
                // parameter; every caller here passes that same object.
                buildRealList(MainActivity.instance.labelEntity.otherList);
                getWarningList(RequestType.init, isNeedShowLoading);//获取预警列表
                EventBus.getDefault().post(new MessageEvent("ACTION_ONLY_UNREAD_UPDATA_MAIN", realList, warnLevel));
                break;
            case 2:
                mDataBinding.warnFragMyTitleLayout.setVisibility(View.GONE);
                mDataBinding.warnFragNotMyTitleLayout.setVisibility(View.VISIBLE);
                mDataBinding.warningFragRecyclerView.setVisibility(View.GONE);
                mDataBinding.warningFragNoDataLayout.setVisibility(View.VISIBLE);
                // With no request in flight, the dialog shown by onHiddenChanged is closed here.
                realList = "";
                loadingDialog.dismiss();
                break;
        }
    }

    /**
     * 根据标签列表构造realList字符串，多个key用 “,” 隔开
     */
    private String buildRealList(List<WarnTaskBean> otherList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < otherList.size(); i++) {
            sb.append(otherList.get(i).realId);
            if (i != otherList.size() - 1) {
                sb.append(",");
            }
        }
        realList = sb.toString();
        return realList;
    }

    /**
     * 补全信息提示上次显示时间大于7天才可以显示
     */
    private void showAddInfoTips() {
        // The tips appear when at least 604800000 ms (7 × 24 × 3600 × 1000, seven days) have
        // passed since they were last shown. The first time the stored value is 0, so they always
        // show. Showing them records the current time, which hides them for the next seven days.
        SPreferenceTools spTool = SPreferenceTools.getInstance(getActivity());
        long lastShowTime = spTool.readPreferences("AddInfoTipsTime", 0L);//获取上次显示预警补全通知的时间，若是第一次，默认为0
        long curTime = System.currentTimeMillis();//获取当前时间毫秒值
        if (curTime - lastShowTime >= 604800000L) {
            spTool.writePreferences("AddInfoTipsTime", curTime);
            mDataBinding.warningFragAddInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.warningFragAddInfoLayout.setVisibility(View.GONE);
        }
    }

    private void showReadAllTipsView() {
        // The read-all tip is shown once: the preference starts true, and it is set false the
        // first time an init load returns rows.
        SPreferenceTools spTool = SPreferenceTools.getInstance(getActivity());
        boolean isFirst = spTool.readPreferences("firstToWarningReadAll", true);
        if (isFirst) {
            spTool.writePreferences("firstToWarningReadAll", false);
            mDataBinding.warnFragReadAllUpdateTipsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the list for the no-data layout; reLoad and pull-to-refresh hide it again.
     */
    private void showError(int code) {
        mDataBinding.warningFragRecyclerView.setVisibility(View.GONE);
        mDataBinding.warningFragNoDataLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "ACTION_switchWarningTask":
                realList = ((WarnTaskBean) messageEvent.obj).realId;
                curSearchKeys = ((WarnTaskBean) messageEvent.obj).searchKeys;
                // With no space in searchKeys the label is characters 2 to 3, or the whole key when
                // it is shorter than 4 characters; otherwise it is the second word. For example,
                // "ab cd ef" gives "cd" and "xxabyy" gives "ab".
                mDataBinding.warningFragTaskTv.setText(curSearchKeys.split(" ").length <= 1 ? (curSearchKeys.length() < 4 ? curSearchKeys : curSearchKeys.substring(2, 4)) : curSearchKeys.split(" ")[1]);
                // The relation title is highlighted only when the title layout that holds it is
                // showing.
                if (mDataBinding.warnFragMyTitleLayout.getVisibility() == View.VISIBLE) {
                    mDataBinding.warningFragTitleRelationTv.setBackgroundResource(R.drawable.img_warning_seclet);
                }
                getWarningList(RequestType.init, true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView so the bus keeps no reference to a destroyed
        // fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only hides the tips; the seven-day timer in showAddInfoTips was already reset when they were
     * shown.
     */
    public void closeAddInfoLayout(View view) {
        mDataBinding.warningFragAddInfoLayout.setVisibility(View.GONE);
    }

    public void jump2MyInfo(View view) {
        // The flag and the hidden tips layout together meet the condition in onResume, which then
        // refetches the label entity when this screen returns.
        isNeedLoadLabel = true;
        jump2Act(0, MyInfoActivity.class, null);
        mDataBinding.warningFragAddInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Retries page 1 with the loading dialog after the no-data layout has been hidden.
     */
    public void reLoad(View view) {
        mDataBinding.warningFragNoDataLayout.setVisibility(View.GONE);
        getWarningList(RequestType.init, true);
    }

    public void closeReadAllTips(View view) {
        mDataBinding.warnFragReadAllUpdateTipsLayout.setVisibility(View.GONE);
    }

    public void readAll(View view) {
        // When MainActivity's unread number is zero or less, only a toast is shown; otherwise a
        // confirmation dialog opens whose okClick sends the read-all request.
        if (MainActivity.instance.number <= 0) {
            showCenterToast("所有信息均为已读状态！");
            return;
        }
        CommonTipsDialog dialog = new CommonTipsDialog(getContext(), R.style.push_animation_dialog_style);
        dialog.setWidth((int) DensityUtil.dip2px2float(getContext(), 217));
        dialog.show();
        dialog.setContent("确定要将所有信息设置为已读状态吗？");
        dialog.setOnEventListener(this);
    }

    public void jump2ContackTask(View view) {
        // Clearing the flag means returning from the task screen does not refetch the label
        // entity.
        isNeedLoadLabel = false;
        if (MainActivity.instance.labelEntity != null && MainActivity.instance.labelEntity.otherList != null) {
            Intent intent = new Intent();
            // The current filter is read before buildRealList below and put back after it, because
            // that call overwrites realList with the full task list.
            intent.putExtra("curRealId", realList);
            intent.putExtra("realList", buildRealList(MainActivity.instance.labelEntity.otherList));
            realList = intent.getStringExtra("curRealId");
            intent.putExtra("warnLevel", warnLevel);
            jump2Act(0, ContackTaskActivity.class, intent);
        }
    }

    /**
     * Opens the sort popup and dims the window to half opacity; the popup's dismiss listener
     * restores full opacity.
     */
    public void showSortDialog(View view) {
        openPopupWindow();
        setBackgroundAlpha(0.5f);

    }

    /**
     * 标签页切换
     */
    public void switchPage(View v) {
        // Tag 0 selects the personal tab, whose keys come from myList, or "" when that list is
        // missing or empty, and hides the task picker. Tag 1 selects the relation tab, whose keys
        // come from otherList (realList keeps its old value when there is no label entity), shows
        // the task picker and clears the search keys. Both post the unread-update event, and page
        // 1 is reloaded without the dialog even for other tags.
        int pageIndex = Integer.parseInt((String) v.getTag());
        switch (pageIndex) {
            case 0:
                mDataBinding.warningFragTitleMineTv.setBackgroundResource(R.drawable.img_warning_seclet);
                mDataBinding.warningFragTitleRelationTv.setBackground(null);
                if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
                    mDataBinding.warningFragTitleMineTv.setTextColor(Color.parseColor("#333333"));
                    mDataBinding.warningFragTitleRelationTv.setTextColor(Color.parseColor("#999999"));
                }
                if (MainActivity.instance.labelEntity != null && MainActivity.instance.labelEntity.myList != null && MainActivity.instance.labelEntity.myList.size() > 0) {
                    realList = buildRealList(MainActivity.instance.labelEntity.myList);//个人预警标签：从MainActivity.instance.labelEntity.myList中构建realList
                } else {
                    realList = "";
                }
                mDataBinding.warningFragTaskLayout.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent("ACTION_ONLY_UNREAD_UPDATA_MAIN", realList, warnLevel));
                break;
            case 1:
                mDataBinding.warningFragTitleMineTv.setBackground(null);
                mDataBinding.warningFragTitleRelationTv.setBackgroundResource(R.drawable.img_warning_seclet);
                if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
                    mDataBinding.warningFragTitleMineTv.setTextColor(Color.parseColor("#999999"));
                    mDataBinding.warningFragTitleRelationTv.setTextColor(Color.parseColor("#333333"));
                }
                if (MainActivity.instance.labelEntity != null) {
                    buildRealList(MainActivity.instance.labelEntity.otherList);
                }
                mDataBinding.warningFragTaskLayout.setVisibility(View.VISIBLE);
                mDataBinding.warningFragTaskTv.setText("任务");
                curSearchKeys = "";
                EventBus.getDefault().post(new MessageEvent("ACTION_ONLY_UNREAD_UPDATA_MAIN", realList, warnLevel));
                break;
        }
        getWarningList(RequestType.init, false);
    }

    /**
     * Shows the count of new warnings from a first-page reply for three seconds; a reply with no
     * new items hides the banner at once.
     */
    private void setUpdateTips(BaseResponse response) {
        if (response.newCount > 0) {
            mDataBinding.warnFragUpdateTips.setVisibility(View.VISIBLE);
            mDataBinding.warnFragUpdateTips.setText(String.format(getResources().getString(R.string.warnUpdateTips), response.newCount));
            // An earlier queued hide is dropped, so the banner stays 3 seconds after the latest.
            handler.removeMessages(MSG_HIDEWARNUPDATETIPS);
            handler.sendEmptyMessageDelayed(MSG_HIDEWARNUPDATETIPS, 3000);
        } else {
            mDataBinding.warnFragUpdateTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void okClick(Object obj) {
        RetrofitPresenter.request(RetrofitPresenter.createApi(getContext(), ApiService.class).
                        getDangerDetail(baseApp.userInfo.userId, "0"),
                RequestType.init, this, TAG_WARNING_STATE);
    }

    @Override
    public void sort(String sortType) {
        this.sortType = sortType;
        getWarningList(RequestType.init, true);
    }

    private void openPopupWindow() {
        // Returns at once if the popup is already open, so repeated taps do not stack popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sort, null, false);
        TextView time_sort = (TextView) view.findViewById(R.id.dialog_time_sort);
        TextView risk_sort = (TextView) view.findViewById(R.id.dialog_risk_sort);

        // The current sortType decides which entry is highlighted; a value other than "time" or
        // "riskDegree" leaves both with their layout styling.
        switch (sortType) {
            case "time":
                risk_sort.setBackground(null);

                if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    time_sort.setBackgroundColor(Color.parseColor("#16374D"));
                    time_sort.setTextColor(Color.parseColor("#11e4ea"));
                    risk_sort.setTextColor(Color.parseColor("#056c75"));
                } else if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
                    time_sort.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    time_sort.setTextColor(Color.parseColor("#1E82D2"));
                    risk_sort.setTextColor(Color.parseColor("#333333"));
                } else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
                    time_sort.setBackgroundColor(Color.parseColor("#f0f0f0"));
                    time_sort.setTextColor(Color.parseColor("#333333"));
                    risk_sort.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case "riskDegree":
                time_sort.setBackground(null);

                if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    risk_sort.setBackgroundColor(Color.parseColor("#16374D"));
                    time_sort.setTextColor(Color.parseColor("#056c75"));
                    risk_sort.setTextColor(Color.parseColor("#11e4ea"));
                } else if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
                    risk_sort.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    time_sort.setTextColor(Color.parseColor("#333333"));
                    risk_sort.setTextColor(Color.parseColor("#1E82D2"));
                } else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
                    risk_sort.setBackgroundColor(Color.parseColor("#f0f0f0"));
                    time_sort.setTextColor(Color.parseColor("#333333"));
                    risk_sort.setTextColor(Color.parseColor("#333333"));
                }
                break;
        }

        // Both entries report to onClick, which reads the sort type from the tapped view's tag.
        time_sort.setOnClickListener(this);
        risk_sort.setOnClickListener(this);

        // The popup is 110 by 90 dp and focusable, shown at the top right with offsets of 15 dp
        // and 100 dp from the anchor's window.
        popupWindow = new PopupWindow(view, DensityUtil.dip2px(getContext(), 110), DensityUtil.dip2px(getContext(), 90), true);
        popupWindow.setOutsideTouchable(false);
        //设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.warnFrag_sort),
                Gravity.TOP | Gravity.RIGHT, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 90 + 10));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, so the dimming covers everything behind the
     * popup; the dim-behind flag is added on every call.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        }
        sortType = (String) v.getTag();
        getWarningList(RequestType.init, true);
    }


}
