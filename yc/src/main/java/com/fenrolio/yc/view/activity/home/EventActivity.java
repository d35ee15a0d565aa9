/*
 * Shows a paged list of events for the realId and testTime passed in the intent, 20 items per
 * page. initView reads the extras and sets the page size before calling super.initView and
 * requesting the first page. When an initial load reports newCount > 0, a header text with that
 * count is shown, and the handler hides it 3 seconds later.
 */
package com.fenrolio.yc.view.activity.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseTitleRefreshActivity;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.mvp.presenter.service.SafetyTestReportService;
import com.fenrolio.yc.view.adpater.item.EventItemView;

public class EventActivity extends NewBaseTitleRefreshActivity {
    //隐藏事件更新提示
    private final int MSG_HIDEEVENTUPDATETIPS = 3;

    private TextView topTextView;

    /**
     * realId and testTime default to 0 and isUpdate to 0 when the extras are missing.
     */
    private int realId = 0;
    private long testTime = 0;
    private int isUpdate;
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other queued messages with the same code are dropped, so one hide covers them all.
            removeMessages(msg.what);
            if (msg.what == MSG_HIDEEVENTUPDATETIPS){
                setHeaderVisble(View.GONE);
            }
        }
    };

    @Override
    public View buildTopView() {
        topTextView = (TextView) View.inflate(this, R.layout.view_text, null);
        return topTextView;
    }

    @Override
    public void initView() {
        // Set before the base initView and the first request, so every page asks for 20 items.
        curPageTotal = 20;
        realId = getIntent().getIntExtra("realId", 0);
        testTime = getIntent().getLongExtra("testTime", 0);
        isUpdate = getIntent().getIntExtra("isUpdate", 0);
        super.initView();
        setBackground();
        setTopLineVisible();
        setHeaderVisble(View.GONE);
        dataRequest(RequestType.init, curPage, EventActivity.this);
    }

    @Override
    public BaseViewHolder getItemView() {
        // The item is inflated against the list view with attachToRoot false, so its layout params
        // resolve without attaching it.
        return new EventItemView(getLayoutInflater().inflate(R.layout.item_event, (ViewGroup) findViewById(R.id.base_recycler_view), false), this, null);
    }

    @Override
    public void dataRequest(RequestType type, int page, RetrofitPresenter.IResponseListener listener) {
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, SafetyTestReportService.class)
                .getEventList(realId, page, curPageTotal, testTime, isUpdate), type, EventActivity.this, "getEventList");
    }

    @Override
    public void success2Do(BaseResponse response, RequestType type, String TAG) {
        // Only initial loads change the header; later pages leave it as it is.
        if (type == RequestType.init){
            if (response.newCount > 0){
                setHeaderVisble(View.VISIBLE);
                topTextView.setText(String.format(getResources().getString(R.string.eventUpdateTips), response.newCount));
                // The header hides itself after 3 seconds.
                handler.sendEmptyMessageDelayed(MSG_HIDEEVENTUPDATETIPS, 3000);
            }else {
                setHeaderVisble(View.GONE);
            }
        }
        super.success2Do(response, type, TAG);
    }

    @Override
    public String getActTitle() {
        return "关联事件";
    }
}
