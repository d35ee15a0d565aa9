/*
 * Base for the app's screens with a shared title bar. onCreate first makes sure user data is
 * loaded, either restoring it from saved preferences or sending the user to the login screen. It
 * then places the subclass view under the CommonTitleWidget in activity_base and calls initView,
 * initListener and initData in that order. By default the window content is wrapped in a
 * SlidingPaneLayout, so sliding the page fully open finishes it. It also calls addRunActivity on
 * each resume and removeRunActivity on destroy, hides the keyboard on pause and on touches, toasts
 * failed requests, builds form-encoded request bodies and applies the app's font scale to
 * resources.
 */
package com.fenrolio.yc.base;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrolio.yc.R;
import com.fenrolio.yc.constant.ImgPosition;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.ToastUtils;
import com.fenrolio.yc.view.activity.login.LoginActivity;
import com.fenrolio.yc.widgets.CommonTitleWidget;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.x;

public abstract class BaseTitleActivity<T> extends AppCompatActivity implements RetrofitPresenter.IResponseListener<BaseResponse<T>>, SlidingPaneLayout.PanelSlideListener {
    /**
     * Activity名称
     **/
    protected String TAG = this.getClass().getSimpleName();

    public Context mContext = null;

    /**
     * Field initialisers run during construction, before attachBaseContext, so baseApp is already
     * set when attachBaseContext reads the font scale.
     */
    public YcptApp baseApp = YcptApp.getInstance();
    public CommonTitleWidget titleView;
    private RelativeLayout rootView;

    /**
     * 设置标题
     *
     * @return
     */
    public abstract String setTitle();

    /**
     * 设置布局
     *
     * @return
     */
    public abstract View buildContentView();

    /**
     * 初始化View
     */
    public abstract void initView(View contentView);

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 是否支持侧滑退出
     *
     * @return
     */
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app object holds no user or no userId, the JSON saved under the "userInfo"
        // preference key is parsed back into a LoginEntity.
        if (baseApp.userInfo == null || baseApp.userInfo.userId == null) {
            String userInfoString = SPreferenceTools.getInstance(this).readPreferences("userInfo","");
            if (!TextUtils.isEmpty(userInfoString)) {
                Gson gson = new Gson();
                baseApp.userInfo = gson.fromJson(userInfoString, new TypeToken<LoginEntity>() {
                }.getType());
            }else{
                // With nothing saved, the screen sends the user to LoginActivity and finishes. The
                // early return means setContentView and the abstract hooks never run, so titleView
                // stays null.
                showCenterToast("用户数据初始化失败，请重新登录");
                baseApp.clearActivitiesLeaveOne();
                jump2Act(LoginActivity.class,null,0);
                finish();
                return;
            }

        }
        // activity_base supplies the title widget and the base_content container. The subclass
        // view is added there to fill it, so buildContentView must return a view that has no
        // parent.
        setContentView(R.layout.activity_base);
        titleView = (CommonTitleWidget) findViewById(R.id.base_title);
        titleView.setTitle(setTitle());
        //添加布局
        rootView = (RelativeLayout) findViewById(R.id.base_content);
        View contentView = buildContentView();
        rootView.addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        x.view().inject(this);
        mContext = this;
        Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        // The hooks run after the content view is in place and mContext is set, so initView can
        // use both; initData runs last, after the listeners are attached.
        initView(contentView);
        initListener();
        initData();

        //设置侧滑关闭
        if (isSupportSwipeBack()) {
            // The wrapping happens after the hooks, so it moves the already built view tree into
            // the sliding layout.
            initSlideBackClose();
        }
    }

    public void jump2Act(Class<? extends Context> class1, Intent intent, int requestCode) {
        // Only the extras of intent are copied; its action, data, flags and component are dropped,
        // and class1 always decides the target. For example, an intent carrying an "id" extra
        // starts class1 with that same "id" extra.
        Intent userIntent = new Intent(this, class1);
        if (intent != null) {
            userIntent.putExtras(intent);
        }
        // Code 0 starts the activity without a result; any other code starts it for a result.
        if (requestCode != 0) {
            startActivityForResult(userIntent, requestCode);
        } else {
            startActivity(userIntent);
        }
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private Toast mToast;

    public void showCenterToast(String tip) {
        // Cancelling the previous toast makes a new message replace the old one instead of waiting
        // behind it.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        View toast = getLayoutInflater().inflate(R.layout.view_toast, null);
        TextView toast_msg = (TextView) toast.findViewById(R.id.toast_msg);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        toast.findViewById(R.id.toast_layout).setLayoutParams(linearParams);

        toast_msg.setText(tip);
        mToast = new Toast(getApplicationContext());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(toast);
        mToast.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so addRunActivity can receive the same activity many times.
        baseApp.addRunActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard from whichever view has focus as the screen pauses.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        baseApp.removeRunActivity(this);
        ToastUtils.cancelToast();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the touch is consumed by returning the result of
        // hideSoftInputFromWindow, and super.onTouchEvent is not called.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    //    侧滑关闭父类方法
    public void initSlideBackClose() {
        initSlideBackClose(this, this);
    }

    /**
     * Also used by NewBaseActivity.
     */
    static void initSlideBackClose(Activity activity, SlidingPaneLayout.PanelSlideListener listener) {
        SlidingPaneLayout slidingPaneLayout = new SlidingPaneLayout(activity);

        try {
            // mOverhangSize is a private field of the support SlidingPaneLayout; setting it to 0
            // lets the content slide across the full width. If the field cannot be found or set,
            // the error is printed and the default overhang stays.
            Field mOverhangSize = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
            mOverhangSize.setAccessible(true);
            mOverhangSize.set(slidingPaneLayout, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置可以滑动
        slidingPaneLayout.setPanelSlideListener(listener);
        // The fade colour is drawn over the left pane while the content slides.
        slidingPaneLayout.setSliderFadeColor(activity.getResources().getColor(android.R.color.black));

        // 左侧的透明视图
        View leftView = new View(activity);
        leftView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 is the empty left pane that is revealed as the content slides away.
        slidingPaneLayout.addView(leftView, 0);

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decorView.getChildAt(0);
        // The moved content gets a white background so the revealed pane does not show through it.
        decorChild.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
        // decorChild must leave decorView first, because a View can have only one parent and
        // addView would otherwise throw.
        decorView.removeView(decorChild);
        decorView.addView(slidingPaneLayout);

        //右边的内容
        slidingPaneLayout.addView(decorChild, 1);
    }


    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelOpened(View panel) {
        // Sliding fully open finishes the screen; no enter animation is used, and the
        // slide_out_right exit continues the gesture visually.
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onPanelClosed(View panel) {
    }

    /**
     * Does nothing by default; subclasses override it to handle responses.
     */
    @Override
    public void onSuccess(BaseResponse<T> response, RequestType type, String data) {
    }

    @Override
    public void onFail(String msg, RequestType type, String errCode, int reqType) {
        // Each failed request shows its message in the centred toast unless a subclass overrides
        // this.
        showCenterToast(msg);
    }

    public void setTextViewDrawable(ImgPosition imgPosition, int res, TextView view) {
        Drawable drawable = getResources().getDrawable(res);
        // 按图片自身大小设置边界
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // setBounds is required by setCompoundDrawables. Each case clears the other three sides.
        switch (imgPosition) {
            case left:
                view.setCompoundDrawables(drawable, null, null, null);
                break;
            case top:
                view.setCompoundDrawables(null, drawable, null, null);
                break;
            case right:
                view.setCompoundDrawables(null, null, drawable, null);
                break;
            case bottom:
                view.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    /**
     * Builds a form body "k=v&k=v" with URL-encoded values. For example, {a=1, b=2} gives "a=1&b=2",
     * in HashMap order. Null or empty gives "". The trailing & is removed.
     */
    public RequestBody getRequestBody(HashMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Only values pass through Uri.encode; keys are appended as given.
                sb.append(key + "=" + Uri.encode(String.valueOf(value)) + "&");
            }
        }
        // 去掉末尾的"&"
        String body = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        return RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), body);
    }

    public void showAnim(ImageView img, boolean anim) {
        if (anim) {// 展开
            // true turns the image from 0 to 180 degrees and false turns it back from 180 to 0,
            // each over 300 ms with a bounce. The start angle is fixed, not read from the view.
            ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0, 180).setDuration(300);
            animator.setInterpolator(new BounceInterpolator());
            animator.start();
        } else {// 关闭
            ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 180, 0).setDuration(300);
            animator.setInterpolator(new BounceInterpolator());
            animator.start();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // On API 24 and below, the app's font scale is written into the Resources configuration on
        // every call. Above 24, attachBaseContext applies it instead, so together the two methods
        // cover all versions.
        if (Build.VERSION.SDK_INT <= 24) {
            Configuration c = res.getConfiguration();
            c.fontScale = baseApp.getFontScale();
            res.updateConfiguration(c, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 25 and up, the context is wrapped with the font scale before it is attached, so
        // its resources use that scale.
        if (Build.VERSION.SDK_INT > 24) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.fontScale = baseApp.getFontScale();
            newBase = newBase.createConfigurationContext(configuration);
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(newBase);
        }
    }
}
