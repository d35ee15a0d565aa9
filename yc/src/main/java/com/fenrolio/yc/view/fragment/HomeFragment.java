/*
 * Home search screen where the user enters a company or occupation followed by a name and starts a
 * test. startTest checks the text with testContentCheck, shows a loading dialog, disables the
 * start button and sends getTestData. success2Do routes the SafetySearchEntity reply to one of
 * three outcomes: reopening a test already in progress, a usage-limit dialog, or a new
 * TestingActivity. CommonTipsDialog reports its right button through okClick, carrying either that
 * entity or the user type. The start button is re-enabled on success, failure, pause and view
 * destruction.
 */
package com.fenrolio.yc.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseFragment;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.FragmentHomeBinding;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.SafetySearchEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.activity.TestingActivity;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.activity.mine.MineVipActivity;
import com.fenrolio.yc.view.activity.mine.RecordSearchActivity;
import com.fenrolio.yc.view.activity.mine.ShareDetailActivity;
import com.fenrolio.yc.widgets.LoadingDialog;

import de.greenrobot.event.EventBus;

/**
 * 首页搜索
 *
 */
public class HomeFragment extends NewBaseFragment<FragmentHomeBinding> implements CommonTipsDialog.OnEventListener {

    /**
     * Callback tag sent with the getTestData request.
     */
    public final static String TAG_TESTDATA = "getTestData";
    private LoadingDialog loadingDialog;
    /**
     * Controls whether the search field is editable; in this class it is only ever set back to
     * true, in onPause.
     */
    private boolean isCanEdit = true;

    /**
     * The clear icon is only toggled while the field has focus, so text set by code while
     * unfocused leaves the icon as it was.
     */
    private boolean editHasFocus = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        mDataBinding.setListener(this);

        // The white skin hides the animation image.
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
            mDataBinding.imgAnimation.setVisibility(View.GONE);
        }
        mDataBinding.etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editHasFocus = hasFocus;
            }
        });
        mDataBinding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editHasFocus) {
                    if (s.length() > 0) {
                        mDataBinding.homeClearImg.setVisibility(View.VISIBLE);
                    } else {
                        mDataBinding.homeClearImg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The cast requires the background to be an animation drawable; any other drawable type
        // throws here.
        AnimationDrawable animationDrawable = (AnimationDrawable) mDataBinding.homeFragCashIv.getBackground();
        animationDrawable.start();
    }

    @Override
    protected void success2Do(BaseResponse result, RequestType type, String callBackTag) {
        mDataBinding.tvGoing.setEnabled(true);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Trimmed input, compared with the keywords of a test already in progress.
        String curInputContent = mDataBinding.etSearchContent.getText().toString().trim();
        if (result.data instanceof SafetySearchEntity) {
            SafetySearchEntity data = (SafetySearchEntity) result.data;
            if (data.date == -1) { //已有任务正在测试中
                // If the running test's keywords are empty or differ from the input, a dialog
                // offers to open it, and okClick does so. Matching keywords go straight to the
                // testing screen.
                if (TextUtils.isEmpty(data.keyWords) || !data.keyWords.equals(curInputContent)) {
                    CommonTipsDialog  commonTipsDialog = new CommonTipsDialog(getActivity(), R.style.push_animation_dialog_style);
                    commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(getActivity(), 217f));
                    commonTipsDialog.show();
                    commonTipsDialog.setContent("您有任务正在测试中...");
                    commonTipsDialog.setRightBtn("去测试界面");
                    commonTipsDialog.setData(data);
                    commonTipsDialog.setOnEventListener(this);
                    return;
                } else {    //去测试
                    goTesting(data.keyWords, data.proRealId, data.exited);
                    return;
                }
            }
            if (!data.canTest) {   //用户不可超标测试(判断用户不可测试)
                showCountLimitDialog();
                return;
            }
            // Starts a new test with the trimmed input. The event is posted only on this path, not
            // when an existing test is reopened.
            goTesting(mDataBinding.etSearchContent.getText().toString().trim(), data.proRealId, data.exited);
            EventBus.getDefault().post(new MessageEvent("ACTION_CHANGE_MYINFO"));
        }
    }

    @Override
    public void onFail(String errorMessage, RequestType type, String callBackTag, int errorCode) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        mDataBinding.tvGoing.setEnabled(true);
        // The error message is shown as-is.
        showCenterToast(errorMessage);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-applies the edit state each time the fragment becomes visible again.
            setCanEdit();
            // Relies on a static MainActivity instance being set while this fragment is shown.
            MainActivity.instance.setCurIndex(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always restores editability and re-enables the start button.
        isCanEdit = true;
        setCanEdit();
        mDataBinding.tvGoing.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDataBinding.tvGoing.setEnabled(true);
    }

    public void setCanEdit(){
        mDataBinding.etSearchContent.setEnabled(isCanEdit);
        if (!isCanEdit) {
            mDataBinding.homeEditUnEnable.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.homeEditUnEnable.setVisibility(View.GONE);
        }

        // The clear icon shows only when there is text and the field is editable.
        if (TextUtils.isEmpty(mDataBinding.etSearchContent.getText().toString())) //edittext是空的不会显示
            mDataBinding.homeClearImg.setVisibility(View.GONE);
        else    //有内容 根据是否可编辑判断显示清空图标
            mDataBinding.homeClearImg.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * 开始测试前检查
     */
    private boolean testContentCheck(String str) {
        if (TextUtils.isEmpty(str)) {
            showCenterToast("请输入需要测试的对象");
            return false;
        }
        // The 64-character limit applies to the whole trimmed input, before it is split.
        if (str.length() > 64) { //超过最大长度
            showCenterToast("输入的参数长度过长,请重新输入!");
            return false;
        }
        // The input is already trimmed, so splitting on whitespace runs cannot produce an empty
        // first part. Example: "abc  张三" gives ["abc", "张三"].
        String[] testArray = str.split("\\s+");

        // A single word such as "张三" gives one part and is rejected.
        if (testArray.length < 2) { //空格分隔不足2份
            showCenterToast("输入的参数格式不对,请重新输入!");
            return false;
        }
        String str0 = testArray[0];
        if (!(str0.length() >= 2 && str0.length() <= 16)) { //最大长度限制和最小长度限制
            showCenterToast("输入的公司名称（或个人职业）长度不正确,请重新输入!");
            return false;
        }
        // The first part must be Latin letters or CJK ideographs, at 2 to 16 characters; the
        // earlier length check keeps the empty match of * from passing.
        if (!str0.matches("[a-zA-Z\u4e00-\u9fa5]*")) { //必须为英文字母 中文      是否加上空格
            showCenterToast("输入的公司名称（或个人职业）参数错误,请重新输入!");
            return false;
        }
        String str1 = testArray[1];
        if (!(str1.length() >= 2 && str1.length() <= 10)) { //最大长度限制和最小长度限制
            showCenterToast("输入的姓名长度不正确,请重新输入!");
            return false;
        }
        // The second part must be 2 to 10 CJK ideographs, with no Latin letters.
        if (!str1.matches("[\u4E00-\u9FA5]*")) {
            showCenterToast("输入的姓名参数错误,请重新输入!");
            return false;
        }
        // Every part, including any beyond the second, is matched exactly against the sensitive
        // word list; a hit clears the input and shows a dialog.
        for (int i = 0; i < testArray.length; i++) {
            for (int j = 0; j < CommonConstants.keyWords.length; j++) {
                if (testArray[i].equals(CommonConstants.keyWords[j])) {
                    goSensitiveWords();
                    return false;
                }
            }
        }
        // The first two parts joined without a space are also checked against a second list,
        // catching combinations rather than single words.
        String temp = testArray[0] + testArray[1];
        for (int i = 0; i < CommonConstants.keyWordsTwo.length; i++) {
            if (temp.equals(CommonConstants.keyWordsTwo[i])) {
                goSensitiveWords();
                return false;
            }
        }
        return true;
    }

    public void unTest(View view) {
        showCenterToast("你有任务正在测试中...");
    }

    public void clearTestContent(View view) {
        // Clearing the text fires the text watcher, which hides the clear icon if the field has
        // focus.
        mDataBinding.etSearchContent.setText(null);
    }

    public void jump2HistoryTest(View view) {
        jump2Act(0, RecordSearchActivity.class, null);
    }

    public void jump2ShareDetail(View view) {
        jump2Act(0, ShareDetailActivity.class, null);
    }

    public void startTest(View view) {
        String testStr = mDataBinding.etSearchContent.getText().toString().trim();
        if (testContentCheck(testStr)) {
            // One loading dialog is created lazily and reused for later requests.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext(), R.style.push_animation_dialog_style);
            }
            loadingDialog.show();
            // Disabling the button until a response arrives stops duplicate requests.
            mDataBinding.tvGoing.setEnabled(false);
            // Sends the input, user id, a 0 argument and user type; the reply returns to
            // success2Do or onFail under TAG_TESTDATA.
            RetrofitPresenter.request(RetrofitPresenter.createApi(getActivity(), ApiService.class).getTestData(testStr, baseApp.userInfo.userId, 0, baseApp.userInfo.userType), RequestType.init, this, HomeFragment.TAG_TESTDATA);
        }
    }

    @Override
    public void okClick(Object data) {
        // The entity comes from the in-progress dialog in success2Do.
        if (data instanceof SafetySearchEntity) { //正在测试中的任务
            SafetySearchEntity safetySearchEntity = (SafetySearchEntity) data;
            goTesting(safetySearchEntity.keyWords, safetySearchEntity.proRealId, safetySearchEntity.exited);
        } else if (data instanceof Integer) {
            // The Integer is the user type set by showCountLimitDialog, which picks the VIP or
            // non-VIP page.
            if ((int) data == 0) { //非VIP用户
                jump2Act(0, MineNoVipActivity.class, null);
            } else {    //VIP用户
                jump2Act(0, MineVipActivity.class, null);
            }
        }
    }

    /**
     * 敏感词前往
     */
    private void goSensitiveWords() {
        // The rejected input is cleared first, so the user must type again.
        mDataBinding.etSearchContent.setText("");
        CommonTipsDialog  commonTipsDialog = new CommonTipsDialog(getActivity(), R.style.push_animation_dialog_style);
        commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(getActivity(), 217f));
        commonTipsDialog.show();
        commonTipsDialog.setTitle("很抱歉");
        commonTipsDialog.setContent("暂不支持对该对象的测试,请重新输入");
        // This dialog gets no event listener, so its button never reaches okClick.
        commonTipsDialog.setLeftBtnGone();
        commonTipsDialog.setRightBtn("我知道了");
    }

    private void goTesting(String objectName, int proRealId, int proState) {
        Intent intent = new Intent();
        // These extra keys are how TestingActivity receives the object, the id and the state
        // value.
        intent.putExtra("testingObj", objectName);
        intent.putExtra("testingProRealId", proRealId);
        intent.putExtra("testingExited", proState);
        jump2Act(0, TestingActivity.class, intent);
        // The input is cleared after navigation so the next visit starts empty.
        mDataBinding.etSearchContent.setText(null);
    }

    private void showCountLimitDialog() {
        CommonTipsDialog  commonTipsDialog = new CommonTipsDialog(getActivity(), R.style.push_animation_dialog_style);
        commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(getActivity(), 217f));
        commonTipsDialog.show();
        // Members are offered VIP; every other user type is offered a test package. The text also
        // depends on the skin, and a skin outside the three handled leaves the content unset.
        if (baseApp.userInfo.userType == CommonConstants.Member) {
            if (baseApp.curSkinIndex ==CommonConstants.SKIN_RED ){
                commonTipsDialog.setContent(Html.fromHtml(String.format(getResources().getString(R.string.dialog_content_noVip_red), "VIP会员专享100次测试/月， 要继续测试吗？")).toString());
            }else if (baseApp.curSkinIndex ==CommonConstants.SKIN_WHITE ){
                commonTipsDialog.setContent(Html.fromHtml(String.format(getResources().getString(R.string.dialog_content_noVip_white), "VIP会员专享100次测试/月， 要继续测试吗？")).toString());
            }else if (baseApp.curSkinIndex ==CommonConstants.SKIN_DEFAULT ) {
                commonTipsDialog.setContent(Html.fromHtml(String.format(getResources().getString(R.string.dialog_content_noVip), "VIP会员专享100次测试/月， 要继续测试吗？")).toString());
            }
            commonTipsDialog.setRightBtn("去开通VIP");
        } else {
            if (baseApp.curSkinIndex ==CommonConstants.SKIN_RED ){
                commonTipsDialog.setUserTitle(Html.fromHtml(String.format(getResources().getString(R.string.dialog_title_red), "VIP")).toString());
                commonTipsDialog.setContent(Html.fromHtml(String.format(getResources().getString(R.string.dialog_content_red), "下月", "购买测试包")).toString());
            }else if (baseApp.curSkinIndex ==CommonConstants.SKIN_WHITE ){
                commonTipsDialog.setUserTitle(Html.fromHtml(String.format(getResources().getString(R.string.dialog_title_white), "VIP")).toString());
                commonTipsDialog.setContent(Html.fromHtml(String.format(getResources().getString(R.string.dialog_content_white), "下月", "购买测试包")).toString());
            }else if (baseApp.curSkinIndex ==CommonConstants.SKIN_DEFAULT ) {
                commonTipsDialog.setUserTitle(Html.fromHtml(String.format(getResources().getString(R.string.dialog_title), "VIP")).toString());
                commonTipsDialog.setContent(Html.fromHtml(String.format(getResources().getString(R.string.dialog_content), "下月", "购买测试包")).toString());
            }
            commonTipsDialog.setRightBtn("去购买测试包");
        }
        // Passing the user type lets okClick choose the VIP or non-VIP page.
        commonTipsDialog.setData(baseApp.userInfo.userType);
        commonTipsDialog.setOnEventListener(this);
        commonTipsDialog.setTitle("很抱歉");
    }
}
