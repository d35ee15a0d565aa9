package com.fenrolio.yc.base;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenrolio.yc.R;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.ImgPosition;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.ToastUtils;
import com.fenrolio.yc.widgets.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base screen on data binding: the layout of getLayoutResId() is bound to mDataBinding before
 * initView() runs. It restores the stored user, keeps the app-wide font scale, closes on a swipe to
 * the right and forwards successful responses to success2Do.
 */
public abstract class NewBaseActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements RetrofitPresenter.IResponseListener, SlidingPaneLayout.PanelSlideListener {

    public YcptApp baseApp = YcptApp.getInstance();
    protected B mDataBinding;
    protected LoadingDialog loadingDialog;
    /**
     * Whether the storage and phone-state permissions are asked for once the view is built.
     */
    protected boolean isNeedToPermission = true;
    private Toast mToast;

    protected abstract int getLayoutResId();

    public abstract void initView();

    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (baseApp.userInfo == null) {
            String userInfoString = SPreferenceTools.getInstance(this).readPreferences("userInfo", "");
            if (!TextUtils.isEmpty(userInfoString)) {
                baseApp.userInfo = new Gson().fromJson(userInfoString, LoginEntity.class);
            }
        }
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        loadingDialog = new LoadingDialog(this, R.style.push_animation_dialog_style);
        initView();
        if (isSupportSwipeBack()) {
            BaseTitleActivity.initSlideBackClose(this, this);
        }
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if (isNeedToPermission && (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, permissions, CommonConstants.MY_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseApp.addRunActivity(this);
    }

    @Override
    protected void onDestroy() {
        baseApp.removeRunActivity(this);
        ToastUtils.cancelToast();
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object response, RequestType type, String tag) {
        success2Do((BaseResponse) response, type, tag);
    }

    public void success2Do(BaseResponse response, RequestType type, String tag) {
    }

    @Override
    public void onFail(String msg, RequestType type, String tag, int code) {
        showCenterToast(msg);
    }

    /**
     * The back button of every screen.
     */
    public void finishAct(View view) {
        finish();
    }

    /**
     * The extras and flags of the given intent are kept. requestCode 0 means a plain start.
     */
    public void jump2Act(Class<? extends Context> class1, Intent intent, int requestCode) {
        Intent userIntent = new Intent(this, class1);
        if (intent != null) {
            userIntent.putExtras(intent);
            userIntent.addFlags(intent.getFlags());
        }
        if (requestCode != 0) {
            startActivityForResult(userIntent, requestCode);
        } else {
            startActivity(userIntent);
        }
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void showCenterToast(String tip) {
        if (mToast != null) {
            mToast.cancel();
        }
        View toast = getLayoutInflater().inflate(R.layout.view_toast, null);
        toast.findViewById(R.id.toast_layout).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((TextView) toast.findViewById(R.id.toast_msg)).setText(tip);
        mToast = new Toast(getApplicationContext());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(toast);
        mToast.show();
    }

    public void setTextViewDrawable(ImgPosition imgPosition, int res, TextView view) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(imgPosition == ImgPosition.left ? drawable : null, imgPosition == ImgPosition.top ? drawable : null,
                imgPosition == ImgPosition.right ? drawable : null, imgPosition == ImgPosition.bottom ? drawable : null);
    }

    /**
     * A form body "k=v&k=v" with URL-encoded values.
     */
    public RequestBody getRequestBody(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(sb.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(Uri.encode(entry.getValue()));
            }
        }
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), sb.toString());
    }

    /**
     * Turns the arrow down (open) or back up (closed).
     */
    public void showAnim(ImageView img, boolean anim) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", anim ? 0 : 180, anim ? 180 : 0).setDuration(300);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelOpened(View panel) {
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onPanelClosed(View panel) {
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (Build.VERSION.SDK_INT <= 24 && baseApp != null) {
            Configuration c = res.getConfiguration();
            c.fontScale = baseApp.getFontScale();
            res.updateConfiguration(c, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT > 24) {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.fontScale = baseApp.getFontScale();
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }
}
