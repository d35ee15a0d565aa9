/*
 * Offers Android-Log-style methods i, e, v, d and w that take a tag and a message, plus overloads
 * with an extra object. None of them writes output, so calls such as ImgUtils' e() only run a
 * StringUtils emptiness check and return.
 */
package com.fenrolio.yc.utils;

public class LogUtils {

    public LogUtils() {
    }

    public LogUtils(String TAG, String msg) {
        if (StringUtils.isEmpty(msg)) {
            ;
        }

    }

    public static void i(String TAG, String msg) {
        if (StringUtils.isEmpty(msg)) {
            ;
        }

    }

    public static void e(String TAG, String msg) {
        // Only e uses isEmptyAndNull instead of isEmpty, and its result is discarded either way.
        if (StringUtils.isEmptyAndNull(msg)) {

        }

    }

    public static void v(String TAG, String msg) {
        if (StringUtils.isEmpty(msg)) {
            ;
        }

    }

    public static void d(String TAG, String msg) {
        if (StringUtils.isEmpty(msg)) {
            ;
        }

    }

    public static void w(String TAG, String msg) {
        if (StringUtils.isEmpty(msg)) {
            ;
        }

    }

    public static void i(String TAG, String msg, Object obj) {
    }

    public static void w(String TAG, String msg, Object obj) {
    }

    public static void v(String TAG, String msg, Object obj) {
    }

    public static void d(String TAG, String msg, Object obj) {
    }

    public static void e(String TAG, String msg, Object obj) {
    }
}
