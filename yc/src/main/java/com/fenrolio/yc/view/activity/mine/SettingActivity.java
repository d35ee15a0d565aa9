/*
 * Settings screen: shows the app version and asks the server for a newer one on open, toggles push
 * reception, opens the text-size, skin and agreement screens, and logs out. The logout
 * confirmation and the update prompt both use CommonTipsDialog. Each dialog carries a LABEL value
 * as data, and okClick dispatches on it. The version check stores mSysVerInfo and strShow, which
 * getNewVersion relies on. Logout clears local state whether the server request succeeds or fails.
 */
package com.fenrolio.yc.view.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.ActivitySettingBinding;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.SysVerInfoEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.AppNameUtil;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.utils.DownloadAPK;
import com.fenrolio.yc.utils.ToastUtils;
import com.fenrolio.yc.view.activity.TextSizeShowActivity;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;
import com.fenrolio.yc.view.activity.login.LoginActivity;
import com.fenrolio.yc.view.activity.login.UserAgreementActivity;
import com.fenrolio.yc.view.activity.setting.SkinSetActivity;

/**
 * 设置
 */

public class SettingActivity extends NewBaseActivity<ActivitySettingBinding> implements CommonTipsDialog.OnEventListener {
    /**
     * When true, the "isReceive" preference is set, the switch-on image is shown and JPush is
     * stopped.
     */
    private boolean isVisible;

    private final String TAG_LOGINOUT = "loginOut", TAG_VERSIONCHECK = "versionCheck";
    /**
     * The labels tell okClick which dialog's confirm button was pressed.
     */
    private final int LABEL_LOGINOUT = 291, LABEL_VERSIONCHECK = 292;
    private SysVerInfoEntity mSysVerInfo;

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        mDataBinding.tvSetVer.setText("当前版本：V" + AppNameUtil.getAppVersionName(this));
        // Runs on every initView, so the update marker reflects the server's current answer.
        getVersionUpdata();

        // Defaults to false, so push is resumed on a first run.
        isVisible = SPreferenceTools.getInstance(this).readPreferences("isReceive", false);
        if (isVisible) {
            mDataBinding.ivArrowMessage.setImageResource(R.mipmap.button_setting_switchon);
            JPushInterface.stopPush(getApplicationContext());
        } else {
            JPushInterface.resumePush(getApplicationContext());
            mDataBinding.ivArrowMessage.setImageResource(R.mipmap.button_setting_switchoff);
        }
    }

    public void msgSwitch(View view) {
        isVisible = !isVisible;
        if (isVisible) {
            mDataBinding.ivArrowMessage.setImageResource(R.mipmap.button_setting_switchon);
            JPushInterface.stopPush(getApplicationContext());
        } else {
            JPushInterface.resumePush(getApplicationContext());
            mDataBinding.ivArrowMessage.setImageResource(R.mipmap.button_setting_switchoff);
        }
        // Persisted so that initView restores the same state next time.
        SPreferenceTools.getInstance(this).writePreferences("isReceive", isVisible);
    }

    public void jump2TextSize(View view) {
        jump2Act(TextSizeShowActivity.class, null, 0);
    }

    public void jump2Skin(View view) {
        Intent intent = new Intent();
        intent.putExtra("fromSetting", true);
        jump2Act(SkinSetActivity.class, intent, 0);
    }

    public void jump2Agreement(View view) {
        // The view's text becomes the title and its tag the agreement key; "用户协议" is swapped for
        // the longer title.
        if (view instanceof TextView) {
            String title = ((TextView) view).getText().toString();
            if (title.equals("用户协议")) {
                title = "用户服务协议";
            }
            jumpToAgreement(title, (String) view.getTag());
        }
    }

    private void jumpToAgreement(String title, String agreementKey) {
        Intent intent = new Intent();
        intent.putExtra("agreementTitle", title);
        intent.putExtra("agreementKey", agreementKey);
        jump2Act(UserAgreementActivity.class, intent, 0);
    }

    public void loginOut(View view) {
        CommonTipsDialog commonTipsDialog = new CommonTipsDialog<>(this, R.style.push_animation_dialog_style);
        commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(this, 217));
        commonTipsDialog.setOnEventListener(this);
        commonTipsDialog.show();
        // LABEL_LOGINOUT comes back to okClick as the dialog data.
        commonTipsDialog.setData(LABEL_LOGINOUT);
        commonTipsDialog.setContent("您确定要退出登录吗？");
    }

    private void logout() {
        // Resets the user and clears every preference, including "isReceive". It then closes all
        // activities but one, opens login and finishes this screen.
        baseApp.userInfo = new LoginEntity();
        SPreferenceTools.getInstance(this).clearPreference();
        YcptApp.getInstance().clearActivitiesLeaveOne();
        jump2Act(LoginActivity.class, null, 0);
        finish();
    }

    public void versionCheck(View view) {
        // Only handles the case with no newer version; when strShow is set, nothing happens here.
        if (TextUtils.isEmpty(strShow)) {
            showCenterToast("当前为最新版本！！！");
        }
    }

    public void getNewVersion(View view) {
        // strShow is non-null only after a check returned a SysVerInfoEntity, so mSysVerInfo is
        // set when the dialog reads remark.
        if (strShow != null) {
            CommonTipsDialog commonTipsDialog = new CommonTipsDialog<>(this, R.style.push_animation_dialog_style);
            commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(this, 217));
            commonTipsDialog.show();
            commonTipsDialog.setTitle("发现新版本");
            commonTipsDialog.setContent(mSysVerInfo.remark);
            commonTipsDialog.setLeftBtn("以后再说");
            commonTipsDialog.setRightBtn("立即更新");
            commonTipsDialog.setOnEventListener(this);
            commonTipsDialog.setData(LABEL_VERSIONCHECK);
        } else {
            ToastUtils.showShortMessage(SettingActivity.this, "当前为最新版本！！！");
        }
    }

    /**
     * productVersion from the last check, or null if none has succeeded.
     */
    private String strShow = null;

    private void getVersionUpdata() {
        loadingDialog.show();
        RetrofitPresenter.request(RetrofitPresenter.createApi(this,
                ApiService.class).getSyaVerInfo(AppNameUtil.getVersionName(this)), RequestType.init, this, TAG_VERSIONCHECK);
    }

    @Override
    public void success2Do(BaseResponse baseResponse, RequestType requestType, String tag) {
        loadingDialog.dismiss();
        switch (tag) {
            case TAG_LOGINOUT:
                showCenterToast(baseResponse.message);
                logout();
                break;
            case TAG_VERSIONCHECK:
                // The marker is shown on any successful response, even when the data is not a
                // SysVerInfoEntity.
                mDataBinding.imgSetVer.setVisibility(View.VISIBLE);
                if (baseResponse.data instanceof SysVerInfoEntity) {
                    mSysVerInfo = (SysVerInfoEntity) baseResponse.data;
                    strShow = mSysVerInfo.productVersion;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(String msg, RequestType requestType, String tag, int which) {
        loadingDialog.dismiss();
        switch (tag) {
            case TAG_LOGINOUT:
                // A failed logout request still logs out locally.
                logout();
                break;
            case TAG_VERSIONCHECK:
                mDataBinding.imgSetVer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void okClick(Object data) {
        if (data instanceof Integer) {
            int which = (int) data;
            if (which == LABEL_LOGINOUT) {
                loadingDialog.show();
                RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class)
                                .getLoginOut(baseApp.userInfo.userId, YcptApp.registrationID), RequestType.init,
                        this, TAG_LOGINOUT);
            } else if (which == LABEL_VERSIONCHECK) {
                // A non-cancelable horizontal dialog running from 0 to 100 is handed to
                // DownloadAPK, which starts with downUrl.
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("提示");
                progressDialog.setMessage("正在下载...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.show();

                new DownloadAPK(SettingActivity.this, progressDialog, mSysVerInfo).execute(mSysVerInfo.downUrl);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }
}
