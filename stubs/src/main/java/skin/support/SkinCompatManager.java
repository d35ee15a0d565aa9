/*
 * Plain stand-in for the skin-support library's SkinCompatManager, which no registry serves. It
 * re-skins no views: it checks that a skin package exists in the app's assets under skins/<name>,
 * reports the result to the listener, and remembers the current skin name across restarts.
 */
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class SkinCompatManager {

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private static final String PREFS = "skin_compat_manager";
    private static final String KEY_SKIN_NAME = "skin_name";
    private static SkinCompatManager instance;
    private Context context;

    public static synchronized SkinCompatManager getInstance() {
        if (instance == null) {
            instance = new SkinCompatManager();
        }
        return instance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        SkinCompatManager manager = getInstance();
        manager.context = application;
        return manager;
    }

    private SharedPreferences prefs() {
        if (context == null) {
            throw new IllegalStateException("SkinCompatManager.withoutActivity(application) was not called");
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getCurSkinName() {
        return prefs().getString(KEY_SKIN_NAME, "");
    }

    public void loadSkin() {
        String name = getCurSkinName();
        if (!name.isEmpty()) {
            loadSkin(name, null);
        }
    }

    public void loadSkin(String skinName, SkinLoaderListener listener) {
        SharedPreferences prefs = prefs();
        if (listener != null) {
            listener.onStart();
        }
        try {
            context.getAssets().open("skins/" + skinName).close();
        } catch (IOException e) {
            if (listener != null) {
                listener.onFailed("skin package skins/" + skinName + " not found in assets");
            }
            return;
        }
        prefs.edit().putString(KEY_SKIN_NAME, skinName).apply();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        prefs().edit().remove(KEY_SKIN_NAME).apply();
    }
}
