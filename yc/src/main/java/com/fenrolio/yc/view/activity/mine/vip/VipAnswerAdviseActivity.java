/*
 * Shows a fixed layout.
 */
package com.fenrolio.yc.view.activity.mine.vip;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.databinding.ActivityVipAnswerAdviseBinding;

/**
 * VIP 专家解答：测评建议与联系二维码 (a static page).
 */
public class VipAnswerAdviseActivity extends NewBaseActivity<ActivityVipAnswerAdviseBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_answer_advise;
    }

    @Override
    public void initView() {
        // Passes this activity to the layout's listener variable, for the click handlers declared
        // in the layout.
        mDataBinding.setListener(this);
    }
}
