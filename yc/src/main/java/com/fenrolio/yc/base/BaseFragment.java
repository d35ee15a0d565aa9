/*
 * Base for the app's fragments. onCreate sets the host window's soft-input mode, records the class
 * name in TAG and the host activity in mContext, then calls the getBundle and initData hooks with
 * the saved state. onCreateView inflates getLayoutResId once and reuses that view on later calls.
 * onActivityCreated looks up the host's title bar, then runs initView, a possible
 * onFragmentVisibleChange(true) and initListener, in that order. setUserVisibleHint and the
 * isFragmentVisible flag drive onFragmentVisibleChange for lazy loading in pagers, and onClick
 * forwards every click to clickListen.
 */
package com.fenrolio.yc.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrolio.yc.R;
import com.fenrolio.yc.constant.ImgPosition;
import com.fenrolio.yc.utils.ToastUtils;

import org.xutils.x;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    // Fragment包含的Activity
    public Context mContext;
    // Fragment加载的View
    public View rootView;
    public YcptApp baseApp;
    /**
     * TAG starts empty and is filled only in onCreate, so it is empty if read before then.
     */
    public String TAG = "";

    // 返回View用以加载布局
    protected abstract int getLayoutResId();

    // 界面监听
    protected void initListener() {

    }

    /**
     * Called from onCreate after getBundle and before the view exists, so it must not touch views;
     * the Bundle may be null on a first creation.
     */
    protected void initData(Bundle savedInstanceState) {

    }

    // 初始化UI控件
    protected void initView() {

    }

    // 点击事件
    protected void clickListen(View v) {

    }

    // 获取Bundle数据
    protected void getBundle(Bundle bundle) {

    }

    private TextView mTitleTv;
    private ImageView mLeftIv, mRightIv, mTitleIv;
    /**
     * Set to true by onCreate and onDestroy through initVariable, and by any visible hint; only a
     * hidden hint that arrives after the view is inflated clears it.
     */
    private boolean isFragmentVisible;//判断Fragment是否显示
    public View titleView;

    /**
     * Holds the last toast from showCenterToast so that the next call can cancel it.
     */
    private Toast mToast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the keyboard opens. It is set on
        // the host activity's window, so it affects every fragment in that activity.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TAG = this.getClass().getSimpleName();
        baseApp = YcptApp.getInstance();
        // mContext is the host activity, not an application context, so it is only valid while the
        // fragment is attached.
        mContext = getActivity();
        // 初始化变量
        initVariable();
        // 获取Bundle数据
        getBundle(savedInstanceState);
        // getBundle, just above, receives the saved instance state rather than getArguments(), so
        // on a first creation it gets null; initData then runs with the same Bundle.
        initData(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, for example in a pager. Its old parent
        // must drop it first, because a View can have only one parent and adding it again would
        // throw.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Runs on every onCreateView call, including the calls that reuse the cached view.
        x.view().inject(this,rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title bar is looked up in the host activity's layout; when the host has no
        // R.id.rl_title, titleView is null and every setTitle overload does nothing.
        titleView = getActivity().findViewById(R.id.rl_title);
        initView();
        // onCreate sets the flag to true, so this fires on a first creation unless a hidden hint
        // arrived after the view was inflated. It also covers a fragment the system recreates,
        // which gets no new setUserVisibleHint call.
        if (isFragmentVisible) {// 如果Fragment是显示状态，那么直接加载数据
            onFragmentVisibleChange(true);
        }
        initListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * The cast is unchecked, so the caller's target type decides it; a wrong type fails with
     * ClassCastException where the result is assigned, not here.
     */
    public <T extends View> T findView(View v, int id) {
        return (T) v.findViewById(id);
    }

    // 根据不同的样式显示
    public void setTitle(int left, int right, View.OnClickListener listener) {
        // A zero resource id hides that icon; any other id shows it, sets the image and attaches
        // the same listener. For example, (someIcon, 0, this) shows only the left icon.
        if (titleView != null) {
            mRightIv = findView(titleView, R.id.iv_right);
            mLeftIv = findView(titleView, R.id.iv_left);
            if (right == 0) {
                mRightIv.setVisibility(View.GONE);
            } else {
                mRightIv.setVisibility(View.VISIBLE);
                mRightIv.setOnClickListener(listener);
                mRightIv.setImageResource(right);
            }
            if (left == 0) {
                mLeftIv.setVisibility(View.GONE);
            } else {
                mLeftIv.setVisibility(View.VISIBLE);
                mLeftIv.setOnClickListener(listener);
                mLeftIv.setImageResource(left);
            }
        }
    }

    /**
     * Follows the same zero-hides rule for both icons, plus the title: 0 hides tv_title, and any
     * other value is shown as a string resource. iv_title is looked up but left unchanged.
     */
    public void setTitle(int title, int left, int right, View.OnClickListener listener) {
        if (titleView != null) {
            mRightIv = findView(titleView, R.id.iv_right);
            mLeftIv = findView(titleView, R.id.iv_left);
            mTitleTv = findView(titleView, R.id.tv_title);
            mTitleIv = findView(titleView, R.id.iv_title);
            if (right == 0) {
                mRightIv.setVisibility(View.GONE);
            } else {
                mRightIv.setVisibility(View.VISIBLE);
                mRightIv.setOnClickListener(listener);
                mRightIv.setImageResource(right);
            }
            if (left == 0) {
                mLeftIv.setVisibility(View.GONE);
            } else {
                mLeftIv.setVisibility(View.VISIBLE);
                mLeftIv.setOnClickListener(listener);
                mLeftIv.setImageResource(left);
            }
            if (title == 0) {
                mTitleTv.setVisibility(View.GONE);
            } else {
                mTitleTv.setVisibility(View.VISIBLE);
                mTitleTv.setText(title);
            }
        }
    }


    /**
     * Applies the zero-hides rule to the left icon only.
     */
    public void setTitle(String title, int left, String subTitle, View.OnClickListener listener) {
        if (titleView != null) {
            mRightIv = findView(titleView, R.id.iv_right);
            mLeftIv = findView(titleView, R.id.iv_left);
            if (left == 0) {
                mLeftIv.setVisibility(View.GONE);
            } else {
                mLeftIv.setVisibility(View.VISIBLE);
                mLeftIv.setOnClickListener(listener);
                mLeftIv.setImageResource(left);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the visibility flag to true and cancels any toast held by ToastUtils.
        initVariable();
        ToastUtils.cancelToast();
    }

    @Override
    public void onClick(View v) {
        // Subclasses pass this fragment as the listener to setTitle, so title-bar clicks arrive
        // here and go on to clickListen.
        clickListen(v);
    }

    public void startActivity(Class<?> class1) {
        // A null bundle means no extras are added to the intent.
        startActivity(class1, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * The fragment's own startActivityForResult is used, so the result comes back to this
     * fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> class1, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), class1);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any visible hint marks the fragment visible, even before its view exists, so
        // onActivityCreated can deliver the callback later.
        if (isVisibleToUser) {
            isFragmentVisible = true;
        }
        // Before onCreateView a hint is only recorded; a hidden hint at this point does not clear
        // the flag.
        if (rootView == null) {
            return;
        }
        // 可见，并且没有加载过
        if (isVisibleToUser) {
            // This fires on every visible hint once the view exists, not only the first one, so
            // onFragmentVisibleChange(true) can run several times.
            onFragmentVisibleChange(true);
            return;
        }
        // 由可见——>不可见 已经加载过
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    /**
     * 当Fragment被回收了,然后在切换回来,系统会默认执行onCreate、onCreatView、onActivtyCreated(),
     * 而不会执行setUserVisibleHint,这时候rootView已经走完了初始化方法,因此在onActivityCreated让其执行了
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * 设置变量的初始值，以下设置务必加上
     */
    private void initVariable() {
        isFragmentVisible = true;
    }

    public void jump2Act(int requestCode, Class<? extends Context> class1, Intent intent) {
        FragmentActivity activity = getActivity();
        // Hosts of the two base activity types handle the jump themselves.
        // BaseTitleActivity.jump2Act builds a new Intent for class1 and copies only the extras of
        // the intent passed in.
        if (activity instanceof BaseTitleActivity) {
            BaseTitleActivity baseActivity = (BaseTitleActivity) activity;
            baseActivity.jump2Act(class1, intent, requestCode);
        } else if (activity instanceof NewBaseActivity) {
            ((NewBaseActivity) activity).jump2Act(class1, intent, requestCode);
        } else if (activity instanceof Activity) {
            // For any other host, a null intent becomes an explicit intent for class1, and an
            // intent with no component is pointed at class1. An intent that already names a
            // component is kept as it is.
            if (intent == null) {
                intent = new Intent(activity, class1);
            } else if (intent.getComponent() == null) {
                intent.setComponent(new ComponentName(activity, class1));
            }
            // requestCode 0 means no result is wanted; any other value starts the activity for a
            // result through this fragment.
            if (requestCode != 0) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        }
    }

    public void showCenterToast(String tip) {
        // Cancelling the previous toast makes rapid calls replace the message instead of queueing
        // behind it.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        View toast = View.inflate(getActivity(), R.layout.view_toast, null);
        TextView toast_msg = (TextView) toast.findViewById(R.id.toast_msg);

        // Wrap-content params on the inner layout let the toast size itself to the text.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        toast.findViewById(R.id.toast_layout).setLayoutParams(linearParams);

        toast_msg.setText(tip);
        // The toast is built from the host activity, so the call needs the fragment to be
        // attached.
        mToast = new Toast(getActivity());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(toast);
        mToast.show();

    }

    /**
     *
     * @param imgPosition
     * @param res
     *            图片的资源id
     * @param view
     *            显示图片的view
     */

    public void setTextViewDrawable(ImgPosition imgPosition, int res, TextView view) {
        Drawable drawable = getResources().getDrawable(res);
        // 按图片自身大小设置边界
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // setCompoundDrawables needs bounds, which is why setBounds runs first. Each case clears
        // the other three sides, so any drawable already on them is removed.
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

}
