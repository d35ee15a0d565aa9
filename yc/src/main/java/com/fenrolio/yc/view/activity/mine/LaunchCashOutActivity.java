/*
 * Result screen opened after a payout attempt; a boolean extra chooses between success and failure
 * content. If the extra is missing it defaults to false, so the failure texts and image are shown
 * and the completion view is hidden. On success, the description includes the date one day after
 * the current date, from TimeUtils.
 */
package com.fenrolio.yc.view.activity.mine;

import android.view.View;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.databinding.ActivityLaunchCashOutBinding;
import com.fenrolio.yc.utils.TimeUtils;

import java.util.Date;

public class LaunchCashOutActivity extends NewBaseActivity<ActivityLaunchCashOutBinding> {

    public static final String EXT_CASHOUT_DETAIL = "cashOutDetail";
    public static final String EXT_CASHOUT_ISSUC = "cashOutIsSuc";

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        // Set by jump2LaunchCashOut in CashOutActivity.
        boolean cashOutIsSuc = getIntent().getBooleanExtra(EXT_CASHOUT_ISSUC, false);
        if(!cashOutIsSuc){
            mDataBinding.launchCashOutTitle.setText("提现失败");
            mDataBinding.launchCashOutSuc.setText("发起提现失败，请稍后重试！");
            mDataBinding.launchCashOutSucIv.setImageResource(R.mipmap.img_pay_failure);
            mDataBinding.launchCashOutSucDes.setText("如果仍然有问题，请在个人中心反馈或联系客服人员，谢谢您的配合！");
            mDataBinding.launchCashOutOver.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the description area still takes up its space in the
            // layout.
            mDataBinding.launchCashOutDesLayout.setVisibility(View.INVISIBLE);
        }else{
            // Worked example: an attempt made on one day shows the following day's date in the
            // cashOut_time string.
            String dateAfter = TimeUtils.getDateAfter(new Date(), 1);
            mDataBinding.launchCashOutSucDes.setText(String.format(getResources().getString(R.string.cashOut_time), dateAfter));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launch_cash_out;
    }
}
