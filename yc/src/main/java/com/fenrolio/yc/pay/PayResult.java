package com.fenrolio.yc.pay;

import java.util.Map;

/**
 * 支付宝支付结果: the map returned by PayTask.payV2; its "result" carries the order information.
 */
public class PayResult {
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            result = rawResult.get("result");
        }
    }

    public String getResult() {
        return result;
    }
}
