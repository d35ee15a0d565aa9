/*
 * Shows the user's safety-search history as a paged, cached list, and keeps reloading it while any
 * record is still running. Each history request sends requestNum, the smallest num from the last
 * list. While that value is not 100, a ten-second TimeCount is started, and its onFinish reloads
 * page one, which may start the timer again. Resuming, an "ACTION_IUPDATA" event, a retest and a
 * deletion also reload page one, with the page size raised to the rows already shown. Row
 * callbacks open the testing screen or the report, start a retest, or delete a record; pausing
 * stops the timer.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseTitleRefreshActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.ActivityBaseRefreshBinding;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.RecordSearchEntity;
import com.fenrolio.yc.mvp.model.SafetySearchEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.activity.TestingActivity;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;
import com.fenrolio.yc.view.activity.home.TestReportActivity;
import com.fenrolio.yc.view.adpater.item.RecordSearchItemView;
import com.fenrolio.yc.view.diyview.MyProgressBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 安全搜索
 */
public class RecordSearchActivity extends NewBaseTitleRefreshActivity<ActivityBaseRefreshBinding> implements
        RecordSearchItemView.OnEventListener, CommonTipsDialog.OnEventListener {
    /**
     * Tags route each response in success2Do and onFail back to the call that made it.
     */
    private final String TAG_HISTORYTEST = "historyTest", TAG_RETEST = "reTest", TAG_DELETETEST = "delTest";
    private LinearLayout.LayoutParams itemParams;
    /**
     * Starts at 0, so the timer runs on the first resume; afterwards it holds the smallest num
     * from the latest history response.
     */
    private int requestNum = 0;//生成 num(100完成测试 0 1 2 3)
    private TimeCount time;
    /**
     * Keys of the record whose retest is in flight, compared with the keywords in the retest
     * response to decide whether to open the testing screen.
     */
    private String curReTestKey = "";
    /**
     * Read in success2Do, so a list response that arrives while paused cancels the timer instead
     * of starting it.
     */
    private boolean isPause = false;//判断是否切走了页面

    @Override
    public void initView() {
        // Assigned before super.initView() so they are already in place when the base class
        // initialises.
        isNeedToCache = true;
        cacheName = "hRecord.obj";
        super.initView();

        // One set of layout params is shared by every row from getItemView: full width, wrap
        // height, and 12, 11 and 6 dp left, top and right margins converted to pixels.
        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins((int) DensityUtil.dip2px2float(this, 12), (int) DensityUtil.dip2px2float(this, 11),
                (int) DensityUtil.dip2px2float(this, 6), 0);

        // The guard avoids registering twice; finish removes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // 10000 ms with 1000 ms ticks, but only onFinish does work, so this acts as a ten-second
        // delay before a reload.
        time = new TimeCount(10000, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // Polling resumes unless the last list had every record at 100, or finish has set
        // requestNum to 100.
        if (requestNum != 100)
            time.start();
        // Rows already loaded or cached stay visible while the refresh runs.
        if (beanList.size() > 0)
            hideLoadingLayout();
        curPage = 1;
        // The page size is at least 10, raised to the current row count, so reloading page one
        // fetches every row shown so far. For example, 23 loaded rows give 23, and 5 rows give 10.
        curPageTotal = beanList.size() > 10 ? beanList.size() : 10;
        dataRequest(RequestType.init, curPage, this);
    }

    private void addTopView() {
        // Clears the top area first, so adding the guide twice never stacks two copies; the guide
        // is 40 dp high.
        mDataBinding.baseTopLayout.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) DensityUtil.dip2px2float(this, 40));
        View view = View.inflate(this, R.layout.top_search_history, null);
        mDataBinding.baseTopLayout.addView(view, params);
    }

    @Override
    public BaseViewHolder getItemView() {
        // Each row gets the shared params, the user type and the skin index, and reports look,
        // reTest, delete and setSkinForPbar back to this activity.
        RecordSearchItemView viewHolder = new RecordSearchItemView(View.inflate(this, R.layout.item_record_search,
                null), itemParams, baseApp.userInfo.userType, baseApp.curSkinIndex);
        viewHolder.setOnEventListener(this);
        return viewHolder;
    }

    @Override
    public void dataRequest(RequestType requestType, int page, RetrofitPresenter.IResponseListener iResponseListener) {
        // requestNum and curPageTotal go out with every history request; the TAG_HISTORYTEST tag
        // sends the result to the first case of success2Do.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class)
                        .getSafetySearchRecord(page, curPageTotal, baseApp.userInfo.userId, requestNum, baseApp.userInfo.userType),
                requestType, iResponseListener, TAG_HISTORYTEST);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this screen, VIP users have the guide banner hidden.
        if (baseApp.userInfo.userType == CommonConstants.VIP) {
            mDataBinding.baseTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // onResume restarts the timer if requestNum is still below 100.
        if (time != null)
            time.cancel();
    }

    @Override
    public void rightClick(View view) {
        super.rightClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent messageEvent) {
        // Any sender posting this message forces a reload of page one, sized like the other
        // reloads.
        if ("ACTION_IUPDATA".equals(messageEvent.getMessage())) {
            curPage = 1;
            curPageTotal = beanList.size() > 10 ? beanList.size() : 10;
            dataRequest(RequestType.init, curPage, this);
        }
    }

    @Override
    public void finish() {
        // Setting 100 marks polling as done before the timer is cancelled.
        requestNum = 100;
        if (time != null)
            time.cancel();
        // Tells the main screen to refresh; unregistering here pairs with the registration in
        // initView.
        EventBus.getDefault().post(new MessageEvent("ACTION_UPDATA_MAIN"));
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    public void jump2OpenVip(View view) {
        jump2Act(MineNoVipActivity.class, null, 0);
    }

    public void closeGuideView(View view) {
        mDataBinding.baseTopLayout.setVisibility(View.GONE);
    }

    @Override
    public void look(RecordSearchEntity recordSearchEntity) {
        Intent intent = new Intent();
        // A num below 100 means the test is still running, so the row reopens the testing screen
        // with exited 0. A finished record at 100 first posts ACTION_FINISH_TESTING and then opens
        // the report.
        if (recordSearchEntity.num != 100) {
            intent.putExtra("testingObj", recordSearchEntity.searchKeys);
            intent.putExtra("testingProRealId", recordSearchEntity.proRealId);
            intent.putExtra("testingExited", 0);
            jump2Act(TestingActivity.class, intent, 0);
        } else {
            //停掉检测
            EventBus.getDefault().post(new MessageEvent("ACTION_FINISH_TESTING"));
            intent.putExtra("id", recordSearchEntity.proRealId);
            intent.putExtra("isUpdate", recordSearchEntity.isUpdate);
            intent.putExtra("testingObj", recordSearchEntity.searchKeys);
            jump2Act(TestReportActivity.class, intent, 0);
        }
    }

    @Override
    public void reTest(RecordSearchEntity recordSearchEntity) {
        // Remembered so the retest response can be matched to this record.
        curReTestKey = recordSearchEntity.searchKeys;
        loadingDialog.show();
        // The loading dialog is dismissed later by the retest handlers, or by the list reload that
        // a retest triggers.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class)
                        .getSafetySearch(recordSearchEntity.searchKeys, baseApp.userInfo.userId, recordSearchEntity.id, baseApp.userInfo.userType),
                RequestType.init, this, TAG_RETEST);
    }

    @Override
    public void delete(RecordSearchEntity recordSearchEntity) {
        loadingDialog.show();
        // TAG_DELETETEST does not dismiss the loading dialog itself; the history response from the
        // reload that follows does.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class)
                        .getSafetySearchDelete(baseApp.userInfo.userId, recordSearchEntity.id, baseApp.userInfo.userType),
                RequestType.init, this, TAG_DELETETEST);
    }

    @Override
    public void setSkinForPbar(MyProgressBar progressBar) {
        // Non-default skins get the white progress drawable and background; the default skin keeps
        // the row's own styling.
        if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
            progressBar.setProgressDrawable(getResources().getDrawable(
                    R.drawable.progressbar_mini_white));
            progressBar.setBackgroundResource(R.drawable.selector_bg_progreebar_white);
        }
    }

    @Override
    public void success2Do(BaseResponse baseResponse, RequestType requestType, String tag) {
        switch (tag) {
            case TAG_HISTORYTEST:
                super.success2Do(baseResponse, requestType, tag);
                loadingDialog.dismiss();
                ArrayList<Integer> listNum = new ArrayList<>();
                // Data that is not a List leaves requestNum and the guide banner untouched.
                if (baseResponse.data instanceof List<?>) {
                    List<?> data = (List<?>) baseResponse.data;
                    for (int i = 0; i < data.size(); i++) {
                        Object obj = data.get(i);
                        if (obj instanceof RecordSearchEntity) {
                            RecordSearchEntity entity = (RecordSearchEntity) obj;
                            listNum.add(entity.num);
                        }
                    }
                    // After an ascending sort, the first element is the least advanced record. For
                    // example, nums 100, 2 and 100 give requestNum 2 and another poll; when every
                    // num is 100, requestNum is 100 and no timer starts.
                    Collections.sort(listNum);
                    // An empty page leaves requestNum as it was.
                    if (listNum.size() > 0) {
                        requestNum = listNum.get(0);

                        if (requestNum != 100) {
                            if (!isPause)
                                time.start();
                            else
                                time.cancel();
                        }
                    }
                    //消除第一次进入历史页面的自己才显示top引导图
                    if (baseApp.userInfo.userType != CommonConstants.VIP && requestType == RequestType.init &&
                            data.size() > 0) {
                        // The guide is shown once: only to non-VIP users, on an init load with
                        // data, and the "firstToHistoryTest" flag is then cleared.
                        SPreferenceTools firstToHistoryTst = SPreferenceTools.getInstance(this);
                        if (firstToHistoryTst.readPreferences("firstToHistoryTest", true)) {
                            addTopView();
                            firstToHistoryTst.writePreferences("firstToHistoryTest", false);
                        }
                    }
                }
                break;
            case TAG_RETEST:
                SafetySearchEntity searchEntity = (SafetySearchEntity) baseResponse.data;
                // With date -1, matching keywords open the testing screen with the returned id and
                // exited flag; otherwise the server message is shown. Any other date either shows
                // the limit dialog when canTest is false, or reloads the list.
                if (searchEntity.date == -1) {
                    loadingDialog.dismiss();
                    if (!TextUtils.isEmpty(searchEntity.keyWords) && searchEntity.keyWords.equals(curReTestKey)) {
                        Intent intent = new Intent();
                        intent.putExtra("testingObj", searchEntity.keyWords);
                        intent.putExtra("testingProRealId", searchEntity.proRealId);
                        intent.putExtra("testingExited", searchEntity.exited);
                        jump2Act(TestingActivity.class, intent, 0);
                        curReTestKey = "";
                        break;
                    } else {
                        showCenterToast(baseResponse.getMessage());
                    }
                } else {
                    // This path leaves via break, so curReTestKey keeps the key here.
                    if (!searchEntity.canTest) {
                        loadingDialog.dismiss();
                        showCountLimitDialog();
                        break;
                    }
                    curPage = 1;
                    curPageTotal = beanList.size() > 10 ? beanList.size() : 10;
                    dataRequest(RequestType.init, curPage, this);
                }
                curReTestKey = "";
                break;
            case TAG_DELETETEST:
                showCenterToast(baseResponse.getMessage());
                curPage = 1;
                curPageTotal = beanList.size() > 10 ? beanList.size() : 10;
                dataRequest(RequestType.init, curPage, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(String msg, RequestType requestType, String tag, int which) {
        switch (tag) {
            case TAG_HISTORYTEST:
                super.onFail(msg, requestType, tag, which);
                break;
            case TAG_RETEST:
                curReTestKey = "";
                // falls through to show the message
            case TAG_DELETETEST:
                loadingDialog.dismiss();
                showCenterToast(msg);
                break;
            default:
                break;
        }

    }

    /**
     * Members get a VIP offer whose confirm button reaches okClick. Other users get a notice with
     * only the right button and no listener attached.
     */
    private void showCountLimitDialog() {
        CommonTipsDialog commonTipsDialog = new CommonTipsDialog<>(this, R.style.push_animation_dialog_style);
        if (baseApp.userInfo.userType == CommonConstants.Member) {
            commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(this, 217));
            commonTipsDialog.show();
            CharSequence str = Html.fromHtml(String.format(getResources().getString(R.string.dialog_content_noVip),
                    "VIP会员专享100次测试/月，要继续测试吗？"));
            commonTipsDialog.setContent(str.toString());
            commonTipsDialog.setRightBtn("去开通VIP");
            commonTipsDialog.setOnEventListener(this);
        } else {
            commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(this, 217));
            commonTipsDialog.show();
            CharSequence str = Html.fromHtml(String.format(getResources().getString(R.string.dialog_content), "下月",
                    "购买测试包"));
            commonTipsDialog.setContent(str.toString());
            commonTipsDialog.setLeftBtnGone();
            commonTipsDialog.setRightBtn("我知道了");
        }
        commonTipsDialog.setTitle("很抱歉");
    }

    /**
     * Only the member version of the limit dialog registers this listener, so confirming opens the
     * VIP page.
     */
    @Override
    public void okClick(Object data) {
        jump2Act(MineNoVipActivity.class, null, 0);
    }

    @Override
    public String getActTitle() {
        return "历史测评";
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reloads page one with the same sizing; the history response then decides whether to
            // start the timer again, which closes the polling loop.
            curPage = 1;
            curPageTotal = beanList.size() > 10 ? beanList.size() : 10;
            dataRequest(RequestType.init, curPage, RecordSearchActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
