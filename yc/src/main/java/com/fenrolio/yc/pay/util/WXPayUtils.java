package com.fenrolio.yc.pay.util;

import android.content.Context;

import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付: sends the prepay order made by the server to WeChat. WeChat's answer comes back through
 * wxapi.WXPayEntryActivity as the EventBus message "wechatPay_result"; when the request cannot be
 * sent at all (no WeChat app), the same message is posted here with ERR_SENT_FAILED.
 */
public class WXPayUtils {

    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * 微信支付（预支付）: the order was signed by the server, so the request is sent as it is.
     */
    public void toWXPayNotSign(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId);
        api.registerApp(builder.appId);
        PayReq request = new PayReq();
        request.appId = builder.appId;
        request.partnerId = builder.partnerId;
        request.prepayId = builder.prepayId;
        request.nonceStr = builder.nonceStr;
        request.timeStamp = builder.timeStamp;
        request.packageValue = builder.packageValue;
        request.sign = builder.sign;
        if (!api.sendReq(request)) {
            EventBus.getDefault().post(new MessageEvent(CommonConstants.WECHATPAY_RESULT,
                    String.valueOf(BaseResp.ErrCode.ERR_SENT_FAILED)));
        }
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageValue;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
