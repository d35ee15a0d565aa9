/*
 * Shows the user's withdrawable balance and a grid of fixed payout amounts, lets them pick one no
 * larger than that balance, and requests an Alipay payout for it. Every network reply comes back
 * through success2Do or onFail and is routed by its request tag. The cash-out path runs cashOut,
 * then the bind check, then payToUser and the createOrder request, and ends in
 * LaunchCashOutActivity through jump2LaunchCashOut. If the bind check fails, the bind dialog leads
 * through okClick(1) to the auth-info request, then goAlipayAuth on a worker thread, then mHandler
 * on the main thread, then bindAlipay, and finally payToUser. The selected index, the amounts
 * array and the last requested amount are shared across these steps.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityCashOutBinding;
import com.fenrolio.yc.mvp.model.AliPayOrderInfoEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.pay.AuthResult;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.utils.ProgressDialogUtil;
import com.fenrolio.yc.view.activity.dailog.BottomBindDialog;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;

import java.math.BigDecimal;
import java.util.Map;

public class CashOutActivity extends NewBaseActivity<ActivityCashOutBinding> implements CommonTipsDialog.OnEventListener, BottomBindDialog.OnEventListener{

    /**
     * Amount list loaded from R.array.cashOutAmount on every rebuild; indexed both by the tag
     * stored on each amount view and by curSelctAmountIndex in payToUser.
     */
    private int[] amounts;
    /**
     * Request tags: success2Do and onFail switch on these strings to decide what each reply
     * triggers.
     */
    private final String TAG_CHECKALIBIND = "checkAliBind";
    private final String TAG_AUTHINFO  = "authInfo";
    private final String TAG_BINDALIPAY  = "bindAliPay";
    private final String TAG_CREATEORDER  = "createOrder";
    /**
     * Message code the auth thread uses to hand its result map to mHandler.
     */
    private final int SDK_AUTH_FLAG = 2;
    /**
     * Local withdrawable balance; each amount button is compared against it, and it is reduced
     * after a successful payout.
     */
    private BigDecimal cashOutAmount;
    private Boolean isChooseWxPay = false;
    /**
     * preSelctAmountIndex lets selectAmount skip a rebuild when the already selected amount is
     * tapped again.
     */
    private int curSelctAmountIndex = 0,preSelctAmountIndex = 0;//0:默认选中第一个
    /**
     * Amount sent in the last createOrder request, kept so a successful reply can subtract exactly
     * that value.
     */
    private BigDecimal hasCashOutAmount;
    private boolean isCanCashOut = false;

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        // setFlags replaces all paint flags, so anti-aliasing has to be turned back on in the next
        // line.
        mDataBinding.cashOutRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mDataBinding.cashOutRecord.getPaint().setAntiAlias(true);
        String cashOutAmountStr = getIntent().getStringExtra("cashOutAmount");
        // The extra must be a numeric string; a missing or non-numeric value makes the BigDecimal
        // constructor throw.
        cashOutAmount = new BigDecimal(cashOutAmountStr);
        String totalAmount = getIntent().getStringExtra("totalAmount");
        mDataBinding.cashOutTotalAmount.setText(String.format(getResources().getString(R.string.cashOut_totalAmount), totalAmount));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume so a balance lowered by jump2LaunchCashOut shows when the user
        // returns from the result screen.
        mDataBinding.cashOutAmount.setText(doSpannableTextView(cashOutAmount+"元"));
        // Must run before the check below, because the rebuild recomputes isCanCashOut.
        buildAmountView();
        //刷新页面的时候。选择提现还是不提现
        if(!isCanCashOut){
            mDataBinding.cashOutBtn.setBackgroundResource(R.mipmap.bg_uncashout_btn);
            if(baseApp.curSkinIndex==CommonConstants.SKIN_DEFAULT)
                mDataBinding.cashOutBtn.setTextColor(getResources().getColor(R.color.color_666666));
            mDataBinding.cashOutBtn.setEnabled(false);
        }
    }

    private void buildAmountView() {
        // Old rows are removed first because both selectAmount and onResume call this again.
        mDataBinding.cashOutAmountLayout.removeAllViews();
        isCanCashOut = false;
        amounts = getResources().getIntArray(R.array.cashOutAmount);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 35));
        params.bottomMargin = DensityUtil.dip2px(this, 15);
        //第一行
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(params);
        mDataBinding.cashOutAmountLayout.addView(linearLayout);
        //金额View params
        LinearLayout.LayoutParams vParms = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        vParms.rightMargin = DensityUtil.dip2px(this, 24);
        for (int i = 0; i < amounts.length; i++) {
            // Three amounts per row: indices 0 to 2 go in the first row, index 3 starts a second
            // row, index 6 a third.
            if(i!=0&& i % 3 == 0){
                linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(params);
                mDataBinding.cashOutAmountLayout.addView(linearLayout);
            }
            TextView amountView = new TextView(this);
            amountView.setLayoutParams(vParms);
            amountView.setText(amounts[i]+"元");
            // setTextSize expects sp, so the 36 px size is converted to sp first.
            amountView.setTextSize(DensityUtil.px2sp(this, 36));
            amountView.setGravity(Gravity.CENTER);
            //比较提现数额大小 大于可提现就style灰
            if(new BigDecimal(amounts[i]).compareTo (cashOutAmount) > 0){
                if(baseApp.curSkinIndex==CommonConstants.SKIN_DEFAULT)
                    amountView.setTextColor(getResources().getColor(R.color.color_0A545B_B3B3B3));
                else
                    amountView.setTextColor(Color.parseColor("#B3B3B3"));
                if(baseApp.curSkinIndex==CommonConstants.SKIN_DEFAULT)
                    amountView.setBackgroundResource(R.mipmap.bg_unedit);
                else
                    amountView.setBackgroundResource(R.mipmap.bg_unedit_white);
                amountView.setEnabled(false);
            }else{
                //---------------小于可提现额度，选中style---------------------
                if(i==curSelctAmountIndex){
                    //选中
                    if(baseApp.curSkinIndex==CommonConstants.SKIN_DEFAULT)
                        amountView.setBackgroundResource(R.drawable.bg_label_seclet);
                    else if(baseApp.curSkinIndex==CommonConstants.SKIN_WHITE)
                        amountView.setBackgroundResource(R.drawable.bg_label_seclet_white);
                    else if(baseApp.curSkinIndex==CommonConstants.SKIN_RED)
                        amountView.setBackgroundResource(R.drawable.bg_label_seclet_red);
                    if(baseApp.curSkinIndex!=CommonConstants.SKIN_DEFAULT)
                        amountView.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    //未选中
                    if(baseApp.curSkinIndex==CommonConstants.SKIN_DEFAULT)
                        amountView.setBackgroundResource(R.drawable.bg_label_unselect);
                    else if(baseApp.curSkinIndex==CommonConstants.SKIN_WHITE)
                        amountView.setBackgroundResource(R.drawable.bg_label_unselect_white);
                    else if(baseApp.curSkinIndex==CommonConstants.SKIN_RED)
                        amountView.setBackgroundResource(R.drawable.bg_label_unselect_red);
                    if(baseApp.curSkinIndex!=CommonConstants.SKIN_DEFAULT)
                        amountView.setTextColor(Color.parseColor("#333333"));
                }
                // On the default skin this colour overrides the selected and unselected colours
                // set above.
                if(baseApp.curSkinIndex==CommonConstants.SKIN_DEFAULT)
                    amountView.setTextColor(getResources().getColor(R.color.color_00c5cc_333333));
                //选择金额
                amountView.setOnClickListener(this::selectAmount);
                // selectAmount reads this index back to change the selection.
                amountView.setTag(i);
                // Set when any amount fits the balance; each build starts it at false. onResume
                // greys out and disables the button only while this is still false.
                isCanCashOut = true;
            }
            linearLayout.addView(amountView);
        }
    }

    /**
     * Colours and shrinks only the last character, which is the unit onResume appends to the
     * amount; the string must be non-empty or the span start would be -1.
     */
    private Spannable doSpannableTextView(String amountStr) {
        Spannable sp = new SpannableString(amountStr);
        if(baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT)
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#00E5EC")), amountStr.length()-1, amountStr.length(), 0);
        else
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#491E00")), amountStr.length()-1, amountStr.length(), 0);
        sp.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(this, 14)), amountStr.length()-1, amountStr.length(), 0);
        return sp;
    }

    public void jump2CashOutRecord(View view){
        jump2Act(CashOutRecordActivity.class, null, 0);
    }

    public void selectPayType(View view){
        // The tag is a string from the layout; tag 0 only shows a toast, and any other tag does
        // nothing here.
        if(Integer.parseInt((String) view.getTag())==0){
            showCenterToast("微信提现陆续开放中，敬请期待......");
        }
    }

    public void selectAmount(View view){
        // The int tag was set in buildAmountView for enabled amounts only.
        curSelctAmountIndex = (int)view.getTag();
        if(curSelctAmountIndex==preSelctAmountIndex)
            return;
        // The full rebuild moves the highlight to the new selection.
        buildAmountView();
        preSelctAmountIndex = curSelctAmountIndex;
    }

    public void cashOut(View view){
        if(!isChooseWxPay){
            //查看是否绑定了支付宝账号
            loadingDialog.show();
            // Disabled while the request chain runs so repeated taps cannot send duplicate orders;
            // dismiss, onFail, jump2LaunchCashOut and okClick(Object) enable it again.
            mDataBinding.cashOutBtn.setEnabled(false);
            // A successful reply goes straight to payToUser; any failure is treated as unbound and
            // opens the bind dialog.
            RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).checkAliPayBind(baseApp.userInfo.userId), RequestType.init, this, TAG_CHECKALIBIND);
        }
    }

    /**
     * extra false:提现失败
     * @param isSuccess
     */
    private void jump2LaunchCashOut(boolean isSuccess){
        // Re-enabled whether the payout succeeded or failed.
        mDataBinding.cashOutBtn.setEnabled(true);
        Intent intent = new Intent();
        intent.putExtra(LaunchCashOutActivity.EXT_CASHOUT_ISSUC, isSuccess);
        jump2Act(LaunchCashOutActivity.class, intent, 0);
        // After a payout the local balance drops by the amount just requested and is floored at
        // zero. onResume then redraws the amount buttons against the new balance, so larger
        // amounts turn grey.
        cashOutAmount = cashOutAmount.subtract(isSuccess ? hasCashOutAmount : BigDecimal.ZERO);
        if(cashOutAmount.compareTo(BigDecimal.ZERO)==-1)
            cashOutAmount = BigDecimal.ZERO;
    }

    private void showHasCashOutDailog(){
        CommonTipsDialog dialog = new CommonTipsDialog(this, R.style.push_animation_dialog_style);
        dialog.setWidth(DensityUtil.dip2px(this, 217));
        dialog.show();
        dialog.setTitle("很抱歉");
        dialog.setContent("您今日已提现1次，请明日再次提现。");
        dialog.setLeftBtnGone();
        dialog.setRightBtn("我知道了");
        dialog.setOnEventListener(this);
    }

    private void showUnbindDialog(){
        BottomBindDialog dialog = new BottomBindDialog(this, R.style.push_animation_dialog_style);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.setUnBindType(isChooseWxPay);
        dialog.setOnEventListener(this);
    }

    @Override
    public void okClick(int type) {
        switch (type){
            case 0:
                break;
            case 1:
                loadingDialog.show();
                RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getAlipayAuthInfo(), RequestType.init, this, TAG_AUTHINFO);
                break;
        }
    }

    @Override
    public void dismiss() {
        // Hides the progress dialog and re-enables the button so the user can try again.
        ProgressDialogUtil.dismissProgressDialog();
        mDataBinding.cashOutBtn.setEnabled(true);
    }

    @Override
    public void success2Do(BaseResponse response, RequestType type, String tag) {
        switch (tag){
            case TAG_CHECKALIBIND:
                // The account is already bound, so the order is created at once and the loading
                // dialog stays up until that reply arrives.
                payToUser("支付宝");
                break;
            case TAG_AUTHINFO:
                // Acts only when the data has the expected entity type; otherwise the reply is
                // ignored.
                if(response.data instanceof AliPayOrderInfoEntity)
                    goAlipayAuth(((AliPayOrderInfoEntity)response.data).signstr);
                break;
            case TAG_BINDALIPAY:
                showCenterToast("绑定成功");
                payToUser("支付宝");
                break;
            case TAG_CREATEORDER:
                loadingDialog.dismiss();
                jump2LaunchCashOut(true);
                break;
        }
    }

    @Override
    public void onFail(String msg, RequestType type, String tag, int code) {
        // The loading dialog is dismissed before routing, whatever the tag.
        loadingDialog.dismiss();
        switch (tag){
            case TAG_CHECKALIBIND:
                showUnbindDialog();
                break;
            case TAG_AUTHINFO:
                showCenterToast(msg);
                break;
            case TAG_BINDALIPAY:
                showCenterToast("绑定失败");
                mDataBinding.cashOutBtn.setEnabled(true);
                break;
            case TAG_CREATEORDER:
                mDataBinding.cashOutBtn.setEnabled(true);
                // Code 3 shows the daily-limit dialog, code 4 shows the server's message, and any
                // other code opens the failure screen.
                if(code == 3)
                    showHasCashOutDailog();
                else if(code == 4)
                    showCenterToast(msg);
                else
                    jump2LaunchCashOut(false);//提现失败
                break;
        }
    }

    /**
     * 获取授权
     */
    private void goAlipayAuth(final String authInfo) {
        // authV2 blocks until the Alipay flow returns, so it runs on a new thread and posts its
        // result map back through mHandler.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CashOutActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Built with Looper.myLooper() while the activity is constructed on the main thread, so
     * handleMessage runs where views may be touched.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 用授权码绑定支付宝账号
                        mDataBinding.cashOutBtn.setEnabled(false);
                        // A successful bind reply continues in success2Do, which calls payToUser.
                        RetrofitPresenter.request(RetrofitPresenter.createApi(CashOutActivity.this, ApiService.class).bindAlipay(baseApp.userInfo.userId, authResult.getAuthCode()), RequestType.init, CashOutActivity.this, TAG_BINDALIPAY);
                    } else {
                        mDataBinding.cashOutBtn.setEnabled(true);
                        // 授权失败
                        loadingDialog.dismiss();
                        // On failure the result's own text is appended to the message.
                        showCenterToast(getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private void payToUser(String type){
        // Uses the current selection: with amounts {10, 30, 50} and index 1, the order is for 30,
        // and that value is kept in hasCashOutAmount for the balance deduction.
        int amount = amounts[curSelctAmountIndex];
        hasCashOutAmount = new BigDecimal(amount);
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).createOrder(baseApp.userInfo.userId, type, baseApp.userInfo.mobilephone, hasCashOutAmount), RequestType.init, this, TAG_CREATEORDER);
    }

    @Override
    public void okClick(Object obj) {
        // Only re-enables the cash-out button.
        mDataBinding.cashOutBtn.setEnabled(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_out;
    }
}
