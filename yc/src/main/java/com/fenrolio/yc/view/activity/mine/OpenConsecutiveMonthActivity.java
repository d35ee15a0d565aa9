/*
 * Shows one auto-renew membership product passed in from the previous screen and sends the request
 * that opens it. initView sets up the loading dialog and the payment choice, and initData fills
 * the name, price and total from the intent. click opens either agreement page or, for confirm,
 * sends the open request; onSuccess or onFail then close out that single request.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseTitleActivity;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.vip.GoodsListEntity;
import com.fenrolio.yc.mvp.model.vip.OpenVipEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.login.UserAgreementActivity;
import com.fenrolio.yc.view.activity.mine.vip.OpenVipSucActivity;
import com.fenrolio.yc.widgets.LoadingDialog;

import de.greenrobot.event.EventBus;

import org.xutils.view.annotation.ViewInject;

/**
 * description:开通自动续费
 */

public class OpenConsecutiveMonthActivity extends BaseTitleActivity<OpenVipEntity> {
    @ViewInject(R.id.consecutiveMonth_name)
    TextView consecutiveMonth_name;          //会员名称
    @ViewInject(R.id.consecutiveMonth_pay_rg)
    RadioGroup consecutiveMonth_pay_rg;      //付款方式
    @ViewInject(R.id.consecutiveMonth_sure)
    TextView consecutiveMonth_sure;          //确定
    @ViewInject(R.id.consecutiveMonth_total)
    TextView consecutiveMonth_total;          //合计

    @ViewInject(R.id.tv_open_continuity_value)
    TextView tv_open_continuity_value;
    /**
     * Product id read from the intent and sent with the open request.
     */
    private int goodId;
    private LoadingDialog loadingDialog;//弹窗

    /**
     * True for the WeChat option and false for any other; in click it only changes the toast text.
     */
    private boolean isChicoseWechart = true;

    @Override
    public View buildContentView() {
        return View.inflate(this, R.layout.activity_open_consecutive_month, null);
    }

    @Override
    public void initView(View contentView) {
        loadingDialog = new LoadingDialog(this, R.style.push_animation_dialog_style);
        // The WeChat option starts checked, which matches the flag's initial true.
        consecutiveMonth_pay_rg.check(R.id.consecutiveMonth_pay_weiXin);
        consecutiveMonth_pay_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.consecutiveMonth_pay_weiXin) {
                    isChicoseWechart = true;
                } else {
                    isChicoseWechart = false;
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Requires a GoodsListEntity.Orders extra under goodBean; every value shown below is read
        // from it.
        GoodsListEntity.Orders Orders = (GoodsListEntity.Orders) intent.getSerializableExtra("goodBean");
        consecutiveMonth_name.setText(Orders.name);
        tv_open_continuity_value.setText(Orders.price + "");
        // The total reuses the price text just set, puts it into the format resource and renders
        // the result as HTML, so the resource can style it.
        consecutiveMonth_total.setText(Html.fromHtml(String.format(getString(R.string.openConsecutiveMoth_total_pay), tv_open_continuity_value.getText().toString())));
        // The id is narrowed to int for the request.
        goodId = (int) Orders.id;
    }

    @Override
    public void initListener() {

    }

    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.consecutiveMonth_service_agreement:
                // Each agreement row carries its title in its view tag, and a fixed key, service
                // or memberProtocol, names which agreement to open.
                intent.putExtra("agreementTitle", (String) v.getTag());
                intent.putExtra("agreementKey", "service");
                jump2Act(UserAgreementActivity.class, intent, 0);
                break;
            case R.id.consecutiveMonth_consecutiveMonth_agreement:
                intent.putExtra("agreementTitle", (String) v.getTag());
                intent.putExtra("agreementKey", "memberProtocol");
                jump2Act(UserAgreementActivity.class, intent, 0);
                break;
            case R.id.consecutiveMonth_sure:
                // Confirm stays disabled until onFail turns it back on; on success the screen
                // finishes instead.
                consecutiveMonth_sure.setEnabled(false);
                String payMent = tv_open_continuity_value.getText().toString();
                // The chosen method only changes this toast. The request below carries the user
                // id, goodId and the constant 1 either way.
                if (isChicoseWechart) {
                    showCenterToast("选择微信支付！需要支付" + payMent);
                } else {
                    showCenterToast("选择支付宝支付！需要支付" + payMent);
                }
                loadingDialog.show();
                ApiService apiService = RetrofitPresenter.createApi(this, ApiService.class);
                RetrofitPresenter.request(apiService.postOpenVip(baseApp.userInfo.userId, goodId, 1), RequestType.init, this, "openVip");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse<OpenVipEntity> response, RequestType requestType, String nameTag) {
        super.onSuccess(response, requestType, nameTag);
        loadingDialog.dismiss();
        showCenterToast(response.getMessage());
        OpenVipEntity data = response.data;
        // The new user type and testNum go into the shared user info before other screens are told
        // through the ACTION_OPEN_VIP event.
        baseApp.userInfo.userType = data.userType;
        baseApp.userInfo.testNum = data.testNum;
        EventBus.getDefault().post(new MessageEvent("ACTION_OPEN_VIP"));
        Intent intent = new Intent();
        intent.putExtra("sucType", OpenVipSucActivity.PAYSUC);
        // Only the part of endTime before the first space is passed on, so a value with a date and
        // a time separated by a space keeps just the date.
        intent.putExtra("endTime", data.endTime.split(" ")[0]);
        intent.putExtra("autoPay", data.autoPay);
        jump2Act(OpenVipSucActivity.class, intent, 0);
        finish();
    }

    @Override
    public void onFail(String errorMsg, RequestType requestType, String tag, int requestStatus) {
        // Dismisses the dialog and turns confirm back on, so the user can send the request again.
        super.onFail(errorMsg, requestType, tag, requestStatus);
        loadingDialog.dismiss();
        consecutiveMonth_sure.setEnabled(true);
    }

    @Override
    public String setTitle() {
        return "开通自动续费";
    }

}
