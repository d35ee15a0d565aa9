/*
 * Shows the details of one event passed in through the intent and lists its entries in pages, with
 * a header that lets the user change the sort order. getActTitle reads the event from the
 * "eventBean" extra. initView builds the shared item layout params and makes the first request.
 * buildTopView creates the header, whose radio group re-requests page 1 whenever the sort changes.
 * Each response tagged TAG_EVENTSDETAIL goes to the base class for list handling, and when it
 * reports new items a banner shows the count and is hidden three seconds later through the
 * handler.
 */
package com.fenrolio.yc.view.activity.home;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseTitleRefreshActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.mvp.model.TestReportEntity;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.mvp.presenter.service.SafetyTestReportService;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.adpater.item.EvaluateDetailItemView;

public class EventDetailActivity extends NewBaseTitleRefreshActivity {
    /**
     * Read in getActTitle. initTopView and dataRequest dereference it, so both rely on getActTitle
     * having been called first.
     */
    private TestReportEntity.EventData eventData;
    private RadioButton event_risk_rb;
    private RadioButton event_heat_rb;
    private TextView eventDetail_updateTips;
    private String searchKey;
    /**
     * Sort code sent with every request. It starts at 2 and is replaced by the integer parsed from
     * the checked radio button's tag.
     */
    private int sortType = 2;
    /**
     * Built once in initView and shared by every item view, so each list row gets the same dp
     * margins.
     */
    private LinearLayout.LayoutParams itemParams;

    private final String TAG_EVENTSDETAIL = "eventsDetail";
    private final int MSG_HIDE_UPDATETIPS = 3;
    /**
     * Bound to the looper of the thread that creates the activity, so the delayed hide runs on
     * that thread and can touch the banner view.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_UPDATETIPS:
                    eventDetail_updateTips.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public String getActTitle() {
        // Loading the event here, as a side effect of building the title, makes it available
        // before the header and the first request read it.
        eventData = (TestReportEntity.EventData) getIntent().getSerializableExtra("eventBean");
        return "事件详情";
    }

    @Override
    public View buildTopView() {
        View topView = View.inflate(this, R.layout.top_event_detail, null);
        initTopView(topView);
        return topView;
    }

    @Override
    public void initView() {
        super.initView();
        searchKey = getIntent().getStringExtra("testingObj");
        // Items receive an empty string instead of null when the extra is missing or empty.
        if (TextUtils.isEmpty(searchKey))
            searchKey = "";
        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels: 12 left, 0 top, 15 right and 11 bottom.
        itemParams.setMargins((int) DensityUtil.dip2px2float(this, 12f), 0, (int) DensityUtil.dip2px2float(this, 15f), (int) DensityUtil.dip2px2float(this, 11f));
        dataRequest(RequestType.init, curPage, this);
    }

    @Override
    public BaseViewHolder getItemView() {
        return new EvaluateDetailItemView(View.inflate(this, R.layout.item_evaluate_detail, null), this, itemParams, searchKey);
    }

    @Override
    public void dataRequest(RequestType requestType, int currentPage, RetrofitPresenter.IResponseListener iResponseListener) {
        // Responses come back to this activity under TAG_EVENTSDETAIL whatever listener is passed
        // in. Each request carries the page, curPageTotal and the current sortType along with the
        // event's identifiers.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, SafetyTestReportService.class).getEventDetails(eventData.id, eventData.ids, currentPage, curPageTotal, sortType, eventData.newIds), requestType, this, TAG_EVENTSDETAIL);
    }

    private void initTopView(View topView) {
        TextView event_top_title = topView.findViewById(R.id.event_top_title);
        RadioGroup event_top_rg = topView.findViewById(R.id.event_top_rg);
        event_risk_rb = topView.findViewById(R.id.event_risk_rb);
        event_heat_rb = topView.findViewById(R.id.event_heat_rb);
        RadioButton event_time_rb = topView.findViewById(R.id.event_time_rb);

        event_top_title.setText(eventData.eventTitle);
        TextView event_top_title_label = topView.findViewById(R.id.event_top_title_label);
        if (!TextUtils.isEmpty(eventData.eventWords)) {
            event_top_title_label.setText(eventData.eventWords);
            event_top_title_label.setVisibility(View.VISIBLE);
        }
        eventDetail_updateTips = topView.findViewById(R.id.eventDetail_updateTips);
        // Only one of the two sort buttons is shown: the risk button when eventAppraise equals
        // "负面", the heat button otherwise. That is why both share one branch in the listener
        // below.
        if (eventData.eventAppraise.equals("负面")) {
            event_risk_rb.setVisibility(View.VISIBLE);
            event_heat_rb.setVisibility(View.GONE);
        } else {
            event_risk_rb.setVisibility(View.GONE);
            event_heat_rb.setVisibility(View.VISIBLE);
        }

        // The button is checked before the listener is attached, so this initial selection does
        // not fire a second request on top of the one made in initView.
        event_top_rg.check(R.id.event_time_rb);

        // White and red skins drop the button backgrounds and mark the selected button by text
        // color alone. Any other skin keeps the layout's own styling.
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
            event_risk_rb.setBackground(null);
            event_heat_rb.setBackground(null);
            event_time_rb.setBackground(null);
            event_heat_rb.setTextColor(Color.parseColor("#999999"));
            event_risk_rb.setTextColor(Color.parseColor("#999999"));
            event_time_rb.setTextColor(Color.parseColor("#1E82D2"));
        } else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
            event_risk_rb.setBackground(null);
            event_heat_rb.setBackground(null);
            event_time_rb.setBackground(null);
            event_heat_rb.setTextColor(Color.parseColor("#999999"));
            event_risk_rb.setTextColor(Color.parseColor("#999999"));
            event_time_rb.setTextColor(Color.parseColor("#d72c36"));
        }

        event_top_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
                    switch (checkedId) {
                        case R.id.event_risk_rb:
                        case R.id.event_heat_rb:
                            event_heat_rb.setTextColor(Color.parseColor("#1E82D2"));
                            event_risk_rb.setTextColor(Color.parseColor("#1E82D2"));
                            event_time_rb.setTextColor(Color.parseColor("#999999"));
                            break;
                        case R.id.event_time_rb:
                            event_heat_rb.setTextColor(Color.parseColor("#999999"));
                            event_risk_rb.setTextColor(Color.parseColor("#999999"));
                            event_time_rb.setTextColor(Color.parseColor("#1E82D2"));
                            break;
                    }
                } else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
                    switch (checkedId) {
                        case R.id.event_risk_rb:
                        case R.id.event_heat_rb:
                            event_heat_rb.setTextColor(Color.parseColor("#d72c36"));
                            event_risk_rb.setTextColor(Color.parseColor("#d72c36"));
                            event_time_rb.setTextColor(Color.parseColor("#999999"));
                            break;
                        case R.id.event_time_rb:
                            event_heat_rb.setTextColor(Color.parseColor("#999999"));
                            event_risk_rb.setTextColor(Color.parseColor("#999999"));
                            event_time_rb.setTextColor(Color.parseColor("#d72c36"));
                            break;
                    }
                }
                // Each radio button's tag must hold an integer string; for example, a tag of "1"
                // sets sortType to 1. Resetting curPage to 1 makes the new order load from the
                // first page.
                RadioButton sortRb = findViewById(checkedId);
                sortType = Integer.parseInt((String) sortRb.getTag());
                curPage = 1;
                dataRequest(RequestType.init, curPage, EventDetailActivity.this);
            }
        });
    }

    @Override
    public void success2Do(BaseResponse response, RequestType requestType, String TAG) {
        switch (TAG) {
            case TAG_EVENTSDETAIL:
                // Example: a newCount of 5 is formatted into the update-tips string, the banner is
                // shown, and a hide message is queued for 3000 ms later.
                if (response.newCount > 0) {
                    eventDetail_updateTips.setText(String.format(getResources().getString(R.string.eventDetailUpdateTips), response.newCount));
                    eventDetail_updateTips.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(MSG_HIDE_UPDATETIPS, 3000);
                }
                // The base class still gets every response, so list and paging updates happen
                // whether or not the banner was shown.
                super.success2Do(response, requestType, TAG);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(String msg, RequestType requestType, String TAG, int code) {
        switch (TAG) {
            case TAG_EVENTSDETAIL:
                // Failures under any other tag are ignored.
                super.onFail(msg, requestType, TAG, code);
                break;
            default:
                break;
        }
    }
}
