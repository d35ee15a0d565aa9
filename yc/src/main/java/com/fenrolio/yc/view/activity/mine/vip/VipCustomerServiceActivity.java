/*
 * Shows a fixed layout.
 */
package com.fenrolio.yc.view.activity.mine.vip;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.databinding.ActivityVipCustomerServiceBinding;

/**
 * VIP 专属客服：联系二维码 (a static page).
 */
public class VipCustomerServiceActivity extends NewBaseActivity<ActivityVipCustomerServiceBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_customer_service;
    }

    @Override
    public void initView() {
        // Passes this activity to the layout's listener variable, for the click handlers declared
        // in the layout.
        mDataBinding.setListener(this);
    }
}
