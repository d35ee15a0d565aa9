/*
 * Robolectric tests of the membership flows: buying a monthly membership, buying a test package,
 * turning auto-renewal on and off, the payment record list and member-only customer service. Each
 * test signs in a distinct phone number, drives the real activities, and checks the outcome both
 * on screen and through the ApiService against the test server that AppTest provides as server.
 * Payments never go through a real provider: the helpers create an order through the API or wait
 * for the app to create one, then mark it paid with server.markPaid. vip() also replaces YcptApp's
 * userInfo, so it must run before opening any screen that reads the member state.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Objects;

/** VIP membership, test packages, auto-renewal, payment records, VIP customer service. */
public class VipTest extends AppTest {

    /**
     * Builds a new ApiService bound to the application on every call, so helpers can run before
     * any activity exists.
     */
    private static ApiService api() {
        return RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
    }

    private static boolean toasted(String text) {
        // Checks that some toast exists before comparing text, so a waitUntil loop keeps polling
        // instead of matching nothing.
        return ShadowToast.getLatestToast() != null && text.equals(lastToast());
    }

    /** Pays an order of the goods as a payment provider would: test code only. */
    private static void payOrder(LoginEntity user, long goodsId, String amount) {
        // Requesting Alipay order info creates the order on the server; blockingFirst waits for
        // that before lastOrderNo reads its number.
        api().getAliPayOrderInfo(user.userId, goodsId, amount).blockingFirst();
        server.markPaid(server.lastOrderNo(user.userId));
    }

    /** A signed-in member (a paid monthly membership), as the app keeps him after reading his profile. */
    private static LoginEntity vip(String phone) {
        return vip(signIn(phone));
    }

    private static LoginEntity vip(LoginEntity user) {
        // Goods 1 at 19.90 is the first-order monthly price that the first card shows in
        // membershipIsOpenedOnlyAfterThePaymentIsPaid; the order must be paid before postOpenVip.
        payOrder(user, 1, "19.90");
        api().postOpenVip(user.userId, 1, 0).blockingFirst();
        LoginEntity info = api().getMineInfo(user.userId).blockingFirst().data;
        // Copies the sign-in token onto the fetched profile before it becomes the app's current
        // user, so the stored user carries that token.
        info.token = user.token;
        YcptApp.getInstance().userInfo = info;
        return info;
    }

    /** Waits for the app's new order and pays it as a payment provider would: test code only. */
    private static void markNextOrderPaid(LoginEntity user, String before) throws InterruptedException {
        // before is the last order number seen before the app was told to pay; Objects.equals also
        // covers a null number when the user had no order yet, and the wait ends once the app's
        // new order exists.
        waitUntil(() -> !Objects.equals(before, server.lastOrderNo(user.userId)));
        server.markPaid(server.lastOrderNo(user.userId));
    }

    /** The first text view under root with exactly this text. */
    private static TextView withText(View root, String text) {
        // Depth-first search in child order; returns null when no view has exactly this text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a group ends
        // the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void payWithAlipay(OpeningVIPActivity opening) {
        // Picks the Alipay option first, then calls the pay handler directly with a null view.
        opening.findViewById(R.id.openVip_pay_alipay).performClick();
        opening.toPay(null);
    }

    @Test
    public void membershipIsOpenedOnlyAfterThePaymentIsPaid() throws Exception {
        LoginEntity user = signIn("13800002101");
        MineNoVipActivity noVip = Robolectric.buildActivity(MineNoVipActivity.class).setup().visible().get();
        ViewGroup cards = noVip.findViewById(R.id.mineNoVip_payState_layout);
        // The three price cards arrive asynchronously, so the test waits for all of them before
        // reading the first.
        waitUntil(() -> cards.getChildCount() == 3);
        assertTrue(shownText(cards), shownText(cards).startsWith("首单特惠\n月度会员\n￥\n19.90\n原价￥30.00"));
        cards.getChildAt(1).findViewById(R.id.item_pay_layout).performClick();
        OpeningVIPActivity opening = follow(noVip, OpeningVIPActivity.class);
        // Card index 1 opens the payment screen with its own price, 198.00, not the first-order
        // price.
        assertEquals("￥198.00", text(opening, R.id.tv_vip_money));

        // The first attempt, made before Alipay is picked, must end with the failure toast.
        opening.toPay(null);
        waitUntil(() -> toasted("支付失败"));
        // Replays the WeChat SDK's result screen with ERR_USER_CANCEL to check the cancel toast.
        Intent cancelled = new Intent().putExtra(BaseResp.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        Robolectric.buildActivity(WXPayEntryActivity.class, cancelled).setup();
        assertEquals("支付取消", lastToast());

        // With no queued PayTask result this attempt ends in the user-cancel toast, and userType
        // must still be 0.
        payWithAlipay(opening);
        waitUntil(() -> toasted("用户取消"));
        assertEquals(0, api().getMineInfo(user.userId).blockingFirst().data.userType);

        // Queues the result map that the next PayTask call returns.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        // Remembers the latest order so markNextOrderPaid can tell when the app has created a new
        // one.
        String unpaid = server.lastOrderNo(user.userId);
        payWithAlipay(opening);
        markNextOrderPaid(user, unpaid);
        OpenVipSucActivity suc = follow(opening, OpenVipSucActivity.class);
        assertEquals("支付成功", text(suc, R.id.tv_show_suc));
        // Success also closes the non-member screen that started the purchase.
        assertTrue(noVip.isFinishing());
        assertEquals(1, api().getMineInfo(user.userId).blockingFirst().data.userType);
    }

    @Test
    public void testPackageNeedsThePermissionsThenAddsItsTests() throws Exception {
        LoginEntity user = vip("13800002201");
        MineVipActivity mineVip = Robolectric.buildActivity(MineVipActivity.class).setup().visible().get();
        ViewGroup packages = mineVip.findViewById(R.id.mineCenter_testPackage_layout);
        waitUntil(() -> packages.getChildCount() == 3);
        assertTrue(text(mineVip, R.id.tv_vipvip_timeout).matches("将于\\d{4}-\\d\\d-\\d\\d到期"));
        packages.getChildAt(1).findViewById(R.id.item_testPackage_layout).performClick();
        OpeningVIPActivity opening = follow(mineVip, OpeningVIPActivity.class);
        assertEquals("￥25.00", text(opening, R.id.tv_vip_money));

        // Denying READ_PHONE_STATE makes the payment wait for a permission answer, which the test
        // delivers by hand with request code 1002; -1 is PackageManager.PERMISSION_DENIED.
        shadowOf(YcptApp.getInstance()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        payWithAlipay(opening);
        opening.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        assertEquals(opening.getString(R.string.permission_rejected), lastToast());

        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        String membership = server.lastOrderNo(user.userId);
        // 0 is PERMISSION_GRANTED; this answer lets the queued PayTask result go through, and the
        // order is then marked paid.
        opening.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        markNextOrderPaid(user, membership);
        OpenVipSucActivity suc = follow(opening, OpenVipSucActivity.class);
        assertEquals("成功购买30次测试", text(suc, R.id.tv_show_suc_testPackage));
        // The 30 bought tests are added to extraNum on the server.
        assertEquals(30, api().getMineInfo(user.userId).blockingFirst().data.extraNum);
    }

    @Test
    public void autoRenewalIsRefusedWithoutAPaidOrderAndCanBeCancelled() throws Exception {
        LoginEntity user = vip("13800002301");
        MineVipActivity mineVip = Robolectric.buildActivity(MineVipActivity.class).setup().visible().get();
        ViewGroup packages = mineVip.findViewById(R.id.mineCenter_testPackage_layout);
        waitUntil(() -> packages.getChildCount() == 3);
        mineVip.openConsecutive(null);
        OpenConsecutiveMonthActivity month = follow(mineVip, OpenConsecutiveMonthActivity.class);
        assertEquals("连续包月", text(month, R.id.consecutiveMonth_name));
        TextView sure = month.findViewById(R.id.consecutiveMonth_sure);
        sure.performClick();
        // The confirm tap first toasts the 25.00 amount; the server then refuses because goods 3
        // has no paid order, and the button stays enabled for a retry.
        assertEquals("选择微信支付！需要支付25.00", lastToast());
        waitUntil(() -> toasted("未找到已支付的订单，请先完成支付"));
        assertTrue(sure.isEnabled());

        // Pays goods 3 at the same 25.00, so the second tap succeeds.
        payOrder(user, 3, "25.00");
        sure.performClick();
        OpenVipSucActivity suc = follow(month, OpenVipSucActivity.class);
        assertTrue(text(suc, R.id.tv_show_suc).startsWith("已开通连续包月，有效期至"));
        // autoPay on the app's user is updated asynchronously after the success screen opens.
        waitUntil(() -> YcptApp.getInstance().userInfo.autoPay == 1);

        // Now that autoPay is 1, the same entry opens a cancel confirmation dialog instead of the
        // renewal screen.
        mineVip.openConsecutive(null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "确定取消").performClick();
        waitUntil(() -> shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已成功取消连续包月服务。"));
        assertEquals(0, api().getMineInfo(user.userId).blockingFirst().data.autoPay);
    }

    /**
     * Native graphics mode is set for this test, whose last check compares laid-out view bounds.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paymentRecordsAreEmptyBeforeAPurchaseThenListIt() throws Exception {
        LoginEntity user = signIn("13800002401");
        MineNoVipActivity noVip = Robolectric.buildActivity(MineNoVipActivity.class).setup().visible().get();
        noVip.jump2PayRecord(null);
        PayRecordActivity empty = follow(noVip, PayRecordActivity.class);
        waitUntil(() -> shownText(empty.getWindow().getDecorView()).contains("暂无数据"));

        // Buying after the empty list was seen needs a new PayRecordActivity, since the first one
        // is not reloaded.
        vip(user);
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class).setup().visible().get();
        waitUntil(() -> shownText(records.getWindow().getDecorView()).contains("月度会员"));
        String shown = shownText(records.getWindow().getDecorView());
        // The record shows the price as 19.9, not the 19.90 that was paid.
        assertTrue(shown, shown.contains("月度会员\n￥19.9\n"));
        // (?s) lets . match newlines, so the date-range line may sit anywhere in the shown text.
        assertTrue(shown, shown.matches("(?s).*\\d{4}-\\d\\d-\\d\\d——\\d{4}-\\d\\d-\\d\\d\n.*"));
        assertFalse(shown.contains("已过期"));
        View row = records.findViewById(R.id.tv_pay_long);
        // The duration view must fit inside its parent's laid-out height.
        assertTrue(row.getBottom() <= ((View) row.getParent()).getHeight());
    }

    @Test
    public void customerServiceOpensForMembersOnly() throws Exception {
        LoginEntity user = signIn("13800003401");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.tabClick(main.findViewById(R.id.main_tab_mine));
        // Gives the tab switch time to attach MineFragment before it is looked up.
        idle(100);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        mine.jump2CustomerService(null);
        // A signed-in non-member is sent to the membership offer instead.
        follow(main, MineNoVipActivity.class);

        vip(user);
        mine.jump2CustomerService(null);
        VipCustomerServiceActivity service = follow(main, VipCustomerServiceActivity.class);
        // The back text finishes the customer service screen.
        withText(service.getWindow().getDecorView(), "返回").performClick();
        assertTrue(service.isFinishing());
        VipAnswerAdviseActivity advise = Robolectric.buildActivity(VipAnswerAdviseActivity.class).setup().visible().get();
        assertFalse(shownText(advise.getWindow().getDecorView()).contains("长按"));
        find(advise, ImageView.class).performClick();
        assertTrue(advise.isFinishing());
    }
}
