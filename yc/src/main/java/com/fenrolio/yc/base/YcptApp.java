package com.fenrolio.yc.base;

import android.app.Activity;
import android.app.Application;

import com.fenrolio.yc.cache.GlobalVariable;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.mvp.model.LoginEntity;

import org.xutils.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;
import skin.support.SkinCompatManager;

/**
 * The application: holds the signed-in user, the chosen skin, the running screens and the one
 * HTTP client, and starts the libraries.
 */
public class YcptApp extends Application {
    private static YcptApp instance;
    /**
     * JPush registration id, sent as appKey.
     */
    public static String registrationID;

    public LoginEntity userInfo;
    /**
     * 0 default, 1 white, 2 red: the index into CommonConstants.SKIN_LIBS.
     */
    public int curSkinIndex;
    private final List<Activity> runActivities = new ArrayList<>();
    private OkHttpClient client;

    public static YcptApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        GlobalVariable.getInstance().init(this);
        JPushInterface.init(this);
        registrationID = JPushInterface.getRegistrationID(this);
        SkinCompatManager.withoutActivity(this).loadSkin();
        curSkinIndex = Math.max(0, Arrays.asList(CommonConstants.SKIN_LIBS).indexOf(SkinCompatManager.getInstance().getCurSkinName()));
    }

    public OkHttpClient genericClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(CommonConstants.TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    .readTimeout(CommonConstants.TIMEOUT_READ, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * The stored text-size index (0 to 5, default 1) as a font scale of 1 + index × 0.1.
     */
    public float getFontScale() {
        return 1 + SPreferenceTools.getInstance(this).readPreferences("textSizeIndex", 1) * 0.1f;
    }

    /**
     * Called on every resume: the list ends with the screen resumed last.
     */
    public void addRunActivity(Activity activity) {
        runActivities.remove(activity);
        runActivities.add(activity);
    }

    public void removeRunActivity(Activity activity) {
        runActivities.remove(activity);
    }

    /**
     * Finishes every running screen but the most recent one, which the caller finishes itself.
     */
    public void clearActivitiesLeaveOne() {
        for (int i = 0; i < runActivities.size() - 1; i++) {
            runActivities.get(i).finish();
        }
    }
}
