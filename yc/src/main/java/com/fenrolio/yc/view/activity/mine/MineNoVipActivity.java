/*
 * Shows the screen for a user without membership: the phone number, a fixed grid of seven benefit
 * tiles, and one purchase row per membership product fetched from the server. initView builds the
 * grid and requests the goods list. success2Do keeps only orders with orderType 0 in data, stores
 * firstOrder and calls buildPayStyleView to add the rows. jump2OpenVip reads the clicked row's
 * name tag and passes it, the kept orders and firstOrder to OpeningVIPActivity. While registered
 * on EventBus, an ACTION_OPEN_VIP message closes the screen.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseRecycleAdapter;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.ActivityMineNoVipBinding;
import com.fenrolio.yc.mvp.model.MediaBean;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.vip.GoodsListEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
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

public class MineNoVipActivity extends NewBaseActivity<ActivityMineNoVipBinding> {

    /**
     * Membership products (orderType 0) from the goods-list response, in server order; the whole
     * list is handed to the purchase screen.
     */
    private ArrayList<GoodsListEntity.Orders> data = new ArrayList<>();
    /**
     * Copied from the response in success2Do; 1 makes each row show the preferential price and
     * discount badge, and the value is forwarded to the purchase screen.
     */
    private int firstOrder = 0;

    @Override
    public void initView() {
        // Makes this activity the layout's listener, so the public jump2* methods are called from
        // click bindings in the layout.
        mDataBinding.setListener(MineNoVipActivity.this);
        mDataBinding.tvMeNovipId.setText(baseApp.userInfo.mobilephone);
        // The registration check prevents registering twice if initView runs again; the
        // registration is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int gridCount = 4;
        int fontSizeIndex = SPreferenceTools.getInstance(MineNoVipActivity.this).readPreferences("textSizeIndex", 1);
        //偏大三个   或者 更大
        if (fontSizeIndex>1){
            gridCount = 3;
        }
        mDataBinding.mineNoVipRv.setLayoutManager(new GridLayoutManager(getApplicationContext(), gridCount));
        // Names and icons are paired by index, so both arrays must keep the same length; a shorter
        // icon array would throw inside the loop below.
        String[] itemName = {"全年数据查看", "每月百次测试", "网信应对建议", "信息更新监控", "个人专属客服", "尊贵身份识别", "敬请期待"};
        int[] mipmapRes = {R.mipmap.img_myvip_right1, R.mipmap.img_myvip_right2, R.mipmap.img_myvip_right4, R.mipmap.img_myvip_right5,
                R.mipmap.img_myvip_right6, R.mipmap.img_myvip_right7, R.mipmap.img_myvip_right8};
        List<MediaBean> itemStr = new ArrayList<>();
        for (int i = 0; i < itemName.length; i++) {
            itemStr.add(new MediaBean(itemName[i], mipmapRes[i],false));
        }
        BaseRecycleAdapter baseRecycleAdapter = new BaseRecycleAdapter(MineNoVipActivity.this, itemStr) {
            @Override
            public BaseViewHolder getMyViewHolder() {
                return new TextImgItemView(View.inflate(MineNoVipActivity.this, R.layout.item_text_img, null));
            }
        };
        mDataBinding.mineNoVipRv.setAdapter(baseRecycleAdapter);
        // Dismissed again in success2Do or onFail, whichever the request ends with.
        loadingDialog.show();
        RetrofitPresenter.request(RetrofitPresenter.createApi(MineNoVipActivity.this, ApiService.class).getGoodsList(baseApp.userInfo.userId), RequestType.init, this, "goodsList");
    }

    private void setLine(TextView oraginalPrice) {
        oraginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the whole flag set with anti-aliasing plus strike-through, drawing a
        // line through the original price.
        oraginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG |  Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_no_vip;
    }

    /**
     * 跳转支付记录
     *
     * @param view
     */
    public void jump2PayRecord(View view) {
        Class object = PayRecordActivity.class;
        jump2Act(object, null, 0);
    }

    /**
     * 个人信息
     *
     * @param view
     */
    public void jump2MineInfo(View view) {
        Class object = MyInfoActivity.class;
        jump2Act(object, null, 0);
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
     * 开通会员
     *
     * @param view
     */
    public void jump2OpenVip(View view) {
        // Expects a String tag; buildPayStyleView sets each row's pay layout tag to the product
        // name.
        String name = (String) view.getTag();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putSerializable("goodList", data);
        bundle.putInt("firstOrder",firstOrder);
        intent.putExtras(bundle);

        Class object = OpeningVIPActivity.class;
        jump2Act(object, intent, 0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent messageEvent) {
        String action = messageEvent.getMessage();
        // Any other message is ignored.
        if ("ACTION_OPEN_VIP".equals(action)) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void success2Do(BaseResponse response, RequestType requestType, String tag) {
        loadingDialog.dismiss();
        if (response.data instanceof GoodsListEntity) {
            List<GoodsListEntity.Orders> goodList = ((GoodsListEntity) response.data).orders;
            // Orders of other types are skipped, e.g. types [0, 1, 0] leave two entries in data.
            for (int i = 0; i < goodList.size(); i++) {
                GoodsListEntity.Orders orders = goodList.get(i);
                if (orders.orderType==0) {
                    data.add(orders);
                }
            }
            firstOrder = ((GoodsListEntity) response.data).firstOrder;
            buildPayStyleView(data);
        }
    }

    @Override
    public void onFail(String method, RequestType requestType, String msg, int code) {
        loadingDialog.dismiss();
        super.onFail(method, requestType, msg, code);
    }

    private void buildPayStyleView(List<GoodsListEntity.Orders> data) {
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(MineNoVipActivity.this, R.layout.item_pay_style, null);
            View payLayout = view.findViewById(R.id.item_pay_layout);
            View recommend = view.findViewById(R.id.item_payStyle_recommend);
            TextView des = view.findViewById(R.id.item_payStyle_des);
            TextView nowPrice = view.findViewById(R.id.item_payStyle_nowPrice);
            TextView oraginalPrice = view.findViewById(R.id.item_payStyle_oraginalPrice);
            GoodsListEntity.Orders orders = data.get(i);
            // With firstOrder 1, every row gets the discount badge and the preferential price;
            // otherwise only the first row gets the recommend badge and rows show the regular
            // price.
            if (firstOrder == 1) {
                view.findViewById(R.id.item_payStyle_discount).setVisibility(View.VISIBLE);
                nowPrice.setText(""+orders.preferentialPrice);
            }else {
                if (i==0){
                    recommend.setVisibility(View.VISIBLE);
                }
                nowPrice.setText(""+orders.price);
            }

            des.setText(orders.name);
            // The regular price is always shown struck through, even when it equals the price
            // shown as current.
            oraginalPrice.setText("原价￥"+orders.price);
            setLine(oraginalPrice);
            payLayout.setTag(orders.name);
            mDataBinding.mineNoVipPayStateLayout.addView(view);
        }
    }
}
