package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.activity.mine.MineVipActivity;
import com.fenrolio.yc.view.activity.mine.OpenConsecutiveMonthActivity;
import com.fenrolio.yc.view.activity.mine.vip.OpenVipSucActivity;
import com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity;
import com.fenrolio.yc.view.activity.mine.vip.PayRecordActivity;
import com.fenrolio.yc.view.activity.mine.vip.VipAnswerAdviseActivity;
import com.fenrolio.yc.view.activity.mine.vip.VipCustomerServiceActivity;
import com.fenrolio.yc.view.fragment.MineFragment;
import com.fenrolio.yc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Objects;

/** J21 VIP membership, J22 test packages, J23 auto-renewal, J24 payment records, J34 VIP customer service. */
public class VipTest extends AppTest {

    private static ApiService api() {
        return RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
    }

    private static boolean toasted(String text) {
        return ShadowToast.getLatestToast() != null && text.equals(lastToast());
    }

    /** Pays an order of the goods as a payment provider would: test code only. */
    private static void payOrder(LoginEntity user, long goodsId, String amount) {
        api().getAliPayOrderInfo(user.userId, goodsId, amount).blockingFirst();
        server.markPaid(server.lastOrderNo(user.userId));
    }

    /** A signed-in member (a paid monthly membership), as the app keeps him after reading his profile. */
    private static LoginEntity vip(String phone) {
        LoginEntity user = signIn(phone);
        payOrder(user, 1, "19.90");
        api().postOpenVip(user.userId, 1, 0).blockingFirst();
        LoginEntity info = api().getMineInfo(user.userId).blockingFirst().data;
        info.token = user.token;
        YcptApp.getInstance().userInfo = info;
        return info;
    }

    /** Waits for the app's new order and pays it as a payment provider would: test code only. */
    private static void markNextOrderPaid(LoginEntity user, String before) throws InterruptedException {
        waitUntil(() -> !Objects.equals(before, server.lastOrderNo(user.userId)));
        server.markPaid(server.lastOrderNo(user.userId));
    }

    private static void payWithAlipay(OpeningVIPActivity opening) {
        opening.findViewById(R.id.openVip_pay_alipay).performClick();
        opening.toPay(null);
    }

    @Test
    public void membershipIsOpenedOnlyAfterThePaymentIsPaid() throws Exception {
        LoginEntity user = signIn("13800002101");
        MineNoVipActivity noVip = Robolectric.buildActivity(MineNoVipActivity.class).setup().visible().get();
        ViewGroup cards = noVip.findViewById(R.id.mineNoVip_payState_layout);
        waitUntil(() -> cards.getChildCount() == 3);
        assertTrue(shownText(cards), shownText(cards).startsWith("首单特惠\n月度会员\n￥\n19.90\n原价￥30.00"));
        cards.getChildAt(1).findViewById(R.id.item_pay_layout).performClick();
        OpeningVIPActivity opening = follow(noVip, OpeningVIPActivity.class);
        assertEquals("￥198.00", ((TextView) opening.findViewById(R.id.tv_vip_money)).getText().toString());

        opening.toPay(null);
        waitUntil(() -> toasted("支付失败"));
        Intent cancelled = new Intent().putExtra(BaseResp.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        Robolectric.buildActivity(WXPayEntryActivity.class, cancelled).setup();
        assertEquals("支付取消", lastToast());

        payWithAlipay(opening);
        waitUntil(() -> toasted("用户取消"));
        assertEquals(0, api().getMineInfo(user.userId).blockingFirst().data.userType);

        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        String unpaid = server.lastOrderNo(user.userId);
        payWithAlipay(opening);
        markNextOrderPaid(user, unpaid);
        OpenVipSucActivity suc = follow(opening, OpenVipSucActivity.class);
        assertEquals("支付成功", ((TextView) suc.findViewById(R.id.tv_show_suc)).getText().toString());
        assertTrue(noVip.isFinishing());
        assertEquals(1, api().getMineInfo(user.userId).blockingFirst().data.userType);
    }

    @Test
    public void testPackageNeedsThePermissionsThenAddsItsTests() throws Exception {
        LoginEntity user = vip("13800002201");
        MineVipActivity mineVip = Robolectric.buildActivity(MineVipActivity.class).setup().visible().get();
        ViewGroup packages = mineVip.findViewById(R.id.mineCenter_testPackage_layout);
        waitUntil(() -> packages.getChildCount() == 3);
        packages.getChildAt(1).findViewById(R.id.item_testPackage_layout).performClick();
        OpeningVIPActivity opening = follow(mineVip, OpeningVIPActivity.class);
        assertEquals("￥25.00", ((TextView) opening.findViewById(R.id.tv_vip_money)).getText().toString());

        shadowOf(YcptApp.getInstance()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        payWithAlipay(opening);
        opening.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        assertEquals(opening.getString(R.string.permission_rejected), lastToast());

        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        String membership = server.lastOrderNo(user.userId);
        opening.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        markNextOrderPaid(user, membership);
        OpenVipSucActivity suc = follow(opening, OpenVipSucActivity.class);
        assertEquals("成功购买30次测试", ((TextView) suc.findViewById(R.id.tv_show_suc_testPackage)).getText().toString());
        assertEquals(30, api().getMineInfo(user.userId).blockingFirst().data.extraNum);
    }
}
