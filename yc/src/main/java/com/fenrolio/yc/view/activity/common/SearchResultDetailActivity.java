/*
 * Shows the detail of one search or warning item: a title, a source, a time and a body in which
 * the search keywords are drawn in red, and links out to the web page behind the item. With an
 * "id" extra, initView requests the detail from the server, using the warning tag when a
 * "realList" extra is present and the danger tag otherwise. Without an id, it fills the fields
 * directly from extras and hides the loading layout and the web button. success2Do routes replies
 * by tag. A warning detail also sends a state request, whose success posts an unread-count update
 * event two seconds later. lookOriginal opens WebMonitorDetailActivity with the address from the
 * intent or from the loaded entity.
 */
package com.fenrolio.yc.view.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityWarnDetailBinding;
import com.fenrolio.yc.mvp.model.DangerDetailEntity;
import com.fenrolio.yc.mvp.model.DetailEntity;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.MessageListEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.WebMonitorDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import io.reactivex.Observable;

public class SearchResultDetailActivity extends NewBaseActivity<ActivityWarnDetailBinding> {

    public static final String EXT_ID = "id";
    public static final String EXT_URL = "url";

    /**
     * Request tags passed to RetrofitPresenter.request and matched in success2Do and onFail; they
     * decide which reply handling runs.
     */
    private final String TAG_DANGER_DETAIL = "dangerDetail";
    private final String TAG_WARNING_DETAIL = "warningDetail";
    private final String TAG_WARNING_STATE = "warningState";
    private String id;
    private String realList;
    /**
     * Starts as the EXT_URL extra and is replaced by the entity's address once the detail loads;
     * lookOriginal passes it on.
     */
    private String url;
    private int warnLevel;


    @Override
    public void initView() {
        mDataBinding.setListener(this);
        id = getIntent().getStringExtra(EXT_ID);
        url = getIntent().getStringExtra(EXT_URL);
        realList = getIntent().getStringExtra("realList");
        String searchKey = getIntent().getStringExtra("searchKey");
        // Warning level passed back in the unread-update event; defaults to 0 when absent.
        warnLevel = getIntent().getIntExtra("warnLevel",0);
        // The special search key value is replaced by an empty key before it is sent with the
        // detail request.
        if (!TextUtils.isEmpty(searchKey) && searchKey.equals("全部")){
            searchKey = "";
        }
        if (!TextUtils.isEmpty(id)) {
            if (!TextUtils.isEmpty(realList)) { //预警详情
                // Both branches make the same request and differ only by tag, so only a warning
                // detail triggers the follow-up state request in success2Do.
                Observable<BaseResponse<DetailEntity>> dangerDetail = RetrofitPresenter.createApi(this, ApiService.class).getDangerDetail(Integer.parseInt(id), baseApp.userInfo.userId, searchKey);
                RetrofitPresenter.request(dangerDetail, RequestType.init, this, TAG_WARNING_DETAIL);
            } else {
                Observable<BaseResponse<DetailEntity>> dangerDetail = RetrofitPresenter.createApi(this, ApiService.class).getDangerDetail(Integer.parseInt(id), baseApp.userInfo.userId, searchKey);
                RetrofitPresenter.request(dangerDetail, RequestType.init, this, TAG_DANGER_DETAIL);
            }
        } else {
            Bundle bundle = getIntent().getExtras();
            // A MessageListEntity in "mEntity" takes priority; otherwise the plain title,
            // publishDate and content extras are used, with HTML tags stripped from the content.
            MessageListEntity entity = (MessageListEntity) bundle.getSerializable("mEntity");
            mDataBinding.btnWebDetail.setVisibility(View.GONE);
            mDataBinding.detailLoadingLayout.setVisibility(View.GONE);//去掉加载框
            if (entity != null) {
                mDataBinding.tvContent.setText(entity.getMessage());
                mDataBinding.tvTitleT.setText(entity.getTitle());
                mDataBinding.tvResourceTime.setText(entity.getCreateTime());
            } else {
                String title = bundle.getString("title");
                String createTime = bundle.getString("publishDate");
                String message = bundle.getString("content");
                mDataBinding.tvContent.setText(Html.fromHtml(message.trim()).toString());
                mDataBinding.tvTitleT.setText(title.trim());
                mDataBinding.tvResourceTime.setText(createTime);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_warn_detail;
    }
    @Override
    public void success2Do(BaseResponse data, RequestType returnType, String tag) {
        switch (tag) {
            // Hides the loading layout and sends the state request, then has no break, so
            // execution falls into the danger case and the detail is shown the same way.
            case TAG_WARNING_DETAIL:
                mDataBinding.detailLoadingLayout.setVisibility(View.GONE);
                Observable<BaseResponse<Object>> dangerDetail = RetrofitPresenter.createApi(this, ApiService.class).getDangerDetail(baseApp.userInfo.userId, id);
                RetrofitPresenter.request(dangerDetail, RequestType.init, this,TAG_WARNING_STATE);
                // 继续执行详情展示
            case TAG_DANGER_DETAIL:
                mDataBinding.detailLoadingLayout.setVisibility(View.GONE);
                // The fields are filled only when the payload is a DetailEntity; any other payload
                // leaves them empty.
                if (data.data instanceof DetailEntity) {
                    List<String> keyWords = ((DetailEntity) data.data).keyWords;
                    DangerDetailEntity entity = ((DetailEntity) data.data).data;
                    initData(entity, keyWords);
                }
                break;
            case TAG_WARNING_STATE:
                // TimerTask runs on the timer's background thread; it cancels the timer first, so
                // the event is posted once, carrying realList and warnLevel.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        EventBus.getDefault().post(new MessageEvent("ACTION_ONLY_UNREAD_UPDATA_MAIN",realList,warnLevel));
                    }
                }, 2000);//2秒后通知主界面更新未读
        }
    }

    @Override
    public void onFail(String msg, RequestType returnType, String tag, int code) {
        // A failure tagged with the state tag, or one with no tag, is silent; any other failure
        // hides the loading layout and goes to the base handler.
        if (!TextUtils.isEmpty(tag) && !tag.equals("warningState")){
            mDataBinding.detailLoadingLayout.setVisibility(View.GONE);
            super.onFail(msg, returnType, tag, code);
        }
    }

    /**
     * Returns at once on a null entity; an empty body leaves the content view unchanged while the
     * title, source and time are still set.
     */
    private void initData(DangerDetailEntity entity, List<String> keyWords) {
        if (entity == null) {
            return;
        }
        String message = entity.content;
        if (!TextUtils.isEmpty(message)) {
            // Keywords are matched against the text after HTML conversion, so the stored offsets
            // index the same string the SpannableString wraps.
            message = Html.fromHtml(message).toString();
            if (keyWords != null) {
                List<String> pos = new ArrayList<>();
                for (String keyWord : keyWords) {
                    highlightKeyword(message, keyWord, pos);
                }
                // Each "start_end" pair gets a red span; matches of different keywords may overlap
                // and then both spans apply.
                SpannableString spannableString = new SpannableString(message);
                for (String s : pos) {
                    int start = Integer.valueOf(s.split("_")[0]);
                    int end = Integer.valueOf(s.split("_")[1]);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f21717")),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mDataBinding.tvContent.setText(spannableString);
            } else {
                mDataBinding.tvContent.setText(message);
            }
        }
        mDataBinding.tvTitleT.setText(entity.getTitle());
        url = entity.url;
        mDataBinding.tvResourceT.setText(entity.getAuthor());
        mDataBinding.tvResourceTime.setText(entity.getPublishDate());
    }



    /**
     * Click handler bound through the layout listener; the third jump2Act argument is 0.
     */
    public void lookOriginal(View v) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        jump2Act(WebMonitorDetailActivity.class, intent, 0);
    }


    private String StringFilter(String str) throws PatternSyntaxException {
        str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!");
        String regEx = "[『』]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String replaceAllstr = m.replaceAll("");
        return replaceAllstr.trim();
    }
    private void highlightKeyword(String content, String keyword, List<String> pos) {
        // 关键词按字面匹配
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(content);
        while (m.find()) {
            pos.add(m.start() + "_" + m.end());
        }
    }
}
