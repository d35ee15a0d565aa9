/*
 * Shows a success screen after either a payment or a feedback submission, choosing the case from
 * the launching intent's extras. initView reads the extras, stores the case in sucType and fills
 * the bound text views. finishAct reads sucType later to decide whether to open the VIP screen.
 * Both cases share one layout and binding.
 */
package com.fenrolio.yc.view.activity.mine.vip;

import android.view.View;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.databinding.ActivityUserFeedbackSucBinding;
import com.fenrolio.yc.view.activity.mine.MineVipActivity;

public class OpenVipSucActivity extends NewBaseActivity<ActivityUserFeedbackSucBinding> {

    public static final String EXT_SUCTYPE = "sucType";
    public static final int PAYSUC = 0;
    public static final int FEEDSUC = 1;
    public static final String IS_RENEW = "isRenew";
    public static final String EXT_TESTPACKAGE_COUNT = "testPackageCount";
    private int sucType;

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        // A missing sucType extra falls back to PAYSUC, so a launch with no extras shows the
        // payment branch.
        sucType = getIntent().getIntExtra(EXT_SUCTYPE, PAYSUC);
        switch (sucType){
            case PAYSUC:
                String endTime = getIntent().getStringExtra("endTime");
                int autoPay = getIntent().getIntExtra("autoPay",0);
                boolean isRenew = getIntent().getBooleanExtra(IS_RENEW,false);
                // The -1 default means no count was passed; only a positive count shows the
                // test-package line, and the autoPay and renewal texts are then skipped.
                int testPackageCount = getIntent().getIntExtra(EXT_TESTPACKAGE_COUNT,-1);
                if (testPackageCount>0){
                    mDataBinding.tvShowSucTestPackage.setVisibility(View.VISIBLE);
                    mDataBinding.tvShowSucTestPackage.setText(String.format(getString(R.string.payTestPackage_success_to),testPackageCount));
                }else{
                    // autoPay values other than 0 or 1 leave tvShowSuc with its layout text.
                    if (autoPay==0)
                    {
                        if (isRenew)
                            mDataBinding.tvShowSuc.setText(String.format(getString(R.string.pay_success_to), endTime));
                        else
                            mDataBinding.tvShowSuc.setText("支付成功");
                    }
                    else if (autoPay==1)
                        mDataBinding.tvShowSuc.setText(String.format(getString(R.string.pay_success_month), endTime));
                }
               break;
            case FEEDSUC:
                mDataBinding.actSucTitleTv.setText("用户反馈");
                mDataBinding.tvShowSuc.setText("提交成功");
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_feedback_suc;
    }


    @Override
    public void finishAct(View view) {
        // After a payment the VIP screen is opened before this one finishes; feedback just closes.
        if (sucType == PAYSUC)
            jump2Act(MineVipActivity.class, null, 0);
        super.finishAct(view);

    }
}
