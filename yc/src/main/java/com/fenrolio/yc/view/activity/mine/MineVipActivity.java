/*
 * Shows the member screen: phone number, expiry date, auto-renew state, remaining test counts, a
 * benefit grid and a list of extra test packages for sale. initView starts the goods-list request,
 * registers on EventBus, builds the grid and renders the header from baseApp.userInfo through
 * upDataView. success2Do routes each reply by its tag. The goods list is split into membership
 * orders (type 0) and test-package orders (type 1), and only the test packages are drawn as rows.
 * A profile reply replaces baseApp.userInfo and redraws the header. A successful auto-pay update
 * shows a confirmation dialog. The auto-renew button opens the subscription screen when autoPay is
 * 0; otherwise it asks for confirmation, and okClick turns auto-pay off. An ACTION_OPEN_VIP event
 * triggers a profile refetch.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseRecycleAdapter;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.ImgPosition;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.ActivityMineVipBinding;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.MediaBean;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.vip.GoodsListEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.activity.dailog.BigCommonTipsDialog;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;
import com.fenrolio.yc.view.activity.login.UserAgreementActivity;
import com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity;
import com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity;
import com.fenrolio.yc.view.activity.mine.vip.PayRecordActivity;
import com.fenrolio.yc.view.adpater.item.TextImgItemView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MineVipActivity extends NewBaseActivity<ActivityMineVipBinding> implements BigCommonTipsDialog.OnEventListener {
    /**
     * These three tags are passed with each request and are the case labels that success2Do
     * switches on, so the values must stay distinct.
     */
    private final String TAG_MINEINFO = "mineInfo";
    private final String TAG_GOODLIST = "goodList";
    private final String TAG_UPDATEAUTOPAY = "updateAutoPay";
    /**
     * Orders with orderType 0; the third entry is the product offered for auto-renewal in
     * openConsecutive.
     */
    private ArrayList<GoodsListEntity.Orders> memberGoodList = new ArrayList<>();
    /**
     * Orders with orderType 1; row positions in the package layout are indexes into this list.
     */
    private ArrayList<GoodsListEntity.Orders> testPackageGoodList = new ArrayList<>();
    /**
     * Set from the goods-list reply; 1 switches test-package rows to the preferential price and is
     * forwarded to the purchase screen.
     */
    private int firstOrder = 0;

    @Override
    public void initView() {
        // The request is sent before the view is built; its reply fills the package rows later
        // through success2Do.
        getGoodsListinfo();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mDataBinding.setListener(this);
        int gridCount = 4;
        int fontSizeIndex = SPreferenceTools.getInstance(MineVipActivity.this).readPreferences("textSizeIndex", 1);
        //偏大三个   或者 更大
        if (fontSizeIndex > 1) {
            gridCount = 3;
        }
        mDataBinding.mineVipRv.setLayoutManager(new GridLayoutManager(getApplicationContext(), gridCount));
        String[] itemName = {"全年数据查看", "每月百次测试", "网信应对建议", "信息更新监控", "个人专属客服", "尊贵身份识别", "敬请期待"};
        int[] mipmapRes = {R.mipmap.img_myvip_right1, R.mipmap.img_myvip_right2, R.mipmap.img_myvip_right4, R.mipmap.img_myvip_right5,
                R.mipmap.img_myvip_right6, R.mipmap.img_myvip_right7, R.mipmap.img_myvip_right8};
        List<MediaBean> itemStr = new ArrayList<>();
        for (int i = 0; i < itemName.length; i++) {
            itemStr.add(new MediaBean(itemName[i], mipmapRes[i], false));
        }
        BaseRecycleAdapter baseRecycleAdapter = new BaseRecycleAdapter(MineVipActivity.this, itemStr) {
            @Override
            public BaseViewHolder getMyViewHolder() {
                return new TextImgItemView(View.inflate(MineVipActivity.this, R.layout.item_text_img, null));
            }
        };
        mDataBinding.mineVipRv.setAdapter(baseRecycleAdapter);
        // The header is drawn immediately from cached user data; a later profile reply redraws it.
        if (baseApp.userInfo != null) {
            upDataView(baseApp.userInfo);
        }
    }

    private void getGoodsListinfo() {
        loadingDialog.show();
        RetrofitPresenter.request(RetrofitPresenter.createApi(MineVipActivity.this, ApiService.class).getGoodsList(baseApp.userInfo.userId), RequestType.init, this, TAG_GOODLIST);
    }

    private void upDataView(LoginEntity baseEntity) {
        // Falls back to the cached user's phone when the passed entity has none.
        if (!TextUtils.isEmpty(baseEntity.getMobilephone())) {
            mDataBinding.tvMeIsvipId.setText(baseEntity.getMobilephone());
        } else {
            mDataBinding.tvMeIsvipId.setText(baseApp.userInfo.mobilephone);
        }
        // With no end time, the method stops here and leaves the expiry, auto-renew and test-count
        // views as they were.
        if (TextUtils.isEmpty(baseEntity.endTime))
            return;
        // Shows only the first ten characters of endTime, so endTime must be at least that long.
        mDataBinding.tvVipvipTimeout.setText("将于" + baseEntity.endTime.substring(0, 10) + "到期");
        // autoPay 1 means renewal is on, so the button offers cancellation; any other value offers
        // to enable it.
        if (baseApp.userInfo.autoPay == 1) {
            setTextViewDrawable(ImgPosition.left, R.mipmap.icon_vip_renewal_close, mDataBinding.mineVipConsecutiveState);
            mDataBinding.mineVipConsecutiveState.setText("取消自动续费");
            mDataBinding.mineVipConsecutiveState.setTextColor(Color.parseColor("#05969c"));
            mDataBinding.tvIsVipTimeout.setText("已开通连续包月");
        } else {
            // The skin index only selects which formatted string resource, and so which colours,
            // is used; the inserted value is the same.
            if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                mDataBinding.tvIsVipTimeout.setText(Html.fromHtml(String.format(getResources().getString(R.string.mineCenter_vip_timeOut), baseEntity.endTime.substring(0, 10))));
            } else {
                mDataBinding.tvIsVipTimeout.setText(Html.fromHtml(String.format(getResources().getString(R.string.mineCenter_vip_timeOut_white_red), baseEntity.endTime.substring(0, 10))));
            }
            setTextViewDrawable(ImgPosition.left, R.mipmap.icon_vip_renewal_open, mDataBinding.mineVipConsecutiveState);
            mDataBinding.mineVipConsecutiveState.setText("开通自动续费");
            mDataBinding.mineVipConsecutiveState.setTextColor(Color.parseColor("#f5d04f"));
        }

        if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
            // Remaining member tests are testNum minus usedTest, e.g. 100 and 30 show 70.
            mDataBinding.mineCenterVipTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.vip_testNum), (baseEntity.testNum - baseEntity.usedTest))));
        } else {
            mDataBinding.mineCenterVipTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.vipMember_testNum_white_red), (baseEntity.testNum - baseEntity.usedTest))));
        }
        // Extra tests are shown as remaining and total, e.g. extraNum 20 and extraTestNum 5 give
        // 15 of 20; with none the line is hidden.
        if (baseEntity.extraNum > 0) {
            mDataBinding.mineCenterTestTestNum.setVisibility(View.VISIBLE);
            if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                mDataBinding.mineCenterTestTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.test_testNum), (baseEntity.extraNum - baseEntity.extraTestNum), baseEntity.extraNum)));
            } else {
                mDataBinding.mineCenterTestTestNum.setText(Html.fromHtml(String.format(getResources().getString(R.string.VipMemberTest_testNum_white_red), (baseEntity.extraNum - baseEntity.extraTestNum), baseEntity.extraNum)));
            }
        } else {
            mDataBinding.mineCenterTestTestNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_vip;
    }

    /**
     * 个人信息
     *
     * @param view
     */
    public void jump2MineInfo(View view) {
        jump2Act(MyInfoActivity.class, null, 0);
    }

    /**
     * 开通情况
     *
     * @param view
     */
    public void jump2OpenVip(View view) {
        // Blocks the jump until the goods list has produced at least one membership product.
        if (memberGoodList != null && memberGoodList.size() > 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("goodList", memberGoodList);
            intent.putExtras(bundle);
            jump2Act(OpeningVIPActivity.class, intent, 0);
        } else {
            showCenterToast("订单信息异常");
        }
    }

    /**
     * 特权说明
     *
     * @param view
     */
    public void jump2PowerDes(View view) {
        Intent intent = new Intent();
        intent.putExtra("agreementTitle", "特权说明");
        intent.putExtra("agreementKey", "totalStr");
        Class object = UserAgreementActivity.class;
        jump2Act(object, intent, 0);
    }

    /**
     * 支付记录
     *
     * @param view
     */
    public void jump2PayRecord(View view) {
        jump2Act(PayRecordActivity.class, null, 0);
    }

    /**
     * 开通或取消自动续费
     *
     * @param view
     */
    public void openConsecutive(View view) {
        if (baseApp.userInfo == null) {
            showCenterToast("用户信息异常");
            return;
        }
        // Index 2 is read below, so at least three membership products are required; with fewer,
        // only an error toast is shown.
        if (memberGoodList != null && memberGoodList.size() > 2) {
            if (baseApp.userInfo.autoPay == 0) {
                Intent intent = new Intent();
                intent.putExtra("goodBean", memberGoodList.get(2));
                jump2Act(OpenConsecutiveMonthActivity.class, intent, 0);
            } else {
                BigCommonTipsDialog commonTipsDialog = new BigCommonTipsDialog(MineVipActivity.this, R.style.push_animation_dialog_style);
                commonTipsDialog.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                commonTipsDialog.show();
                // The dialog calls back into okClick, which sends the request to turn auto-pay
                // off.
                commonTipsDialog.setOnEventListener(this);
            }
        } else {
            showCenterToast("订单信息异常");
        }
    }

    @Override
    public void okClick() {
        loadingDialog.show();
        // Sends autoPay 0 for this user; the reply returns under TAG_UPDATEAUTOPAY.
        RetrofitPresenter.request(RetrofitPresenter.createApi(MineVipActivity.this, ApiService.class).updateAutoPay(baseApp.userInfo.userId, 0), RequestType.init, this, TAG_UPDATEAUTOPAY);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent messageEvent) {
        String action = messageEvent.getMessage();
        // Only ACTION_OPEN_VIP is handled; it refetches the profile so the header reflects the new
        // membership.
        switch (action) {
            case "ACTION_OPEN_VIP":
                if (baseApp.userInfo != null) {
                    getMineInfo(baseApp.userInfo.userId);
                }
                break;
        }
    }

    private void getMineInfo(String userId) {
        loadingDialog.show();
        RetrofitPresenter.request(RetrofitPresenter.createApi(MineVipActivity.this, ApiService.class).getMineInfo(userId), RequestType.init, this, TAG_MINEINFO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void success2Do(BaseResponse response, RequestType requestType, String tag) {
        loadingDialog.dismiss();
        switch (tag) {
            case TAG_MINEINFO:
                // Replaces the app-wide cached user, which other screens reading baseApp.userInfo
                // will also see.
                baseApp.userInfo = (LoginEntity) response.data;
                upDataView(baseApp.userInfo);
                break;
            case TAG_GOODLIST:
                if (response.data instanceof GoodsListEntity) {
                    List<GoodsListEntity.Orders> goodList = ((GoodsListEntity) response.data).orders;
                    // Orders whose type is neither 0 nor 1 are dropped.
                    for (GoodsListEntity.Orders orders : goodList) {
                        if (orders.orderType == 0) {
                            memberGoodList.add(orders);
                        } else if (orders.orderType == 1) {
                            testPackageGoodList.add(orders);
                        }
                    }
                    firstOrder = ((GoodsListEntity) response.data).firstOrder;
                    // Membership orders are not drawn here; they are only passed on by
                    // jump2OpenVip and openConsecutive.
                    buildPayStyleView(testPackageGoodList);
                }
                break;
            case TAG_UPDATEAUTOPAY:
                // 连续包月
                CommonTipsDialog commonTipsDialog = new CommonTipsDialog(MineVipActivity.this, R.style.push_animation_dialog_style);
                // 217dp is converted to pixels for the current screen density before being used as
                // the dialog width.
                commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(MineVipActivity.this, 217));
                commonTipsDialog.show();
                commonTipsDialog.setTitle("提示");
                commonTipsDialog.setContent("您已成功取消连续包月服务。");
                commonTipsDialog.setLeftBtnGone();
                commonTipsDialog.setRightBtn("我知道了");
                break;
        }
    }

    @Override
    public void onFail(String method, RequestType requestType, String msg, int code) {
        loadingDialog.dismiss();
        super.onFail(method, requestType, msg, code);
    }


    private void buildPayStyleView(List<GoodsListEntity.Orders> data) {
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(MineVipActivity.this, R.layout.item_pay_package, null);
            View payLayout = view.findViewById(R.id.item_testPackage_layout);
            TextView des = view.findViewById(R.id.item_testPackage_name);
            TextView price = view.findViewById(R.id.item_testPackage_price);
            GoodsListEntity.Orders orders = data.get(i);
            des.setText("+" + orders.name);
            String content = "专享价 ￥" + orders.price;
            // With firstOrder 1, the preferential price replaces the regular one in the label.
            if (firstOrder == 1) {
                content = "专享价 ￥" + orders.preferentialPrice;
            }
            price.setText(doSpannableTextView(content));
            // The row position is stored as an Integer tag, which toBuyTestPackage casts back to
            // int.
            payLayout.setTag(i);
            mDataBinding.mineCenterTestPackageLayout.addView(view);
        }
    }

    /**
     * Both spans start at index 4, the currency sign after the fixed label, and run to the end,
     * e.g. price 9.9 gives a nine-character string styled from 4 to 9.
     */
    private Spannable doSpannableTextView(String content) {
        Spannable spannable = new SpannableString(content);
        if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00E5EC")), 4, content.length(), 0);
        } else {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F0C241")), 4, content.length(), 0);
        }
        // Sets the price text to 20dp, converted to pixels, regardless of skin.
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(MineVipActivity.this, 20)), 4, content.length(), 0);
        return spannable;
    }

    /**
     * 购买测试包
     *
     * @param view
     */
    public void toBuyTestPackage(View view) {
        // Requires the Integer tag set in buildPayStyleView; the index selects an entry of
        // testPackageGoodList on the purchase screen.
        int index = (int) view.getTag();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodList", testPackageGoodList);
        bundle.putInt("testPackageIndex", index);
        bundle.putInt("firstOrder",firstOrder);
        intent.putExtras(bundle);
        jump2Act(OpeningVIPActivity.class, intent, 0);
    }
}
