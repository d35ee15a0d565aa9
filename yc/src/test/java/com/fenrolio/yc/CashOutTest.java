/*
 * Robolectric tests of the withdrawal flow against the test server. Each test signs in its own
 * phone number, so bindings, the daily limit and records on the server do not carry over between
 * tests. CashOutActivity is opened either through the invite page's JavaScript bridge or directly
 * with the extras that page passes. Results are read from dialogs, toasts, started activities and
 * shown text. Alipay binding goes straight through the server API instead of the app's screens.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.dailog.BottomBindDialog;
import com.fenrolio.yc.view.activity.mine.CashOutActivity;
import com.fenrolio.yc.view.activity.mine.CashOutRecordActivity;
import com.fenrolio.yc.view.activity.mine.LaunchCashOutActivity;
import com.fenrolio.yc.view.activity.mine.ShareDetailActivity;
import com.fenrolio.yc.view.util.MyH5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

/** Withdrawals to Alipay and withdrawal records. */
public class CashOutTest extends AppTest {

    /**
     * Each call builds a client against the base URL that the base class set in yc.api.domain, so
     * it reaches the same server as the activities do.
     */
    private static ApiService api() {
        return RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
    }

    /** Binds the user's Alipay through the server's own route, as the app does after a granted authorisation: test code only. */
    private static void bindAlipay(LoginEntity user) {
        // An ungranted code is refused with status 0; once grantAlipayAuth has granted "code-"
        // plus the user id, the same route returns 1, so both outcomes are checked.
        assertEquals(0, api().bindAlipay(user.userId, "made-up-code").blockingFirst().status);
        server.grantAlipayAuth("code-" + user.userId);
        assertEquals(1, api().bindAlipay(user.userId, "code-" + user.userId).blockingFirst().status);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string before any dialog exists, so waitUntil conditions can poll from
        // the start.
        return dialog == null ? "" : shownText(dialog.getWindow().getDecorView());
    }

    @Test
    public void withdrawalNeedsAnAlipayBindingAndHappensOnceADay() throws Exception {
        LoginEntity user = signIn("13800002601");
        ShareDetailActivity invite = Robolectric.buildActivity(ShareDetailActivity.class).setup().visible().get();
        ((MyH5) shadowOf(find(invite, WebView.class)).getJavascriptInterface("Android")).cashOut("20", "0");
        // The bridge call made above is what starts the activity, with "20" as the amount and "0"
        // as the total.
        CashOutActivity cashOut = follow(invite, CashOutActivity.class);
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) cashOut.findViewById(R.id.cashOut_amount_layout)).getChildAt(0);
        assertTrue(firstRow.getChildAt(1).isEnabled());
        assertFalse(firstRow.getChildAt(2).isEnabled());

        // First attempt, with no binding yet: it must bring up BottomBindDialog, and its bind
        // button must end in an authorisation-failure toast and a closed dialog.
        cashOut.cashOut(null);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomBindDialog);
        assertTrue(dialogText().contains("支付宝未绑定"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_unBind_bind).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null && lastToast().startsWith("支付宝授权失败："));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After binding, the same call starts LaunchCashOutActivity, whose expected arrival date
        // is tomorrow by the device clock.
        bindAlipay(user);
        cashOut.cashOut(null);
        LaunchCashOutActivity launched = follow(cashOut, LaunchCashOutActivity.class);
        assertEquals("预计" + LocalDate.now().plusDays(1) + "到账",
                ((TextView) launched.findViewById(R.id.launchCashOut_sucDes)).getText().toString());

        // A second withdrawal on the same day is refused in a dialog; nextStarted returning null
        // shows that no screen was opened.
        cashOut.cashOut(null);
        waitUntil(() -> dialogText().contains("您今日已提现1次，请明日再次提现。"));
        assertEquals(null, nextStarted(cashOut));
    }

    @Test
    public void withdrawalRecordsShowTheServersWithdrawals() throws Exception {
        LoginEntity user = signIn("13800002701");
        // The extras the invite page would pass, so the screen opens without the JavaScript
        // bridge.
        Intent fromInvitePage = new Intent().putExtra("cashOutAmount", "20").putExtra("totalAmount", "0");
        CashOutActivity cashOut = Robolectric.buildActivity(CashOutActivity.class, fromInvitePage).setup().visible().get();
        cashOut.jump2CashOutRecord(null);
        CashOutRecordActivity empty = follow(cashOut, CashOutRecordActivity.class);
        // Before any order exists, the list shows its empty-state text.
        waitUntil(() -> shownText(empty.getWindow().getDecorView()).contains("暂无数据"));

        bindAlipay(user);
        // Creates a 20-yuan Alipay order straight through the API, then reopens the records screen
        // so the list is fetched again.
        api().createOrder(user.userId, "支付宝", user.mobilephone, new BigDecimal(20)).blockingFirst();
        cashOut.jump2CashOutRecord(null);
        CashOutRecordActivity records = follow(cashOut, CashOutRecordActivity.class);
        waitUntil(() -> shownText(records.getWindow().getDecorView()).contains("金额提现成功"));
        String shown = shownText(records.getWindow().getDecorView());
        // shownText ends each text with "\n", so these checks match whole texts, for example "￥20"
        // but not "￥200".
        assertTrue(shown, shown.contains("￥20\n") && shown.contains("已提现\n"));
    }

    @Test
    public void weChatAndAmountsAboveTheBalanceAreRefusedWithTheirMessages() throws Exception {
        LoginEntity user = signIn("13800002602");
        bindAlipay(user);
        // The intent claims 50, but the refusal below quotes 20, the figure the server holds for
        // this user.
        Intent pageSaysFifty = new Intent().putExtra("cashOutAmount", "50").putExtra("totalAmount", "0");
        CashOutActivity cashOut = Robolectric.buildActivity(CashOutActivity.class, pageSaysFifty).setup().visible().get();
        ((android.view.View) cashOut.findViewById(R.id.cashOut_select_wx).getParent()).performClick();
        assertEquals("微信提现陆续开放中，敬请期待......", lastToast());

        ViewGroup firstRow = (ViewGroup) ((ViewGroup) cashOut.findViewById(R.id.cashOut_amount_layout)).getChildAt(0);
        // Picks the third amount in the first row, which is more than the server-side balance.
        firstRow.getChildAt(2).performClick();
        cashOut.cashOut(null);
        waitUntil(() -> "余额不足，当前可提现20元".equals(lastToast()));
        assertEquals(null, nextStarted(cashOut));
    }
}
