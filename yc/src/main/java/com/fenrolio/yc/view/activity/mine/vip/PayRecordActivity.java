/*
 * Lists the user's consumption records in the base class's titled refresh list, with loading more
 * turned off and a no-data image set. The base class calls getItemView to build rows and
 * dataRequest to fetch them.
 */
package com.fenrolio.yc.view.activity.mine.vip;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseTitleRefreshActivity;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.adpater.item.PayRecordItemView;

/**
 * desc: 消费记录 界面
 */

public class PayRecordActivity extends NewBaseTitleRefreshActivity {

    private RelativeLayout.LayoutParams params;

    @Override
    public void initView() {
        super.initView();
        isLoadMore = false;
        noDataResId = R.mipmap.ic_pay_null; //初始化设置无数据背景图
        // Each row is 74dp tall with fixed margins, and the same params object goes to every
        // PayRecordItemView.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 74));
        params.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 27), DensityUtil.dip2px(this, 15), 0);
        dataRequest(RequestType.init, curPage, this);
    }

    @Override
    public BaseViewHolder getItemView() {
        return new PayRecordItemView(
                View.inflate(this, R.layout.item_pay_list, null), params);
    }

    @Override
    public void dataRequest(RequestType type, int page, RetrofitPresenter.IResponseListener listener) {
        // The page argument is not sent, so each request fetches the full record list for the
        // user, which matches isLoadMore being false.
        RetrofitPresenter.request(
                RetrofitPresenter.createApi(this, ApiService.class).getConsumeRecord(baseApp.userInfo.userId),
                type, this, "payRecord");
    }

    @Override
    public String getActTitle() {
        return "消费记录";
    }
}
