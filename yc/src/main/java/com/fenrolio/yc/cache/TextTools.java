/*
 * Static text helpers: a regex check for landline and mobile number formats, and fixed Chinese
 * messages shown to users for HTTP, connection and empty-response errors.
 */
package com.fenrolio.yc.cache;

import org.xutils.ex.HttpException;

public class TextTools {

    /**
     * 验证传入的字符串是否合法的电话号码
     */
    public static boolean checkTelNumber(String number) {
        // 正确的固定电话号码，传真号码的形式
        String tels = "\\d{4}-\\d{8}|\\d{4}-\\d{7}|\\d{3}-\\d{8}";

        // 正确的手机号码的形式
        String phone = "^[1][3,5,7,8]+\\d{9}";

        // String.matches must match the whole string, so "0755-1234567" passes as a 4-7 landline
        // and "13812345678" passes the mobile pattern; a null number throws.
        if (number.matches(tels)) {
            return true;
        } else if (number.matches(phone)) {
            return true;
        }

        return false;
    }

    /**
     * 通过异常信息，读出用户可以理解的错误提示语
     * 坏网络、没网络、代码原因
     *
     * @param e 异常信息，可能为试图连接服务器的异常
     *
     * @return 用户看得懂得错误文字
     */
    public static String buildHttpErrorMessage(Throwable e) {
        return e.getMessage() == null ? "服务异常,请稍后重试" : e.getMessage();
    }

    /**
     * 通过异常信息，读出用户可以理解的错误编码
     * 当前读所有网络相关请求的错误码
     *
     * @param ex 异常信息，可能为试图连接服务器的异常
     *
     * @return 用户看得懂得错误编码
     */
    public static String buildHttpErrorMessage(HttpException ex) {
        // Java picks this overload over the Throwable one only when the argument's static type is
        // HttpException; a code of 404 gives "[404]网络错误".
        return String.format("[%d]网络错误", ex.getCode());
    }


    /**
     * 无网络的提示语
     *
     * @param e 网络连接失败
     *
     * @return 用户看得懂得错误文字
     */
    public static String buildConnectErrorMessage(Throwable e) {
        // The exception argument is ignored, so the text never varies.
        return "网络异常,请检查您的网络连接.";
    }

    /**
     * 请求服务器返回空对象时的提示语
     *
     * @return 用户看得懂得错误文字
     */
    public static String buildUnknowHttpErrorMessage() {
        return "服务异常,请稍后重试";
    }
}
