/*
 * Billing stand-in for the Alipay SDK's PayTask, which no registry serves: no payment can be made,
 * so every payment answers "user cancelled" (resultStatus 6001). Only a test may make the next
 * payment succeed, through setNextResultForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResultForTest;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the next payV2 returns this map once; its "result" defaults to the order info.
     */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        nextResultForTest = result;
    }

    private static synchronized Map<String, String> takeNextResultForTest() {
        Map<String, String> result = nextResultForTest;
        nextResultForTest = null;
        return result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        Map<String, String> forTest = takeNextResultForTest();
        if (forTest != null) {
            result.put("result", orderInfo);
            result.put("memo", "");
            result.putAll(forTest);
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
