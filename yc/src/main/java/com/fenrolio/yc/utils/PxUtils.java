/*
 * Converts sp to px with TypedValue, which applies the user's font scale; for example, 14sp at
 * scaledDensity 3 gives 42.0.
 */
package com.fenrolio.yc.utils;

import android.content.Context;
import android.util.TypedValue;

public class PxUtils {

    public static float spToPx(int sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
