/*
 * Sign-in stand-in for the Alipay SDK's AuthTask, which no registry serves: authorisation is never
 * granted, every request answers "user cancelled" (resultStatus 6001) with no result_code 200.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
