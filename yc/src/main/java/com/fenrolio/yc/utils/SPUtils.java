/*
 * Writes the night-mode flag to the private preferences file app_settings through a chained
 * editor.
 */
package com.fenrolio.yc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrolio.yc.base.YcptApp;

/**
 * App settings kept apart from the user preferences. Setters queue changes that commitEditor
 * saves.
 */
public class SPUtils {
    private static final String SP_NAME = "app_settings";
    private static final String KEY_NIGHT_MODE = "nightMode";
    private final SharedPreferences.Editor editor;

    private SPUtils(Context context) {
        editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
    }

    /**
     * Each call makes a new instance with its own editor, so setNightMode and commitEditor must be
     * called on the same instance, as in getInstance().setNightMode(true).commitEditor().
     */
    public static SPUtils getInstance() {
        return new SPUtils(YcptApp.getInstance());
    }

    public SPUtils setNightMode(boolean nightMode) {
        editor.putBoolean(KEY_NIGHT_MODE, nightMode);
        return this;
    }

    public void commitEditor() {
        // apply saves in memory at once and writes to disk in the background, reporting no success
        // or failure.
        editor.apply();
    }
}
