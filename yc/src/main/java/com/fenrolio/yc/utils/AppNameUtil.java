package com.fenrolio.yc.utils;

import android.content.Context;

import com.fenrolio.yc.cache.DeviceTool;

/**
 * Both names give the versionName of the installed package.
 */
public class AppNameUtil {

    public static String getAppVersionName(Context context) {
        return DeviceTool.getVersionName(context);
    }

    public static String getVersionName(Context context) {
        return DeviceTool.getVersionName(context);
    }
}
