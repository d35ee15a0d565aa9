/*
 * Shows the splash layout for 2 seconds, then routes the user. The first launch goes to the guide.
 * Later launches restore the saved login from preferences, report the startup to the server, and
 * open the main screen if a token is present or the login screen if not. The delay runs through a
 * Handler message that onDestroy removes, so a splash that has closed never navigates.
 */
package com.fenrolio.yc.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.login.LoginActivity;

public class SplashActivity extends Activity implements RetrofitPresenter.IResponseListener {
    public YcptApp baseApp = YcptApp.getInstance();
    /**
     * Bound to the looper of the thread that creates the activity, the main thread, so jump2Next
     * runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Drops any other pending message 1, so one delay leads to one jump2Next.
                    removeMessages(1);
                    jump2Next();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }

    private void jump2Next() {
        // The "isfirst" flag defaults to false, so a fresh install sees the guide; it is set to
        // true before leaving, so the guide shows once.
        boolean b = SPreferenceTools.getInstance(this).readPreferences("isfirst", false);
        if (!b) {
            SPreferenceTools.getInstance(this).writePreferences("isfirst", true);
            jump2Act(GuideActivity.class, null, 0);
            finish();
        }else {
            String userInfo = SPreferenceTools.getInstance(this).readPreferences("userInfo", "");
            if (!(TextUtils.isEmpty(userInfo))) {
                // A stored JSON login becomes baseApp.userInfo; without one an empty LoginEntity
                // is used, so the fields read below come from a non-null object.
                baseApp.userInfo = new Gson().fromJson(userInfo, new TypeToken<LoginEntity>() {
                }.getType());
            } else {
                baseApp.userInfo = new LoginEntity();
            }
            ApiService api = RetrofitPresenter.createApi(this, ApiService.class);
            // Fire-and-forget: onSuccess and onFail do nothing, and the navigation below does not
            // wait for the reply. A null userId or mobilephone is sent as an empty string.
            RetrofitPresenter.request(api.getStartUpSuccess(
                    TextUtils.isEmpty(baseApp.userInfo.userId) ? "": baseApp.userInfo.userId,
                    baseApp.userInfo.userType,
                    TextUtils.isEmpty(baseApp.userInfo.mobilephone) ? "" : baseApp.userInfo.mobilephone),
                    RequestType.init, this, "StartUpSuccess");
            // A saved token counts as logged in.
            if (!(TextUtils.isEmpty(baseApp.userInfo.token))) {
                jump2Act(MainActivity.class, null, 0);
            } else {
                jump2Act(LoginActivity.class, null, 0);
            }
            finish();
        }
    }

    /**
     * Copies extras from the given intent onto a new intent for clazz. A requestCode of 0 means a
     * plain startActivity; any other value starts the activity for a result.
     */
    public void jump2Act(Class<? extends Context> clazz, Intent intent, int requestCode) {
        Intent intent1 = new Intent(this, clazz);
        if (intent != null) {
            intent1.putExtras(intent);
        }
        if (requestCode != 0) {
            startActivityForResult(intent1, requestCode);
        } else {
            startActivity(intent1);
        }
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onSuccess(Object o, RequestType requestType, String tag) { }

    @Override
    public void onFail(String errMsg, RequestType requestType, String tag, int rep_resultCode) { }

}
