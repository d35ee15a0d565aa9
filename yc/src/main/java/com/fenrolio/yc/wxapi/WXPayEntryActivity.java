package com.fenrolio.yc.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;

/**
 * WeChat pay callback: WeChat starts it with its answer, which is passed on to OpeningVIPActivity
 * as the EventBus message "wechatPay_result" carrying errCode ("0" paid, "-2" cancelled, other
 * failed).
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseResp resp = new BaseResp();
        resp.fromBundle(getIntent().getExtras());
        EventBus.getDefault().post(new MessageEvent(CommonConstants.WECHATPAY_RESULT, String.valueOf(resp.errCode)));
        finish();
    }
}
