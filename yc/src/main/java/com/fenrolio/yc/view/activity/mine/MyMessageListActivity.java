/*
 * Shows the user's messages in a pull-to-refresh list, lets them tick and delete entries, and
 * opens a detail screen when a message is tapped. Both server calls go through RetrofitPresenter
 * with this activity as callback and a string tag, and success2Do and onFail route each result by
 * that tag. A list load either fills the list or shows the error panel; a delete always triggers a
 * fresh load. After each load the activity and its inner adapter share one list object, so choose
 * flags set by row taps, select-all or delete are seen by both. Manage mode, toggled by editList,
 * shows the tick icons and the bottom delete bar.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.HttpConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityMyMessageListBinding;
import com.fenrolio.yc.mvp.model.MessageListEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMessageListActivity extends NewBaseActivity<ActivityMyMessageListBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private MessageListAdapter mAdapter;
    private List<MessageListEntity> mDatas;
    /**
     * Each request passes one of these two tags, and the callbacks switch on it, so a new request
     * needs its own tag and its own case.
     */
    private final String TAG_GETMSG = "getMsg";
    private final String TAG_DELMSG = "delMsg";
    /**
     * True while manage mode is on; it is handed to the adapter, which uses it to show or hide
     * each row's tick icon.
     */
    private boolean isShowDel = false;
    /**
     * Tracks only the select-all button's own toggling; ticking rows one by one does not change
     * it.
     */
    private boolean isSelectAll = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_message_list;
    }

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        View headerView = View.inflate(this, R.layout.layout_refresh_header, null);
        mDataBinding.rtlRefresh.setHeaderView(headerView);
        mDataBinding.rtlRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // After a load the adapter holds this same list, so clearing it also empties the
                // adapter's data, and the list is told so.
                if (mDatas != null) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // A refresh also leaves manage mode. The adapter's icons are hidden once the load
                // succeeds, because success2Do passes false to updateMyAdapter.
                getMessageListData(RequestType.refresh, baseApp.userInfo.userId);
                mDataBinding.rtlMessageBottom.setVisibility(View.GONE);
                mDataBinding.actMyMsgRightTv.setText("管理");
                isShowDel=false;
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        // mDatas is still null here, so the adapter starts on its own empty list until the first
        // successful load hands it the activity's list.
        mAdapter = new MessageListAdapter(MyMessageListActivity.this, mDatas, isShowDel);
        mDataBinding.lvsMessageList.setAdapter(mAdapter);
        getMessageListData(RequestType.init, baseApp.userInfo.userId);
    }

    public void editList(View view) {
        // While the error panel is up there is nothing to manage, so the tap is ignored and the
        // mode stays as it is.
        if (mDataBinding.myMsgLoadFailLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        isShowDel = !isShowDel;
        if (isShowDel) {
            mDataBinding.actMyMsgRightTv.setText("完成");
            mDataBinding.rtlMessageBottom.setVisibility(View.VISIBLE);
            mDataBinding.myMsgSelectIv.setImageResource(R.mipmap.icon_login_uncheck);
            // Only the select-all flag, icon and text are reset; each entry keeps its own choose
            // flag.
            isSelectAll = false;
            mDataBinding.myMsgSelectTv.setText("全选");
        } else {
            mDataBinding.actMyMsgRightTv.setText("管理");
            mDataBinding.rtlMessageBottom.setVisibility(View.GONE);
        }
        // Hands the same list back with the new mode so every row redraws with or without its tick
        // icon.
        mAdapter.updateMyAdapter(mDatas, isShowDel);
    }

    public void reload(View view) {
        mDataBinding.myMsgLoadFailLayout.setVisibility(View.GONE);
        getMessageListData(RequestType.init, baseApp.userInfo.userId);
    }

    public void selectAllItem(View view) {
        if (isSelectAll) {
            isSelectAll = false;
            mDataBinding.myMsgSelectIv.setImageResource(R.mipmap.icon_login_uncheck);
            mDataBinding.myMsgSelectTv.setText("全选");
        } else {
            isSelectAll = true;
            mDataBinding.myMsgSelectIv.setImageResource(R.mipmap.icon_login_selected);
            mDataBinding.myMsgSelectTv.setText("全不选");
        }
        // The null check sits in the loop condition, so tapping select-all before any load only
        // flips the icon and text.
        for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
            mDatas.get(i).setChooseIndex(isSelectAll);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void delete(View view) {
        if (mDatas != null && mDatas.size() > 0) {
            List<MessageListEntity> records = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getChooseIndex()) {
                    records.add(mDatas.get(i));
                }
            }
            if (records.size() != 0 && mDatas.size() != 0) {
                // Rows leave the list before the server answers; the list is reloaded after the
                // delete, whether it succeeds or fails.
                mDatas.removeAll(records);
                // Builds a comma-joined id string with a trailing comma; for example, chosen
                // entries with ids 3 and 7 give "3,7,".
                StringBuilder ids = new StringBuilder();
                for (int j = 0; j < records.size(); j++) {
                    if (records.get(j).getChooseIndex()) {
                        ids.append(records.get(j).getId()).append(",");
                    }
                }
                records.clear();
                mAdapter.notifyDataSetChanged();
                // This only holds if no removed entry contributed an id, and then the same prompt
                // as an empty selection is shown.
                if (TextUtils.isEmpty(ids.toString())) {
                    showCenterToast("请选中要删除的数据");
                } else {
                    delMessage(ids.toString());
                }
            } else if (records.size() <= 0) {
                showCenterToast("请选中要删除的数据");
            }

        } else {
            showCenterToast("暂无可删除的数据");
        }
    }

    private void getMessageListData(RequestType requestType, String userId) {
        ApiService apiService = RetrofitPresenter.createApi(this, ApiService.class);
        RetrofitPresenter.request(apiService.getMessageInfoList(userId), requestType, this, TAG_GETMSG);
    }

    private void delMessage(String ids) {
        // The delete button stays disabled until a callback for this request turns it back on,
        // which stops a second delete from being sent meanwhile.
        mDataBinding.imgDel.setEnabled(false);
        // The delete-success path does not dismiss this dialog. The list reload it starts
        // dismisses it when that load succeeds or fails.
        loadingDialog.show();
        ApiService apiService = RetrofitPresenter.createApi(this, ApiService.class);
        RetrofitPresenter.request(apiService.getDelMessageList(ids), RequestType.init, this, TAG_DELMSG);
    }

    /**
     * Pull-to-refresh is served by the listener set in initView; this interface method does
     * nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void success2Do(BaseResponse response, RequestType requestType, String tag) {
        switch (tag) {
            case TAG_GETMSG:
                mDataBinding.rtlRefresh.setRefreshing(false);
                mDataBinding.msgLoadingLayout.setVisibility(View.GONE);
                loadingDialog.dismiss();
                // A null or non-list payload leaves the current rows as they are; only the spinner
                // and loading views are cleared.
                if (response.data != null && response.data instanceof List) {
                    List<MessageListEntity> datas = (List<MessageListEntity>) response.data;
                    if (mDatas != null) {
                        // Clearing the old list also empties the adapter, which still holds it. If
                        // the new list is empty, the adapter keeps that cleared list and shows no
                        // rows.
                        mDatas.clear();
                    }
                    mDatas = datas;
                    if (mDatas.size() > 0) {
                        mDataBinding.lvsMessageList.setVisibility(View.VISIBLE);
                        mDataBinding.actMyMsgRightTv.setVisibility(View.VISIBLE);
                        // Passes false so the fresh rows show without tick icons.
                        mAdapter.updateMyAdapter(mDatas, false);
                        mDataBinding.myMsgLoadFailLayout.setVisibility(View.GONE);
                    } else {
                        // An empty list shows the error panel with the server's message and
                        // status, and hides the manage label because there is nothing to edit.
                        showError(response.message, response.status);
                        mDataBinding.actMyMsgRightTv.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case TAG_DELMSG:
                // After a successful delete the list is reloaded and manage mode is left. The
                // reload's callback dismisses the loading dialog.
                getMessageListData(RequestType.init, baseApp.userInfo.userId);
                mDataBinding.actMyMsgRightTv.setText("管理");
                mDataBinding.rtlMessageBottom.setVisibility(View.GONE);
                isShowDel = false;
                mDataBinding.imgDel.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(String errorMsg, RequestType requestType, String tag, int requestStatus) {
        loadingDialog.dismiss();
        switch (tag) {
            case TAG_GETMSG:
                mDataBinding.rtlRefresh.setRefreshing(false);
                mDataBinding.msgLoadingLayout.setVisibility(View.GONE);
                // When rows are already on screen, the base class handles the error and this
                // method leaves the list views alone. With no rows, the full error panel replaces
                // the list.
                if (mDatas != null && mDatas.size() > 0) {
                    super.onFail(errorMsg, requestType, tag, requestStatus);
                } else {
                    showError(errorMsg, requestStatus);
                }
                break;
            case TAG_DELMSG:
                mDataBinding.imgDel.setEnabled(true);
                super.onFail(errorMsg, requestType, tag, requestStatus);
                // The rows were taken off locally, so the list is fetched again to show them.
                getMessageListData(RequestType.init, baseApp.userInfo.userId);
                break;
        }
    }

    /**
     * Row adapter that reads each entry's choose flag to draw the tick icon. Its mDatas field
     * shadows the activity's field, so code inside it works on the adapter's list.
     */
    public class MessageListAdapter extends BaseAdapter {
        Context mContext;
        List<MessageListEntity> mDatas;
        boolean isShow;

        private MessageListAdapter(Context mContext, List<MessageListEntity> mDatas, boolean isShow) {
            this.mContext = mContext;
            // A null list becomes an empty one, so getCount and getView work before any data
            // arrives.
            this.mDatas = mDatas == null ? new ArrayList<MessageListEntity>() : mDatas;
            this.isShow = isShow;
        }

        @Override
        public int getCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return mDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the row id.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder mViewHolder;
            MessageListEntity entity = mDatas.get(position);
            // Recycled rows keep their ViewHolder in the view tag; only new rows are inflated and
            // looked up.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_message_list, null);
                mViewHolder = new ViewHolder();
                mViewHolder.tvContent = (TextView) view.findViewById(R.id.tv_message_content);
                mViewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_message_title);
                mViewHolder.tvTime = (TextView) view.findViewById(R.id.tv_message_time);
                mViewHolder.img_message_item = (ImageView) view.findViewById(R.id.img_message_item);
                view.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) view.getTag();
            }
            if (isShow) {
                mViewHolder.img_message_item.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.img_message_item.setVisibility(View.GONE);
            }

            // The icon is set from the entity on every bind, because a recycled view may still
            // show the previous row's state.
            if (entity.getChooseIndex()) {
                mViewHolder.img_message_item.setImageResource(R.mipmap.icon_login_selected);
            } else {
                mViewHolder.img_message_item.setImageResource(R.mipmap.icon_login_uncheck);
            }
            // Set on every bind; the last one wins, and it reads mDatas at click time. In manage
            // mode a tap toggles the tick, otherwise it opens the detail screen.
            mDataBinding.lvsMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    ViewHolder viewHolder = (ViewHolder) view.getTag();
                    // Reads and writes the entry at the click's position in the adapter's current
                    // list, and flips that entry's flag and icon in place without a full redraw.
                    Boolean tag = !mDatas.get(position).getChooseIndex();
                    if (isShow) {
                        if (tag) {
                            viewHolder.img_message_item.setImageResource(R.mipmap.icon_login_selected);
                        } else {
                            viewHolder.img_message_item.setImageResource(R.mipmap.icon_login_uncheck);
                        }
                        mDatas.get(position).setChooseIndex(tag);
                        adapterView.getItemAtPosition(position);

                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        try {
                            // Guards against a position past the end of the list, which can happen
                            // if the list changed after the rows were drawn.
                            if (mDatas == null || position >= mDatas.size()) {
                                return;
                            }
                            // The whole entity goes to the detail screen as a Serializable extra
                            // under mEntity.
                            bundle.putSerializable("mEntity", mDatas.get(position));
                            intent.setClass(mContext, SearchResultDetailActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Re-set on each bind so a recycled icon toggles the entry at this bind's position,
            // not the one it showed before.
            mViewHolder.img_message_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Boolean tag = !mDatas.get(position).getChooseIndex();
                    if (tag) {
                        mDatas.get(position).setChooseIndex(tag);
                        mViewHolder.img_message_item.setImageResource(R.mipmap.icon_login_selected);
                    } else {
                        mDatas.get(position).setChooseIndex(tag);
                        mViewHolder.img_message_item.setImageResource(R.mipmap.icon_login_uncheck);
                    }
                }
            });
            mViewHolder.tvContent.setText(entity.getMessage());
            mViewHolder.tvTitle.setText(entity.getTitle());
            mViewHolder.tvTime.setText(entity.getCreateTime());
            return view;
        }

        /**
         * Stores the caller's list reference, not a copy, which is why the activity's later clear
         * and removeAll show up here after a notify.
         */
        public void updateMyAdapter(List<MessageListEntity> mDatas, boolean isShow) {
            this.mDatas = mDatas;
            this.isShow = isShow;
            notifyDataSetChanged();
        }

        private class ViewHolder {
            TextView tvTitle;
            TextView tvTime;
            TextView tvContent;
            ImageView img_message_item;
        }
    }

    /**
     * Replaces the list with the error panel. A broken-network status gets the no-network image,
     * and any status other than the two named codes gets the click-to-refresh label.
     */
    private void showError(String errorMsg, int requestStatus) {
        mDataBinding.lvsMessageList.setVisibility(View.GONE);
        mDataBinding.myMsgLoadFailLayout.setVisibility(View.VISIBLE);
        if (requestStatus == HttpConstants.ErrorCode.BROKENNET) {
            mDataBinding.myMsgLoadFailImg.setImageResource(R.mipmap.nonet);
            mDataBinding.myMsgLoadFailReload.setText("重新加载");
        } else if (requestStatus == HttpConstants.ErrorCode.BADREQUEST) {
            mDataBinding.myMsgLoadFailImg.setImageResource(R.mipmap.nodata);
            mDataBinding.myMsgLoadFailReload.setText("重新加载");
        } else {
            mDataBinding.myMsgLoadFailImg.setImageResource(R.mipmap.nodata);
            mDataBinding.myMsgLoadFailReload.setText("点击刷新");
        }
        mDataBinding.myMsgLoadFailTv.setText(errorMsg);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here also empties the adapter's data, since after a load both hold the same
        // list.
        if (mDatas != null) {
            mDatas.clear();
            mDatas = null;
        }
        if (mAdapter != null) {
            mAdapter = null;
        }
    }
}
