/*
 * Converts between dp, px and sp using the screen density of the given context's resources.
 */
package com.fenrolio.yc.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: at density 2.75,
        // 10dp gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dip2px2float(context, dpValue) + 0.5f);
    }

    public static float dip2px2float(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int convertDip2Px(Context context, int dip) {
        return dip2px(context, dip);
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, and returns the result
     * unrounded.
     */
    public static float px2sp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
