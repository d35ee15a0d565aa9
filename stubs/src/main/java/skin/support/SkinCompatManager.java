/*
 * Small stand-in for the skin-support library's SkinCompatManager, which no registry serves. It does
 * the library's work in small: a LayoutInflater factory put in front of every activity's inflater
 * records, for each inflated view, the attributes background, textColor, textColorHint and src that
 * name a resource of the app; loading a skin package (the app's assets skins/<name>, opened as
 * Resources) re-applies them to the live views and to those inflated later from the package's
 * resource of the same name and type (the app's own where it has none); the default theme re-applies
 * the app's own. The current skin name is remembered across restarts.
 */
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

public class SkinCompatManager {

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private static final String PREFS = "skin_compat_manager";
    private static final String KEY_SKIN_NAME = "skin_name";
    /** The skinned attributes; a view's recorded resource ids are kept in this order. */
    private static final int[] ATTRS = {android.R.attr.background, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.src};
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private static SkinCompatManager instance;
    private Context context;
    /** The inflated views (weakly) with the app's resource id of each attribute in ATTRS (0: none). */
    private final Map<View, int[]> views = new WeakHashMap<>();
    /** The loaded skin package's resources and package name; null for the default theme. */
    private Resources skinResources;
    private String skinPackage;

    public static synchronized SkinCompatManager getInstance() {
        if (instance == null) {
            instance = new SkinCompatManager();
        }
        return instance;
    }

    /** Once for each application (its onCreate may run again): watch its activities' inflation. */
    public static synchronized SkinCompatManager withoutActivity(Application application) {
        if (getInstance().context != application) {
            instance = new SkinCompatManager();
            instance.context = application;
            application.registerActivityLifecycleCallbacks(instance.new ActivityWatcher());
        }
        return instance;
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
        Resources resources;
        String pkg;
        File file = new File(context.getCacheDir(), skinName);
        try (InputStream in = context.getAssets().open("skins/" + skinName);
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
            AssetManager assets = AssetManager.class.getConstructor().newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, file.getPath());
            Resources app = context.getResources();
            resources = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
            pkg = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0).packageName;
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed("skin package skins/" + skinName + " not loaded: " + e);
            }
            return;
        }
        prefs.edit().putString(KEY_SKIN_NAME, skinName).apply();
        skinResources = resources;
        skinPackage = pkg;
        applyAll();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        prefs().edit().remove(KEY_SKIN_NAME).apply();
        skinResources = null;
        applyAll();
    }

    private void applyAll() {
        for (Map.Entry<View, int[]> view : views.entrySet()) {
            apply(view.getKey(), view.getValue());
        }
    }

    /** Sets each recorded attribute from the skin package's resource of the same name, else the app's. */
    private void apply(View view, int[] ids) {
        for (int i = 0; i < ATTRS.length; i++) {
            if (ids[i] == 0) {
                continue;
            }
            Resources res = context.getResources();
            int id = ids[i];
            int skinId = skinResources == null ? 0 : skinResources.getIdentifier(res.getResourceEntryName(id),
                    res.getResourceTypeName(id), skinPackage);
            if (skinId != 0) {
                res = skinResources;
                id = skinId;
            }
            if (ATTRS[i] == android.R.attr.background) {
                view.setBackground(res.getDrawable(id, null));
            } else if (ATTRS[i] == android.R.attr.src) {
                ((ImageView) view).setImageDrawable(res.getDrawable(id, null));
            } else if (ATTRS[i] == android.R.attr.textColor) {
                ((TextView) view).setTextColor(res.getColorStateList(id, null));
            } else {
                ((TextView) view).setHintTextColor(res.getColorStateList(id, null));
            }
        }
    }

    /** Records the view's skinned attributes that refer to an app resource, and skins it. */
    private void record(View view, AttributeSet attrs) {
        int[] ids = new int[ATTRS.length];
        boolean any = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int id = attrs.getAttributeResourceValue(i, 0);
            for (int k = 0; k < ATTRS.length; k++) {
                boolean fits = ATTRS[k] == android.R.attr.background
                        || (ATTRS[k] == android.R.attr.src ? view instanceof ImageView : view instanceof TextView);
                if (attrs.getAttributeNameResource(i) == ATTRS[k] && id >>> 24 == 0x7f && fits) {
                    ids[k] = id;
                    any = true;
                }
            }
        }
        if (any) {
            views.put(view, ids);
            if (skinResources != null) {
                apply(view, ids);
            }
        }
    }

    /**
     * Put in front of the activity's inflater: each view is made by the factory already there
     * (AppCompat's delegate), else by the plain inflater, and recorded.
     */
    private class SkinFactory implements LayoutInflater.Factory2 {
        private final LayoutInflater.Factory2 appFactory;

        SkinFactory(LayoutInflater.Factory2 appFactory) {
            this.appFactory = appFactory;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = appFactory == null ? null : appFactory.onCreateView(parent, name, context, attrs);
            String[] prefixes = name.indexOf('.') < 0 ? PREFIXES : new String[] {null};
            for (int i = 0; view == null && i < prefixes.length; i++) {
                try {
                    view = LayoutInflater.from(context).createView(context, name, prefixes[i], attrs);
                } catch (ClassNotFoundException e) {
                    // not in this package: the next one, or left to the inflater (a <fragment>)
                }
            }
            if (view != null) {
                record(view, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }

    private class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            try {
                Field factorySet = LayoutInflater.class.getDeclaredField("mFactorySet");
                factorySet.setAccessible(true);
                factorySet.setBoolean(inflater, false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            inflater.setFactory2(new SkinFactory(inflater.getFactory2()));
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
