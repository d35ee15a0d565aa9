/*
 * Shows the news list for one record (realId), filtered by a row of selectable labels and sorted
 * by a switchable sort type. The label request starts in initView and uses realId and isUpdate,
 * which getActTitle reads from the intent, so getActTitle must run first. When the labels arrive,
 * an "all" entry is put at index 0 and the preselected label is found. Only then are the labels
 * drawn and the first news page requested. Label clicks and sort switches reset to page 1 and
 * request again, and selectLabelIndex, mSelectLabel, isNew and sortType together decide what
 * dataRequest asks for.
 */
package com.fenrolio.yc.view.activity.home;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseTitleRefreshActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.mvp.model.EvaluateLabelEntity;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.mvp.presenter.service.SafetyTestReportService;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.adpater.item.EvaluateDetailItemView;
import com.fenrolio.yc.view.diyview.LabelsView;

import java.util.List;

public class EvaluateDetailActivity extends NewBaseTitleRefreshActivity {

    /**
     * Tags passed with each request, so that success2Do and onFail can tell the news and label
     * responses apart.
     */
    private final String TAG_NEWSDETAIL = "newsDetail";
    private final String TAG_NEWSLABEL = "newsLabel";
    /**
     * What the handler's message code means: hide the update tip.
     */
    private final int MSG_HIDEUPDATETIP = 2;

    private TextView evaluate_update_tips, evaluate_heat_rb, evaluate_time_rb;
    private LabelsView evaluate_label;
    private ImageView evaluate_label_more;
    private ScrollView evaluate_scrollView;

    /**
     * maxRows is 2 while the label view is collapsed and 0 after the "more" toggle expands it;
     * selectLabelIndex 0 is the prepended "all" label.
     */
    private int realId = 1, isUpdate,isNew,selectLabelIndex, sortType=2, maxRows=2;
    private String mSelectLabel = "", searchKey;
    /**
     * Null until the label response arrives; setLabel and the news branch of success2Do both index
     * into it.
     */
    private List<EvaluateLabelEntity> labelEntityList;
    private LinearLayout.LayoutParams itemParams;
    /**
     * Bound to the looper of the thread that builds the activity, so the delayed hide runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears any other queued hide messages; each new tip has already replaced the one
            // before it.
            removeMessages(msg.what);
            // Any other message code is ignored.
            if (msg.what == MSG_HIDEUPDATETIP){
                evaluate_update_tips.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public String getActTitle() {
        // Missing extras fall back to realId 1 and isUpdate 0; a missing "testingObj" becomes "",
        // and that value is passed to every item view.
        realId = getIntent().getIntExtra("realId", 1);
        mSelectLabel = getIntent().getStringExtra("selectLabel");
        isUpdate = getIntent().getIntExtra("isUpdate", 0);
        searchKey = getIntent().getStringExtra("testingObj");
        if (TextUtils.isEmpty(searchKey)){
            searchKey = "";
        }
        return "声誉形象详情";
    }

    @Override
    public View buildTopView() {
        View inflate = View.inflate(this, R.layout.top_evalute_detail, null);
        initTopView(inflate);
        return inflate;
    }

    @Override
    public void initView() {
        super.initView();
        // Only the labels are requested here; the news request waits until the label response has
        // been handled.
        getAllLabelList();
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 12dp left, 0 top, 15dp right and 11dp bottom, converted to pixels and shared
        // by every list item.
        itemParams.setMargins((int) DensityUtil.dip2px2float(this, 12), 0, (int) DensityUtil.dip2px2float(this, 15), (int) DensityUtil.dip2px2float(this, 11));

        initListener();
    }

    // 皮肤: 0 黑色, 1 白色, 2 红色
    private void initTopView(View view){
        evaluate_label = view.findViewById(R.id.evaluate_label);
        evaluate_scrollView = view.findViewById(R.id.evaluate_scrollView);
        evaluate_heat_rb = view.findViewById(R.id.evaluate_heat_rb);
        evaluate_time_rb = view.findViewById(R.id.evaluate_time_rb);
        evaluate_label_more = view.findViewById(R.id.evaluate_label_more);
        evaluate_update_tips =  view.findViewById(R.id.evaluate_update_tips);
        // The time button is drawn as the chosen sort at start; switchSortType later swaps these
        // colours in the same way.
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE){
            evaluate_label.setLabelBackgroundResource(R.drawable.select_evaluate_item_choose_label_white);
            evaluate_label.setLabelTextColor(Color.parseColor("#FF333333"));
            evaluate_heat_rb.setBackground(null);
            evaluate_time_rb.setBackground(null);
            evaluate_time_rb.setTextColor(Color.parseColor("#1E82D2"));
            evaluate_heat_rb.setTextColor(Color.parseColor("#999999"));
        }else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED){
            evaluate_label.setLabelBackgroundResource(R.drawable.select_evaluate_item_choose_label_red);
            evaluate_label.setLabelTextColor(Color.parseColor("#FF333333"));
            evaluate_heat_rb.setBackground(null);
            evaluate_time_rb.setBackground(null);
            evaluate_time_rb.setTextColor(Color.parseColor("#d72c36"));
            evaluate_heat_rb.setTextColor(Color.parseColor("#999999"));
        }else if(baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT){
            // The default skin marks the chosen sort with a background drawable instead of a text
            // colour.
            evaluate_heat_rb.setBackground(null);
            evaluate_time_rb.setBackgroundResource(R.drawable.button_detile_select);
        }
    }

    private void initListener() {
        evaluate_label.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // With a non-default skin, the clicked label's text turns white while selected and
                // returns to dark grey when deselected.
                if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT){
                    if (isSelect){
                        evaluate_label.setLabelTextColor(Color.parseColor("#FFFFFFFF"), position);
                    }else {
                        evaluate_label.setLabelTextColor(Color.parseColor("#FF333333"), position);
                    }
                }
            }
        });

        evaluate_label.setLabelMoreProvider(new LabelsView.LabelMoreProvider() {
            @Override
            public boolean isHasMore(boolean isHasMore) {
                // The expand arrow is shown only when the labels don't fit the current row limit.
                if (isHasMore){
                    evaluate_label_more.setVisibility(View.VISIBLE);
                }else {
                    evaluate_label_more.setVisibility(View.GONE);
                }
                return false;
            }
        });

        evaluate_label.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                EvaluateLabelEntity labelEntity = (EvaluateLabelEntity) data;
                // The index is stored so that setLabel can select it again and the update tip can
                // name it.
                selectLabelIndex = position;
                mSelectLabel = labelEntity.des;
                isNew = labelEntity.isNew;
                // A new label always starts again from page 1.
                curPage = 1;
                loadingDialog.show();
                dataRequest(RequestType.init, curPage, EvaluateDetailActivity.this);
            }
        });

        evaluate_label_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between the collapsed (2 rows) and the expanded (0) limit, then draws
                // the labels again.
                if (maxRows == 2){
                    maxRows = 0;
                    showAnim(evaluate_label_more, true);
                }else {
                    maxRows = 2;
                    showAnim(evaluate_label_more, false);
                }
                setLabel();
            }
        });

    }

    private void setLabel(){
        // The scroll area is capped at 200dp only when expanded with more than 20 labels, for
        // example 25 labels expanded gives 200dp scrolled to the top, while 15 labels wrap their
        // content.
        if (labelEntityList.size() > 20 && maxRows == 0){
            evaluate_scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dip2px2float(EvaluateDetailActivity.this, 200)));
            evaluate_scrollView.smoothScrollTo(0,0);
        }else {
            evaluate_scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        evaluate_label.setLabels(labelEntityList, new LabelsView.LabelTextProvider<EvaluateLabelEntity>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, EvaluateLabelEntity data) {
                // Index 0 is the prepended "all" label, which has no count, so only its text is
                // shown; the others read like "text(12)".
                if (position == 0){
                    return data.des;
                }else {
                    return data.des + "(" + data.value + ")";
                }
            }
        }, new LabelsView.LabelTextBgProvider<EvaluateLabelEntity>() {
            @Override
            public int getLabelTextBg(TextView label, int position, EvaluateLabelEntity data) {
                // isNew 0 gets the plain background and any other value gets the "new" style, each
                // in the current skin's variant.
                if (data.isNew == 0){
                    if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE){
                        return R.drawable.label_white_bg;
                    }else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED){
                        return R.drawable.label_red_bg;
                    }else {
                        return R.drawable.label_bg;
                    }
                }else {
                    if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE){
                        return R.drawable.label_new_bg_white;
                    }else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED){
                        return R.drawable.label_new_bg_red;
                    }else {
                        return R.drawable.label_new_bg;
                    }
                }
            }
        });
        // The row limit and the selection are set after setLabels, so the highlighted label
        // survives a fresh draw.
        evaluate_label.setMaxRows(maxRows);
        evaluate_label.setSelects(new int[]{selectLabelIndex});
    }

    @Override
    public BaseViewHolder getItemView() {
        return new EvaluateDetailItemView(View.inflate(this, R.layout.item_evaluate_detail, null), this, itemParams, searchKey);
    }

    @Override
    public void dataRequest(RequestType type, int page, RetrofitPresenter.IResponseListener listener) {
        // The request sends the chosen label text, the page, the page size curPageTotal, sortType,
        // isUpdate and isNew.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, SafetyTestReportService.class)
                .getNewsList(realId, mSelectLabel, page, curPageTotal, sortType, isUpdate, isNew), type, this, TAG_NEWSDETAIL);
    }

    /**
     * 获取新闻标签列表
     */
    private void getAllLabelList(){
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, SafetyTestReportService.class)
                .getTestReportLabel(realId, isUpdate), RequestType.init, this, TAG_NEWSLABEL);
    }

    @Override
    public void success2Do(BaseResponse response, RequestType type, String TAG) {
        switch (TAG){
            case TAG_NEWSDETAIL:
                // The tip names the selected label, but the "全部" label is shown as "声誉". Removing
                // any pending hide before scheduling a new one keeps the tip up for 3 seconds
                // after the latest response.
                if (response.newCount>0){
                    evaluate_update_tips.setVisibility(View.VISIBLE);
                    evaluate_update_tips.setText(String.format(getResources().getString(R.string.evaluateUpdateTips), "全部".equals(labelEntityList.get(selectLabelIndex).des)?"声誉":labelEntityList.get(selectLabelIndex).des, response.newCount));
                    handler.removeMessages(MSG_HIDEUPDATETIP);
                    handler.sendEmptyMessageDelayed(MSG_HIDEUPDATETIP, 3000);
                }else {
                    evaluate_update_tips.setVisibility(View.GONE);
                }
                // The list itself is filled in by the base class after the tip is handled.
                super.success2Do(response, type, TAG);
                break;
            case TAG_NEWSLABEL:
                loadingDialog.dismiss();
                // If the data is not a list, the labels stay unset and no news request is made.
                if (response.data instanceof List){
                    labelEntityList = (List<EvaluateLabelEntity>)response.data;
                    EvaluateLabelEntity allLabel = new EvaluateLabelEntity();
                    allLabel.des = "全部";
                    // The server list gets the "all" entry at index 0, so every server label moves
                    // one place to the right.
                    labelEntityList.add(0, allLabel);
                    // The loop starts at 1, so the "all" entry is never matched; a null or empty
                    // des compares as "". If nothing matches, selectLabelIndex keeps its value (0
                    // at start). Example: with mSelectLabel "B" and server labels [A, B], the list
                    // becomes [all, A, B] and the index is 2.
                    for (int i=1; i<labelEntityList.size(); i++){
                        EvaluateLabelEntity entity = labelEntityList.get(i);
                        if (mSelectLabel.equals(TextUtils.isEmpty(entity.des)?"":entity.des)){
                            selectLabelIndex = i;
                            isNew = entity.isNew;
                            break;
                        }
                    }
                    setLabel();
                    // The first news page is requested only now, because the tip in the news
                    // branch reads labelEntityList.
                    dataRequest(RequestType.init, curPage, EvaluateDetailActivity.this);
                }
                break;
        }
    }

    @Override
    public void onFail(String message, RequestType type, String TAG, int code) {
        // The dialog is dismissed on both kinds of failure.
        loadingDialog.dismiss();
        switch (TAG){
            case TAG_NEWSDETAIL:
                super.onFail(message, type, TAG, code);
                break;
            case TAG_NEWSLABEL:
                // A label failure ends loading and shows the message; no news request follows.
                hideLoadingLayout();
                showCenterToast(message);
                break;
        }
    }

    public void switchSortType(View v){
        // sortType comes from the tapped view's tag, parsed as an integer.
        sortType = Integer.parseInt((String) v.getTag());
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE){
            switch (v.getId()){
                case R.id.evaluate_heat_rb:
                    evaluate_heat_rb.setTextColor(Color.parseColor("#1E82D2"));
                    evaluate_time_rb.setTextColor(Color.parseColor("#999999"));
                    break;
                case R.id.evaluate_time_rb:
                    evaluate_heat_rb.setTextColor(Color.parseColor("#999999"));
                    evaluate_time_rb.setTextColor(Color.parseColor("#1E82D2"));
                    break;
            }
        }else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED){
            switch (v.getId()){
                case R.id.evaluate_heat_rb:
                    evaluate_heat_rb.setTextColor(Color.parseColor("#d72c36"));
                    evaluate_time_rb.setTextColor(Color.parseColor("#999999"));
                    break;
                case R.id.evaluate_time_rb:
                    evaluate_heat_rb.setTextColor(Color.parseColor("#999999"));
                    evaluate_time_rb.setTextColor(Color.parseColor("#d72c36"));
                    break;
            }
        }else if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT){
            switch (v.getId()){
                case R.id.evaluate_heat_rb:
                    evaluate_heat_rb.setBackgroundResource(R.drawable.button_detile_select);
                    evaluate_time_rb.setBackground(null);
                    break;
                case R.id.evaluate_time_rb:
                    evaluate_heat_rb.setBackground(null);
                    evaluate_time_rb.setBackgroundResource(R.drawable.button_detile_select);
                    break;
            }
        }
        // Any change of sort reloads from the first page.
        curPage = 1;
        loadingDialog.show();
        dataRequest(RequestType.init, curPage, EvaluateDetailActivity.this);
    }
}
