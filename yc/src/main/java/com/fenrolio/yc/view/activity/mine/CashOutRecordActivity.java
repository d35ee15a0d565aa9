/*
 * Lists the user's payout history in the refreshable list provided by the base activity. initView
 * turns off load-more, sets the empty-list image and the row layout parameters, then sends the
 * first request. Each request fetches the whole record list by user id, and the page number passed
 * in is not used.
 */
package com.fenrolio.yc.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseTitleRefreshActivity;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.adpater.item.CashOutRecordItemView;

public class CashOutRecordActivity extends NewBaseTitleRefreshActivity {


    private RelativeLayout.LayoutParams params;

    @Override
    public void initView() {
        super.initView();
        // Paging is off, since the request below returns every record at once.
        isLoadMore = false;
        noDataResId = R.mipmap.ic_pay_null;
        // One params object is shared by every row view that getItemView creates.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this , 74));
        params.setMargins(DensityUtil.dip2px(this , 12), DensityUtil.dip2px(this , 27), DensityUtil.dip2px(this , 15), 0);
        dataRequest(RequestType.init, curPage, this);
    }

    @Override
    public BaseViewHolder getItemView() {
        return new CashOutRecordItemView(View.inflate(this, R.layout.item_cashout_record, null), params);
    }

    @Override
    public void dataRequest(RequestType type, int curPage,RetrofitPresenter.IResponseListener iResponseListener) {
        // Replies go to this activity under the "cashOutRecord" tag.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getCashOutRecord(baseApp.userInfo.userId), type, CashOutRecordActivity.this, "cashOutRecord");
    }

    @Override
    public String getActTitle() {
        return "提现记录";
    }
}
