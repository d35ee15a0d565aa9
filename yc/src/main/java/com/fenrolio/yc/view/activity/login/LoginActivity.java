/*
 * Signs a user in with a phone number and a verification code. On start it shows a user-agreement
 * dialog, reads a pid from the userInfo.txt asset, and sets the background for the current skin.
 * getCode validates the number and requests a code. If that succeeds, mHandler runs a 60-second
 * countdown on the send button; if it fails, the button is reset. login checks the agreement, the
 * number and the code, then sends them with pid and the registration ID. Success stores the
 * returned user in preferences and baseApp, reports it through upApk, and opens the skin settings
 * on the first login or the main screen after that.
 */
package com.fenrolio.yc.view.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.ActivityLoginBinding;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.utils.PhoneNumUtil;
import com.fenrolio.yc.utils.StringUtils;
import com.fenrolio.yc.view.activity.dailog.UserAgreeDialog;
import com.fenrolio.yc.view.activity.setting.SkinSetActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 登录
 */
public class LoginActivity extends NewBaseActivity<ActivityLoginBinding> {
    /**
     * Mirrors the agreement checkbox, which starts checked. login refuses to proceed while it is
     * false.
     */
    private boolean isEyeVisible = true;
    /**
     * Seconds left in the code countdown. It is reset to 60 when the countdown ends, when a code
     * is sent and when sending fails.
     */
    private int timeCount = 60;
    /**
     * The focus flags gate the clear icons, so text changes made while a field is unfocused leave
     * its icon as it was.
     */
    private boolean phoneHasFocus = false;
    private boolean codeHasFocus = false;
    private UserAgreeDialog agreeDialog;
    /**
     * Filled by getAssetsFile, and left empty if reading the asset throws an IOException.
     */
    private String pid = "";

    private final String TAG_LOGIN = "login";
    private final String TAG_GETYZM = "getYzm";
    private final String TAG_UPAPK = "upApk";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        mDataBinding.loginAgreeCheckBox.setChecked(true);
        mDataBinding.tvServiceAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mDataBinding.tvServiceAgreement.getPaint().setAntiAlias(true);
        mDataBinding.tvPrivacyAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mDataBinding.tvPrivacyAgreement.getPaint().setAntiAlias(true);

        SpannableString spannableString = new SpannableString(getResources().getString(R.string.input_account));
        SpannableString spannableString2 = new SpannableString(getResources().getString(R.string.input_pwd));
        // The second argument marks 13 as dip, so both hints render at 13 dp whatever the fields'
        // own text size. One span instance is applied to both strings.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(absoluteSizeSpan, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.etLoginAccount.setHint(new SpannedString(spannableString));
        mDataBinding.etLoginPwd.setHint(new SpannedString(spannableString2));

        mDataBinding.etLoginAccount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE && event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    event.getAction();
                }
                return false;
            }
        });

        mDataBinding.loginAgreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isEyeVisible = isChecked;
            }
        });
        mDataBinding.etLoginAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneHasFocus = hasFocus;
            }
        });
        mDataBinding.etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (phoneHasFocus)
                    mDataBinding.loginClearPhoneIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mDataBinding.etLoginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                codeHasFocus = hasFocus;
            }
        });
        mDataBinding.etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (codeHasFocus)
                    mDataBinding.loginClearCodeIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The dialog is shown on every start of this screen, before the pid is read.
        showAgreeDialog();
        getAssetsFile();
        switch (baseApp.curSkinIndex) {
            case CommonConstants.SKIN_DEFAULT:
                mDataBinding.loginRootView.setBackgroundResource(R.drawable.icon_homepage_logo_shen);
                break;
            case CommonConstants.SKIN_WHITE:
                mDataBinding.loginRootView.setBackgroundResource(R.drawable.icon_homepage_logo_white);
                break;
            case CommonConstants.SKIN_RED:
                mDataBinding.loginRootView.setBackgroundResource(R.drawable.icon_homepage_logo);
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void getCode(View view) {
        String account = mDataBinding.etLoginAccount.getText().toString();
        if (phoneCheck(account)) {
            // The loading dialog is dismissed later in success2Do or onFail.
            loadingDialog.show();
            RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getGetCode(account), RequestType.init, this, TAG_GETYZM);
        }
    }

    /**
     * Each MSG_DELAY_ONE_SECOND message shows the remaining seconds, decrements, and re-posts
     * itself one second later. Below zero it resets to 60 and restores the button.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CommonConstants.MSG_DELAY_ONE_SECOND) {
                // Trace: with timeCount at 0 the button shows "0 s" and the count drops to -1, so
                // the next tick takes the else branch. Starting from 60, that gives 61 shown
                // values before the button is enabled again.
                if (timeCount >= 0) {
                    mDataBinding.btnGetCode.setText(timeCount + " s");
                    timeCount--;
                    mDataBinding.btnGetCode.setEnabled(false);
                    mHandler.sendEmptyMessageDelayed(CommonConstants.MSG_DELAY_ONE_SECOND, 1000);
                } else {
                    timeCount = 60;
                    mDataBinding.btnGetCode.setEnabled(true);
                    mDataBinding.btnGetCode.setText(R.string.reclick_obtain);
                }
            }
        }
    };

    /**
     * 登录
     */
    public void login(View view) {
        String account = mDataBinding.etLoginAccount.getText().toString();
        // Checks run in order: agreement, phone number, non-empty code, then a trimmed code of at
        // least 6 characters. The first one that fails shows a toast and stops the login.
        if (!isEyeVisible) {
            showCenterToast("请先同意我们的相关协议");
            return;
        }
        if (phoneCheck(account)) {
            if (StringUtils.isEmpty(mDataBinding.etLoginPwd.getText().toString())) {
                showCenterToast(getString(R.string.input_code_hint));
                return;
            } else if (mDataBinding.etLoginPwd.getText().toString().trim().length() < 6) {
                showCenterToast(getString(R.string.input_code_err));
                return;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            // Disabling the button blocks repeat submissions. onFail enables it again, and a
            // successful login finishes the activity.
            mDataBinding.btnLogin.setEnabled(false);
            loadingDialog.show();
            // The code is sent trimmed, together with the pid read from assets and the app's
            // registration ID.
            RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getLogin(account, mDataBinding.etLoginPwd.getText().toString().trim(), pid, YcptApp.registrationID), RequestType.init, this, TAG_LOGIN);
        }
    }

    public void jump2Agreement(View view) {
        if (view instanceof TextView) {
            Intent intent = new Intent();
            intent.putExtra("agreementTitle", ((TextView) view).getText().toString());
            // The clicked TextView's tag supplies the agreement key, and its text supplies the
            // page title.
            intent.putExtra("agreementKey", view.getTag().toString());
            jump2Act(UserAgreementActivity.class, intent, 0);
        }
    }

    private boolean phoneCheck(String phoneNum) {
        if (StringUtils.isEmpty(phoneNum)) {
            showCenterToast(getString(R.string.input_account_hint));
            return false;
        } else {
            // A number that is not empty but fails PhoneNumUtil.isMobileNumb gets its own toast,
            // separate from the empty-input message.
            if (!PhoneNumUtil.isMobileNumb(phoneNum)) {
                showCenterToast("请输入正确的手机号~~~");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onFail(String msg, RequestType requestType, String TAG, int code) {
        // The loading dialog is dismissed for every tag, including the upApk report.
        loadingDialog.dismiss();
        switch (TAG) {
            case TAG_GETYZM:
                sendCodeFail();
                super.onFail(msg, requestType, TAG, code);
                break;
            case TAG_LOGIN:
                mDataBinding.btnLogin.setEnabled(true);
                super.onFail(msg, requestType, TAG, code);
                break;
            case TAG_UPAPK:
                // An upApk failure shows nothing, because the screen has already moved on after
                // the login.
                break;
        }
    }

    @Override
    public void success2Do(BaseResponse response, RequestType requestType, String TAG) {
        loadingDialog.dismiss();
        switch (TAG) {
            case TAG_GETYZM:
                showCenterToast(response.message);
                // The message is only queued, so the timeCount and text assignments below run
                // first. The first tick then shows "60 s" and disables the button.
                mHandler.sendEmptyMessage(CommonConstants.MSG_DELAY_ONE_SECOND);
                timeCount = 60;
                mDataBinding.btnGetCode.setText(R.string.reclick_obtain);
                break;
            case TAG_LOGIN:
                showCenterToast(response.message);
                SPreferenceTools instance = SPreferenceTools.getInstance(this);
                // If data is not a LoginEntity, the preferences and baseApp.userInfo keep their
                // old contents, and upApk uses the userId already held there.
                if (response.data instanceof LoginEntity) {
                    instance.writePreferences("userInfo", new Gson().toJson(response.data));
                    baseApp.userInfo = (LoginEntity) response.data;
                }
                RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).upApk(baseApp.userInfo.userId), RequestType.init, this, TAG_UPAPK);
                // The flag defaults to true, so the first successful login opens SkinSetActivity
                // and writes false. Later logins go straight to MainActivity.
                if (instance.readPreferences("intoSkinSet", true)) {
                    instance.writePreferences("intoSkinSet", false);
                    jump2Act(SkinSetActivity.class,null,0);
                } else {
                    jump2Act(MainActivity.class,null,0);
                }
                // Finishing removes the login screen from the back stack.
                finish();
                break;
        }
    }

    private void sendCodeFail() {
        // Removing the pending tick stops the countdown from posting itself again before the
        // button is restored.
        mHandler.removeMessages(CommonConstants.MSG_DELAY_ONE_SECOND);
        timeCount = 60;
        mDataBinding.btnGetCode.setText(R.string.reclick_obtain);
        mDataBinding.btnGetCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending tick ends the self-posting loop, so it does not run after the
        // activity is destroyed.
        if (mHandler != null)
            mHandler.removeMessages(CommonConstants.MSG_DELAY_ONE_SECOND);
        super.onDestroy();
    }

    private void showAgreeDialog() {
        // Returns early if the dialog is already on screen, so repeated calls do not stack
        // dialogs.
        if (agreeDialog != null && agreeDialog.isShowing())
            return;
        agreeDialog = new UserAgreeDialog(this, R.style.push_animation_dialog_style);
        agreeDialog.setWidth((int) DensityUtil.dip2px2float(this, 217f));
        agreeDialog.setHeight((int) DensityUtil.dip2px2float(this, 305f));
        // Any skin index other than these three leaves setData uncalled.
        if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT)
            agreeDialog.setData("normal");
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE)
            agreeDialog.setData("white");
        if (baseApp.curSkinIndex == CommonConstants.SKIN_RED)
            agreeDialog.setData("red");
        agreeDialog.setCanceledOnTouchOutside(false);
        agreeDialog.show();
        // Returning true consumes every key event, Back included. Outside touches are also
        // disabled above, so neither way closes the dialog.
        agreeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    public void clearPhone(View v) {
        // Clearing the text fires onTextChanged with length 0, which hides the clear icon while
        // the field has focus.
        mDataBinding.etLoginAccount.setText(null);
    }

    public void clearCode(View v) {
        mDataBinding.etLoginPwd.setText(null);
    }

    private void getAssetsFile() {
        try {
            String string = getString(getAssets().open("userInfo.txt"));
            // Takes the second whitespace-separated token, then the second colon-separated part of
            // it, and drops commas. For example, the text "x key:42," gives pid "42".
            pid = string.split("\\s+")[1].split(":")[1].replace(",", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole stream as UTF-8 and ends each line with "\n", so the result ends with a
     * newline when the stream is not empty. Read errors are printed, and whatever was read so far
     * is returned.
     */
    private String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
