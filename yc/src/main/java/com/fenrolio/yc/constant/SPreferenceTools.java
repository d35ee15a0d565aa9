/*
 * Typed read and write overloads over one private SharedPreferences file. Each getInstance call
 * builds a new wrapper, but every wrapper opens the same named file, so all of them see the same
 * data.
 */
package com.fenrolio.yc.constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. Keys are those of SPreferenceConstants.
 */
public class SPreferenceTools {
    private static final String FILE_NAME = "ycpt_preferences";
    private final SharedPreferences preferences;

    private SPreferenceTools(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPreferenceTools getInstance(Context context) {
        return new SPreferenceTools(context);
    }

    public String readPreferences(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean readPreferences(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * A missing key gives defValue; a key stored with another type makes SharedPreferences throw
     * ClassCastException.
     */
    public int readPreferences(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long readPreferences(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void writePreferences(String key, String value) {
        // apply updates the in-memory copy at once, so a following read sees the value, and writes
        // to disk in the background without reporting failure.
        preferences.edit().putString(key, value).apply();
    }

    public void writePreferences(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void writePreferences(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void writePreferences(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void clearPreference() {
        preferences.edit().clear().apply();
    }
}
