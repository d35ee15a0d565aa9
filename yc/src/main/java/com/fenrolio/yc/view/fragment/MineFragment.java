/*
 * Drives the "mine" tab: it fetches the signed-in user's details, saves them to preferences and
 * the shared app object, and shows either the member or the VIP panel with remaining-use counts.
 * For members, a self-rescheduling Handler rotates a two-page banner every five seconds and keeps
 * the dot indicators in step; VIPs get a single static banner. Network results arrive in
 * success2Do and onFail, which run after getMineInfo. EventBus messages trigger re-fetches or
 * redraws, and the onClick-style methods route to other screens depending on the user type.
 */
package com.fenrolio.yc.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseFragment;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.FragmentMineBinding;
import com.fenrolio.yc.ljinterface.ShareConstants;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.utils.ShareUtils;
import com.fenrolio.yc.view.activity.login.LoginActivity;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.activity.mine.MineVipActivity;
import com.fenrolio.yc.view.activity.mine.MyMessageListActivity;
import com.fenrolio.yc.view.activity.mine.RecordSearchActivity;
import com.fenrolio.yc.view.activity.mine.SettingActivity;
import com.fenrolio.yc.view.activity.mine.ShareDetailActivity;
import com.fenrolio.yc.view.activity.mine.UserFeedbackActivity;
import com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity;
import com.fenrolio.yc.view.activity.mine.vip.VipCustomerServiceActivity;
import com.fenrolio.yc.widgets.LoadingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends NewBaseFragment<FragmentMineBinding> {

    /**
     * Message code the banner handler both schedules and clears; it only needs to be distinct
     * within this handler.
     */
    private final int MSG_SWITCH_BANNER = 291;
    /**
     * Banner rotation interval in milliseconds.
     */
    private final long DELAYTIME = 5000;
    /**
     * Set by the ACTION_CHANGE_MYINFO event so that the next successful fetch posts
     * ACTION_UPDATA_MAIN instead of building the banner.
     */
    private boolean isNeedUpdateWarn = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The dialog must exist before getMineInfo(true) below calls show() on it.
        loadingDialog = new LoadingDialog(getContext(), R.style.push_animation_dialog_style);
        mDataBinding.setListener(this);
        // The guard keeps a single registration if initView runs more than once for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without a user id nothing is fetched and no banner is built, because initBanner is only
        // reached from a successful fetch.
        if (baseApp.userInfo != null && !TextUtils.isEmpty(baseApp.userInfo.userId)) {
            getMineInfo(true);
            if (baseApp.userInfo.token != null) {
                mDataBinding.lilYesLogin.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.lilYesLogin.setVisibility(View.GONE);
            }
            // Shows a panel at once from the cached user type; success2Do later refreshes the
            // texts with server data.
            upData(baseApp.userInfo.userType);

            MainActivity.instance.setCurIndex(3);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again with a user, the user info is refreshed without
        // the loading dialog.
        if (!isHidden() && baseApp.userInfo != null) {
            getMineInfo(false);
            MainActivity.instance.setCurIndex(3);
        }
    }

    private int[] picResource = new int[]{
            R.mipmap.bg_novip_banner1,
            R.mipmap.bg_novip_banner2
    };
    private int[] picResourceWhite = new int[]{
            R.mipmap.white_bg_novip_banner1,
            R.mipmap.white_bg_novip_banner2
    };

    private List<View> mViews = new ArrayList<>();
    private List<TextView> mIndicatorViews = new ArrayList<>();
    private int curPageIndex = 0;
    private int prePageIndex = 0;
    /**
     * Rotates the banner for members only; each message moves to the next page, swaps the
     * highlighted dot, and schedules the next message while the user is still a member.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SWITCH_BANNER) {
                // Drops any extra pending switch so that at most one remains queued.
                removeMessages(MSG_SWITCH_BANNER);
                prePageIndex = curPageIndex;
                // Wraps at the last page: with two pictures, index 0 becomes 1 and index 1 becomes
                // 0.
                if (curPageIndex >= picResource.length - 1) {
                    curPageIndex = 0;
                } else {
                    curPageIndex = curPageIndex + 1;
                }
                mDataBinding.mineFragBannerViewPager.setCurrentItem(curPageIndex);
                if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    mIndicatorViews.get(curPageIndex).setBackgroundResource(R.drawable.circle_indicator_select_default);
                    mIndicatorViews.get(prePageIndex).setBackgroundResource(R.drawable.circle_indicator_unselect);
                } else {
                    mIndicatorViews.get(curPageIndex).setBackgroundResource(R.drawable.circle_indicator_select_white_mine);
                    mIndicatorViews.get(prePageIndex).setBackgroundResource(R.drawable.circle_indicator_unselect_white_mine);
                }
                // Rotation stops once the user is no longer a member, so a VIP's single banner is
                // not advanced.
                if (baseApp.userInfo != null && baseApp.userInfo.userType == CommonConstants.Member) {
                    handler.sendEmptyMessageDelayed(MSG_SWITCH_BANNER, DELAYTIME);
                }
            }
        }
    };

    /**
     * Serves the pages held in mViews; the pages are the stored views themselves, which is why
     * isViewFromObject compares by identity.
     */
    private PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After ACTION_OPEN_VIP clears mViews, the pager can still ask to destroy old
            // positions; the guard skips those instead of indexing past the end of the empty list.
            if (position >= getCount()) {

                return;
            }
            container.removeView(mViews.get(position));
        }
    };

    private boolean isHasInitBanner = false;

    /**
     * Runs at most once per user state, guarded by isHasInitBanner; ACTION_OPEN_VIP resets the
     * flag so the next fetch rebuilds the banner for the new type.
     */
    private void initBanner() {
        // Set first, so that overlapping successful fetches cannot build the pages twice.
        isHasInitBanner = true;
        int userType = baseApp.userInfo.userType;
        if (userType == CommonConstants.Member) {
            if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
                // Replaces the array reference for good, so the handler's wrap-around and
                // initIndicator then use the white set, which has the same length.
                picResource = picResourceWhite;
            }
            for (int i = 0; i < picResource.length; i++) {
                initPage(picResource[i]);
            }
            initIndicator();
            // Starts the rotation cycle; the handler re-arms itself from here on.
            handler.sendEmptyMessageDelayed(MSG_SWITCH_BANNER, DELAYTIME);
        } else {
            // A VIP has one page, so the index is reset to 0; bannerClick then sends clicks to the
            // share page.
            curPageIndex = 0;
            mDataBinding.mineFragBannerIndicator.setVisibility(View.GONE);
            int resId=R.mipmap.bg_vip_banner;
            if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT){
                resId=R.mipmap.white_bg_vip_banner;
            }
            initPage(resId);
        }

        mDataBinding.mineFragBannerViewPager.setAdapter(mAdapter);
        mDataBinding.mineFragBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the index in line with manual swipes, so the next automatic switch
                // continues from the page that is showing.
                curPageIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initPage(int picRes) {
        // Inflated without a parent; the adapter attaches the view to the pager in
        // instantiateItem.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_viewpage, null);
        ImageView imageView = view.findViewById(R.id.item_img1);
        imageView.setBackgroundColor(Color.parseColor("#00000000"));
        try {
            Glide.with(getActivity()).load(picRes).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViews.add(view);
        // Every banner page goes to bannerClick, which decides the target from curPageIndex and
        // the user type.
        imageView.setOnClickListener(this::bannerClick);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        mDataBinding.mineFragBannerIndicator.setVisibility(View.VISIBLE);
        // Each dot is 4dp square with a 5dp gap to its right; one dot per picture, and the first
        // starts highlighted to match page 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 4), DensityUtil.dip2px(getActivity(), 4));
        params.rightMargin = DensityUtil.dip2px(getActivity(), 5);
        for (int i = 0; i < picResource.length; i++) {
            TextView textView = new TextView(getActivity());
            textView.setLayoutParams(params);
            if (i == 0) {
                if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    textView.setBackgroundResource(R.drawable.circle_indicator_select_default);
                } else {
                    textView.setBackgroundResource(R.drawable.circle_indicator_select_white_mine);
                }
            } else {
                if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    textView.setBackgroundResource(R.drawable.circle_indicator_unselect);
                } else {
                    textView.setBackgroundResource(R.drawable.circle_indicator_unselect_white_mine);
                }
            }
            mDataBinding.mineFragBannerIndicator.addView(textView);

            // Kept so the handler can restyle dots by page index.
            mIndicatorViews.add(textView);
        }

    }

    /**
     * Type 1 shows the VIP panel; 0 and any other value show the non-VIP panel.
     */
    private void upData(int type) {
        switch (type) {
            case 0:
                mDataBinding.rtlNoVip.setVisibility(View.VISIBLE);
                mDataBinding.rtlIsVip.setVisibility(View.GONE);
                break;
            case 1:
                mDataBinding.rtlNoVip.setVisibility(View.GONE);
                mDataBinding.rtlIsVip.setVisibility(View.VISIBLE);
                break;
            default:
                mDataBinding.rtlNoVip.setVisibility(View.VISIBLE);
                mDataBinding.rtlIsVip.setVisibility(View.GONE);
                break;
        }
    }

    private void getMineInfo(boolean isShowLoading) {
        if (isShowLoading) {
            loadingDialog.show();
        }
        ApiService service = RetrofitPresenter.createApi(getActivity(), ApiService.class);
        // The "mineInfo" tag and this fragment as callback route the reply to success2Do or
        // onFail.
        RetrofitPresenter.request(service.getMineInfo(baseApp.userInfo.userId), RequestType.init, this, "mineInfo");
    }

    @Override
    protected void success2Do(BaseResponse baseResponse, RequestType requestType, String callBackName) {
        // Dismissed on every reply, even when the loading dialog was never shown.
        loadingDialog.dismiss();
        if (baseResponse.data instanceof LoginEntity) {
            // A user entity without a mobile number counts as a failed load: the server message is
            // shown and nothing is saved.
            if (TextUtils.isEmpty(((LoginEntity) baseResponse.data).mobilephone)) {
                showCenterToast(baseResponse.message);
                return;
            }
            LoginEntity loginInfo = (LoginEntity) baseResponse.data;
            // Copies the token and uid held in memory onto the fresh entity before it replaces the
            // cached user and is saved as JSON under "userInfo".
            loginInfo.token = baseApp.userInfo.token;
            loginInfo.uid = baseApp.userInfo.uid;
            SPreferenceTools.getInstance(getActivity()).writePreferences("userInfo", new Gson().toJson(loginInfo));
            baseApp.userInfo = loginInfo;
            // The flag is consumed here, so only the fetch started by ACTION_CHANGE_MYINFO posts
            // the main-screen update, and that fetch does not build the banner.
            if (isNeedUpdateWarn) {
                isNeedUpdateWarn = false;
                EventBus.getDefault().post(new MessageEvent("ACTION_UPDATA_MAIN"));
            } else {
                if (!isHasInitBanner) {
                    initBanner();
                }
            }
            updateUI();
        }
    }

    @Override
    public void onFail(String message, RequestType requestType, String callBackName, int errorType) {
        loadingDialog.dismiss();
        showCenterToast(message);
        // For error type 0, any message other than the data-fetch failure text logs the user out:
        // the activity stack is trimmed, preferences are wiped and the login screen opens.
        if (errorType == 0) {
            if (message.equals("数据获取失败")) {
                return;
            }
            baseApp.clearActivitiesLeaveOne();
            SPreferenceTools.getInstance(getActivity()).clearPreference();
            jump2Act(0, LoginActivity.class, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "ACTION_OPEN_VIP"://开通了VIP
                // Clears the member pages and the adapter count before the re-fetch, so success2Do
                // rebuilds the banner as the single VIP page.
                mViews.clear();
                mAdapter.notifyDataSetChanged();
                isHasInitBanner = false;
                getMineInfo(false);
                // Switches to the VIP panel at once instead of waiting for the fetch to finish.
                upData(1);
                break;
            case "ACTION_CHANGE_MYINFO":
                isNeedUpdateWarn = true;
                getMineInfo(false);
                break;
            case "ACTION_UPDATE_MINE_UI":
                updateUI();
                break;
        }
    }

    private LoadingDialog loadingDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the banner rotation, which would otherwise keep rescheduling itself.
        handler.removeCallbacksAndMessages(null);
    }

    private PopupWindow popupWindow;

    /**
     * Builds and shows the share popup only if none is currently showing; each call inflates a new
     * layout.
     */
    private void openPopupWindow() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            //获取自定义布局文件的视图
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.item_pp_share, null, false);

            View rlt_popup_window = customView.findViewById(R.id.rlt_popup_window);
            TextView tv_cancel = rlt_popup_window.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new PopupWindowClickListener());
            rlt_popup_window.findViewById(R.id.rlt_share_qq).setOnClickListener(new PopupWindowClickListener());
            rlt_popup_window.findViewById(R.id.rlt_share_wechart).setOnClickListener(new PopupWindowClickListener());
            rlt_popup_window.findViewById(R.id.rlt_share_friend).setOnClickListener(new PopupWindowClickListener());
            rlt_popup_window.findViewById(R.id.rlt_share_book).setOnClickListener(new PopupWindowClickListener());

            // A focusable popup with a transparent background drawable, anchored to the bottom
            // centre of the activity's share root view.
            popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //点击外部不关闭。
            popupWindow.setOutsideTouchable(false);
            //动画效果
            popupWindow.setAnimationStyle(R.style.SelectAnim);
            //设置透明背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            //显示PopupWindow
            View rootView = getActivity().findViewById(R.id.rlt_share_root);
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            //设置PopupWindow关闭监听，当PopupWindow关闭，改变屏幕透明度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }

    }

    /**
     * One handler for all popup buttons: the three share targets call ShareUtils with the same
     * title, text and icon, and every click then closes the popup and restores full window
     * opacity.
     */
    class PopupWindowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_share_qq:
                    ShareUtils.shareWeb(getActivity(), ShareConstants.ShareSysVersion, "欢迎您关注云测舆情管家,", "让个人网信数据管理变得更智能、更简单。", null, R.mipmap.icon_app, SHARE_MEDIA.QQ);
                    break;
                case R.id.rlt_share_wechart:
                    ShareUtils.shareWeb(getActivity(), ShareConstants.ShareSysVersion, "欢迎您关注云测舆情管家,", "让个人网信数据管理变得更智能、更简单。", null, R.mipmap.icon_app, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.rlt_share_friend:
                    ShareUtils.shareWeb(getActivity(), ShareConstants.ShareSysVersion, "欢迎您关注云测舆情管家,", "让个人网信数据管理变得更智能、更简单。", null, R.mipmap.icon_app, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.rlt_share_book:

                    break;
                case R.id.tv_cancel:
                    break;

            }

            if (popupWindow != null) {
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        }
    }

    //设置屏幕透明度
    private void setBackgroundAlpha(float bgAlpha) {
        // Applies the alpha to the whole host window and sets the dim-behind flag; callers here
        // pass 1.0f, which makes the window fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //0.0~1.0
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 跳转到客服
     *
     * @param view
     */
    public void jump2CustomerService(View view) {
        // Members go to the non-VIP page and VIPs to VIP customer service; any other user type
        // does nothing.
        if (baseApp.userInfo.userType == CommonConstants.Member) {//非VIP状态
            jump2Act(0, MineNoVipActivity.class, null);
        } else if (baseApp.userInfo.userType == CommonConstants.VIP) {
            /**
             * vip 客服
             */
            jump2Act(0, VipCustomerServiceActivity.class, null);
        }
    }

    /**
     * Fills the visible panel from baseApp.userInfo. Each text comes from a skin-specific HTML
     * string resource that is formatted and then passed through Html.fromHtml.
     */
    private void updateUI() {
        if (baseApp.userInfo.userType == CommonConstants.Member) {//非VIP状态
            if (mDataBinding.tvLoginId == null) {
                return;
            }
            mDataBinding.tvLoginId.setText("" + baseApp.userInfo.mobilephone);
            if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                // Remaining uses are testNum minus usedTest; for example, 10 and 3 fill the
                // template with 7.
                mDataBinding.tvIsNotVipTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.notVip_testNum), (baseApp.userInfo.testNum - baseApp.userInfo.usedTest))));
            } else {
                mDataBinding.tvIsNotVipTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.notVip_testNum_white_red), (baseApp.userInfo.testNum - baseApp.userInfo.usedTest))));
            }

            // The extra-uses line is shown only when extraNum is positive and reads remaining over
            // total; for example, extraNum 5 and extraTestNum 2 give 3 and 5.
            if (baseApp.userInfo.extraNum > 0) {
                mDataBinding.tvNotVipTestTestNum.setVisibility(View.VISIBLE);
                if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    mDataBinding.tvNotVipTestTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.test_testNum), (baseApp.userInfo.extraNum - baseApp.userInfo.extraTestNum), (baseApp.userInfo.extraNum))));
                } else {
                    mDataBinding.tvNotVipTestTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.test_testNum_white_red), (baseApp.userInfo.extraNum - baseApp.userInfo.extraTestNum), (baseApp.userInfo.extraNum))));
                }
            } else {
                mDataBinding.tvNotVipTestTestNum.setVisibility(View.GONE);
            }
        } else {
            if (mDataBinding.tvVipId == null) {
                return;
            }
            mDataBinding.tvVipId.setText("" + baseApp.userInfo.mobilephone);
            // Auto-renewal (autoPay 1) replaces the expiry text with a fixed label; otherwise the
            // first ten characters of endTime are shown, and the text is left as it was when
            // endTime is empty.
            if (baseApp.userInfo.autoPay == 1) {
                mDataBinding.tvIsVipTimeout.setText("已开通连续包月");
            } else {
                if (!TextUtils.isEmpty(baseApp.userInfo.endTime)) {
                    if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                        mDataBinding.tvIsVipTimeout.setText(Html.fromHtml(String.format(getResources().getString(R.string.vip_timeOut), baseApp.userInfo.endTime.substring(0, 10))));
                    } else {
                        mDataBinding.tvIsVipTimeout.setText(Html.fromHtml(String.format(getResources().getString(R.string.vip_timeOut_whit_red), baseApp.userInfo.endTime.substring(0, 10))));
                    }
                }
            }
            if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                mDataBinding.tvIsVipTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.vip_testNum), baseApp.userInfo.testNum - baseApp.userInfo.usedTest)));
            } else {
                mDataBinding.tvIsVipTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.vip_testNum_white_red), baseApp.userInfo.testNum - baseApp.userInfo.usedTest)));
            }

            if (baseApp.userInfo.extraNum > 0) {
                mDataBinding.tvTestTestNum.setVisibility(View.VISIBLE);
                if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    mDataBinding.tvTestTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.test_testNum), (baseApp.userInfo.extraNum - baseApp.userInfo.extraTestNum), (baseApp.userInfo.extraNum))));
                } else {
                    mDataBinding.tvTestTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.test_testNum_white_red), (baseApp.userInfo.extraNum - baseApp.userInfo.extraTestNum), (baseApp.userInfo.extraNum))));
                }
            } else {
                mDataBinding.tvTestTestNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 进入个人信息
     *
     * @param view
     */
    public void jump2MyInfo(View view) {
        jump2Act(0, MyInfoActivity.class, null);
    }

    /**
     * 进入vip中心
     *
     * @param view
     */
    public void jump2VipCenter(View view) {
        // Every type other than member, VIP included, opens the VIP page.
        if (baseApp.userInfo.userType == CommonConstants.Member) {
            jump2Act(0, MineNoVipActivity.class, null);
        } else {
            jump2Act(0, MineVipActivity.class, null);
        }
    }

    /**
     * 历史记录
     *
     * @param view
     */
    public void jump2HistoryTest(View view) {
        jump2Act(0, RecordSearchActivity.class, null);

    }

    /**
     * 进入分享有礼
     *
     * @param view
     */
    public void showSharePop(View view) {
        // Opens the share-detail screen directly rather than the share popup.
        jump2Act(0, ShareDetailActivity.class, null);
    }

    /**
     * 进入我的消息
     *
     * @param view
     */
    public void jump2MyMsg(View view) {
        jump2Act(0, MyMessageListActivity.class, null);
    }

    /**
     * 问题反馈
     *
     * @param view
     */
    public void jump2Feedback(View view) {
        jump2Act(0, UserFeedbackActivity.class, null);
    }

    /**
     * 进入设置页面
     *
     * @param view
     */
    public void jump2Set(View view) {
        jump2Act(0, SettingActivity.class, null);
    }

    /**
     * banner点击事件
     *
     * @param view
     */
    public void bannerClick(View view) {
        // Page 1 of the member banner leads to the non-VIP page; every other case, including the
        // VIP's single page, opens share details.
        if (curPageIndex == 1&&baseApp.userInfo.userType==CommonConstants.Member) {
            jump2Act(0, MineNoVipActivity.class, null);
        }else{
            jump2Act(0, ShareDetailActivity.class, null);
        }
    }

}
