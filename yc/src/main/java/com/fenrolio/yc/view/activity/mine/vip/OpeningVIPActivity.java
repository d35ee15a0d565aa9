/*
 * Runs a purchase screen for either a membership plan or a single test package, using goods passed
 * in the intent. The user ticks a priced row and picks WeChat or Alipay. The server is asked for
 * an order, the order goes to that payment SDK, and the server is then polled for the payment
 * state. Once it reports paid, the open-member or open-test-package endpoint is called and the
 * success screen opens. Every network reply returns through success2Do or onFail keyed by a string
 * tag. preClickIndex, goodId and the price text in payTextViewList carry the current selection
 * between these steps.
 */
package com.fenrolio.yc.view.activity.mine.vip;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.HttpConstants;
import com.fenrolio.yc.constant.ImgPosition;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityOpeningVipBinding;
import com.fenrolio.yc.mvp.model.AliPayOrderInfoEntity;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.WeChatPayOrderInfoEntity;
import com.fenrolio.yc.mvp.model.vip.GoodsListEntity;
import com.fenrolio.yc.mvp.model.vip.OpenVipEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.pay.PayResult;
import com.fenrolio.yc.pay.util.WXPayUtils;
import com.fenrolio.yc.view.activity.login.UserAgreementActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OpeningVIPActivity extends NewBaseActivity<ActivityOpeningVipBinding> {
    //tag标识
    private final String TAG_OPENVIP = "openVip";
    /**
     * Each tag value travels with a request and comes back in success2Do or onFail, where it
     * selects the handler; the two state tags also serve as getPayState's switch key.
     */
    private final String TAG_OPENTESTPACKAGE = "openTestPackage";
    private final String TAG_ALIPAY_ORDERINFO = "aliPayOrderInfo";
    private final String TAG_ALIPAY_STATE = "aliPayState";
    private final String TAG_WECHATPAY_ORDERINFO = "weChatPayOrderInfo";
    private final String TAG_WECHATPAY_STATE = "weChatPayState";

    //其他变量
    private final int MSG_SHOWCANCELTOAST = 0x0110;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the permission prompt shown
     * before an Alipay payment.
     */
    private final int PERMISSIONS_REQUEST_CODE = 1002;
    /**
     * Both this and MSG_SHOWCANCELTOAST are dispatched by mHandler, so their values must differ.
     */
    private final int SDK_PAY_FLAG = 1;
    private boolean isRenewMember = false; //是否是续费
    /**
     * -1 means a membership purchase; any other value is the index into data of the one test
     * package being bought.
     */
    private int curIndex = -1;
    /**
     * Counts state polls for the current payment; onFail stops retrying once it reaches 5, and
     * failure states reset it to 0.
     */
    private int stateCount;
    /**
     * Starts true to match the radio button checked in initView; toPay branches on it.
     */
    private Boolean isChicoseWechart = true;
    /**
     * Index of the ticked row, also used to read the price text sent with order and state
     * requests.
     */
    private int preClickIndex = 0;
    /**
     * Id of the ticked good, sent with the order, open-member and open-test-package requests.
     */
    private int goodId;
    /**
     * Filled by addPayView in row order, so index i here and in payImageViewList matches
     * data.get(i); in test-package mode each holds a single entry at index 0.
     */
    private List<TextView> payTextViewList = new ArrayList<>();
    private List<ImageView> payImageViewList = new ArrayList<>();
    private ArrayList<GoodsListEntity.Orders> data;
    /**
     * Result string from the Alipay SDK, posted to the server as resultInfo when checking Alipay
     * state.
     */
    private String curOderInfo = "";
    /**
     * Set when WeChat is launched and cleared by any WeChat result event; if it is still set in
     * onResume the payment counts as cancelled.
     */
    private boolean isShownWxDialog = false;
    /**
     * Decides in stateLogic whether a paid order opens a membership or a test package.
     */
    private boolean isBuyTestPackage = false;
    private int testPackageCount = 0; //输入的测试包次数
    /**
     * Order number from the WeChat order reply, sent with each WeChat state query.
     */
    private String orderNo;
    /**
     * 1 makes every displayed amount use preferentialPrice instead of price.
     */
    private int firstOrder = 0;

    /**
     * Built during construction on the main thread, so the Alipay worker thread posts here to
     * touch views and start the state request.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        //处理消息队列的信息
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG://支付宝获取的支付凭证
                    // The raw SDK map is wrapped so its result string can be read and forwarded to
                    // the server for verification.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    curOderInfo = payResult.getResult(); //订单信息
                    if (!TextUtils.isEmpty(curOderInfo)) {
                        getPayState(TAG_ALIPAY_STATE); //调用支付验证接口
                    }
                    break;
                case MSG_SHOWCANCELTOAST:
                    if (msg.obj != null) {
                        // Only a non-null memo re-enables the button and shows a toast.
                        mDataBinding.tvVipSure.setEnabled(true); //订单状态码为6001（用户取消）则按钮变为可用
                        showCenterToast((String) msg.obj);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // Binds this activity as the layout's click handler, which is how selectCurTime, toPay and
        // the two agreement methods are reached.
        mDataBinding.setListener(this);
        //续费初始化(1：会员，0：普通用户)
        if (baseApp.userInfo.userType == CommonConstants.VIP) {
            isRenewMember = true;
            mDataBinding.actOpenVipTitleTv.setText("续费会员");
        }

        // EventBus throws if a subscriber that is already registered registers again, so the check
        // keeps this call safe to repeat.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //name:会员名称
        String name = getIntent().getStringExtra("name");
        data = (ArrayList<GoodsListEntity.Orders>) getIntent().getSerializableExtra("goodList");
        curIndex = getIntent().getIntExtra("testPackageIndex", -1);//测试的包的节点
        firstOrder = getIntent().getIntExtra("firstOrder", 0);

        // -1 (also the default when no testPackageIndex extra is sent) shows the full plan list;
        // any other value shows only that package as row 0, ticked in advance.
        if (curIndex == -1) {
            //会员充值
            buildPayView(name);
        } else {
            //测试包充值
            isBuyTestPackage = true;
            addPayView(data.get(curIndex), 0, true);
            payImageViewList.get(0).setImageResource(R.mipmap.icon_login_selected);
            if(firstOrder == 1){
                mDataBinding.tvVipMoney.setText("￥" + data.get(curIndex).preferentialPrice); //充值需要支付的价格
            }else {
                mDataBinding.tvVipMoney.setText("￥" + data.get(curIndex).price); //充值需要支付的价格
            }

            // The good id is narrowed to int for the order and open requests.
            goodId = (int) data.get(curIndex).id;
        }

        //初始化皮肤
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
            mDataBinding.openVipPayWeiXin.setTextColor(Color.parseColor("#333333"));
            mDataBinding.openVipPayAlipay.setTextColor(Color.parseColor("#333333"));
            setTextViewDrawable(ImgPosition.right, R.drawable.bg_check_white, mDataBinding.openVipPayWeiXin);
            setTextViewDrawable(ImgPosition.right, R.drawable.bg_check_white, mDataBinding.openVipPayAlipay);
        } else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
            mDataBinding.openVipPayWeiXin.setTextColor(Color.parseColor("#333333"));
            mDataBinding.openVipPayAlipay.setTextColor(Color.parseColor("#333333"));
            setTextViewDrawable(ImgPosition.right, R.drawable.bg_check_red, mDataBinding.openVipPayWeiXin);
            setTextViewDrawable(ImgPosition.right, R.drawable.bg_check_red, mDataBinding.openVipPayAlipay);
        }

        //选择微信支付
        mDataBinding.openVipPaySelectRg.check(R.id.openVip_pay_weiXin);
        mDataBinding.openVipPaySelectRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.openVip_pay_weiXin) {
                    //微信
                    isChicoseWechart = true;
                } else {
                    //支付宝
                    isChicoseWechart = false;
                }
            }
        });

        //开启自动续费
        mDataBinding.openVipAutoPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The agreement link shows only while auto-renewal is checked; openVipMember later
                // sends the same checked state.
                if (isChecked) {
                    mDataBinding.tvVipPrivacyAgreement.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.tvVipPrivacyAgreement.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 构建支付选择View
     */
    private void buildPayView(String shareName) {
        // A missing list shows an error and builds no rows.
        if (data == null) {
            showCenterToast("订单信息异常");
            return;
        }

        // The default is the first row; if several names equal shareName the last one wins, e.g.
        // names A, B, B with shareName B give index 2.
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            GoodsListEntity.Orders payItem = data.get(i);
            addPayView(payItem, i, false);

            //按会员名称选中默认项
            if (!TextUtils.isEmpty(shareName)
                    && shareName.equals(payItem.name)) {
                index = i;
            }
        }

        // Storing the ticked index in preClickIndex lets selectCurTime untick this row later.
        payImageViewList.get(index).setImageResource(R.mipmap.icon_login_selected);
        preClickIndex = index;
        if(firstOrder == 1){
            mDataBinding.tvVipMoney.setText("￥" + data.get(index).preferentialPrice); //充值需要支付的价格
        }else {
            mDataBinding.tvVipMoney.setText("￥" + data.get(index).price); //充值需要支付的价格
        }
        goodId = (int) data.get(index).id;
    }

    /**
     * 添加支付Item布局
     */
    private void addPayView(GoodsListEntity.Orders item, int index, boolean isBuyTestPackage) {
        // Inflates one row and appends it to openVipPayLayout, so call order sets the on-screen
        // order.
        View payLayout = View.inflate(this, R.layout.item_pay, null);
        View tvRecommend = payLayout.findViewById(R.id.item_pay_recommend);
        View tvDiscount = payLayout.findViewById(R.id.item_pay_discount);
        TextView tvPayName = (TextView) payLayout.findViewById(R.id.item_pay_name);
        TextView tvPayMoney = (TextView) payLayout.findViewById(R.id.item_pay_price);
        TextView tvPayOriginalMoney = (TextView) payLayout.findViewById(R.id.item_pay_oraginalPrice);
        ImageView payCheckImg = (ImageView) payLayout.findViewById(R.id.item_pay_iv);
        mDataBinding.openVipPayLayout.addView(payLayout);

        //false表示常规会员购买,true表示测试包购买
        if (isBuyTestPackage) {
            //name:测试次数 price:原价
            tvPayName.setText("测试次数+" + item.name);
            // Test-package rows keep ￥ in the price text and also show the original price; the
            // request builders strip ￥ before sending.
            if(firstOrder == 1){
                tvPayMoney.setText("￥" + item.preferentialPrice);
            }else {
                tvPayMoney.setText("￥" + item.price);
            }
            tvPayOriginalMoney.setVisibility(View.VISIBLE);
            tvPayOriginalMoney.setText("原价￥" + item.price);
            tvDiscount.setVisibility(View.VISIBLE);
        } else {
            tvPayName.setText(item.name);
            if(firstOrder == 1){
                // Membership prices are stored as the bare number, so selectCurTime adds ￥ for
                // display and requests send the text unchanged.
                tvPayMoney.setText(item.preferentialPrice + "");
            }else {
                tvPayMoney.setText(item.price + "");
            }
            if (index == 0) {//首位标记为推荐
                tvRecommend.setVisibility(View.VISIBLE);
            }
        }

        //设置包含了购买月的点击事件--item点击事件
        payLayout.findViewById(R.id.item_pay_layout).setTag(index);
        // The tag set on item_pay_layout is this same row index, so a tap maps straight into these
        // lists and into data.
        payTextViewList.add(tvPayMoney);
        payImageViewList.add(payCheckImg); //显示勾的图片
    }

    //payView选择支持开通的次数
    public void selectCurTime(View view) {
        // The tag is the row index that addPayView set.
        int index = (int) view.getTag();
        // Reselecting the ticked row returns early, so nothing is redrawn unless the choice
        // changes.
        if (preClickIndex == index) {
            return;
        }

        payImageViewList.get(preClickIndex).setImageResource(R.mipmap.icon_login_uncheck);
        payImageViewList.get(index).setImageResource(R.mipmap.icon_login_selected);
        preClickIndex = index;
        goodId = (int) data.get(index).id;
        // The amount is read back from the row's price text rather than from data, so it already
        // reflects the firstOrder choice; e.g. text 30 displays as ￥30.
        mDataBinding.tvVipMoney.setText("￥" + payTextViewList.get(index).getText().toString()); //充值需要支付的价格
        // The auto-renew label is formatted with the same price text via the autoPayTime string
        // resource.
        String format = String.format(getString(R.string.autoPayTime), payTextViewList.get(index).getText().toString());
        mDataBinding.openVipAutoPay.setText(format);
    }

    //点击跳转进入用户协议界面：支付--服务条款
    public void jump2UserAgreement(View view) {
        // The title comes from the clicked view's tag, so the layout must give that view a String
        // tag; the key selects the service agreement.
        Intent intent = new Intent();
        intent.putExtra("agreementTitle", (String) view.getTag());
        intent.putExtra("agreementKey", "service");
        jump2Act(UserAgreementActivity.class, intent, 0);
    }

    //点击跳转进入用户协议界面：开通自动连续包月--协议
    public void jump2AutoPayAgreement(View view) {
        // Same as jump2UserAgreement, except that the key selects the member protocol.
        Intent intent = new Intent();
        intent.putExtra("agreementTitle", (String) view.getTag());
        intent.putExtra("agreementKey", "memberProtocol");
        jump2Act(UserAgreementActivity.class, intent, 0);
    }

    /**
     * 发起支付：微信直接获取订单信息，支付宝先检查所需权限
     */
    public void toPay(View view) {
        // The button is disabled first to block repeat submissions; cancel and failure paths later
        // turn it back on.
        mDataBinding.tvVipSure.setEnabled(false);
        if (isChicoseWechart) {
            getWeChatOrderInfo();
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // Both permissions must already be granted; otherwise the order request waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getAliPayOrderInfo();
        } else {
            //如果没有授权，弹出授权框请求授权
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result array, which the system can deliver when the request is interrupted,
            // counts as a rejection.
            if (grantResults.length == 0){
                showCenterToast(getString(R.string.permission_rejected));
                return;
            }
            /**grantResults数组中全0，授权成功，getAliPayOrderInfo()
             * grantResults数组中任意一个为-1，都表示授权失败
             */
            for (int i :
                    grantResults) {
                // -1 is PackageManager.PERMISSION_DENIED; a single denial stops the Alipay flow.
                if (i == -1) {//授权被拒绝
                    showCenterToast(getString(R.string.permission_rejected));
                    return;
                }
            }
            //同意授权
            getAliPayOrderInfo();
        }
    }

    /**
     * 支付宝支付-1
     * 获取支付宝的订单信息 Order info
     */
    private void getAliPayOrderInfo() {
        loadingDialog.show();
        // The price comes from the ticked row with any ￥ removed, e.g. ￥9.9 becomes 9.9, and is
        // sent with the user and good ids; the reply arrives in success2Do as
        // TAG_ALIPAY_ORDERINFO.
        String price = payTextViewList.get(preClickIndex).getText().toString();
        if (price.contains("￥")) {
            price = price.replace("￥", "");
        }
        RetrofitPresenter.request(
                RetrofitPresenter.createApi(this, ApiService.class).getAliPayOrderInfo(baseApp.userInfo.userId, goodId, price),
                RequestType.init, this, TAG_ALIPAY_ORDERINFO);
    }

    /**
     * 支付宝支付-2
     * call alipay sdk to pay.
     */
    private void aliPay(final String orderInfo) {
        //判断支付宝订单是否为空
        if (TextUtils.isEmpty(orderInfo)) {
            // Without an order string the SDK is not called, so the dialog and button are restored
            // here.
            loadingDialog.dismiss();
            mDataBinding.tvVipSure.setEnabled(true);
            showCenterToast("未获取到订单信息");
            return;
        }
        //异步请求阿里支付，根据传值进行调用阿里服务端接口
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; true asks the SDK to show its own loading view.
                PayTask alipay = new PayTask(OpeningVIPActivity.this);
                //调用支付宝支付，并新建一个Message对象传递值
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                String resultStatus = result.get("resultStatus");
                Message msg = new Message();

                // A 6001 status takes the cancel path with the SDK's memo as toast text; every
                // other status, success or not, goes through SDK_PAY_FLAG to server verification.
                if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                    //取消的状态，只需取消加载框即可
                    loadingDialog.dismiss();
                    msg.what = MSG_SHOWCANCELTOAST;
                    msg.obj = result.get("memo");
                    mHandler.sendMessage(msg);
                } else {
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }

            }
        };
        //启动支付宝异步请求进程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Sends one state query. The Alipay case posts the SDK result string; the WeChat case sends
     * orderNo and the ticked price. The reply returns under the same tag, so stateLogic or onFail
     * can call this again to poll.
     */
    private void getPayState(String type) {
        switch (type) {
            case TAG_ALIPAY_STATE:
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("resultInfo", curOderInfo);
                RequestBody responseInfo = getRequestBody(hashMap);
                RetrofitPresenter.request(
                        RetrofitPresenter.createApi(this, ApiService.class).getAliPayStatus(responseInfo),
                        RequestType.init, this, TAG_ALIPAY_STATE);
                break;
            case TAG_WECHATPAY_STATE:
                // The ￥ is stripped exactly as when the order was requested, so the price sent
                // matches the order.
                String price = payTextViewList.get(preClickIndex).getText().toString();
                if (price.contains("￥")) {
                    price = price.replace("￥", "");
                }
                RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getWeChatPayStatus(orderNo, price), RequestType.init, this, TAG_WECHATPAY_STATE);
                break;
        }
    }

    /**
     * 微信支付-1
     * 获取微信订单信息
     */
    private void getWeChatOrderInfo() {
        // Mirrors getAliPayOrderInfo but needs no permission check; the reply returns as
        // TAG_WECHATPAY_ORDERINFO.
        loadingDialog.show();
        String price = payTextViewList.get(preClickIndex).getText().toString();
        if (price.contains("￥")) {
            price = price.replace("￥", "");
        }
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getWeChatPayOrderInfo(baseApp.userInfo.userId, goodId, price),
                RequestType.init, this, TAG_WECHATPAY_ORDERINFO);
    }

    /**
     * 微信支付-2
     *
     * @param entity 微信订单信息
     */
    private void weChatPay(WeChatPayOrderInfoEntity entity) {
        // The flag and order number are stored before WeChat opens: onResume reads the flag to
        // spot an abandoned payment, and the state query needs orderNo.
        isShownWxDialog = true;
        orderNo = entity.orderNo;
        WXPayUtils.WXPayBuilder mBuilder = new WXPayUtils.WXPayBuilder();
        mBuilder.setAppId(entity.appid)//app_id
                .setPartnerId(entity.partnerid)//商家id
                .setPrepayId(entity.prepayid)//订单id
                .setNonceStr(entity.noncestr)//随机数
                .setTimeStamp(entity.timestamp)//时间戳
                .setSign(entity.sign)//签名
                .setPackageValue("Sign=WXPay")//写死“Sign=WXPay”
                .build()
                .toWXPayNotSign(this);//微信支付（预支付）
    }

    /**
     * Receives WeChat outcomes posted on the bus as wechatPay_result events, with the result code
     * as text in msgContent.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent event) {
        //-2 表示用户取消了页面的支付，并且关闭了页面
        if ("wechatPay_result".equals(event.message)) {
            // Code 0 goes on to server verification, -2 is a cancel and any other code is a
            // failure; every case clears isShownWxDialog so the next onResume does not report a
            // cancel as well.
            switch (Integer.parseInt(event.msgContent)) {
                case 0:
                    isShownWxDialog = false;
                    getPayState(TAG_WECHATPAY_STATE); //请求自己服务器查询支付状态进行验证
                    break;
                case -2:
                    isShownWxDialog = false;
                    loadingDialog.dismiss();
                    showCenterToast("支付取消");
                    //订单状态码为用户取消（-2）则按钮变为可用
                    mDataBinding.tvVipSure.setEnabled(true);
                    break;
                default:
                    isShownWxDialog = false;
                    loadingDialog.dismiss();
                    showCenterToast("支付失败");
                    mDataBinding.tvVipSure.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the screen resumes while the flag is still set, no result event came first, so the
        // payment is reported as cancelled.
        if (isShownWxDialog) {
            isShownWxDialog = false;
            loadingDialog.dismiss();
            showCenterToast("支付取消");
            mDataBinding.tvVipSure.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_opening_vip;
    }

    /**
     * Runs once the server reports a membership payment as paid; the auto-renew checkbox is sent
     * as 1 or 0.
     */
    private void openVipMember() {
        boolean autoPay = (mDataBinding.openVipAutoPay).isChecked();
        RetrofitPresenter.request(
                RetrofitPresenter.createApi(this, ApiService.class).postOpenVip(baseApp.userInfo.userId, goodId, autoPay ? 1 : 0),
                RequestType.init, this, TAG_OPENVIP);
    }

    private void openTestPackage() {
        // The package name holds its count as digits, e.g. name 10 gives 10; openVipSuc also
        // passes this count to the success screen.
        testPackageCount = Integer.parseInt(data.get(curIndex).name);
        RetrofitPresenter.request(
                RetrofitPresenter.createApi(this, ApiService.class).openTestPackage(baseApp.userInfo.userId, goodId, testPackageCount),
                RequestType.init, this, TAG_OPENTESTPACKAGE);
    }

    //notpay	0，未支付
//paid	1，已支付
//fail	2，支付失败
//close	3，订单关闭
    private void stateLogic(int state, String msg, String type) {
        // State 0 counts the attempt and polls again at once; 1 opens the membership or test
        // package; 2 shows the server message and resets the counter; 3 and any other value do
        // nothing.
        switch (state) {
            case 0://未支付
                stateCount++;
                getPayState(type);
                break;
            case 1://已支付
                //区分购买会员,购买测试包
                if (!isBuyTestPackage) {
                    openVipMember();
                } else {
                    openTestPackage();
                }
                break;
            case 2:
                showCenterToast(msg);
                stateCount = 0;
                break;
            default:
                break;
        }
    }

    @Override
    public void success2Do(BaseResponse dataResult, RequestType type, String tags) {
        // Each tag maps to a small int for dispatch; an unknown tag gets -1 and matches no case.
        int tag;
        switch (tags) {
            case TAG_ALIPAY_ORDERINFO:
                tag = 2;
                break;
            case TAG_ALIPAY_STATE:
                tag = 3;
                break;
            case TAG_OPENVIP:
                tag = 0;
                break;
            case TAG_OPENTESTPACKAGE:
                tag = 1;
                break;
            case TAG_WECHATPAY_ORDERINFO:
                tag = 5;
                break;
            case TAG_WECHATPAY_STATE:
                tag = 4;
                break;
            default:
                tag = -1;
                break;
        }
        switch (tag) {
            case 0://购买会员成功
            case 1://购买测试中
                loadingDialog.dismiss();
                // Only an OpenVipEntity payload is passed on; anything else becomes null, which
                // openVipSuc treats as a test-package purchase.
                openVipSuc(dataResult.data instanceof OpenVipEntity ? (OpenVipEntity) dataResult.data : null);
                break;
            case 2://调用 阿里支付
                aliPay(((AliPayOrderInfoEntity) dataResult.data).orderStr);
                break;
            case 3:// 支付宝支付状态 0 正在 1 成功 2失败 3 订单关闭
            case 4:// 微信支付状态 0 正在 1 成功 2失败 3 订单关闭
                // The state comes back as a numeric string in data; an empty value ends polling
                // with the server message, while e.g. "0" polls again through stateLogic.
                if (TextUtils.isEmpty((String) dataResult.data)) {
                    showCenterToast(dataResult.message);
                    stateCount = 0;
                } else {
                    stateLogic(Integer.parseInt((String) dataResult.data), dataResult.message, tags);
                }
                break;
            case 5://微信支付 获取订单接口
                weChatPay((WeChatPayOrderInfoEntity) dataResult.data);
                break;
        }
    }

    @Override
    public void onFail(String message, RequestType requestType, String tag, int state) {
        // Every failure turns the pay button back on, whatever the tag.
        super.onFail(message, requestType, tag, state);
        mDataBinding.tvVipSure.setEnabled(true);
        // On a broken network, polling stops and its counter resets.
        if (state == HttpConstants.ErrorCode.BROKENNET) {
            super.onFail(message, requestType, tag, state);
            loadingDialog.dismiss();
            stateCount = 0;
            return;
        }
        // A failed state query is retried while stateCount is below 5. Starting from 0, five
        // retries are made, and the sixth consecutive failure shows the error and resets the
        // counter.
        if (tag.equals(TAG_ALIPAY_STATE) || tag.equals(TAG_WECHATPAY_STATE)) {
            if (stateCount >= 5) {
                loadingDialog.dismiss();
                super.onFail(message, requestType, tag, state);
                stateCount = 0;
            } else {
                getPayState(tag);
                stateCount++;
            }
        } else if (tag.equals(TAG_ALIPAY_ORDERINFO) || tag.equals(TAG_WECHATPAY_ORDERINFO)) {
            super.onFail(message, requestType, tag, state);
            loadingDialog.dismiss();
        }
    }

    /**
     * 购买会员成功(包括测试包)
     */
    private void openVipSuc(OpenVipEntity openVipEntity) {
        // The purchase is announced on the bus before the success screen opens and this one
        // finishes.
        EventBus.getDefault().post(new MessageEvent("ACTION_OPEN_VIP"));
        Intent intent = new Intent();
        intent.putExtra("sucType", OpenVipSucActivity.PAYSUC);
        if (openVipEntity != null) {
            // Only the text before the first space of endTime is kept, so a date-time string shows
            // as just its date part.
            intent.putExtra("endTime", openVipEntity.endTime.split(" ")[0]);
            intent.putExtra("autoPay", openVipEntity.autoPay);
            intent.putExtra("isRenew", isRenewMember);
        } else {
            intent.putExtra("testPackageCount", testPackageCount);
        }
        jump2Act(OpenVipSucActivity.class, intent, 0);
        finish();
    }

    @Override
    public void finish() {
        // Pairs with the registration in initView so no bus events reach this screen after it
        // finishes.
        EventBus.getDefault().unregister(this);
        super.finish();
    }
}
