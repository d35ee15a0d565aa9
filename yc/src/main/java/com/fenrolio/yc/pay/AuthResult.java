/*
 * Parses an authorization result map into its status, memo and raw result, plus the result_code
 * and auth_code values found inside that result. Any field stays null when its data is missing.
 */
package com.fenrolio.yc.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: the map returned by AuthTask.authV2. Its "result" is a list of key=value pairs
 * joined by '&' (result_code, auth_code, ...); removeBrackets strips the quotes around the values.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves all five fields null; an empty or missing result leaves resultCode and
     * authCode null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so a value that itself contains '=' is kept whole; pieces
            // without any '=' are skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // Example: auth_code="abc" becomes abc when removeBrackets is set, while a single
            // quote character of length 1 is left as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and a repeated key keeps its last value.
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        // Prints the raw result rather than the parsed codes.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
