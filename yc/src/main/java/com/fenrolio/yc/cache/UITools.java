/*
 * Screen width and height in pixels, read once from the system display metrics when the class
 * first loads.
 */
package com.fenrolio.yc.cache;

import android.content.res.Resources;

public class UITools {
    public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
}
