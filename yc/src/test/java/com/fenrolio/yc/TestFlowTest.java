/*
 * Robolectric tests of running a safety test and reading its report. The helpers reach the home
 * fragment's binding to type keys and press start, read the binding of an activity's content view,
 * and read the latest dialog and toast. They also call the app's own ApiService against the test
 * server to start or finish tests and to make a user a VIP. The tests check the home screen's
 * input rules and limits, the testing screen's progress, back handling and hand-off to the report,
 * and the report's contents, tabs and membership-dependent suggestion link. runClock advances the
 * clock faster than real time for the long-running parts.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.databinding.ActivityTestReportBinding;
import com.fenrolio.yc.databinding.ActivityTestingBinding;
import com.fenrolio.yc.databinding.FragmentHomeBinding;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.SafetySearchEntity;
import com.fenrolio.yc.mvp.model.TestReportEntity;
import com.fenrolio.yc.mvp.model.vip.GoodsListEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.mvp.presenter.service.SafetyTestReportService;
import com.fenrolio.yc.view.activity.TestingActivity;
import com.fenrolio.yc.view.activity.home.TestReportActivity;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.activity.mine.vip.VipAnswerAdviseActivity;
import com.fenrolio.yc.view.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.util.function.BooleanSupplier;

/** Start a test, follow it, read its report. */
public class TestFlowTest extends AppTest {

    /**
     * Expects the home fragment to be the first fragment in Main; its root view carries the data
     * binding it was inflated with.
     */
    private static FragmentHomeBinding home(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        return DataBindingUtil.getBinding(home.getView());
    }

    /**
     * Returns the latest toast, which after invalid input is the validation message.
     */
    private static String startTest(MainActivity main, String text) {
        FragmentHomeBinding b = home(main);
        b.etSearchContent.setText(text);
        b.tvGoing.performClick();
        return lastToast();
    }

    static <B extends ViewDataBinding> B binding(Activity activity) {
        // The content frame's first child is the layout root inflated with data binding, so
        // getBinding returns that layout's binding, typed by the caller.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Starts a test of keys (none: waits for the running one) through the app's API and waits until the server has finished it; returns its id. */
    static int finishedTest(LoginEntity user, String keys) throws InterruptedException {
        ApiService api = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
        // With keys, the new test's proRealId is used; without keys, id stays 0 and the running
        // test's taskId is read once progress ends.
        int id = keys == null ? 0 : api.getTestData(keys, user.userId, 0, user.userType).blockingFirst().data.proRealId;
        // Polls every 200 ms, at most 100 times (about 20 s), until proScore reaches 100; running
        // out of polls does not fail.
        for (int i = 0; i < 100 && api.getSafetyProgress(user.userId).blockingFirst().data.proScore < 100; i++) {
            Thread.sleep(200);
        }
        return id != 0 ? id : api.getSafetyProgress(user.userId).blockingFirst().data.taskId;
    }

    /** Lets the clock run faster than real time until cond holds, 60 s of real time at most. */
    static void runClock(BooleanSupplier cond) throws InterruptedException {
        // Each round sleeps 100 ms of real time and advances the clock 500 ms, so the clock runs
        // about five times faster, and 60 s of real time allow up to about 5 minutes of clock. The
        // condition is checked before the first round, so a condition that already holds costs
        // nothing.
        long end = System.currentTimeMillis() + 60_000;
        boolean reached = cond.getAsBoolean();
        while (!reached && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle(500);
            reached = cond.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }

    /**
     * Reaches TestingActivity through the home screen, as a user would.
     */
    private static TestingActivity test(MainActivity main, String keys) throws InterruptedException {
        home(main).etSearchContent.setText(keys);
        home(main).tvGoing.performClick();
        return follow(main, TestingActivity.class);
    }

    static boolean toasted(String text) {
        // The null check keeps lastToast from being read before any toast exists.
        return ShadowToast.getLatestToast() != null && text.equals(lastToast());
    }

    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog, the dialog is hidden or it has no view with that id, so
        // waitUntil can poll until the expected dialog shows.
        TextView view = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void homeChecksInputStartsTestAndOffersTheRunningOne() throws Exception {
        signIn("13800000701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Each input breaks one rule and gets its own toast: blank input, no space separator, a
        // one-character company, a company with a digit, a one-character name, a name in Latin
        // letters.
        assertEquals("请输入需要测试的对象", startTest(main, "  "));
        assertEquals("输入的参数格式不对,请重新输入!", startTest(main, "腾讯张三"));
        assertEquals("输入的公司名称（或个人职业）长度不正确,请重新输入!", startTest(main, "腾 张三"));
        assertEquals("输入的公司名称（或个人职业）参数错误,请重新输入!", startTest(main, "腾讯1 张三"));
        assertEquals("输入的姓名长度不正确,请重新输入!", startTest(main, "腾讯 张"));
        assertEquals("输入的姓名参数错误,请重新输入!", startTest(main, "腾讯 zhang"));
        // A name taken from keyWords index 4 is refused with a dialog; the field is cleared and no
        // test starts.
        startTest(main, "腾讯 " + CommonConstants.keyWords[4]);
        assertEquals("暂不支持对该对象的测试,请重新输入", dialogText(R.id.dialog_commonTips_content));
        assertEquals("", home(main).etSearchContent.getText().toString());
        assertEquals(null, nextStarted(main));

        home(main).etSearchContent.setText("腾讯 张三");
        home(main).tvGoing.performClick();
        Intent[] testing = new Intent[1];
        // The test is created on the server before the screen opens, so the start intent is
        // polled; it carries the typed object and a positive proRealId.
        waitUntil(() -> (testing[0] = nextStarted(main)) != null);
        assertEquals(TestingActivity.class.getName(), testing[0].getComponent().getClassName());
        assertEquals("腾讯 张三", testing[0].getStringExtra("testingObj"));
        assertTrue(testing[0].getIntExtra("testingProRealId", 0) > 0);
        assertEquals("", home(main).etSearchContent.getText().toString());

        // While a test runs, a second start offers the running one, and confirming reopens it with
        // its original object, not the new input.
        home(main).etSearchContent.setText("腾讯 李四");
        home(main).tvGoing.performClick();
        waitUntil(() -> "去测试界面".equals(dialogText(R.id.dialog_commonTips_sure)));
        assertEquals("您有任务正在测试中...", dialogText(R.id.dialog_commonTips_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonTips_sure).performClick();
        Intent running = nextStarted(main);
        assertEquals("腾讯 张三", running.getStringExtra("testingObj"));
    }

    @Test
    public void homeLimitDialogSendsNonVipToMembership() throws Exception {
        LoginEntity user = signIn("13800000702");
        ApiService api = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
        // Three tests are started and deleted through the API for a user of type 0; deleting does
        // not give the tries back, so the next start from the home screen hits the limit dialog.
        for (int i = 0; i < 3; i++) {
            SafetySearchEntity started = api.getTestData("腾讯 王五", user.userId, 0, 0).blockingFirst().data;
            api.getSafetySearchDelete(user.userId, started.proRealId, 0).blockingFirst();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        home(main).etSearchContent.setText("腾讯 王五");
        home(main).tvGoing.performClick();
        waitUntil(() -> "去开通VIP".equals(dialogText(R.id.dialog_commonTips_sure)));
        assertEquals("免费测试次数已用完，VIP会员专享100次测试/月， 要继续测试吗？", dialogText(R.id.dialog_commonTips_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonTips_sure).performClick();
        follow(main, MineNoVipActivity.class);
    }

    @Test
    public void testingTipsOnceOnBackFollowsProgressAndCountersThenOpensReport() throws Exception {
        signIn("13800000801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestingActivity first = test(main, "腾讯 赵六");
        ActivityTestingBinding b = binding(first);
        // The result list fills to 11 rows while progress shows as a whole percentage.
        waitUntil(() -> b.testingResultRv.getAdapter().getItemCount() == 11);
        assertTrue(b.testingProgressValue.getText().toString().matches("\\d+%"));
        // Back on the first test shows a one-time tip, and confirming it leaves the screen.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("您可以在历史测评中查看本次测试的结果哦！", dialogText(R.id.dialog_commonTips_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonTips_sure).performClick();
        assertTrue(first.isFinishing());

        // On a later test, back leaves at once without the tip.
        TestingActivity again = test(main, "腾讯 赵六");
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(null, dialogText(R.id.dialog_commonTips_content));

        TestingActivity last = test(main, "腾讯 赵六");
        ActivityTestingBinding lb = binding(last);
        Intent[] report = new Intent[1];
        // Because of short-circuit evaluation, the next started intent is read only once the list
        // has at most 11 rows, and it is kept for the checks below; runClock lets the server-side
        // test finish in clock time.
        runClock(() -> lb.testingResultRv.getAdapter().getItemCount() <= 11 && (report[0] = nextStarted(last)) != null);
        runClock(last::isFinishing);
        assertEquals("100%", lb.testingProgressValue.getText().toString());
        assertEquals(TestReportActivity.class.getName(), report[0].getComponent().getClassName());
        // The report opens with the testing screen's proRealId as id and with the same object.
        assertEquals(last.getIntent().getIntExtra("testingProRealId", 0), report[0].getIntExtra("id", 0));
        assertEquals("腾讯 赵六", report[0].getStringExtra("testingObj"));

        // Without extras the screen reports bad parameters; after destroy it must no longer be
        // registered on EventBus.
        ActivityController<TestingActivity> unknown = Robolectric.buildActivity(TestingActivity.class).setup();
        assertEquals("参数传送有误", lastToast());
        unknown.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(unknown.get()));
    }

    static TestReportActivity report(int realId, String keys, int isUpdate) {
        // isUpdate is passed through as given, and keys may be null for a report opened without an
        // object.
        Intent intent = new Intent().putExtra("id", realId).putExtra("isUpdate", isUpdate).putExtra("testingObj", keys);
        return Robolectric.buildActivity(TestReportActivity.class, intent).setup().visible().get();
    }

    /** Makes user a VIP through the server's paid-order path, as the membership screens do after a payment. */
    static void makeVip(LoginEntity user) {
        ApiService api = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
        GoodsListEntity goods = api.getGoodsList(user.uid).blockingFirst().data;
        GoodsListEntity.Orders vip = goods.orders.get(0);
        // A first order pays preferentialPrice, any other pays price; toPlainString keeps the
        // amount free of exponent notation.
        String amount = (goods.firstOrder == 1 ? vip.preferentialPrice : vip.price).toPlainString();
        String orderNo = api.getAliPayOrderInfo(user.userId, vip.id, amount).blockingFirst().data.orderNo;
        // The server marks the order paid before postOpenVip, and the returned userType is copied
        // onto user.
        server.markPaid(orderNo);
        user.userType = api.postOpenVip(user.userId, (int) vip.id, 0).blockingFirst().data.userType;
    }

    @Test
    public void reportShowsScoreStarsLabelsNewsAndEventsAndSendsSuggestionsByMembership() throws Exception {
        LoginEntity user = signIn("13800000901");
        // The expected report is fetched from SafetyTestReportService, so the checks compare the
        // screen with the server's own data rather than with fixed values.
        int realId = finishedTest(user, "腾讯 赵六 经理");
        TestReportEntity expected = RetrofitPresenter.createApi(YcptApp.getInstance(), SafetyTestReportService.class)
                .getTestReport(user.userId, 0, realId).blockingFirst().data;
        TestReportActivity report = report(realId, "腾讯 赵六 经理", 0);
        ActivityTestReportBinding b = binding(report);
        waitUntil(() -> b.testReportHasResultLayout.getVisibility() == View.VISIBLE);
        // The score sits in a switcher, so the text of its current view is read.
        assertEquals(String.valueOf(expected.riskValue), ((TextView) b.testReportHasResultScore.getCurrentView()).getText().toString());
        assertEquals("赵六", b.testReportHasResultUser.getText().toString());
        // Counts the stars drawn from the filled-star image; with 5 stars and starNum 3, three are
        // filled and two are not.
        int filled = 0;
        for (int i = 0; i < b.testResultHasResultStarLayout.getChildCount(); i++) {
            ImageView star = (ImageView) b.testResultHasResultStarLayout.getChildAt(i);
            filled += shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.img_result_start_all ? 1 : 0;
        }
        assertEquals(5, b.testResultHasResultStarLayout.getChildCount());
        assertEquals(expected.starNum, filled);
        assertEquals(expected.healthStatus, b.testResultHasResultMark.getText().toString());
        assertEquals(6, expected.personalRiskList.size());
        // The first of the six risk labels starts selected; the sixth sits in the last label slot.
        assertEquals(expected.personalRiskList.get(0).name, b.testReportHasImage5SelectLabel.getText().toString());
        assertEquals(expected.personalRiskList.get(5).name, b.testReportImage5Label6.getText().toString());
        assertEquals(expected.personalRiskData.size(), b.testReportImageRv.getAdapter().getItemCount());
        assertEquals(expected.eventData.size(), b.testReportEventsRv.getAdapter().getItemCount());
        assertTrue(b.testReportOverViewDetail.getText().toString().contains("查看详情"));

        TestReportEntity.PersonalRiskList second = expected.personalRiskList.get(1);
        RecyclerView.Adapter before = b.testReportImageRv.getAdapter();
        // Selecting the second label replaces the adapter, which is awaited; the list then shows
        // at most 3 items, so a value of 7 shows 3 and a value of 2 shows 2.
        b.testReportImage5Label2.performClick();
        waitUntil(() -> b.testReportImageRv.getAdapter() != before);
        assertEquals(second.name, b.testReportHasImage5SelectLabel.getText().toString());
        assertEquals(second.value + "条", b.testReportHasImage5SelectLabelCount.getText().toString());
        assertEquals(Math.min(3, second.value), b.testReportImageRv.getAdapter().getItemCount());

        ((View) b.testReportResponseSuggestions.getParent()).performClick();
        // The suggestion link's parent row takes the click: a non-VIP is sent to membership, and
        // after makeVip the same click opens the VIP advice page.
        follow(report, MineNoVipActivity.class);
        makeVip(user);
        ((View) b.testReportResponseSuggestions.getParent()).performClick();
        follow(report, VipAnswerAdviseActivity.class);
    }

    @Test
    public void missingReportShowsFailureAndReportWithoutResultOffersRetest() throws Exception {
        LoginEntity user = signIn("13800000902");
        // Id 0 with no object finds no record, so the failure layout shows its message.
        TestReportActivity missing = report(0, null, 0);
        ActivityTestReportBinding b = binding(missing);
        waitUntil(() -> b.testReportFailLayout.getVisibility() == View.VISIBLE);
        assertEquals("测试记录不存在", b.testReportFailTv.getText().toString());

        // A test just started through the API has no result yet, so its report offers a retest
        // that reopens TestingActivity with the same object and id and closes the report.
        int running = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class)
                .getTestData("腾讯 钱七", user.userId, 0, 0).blockingFirst().data.proRealId;
        TestReportActivity report = report(running, "腾讯 钱七", 0);
        waitUntil(() -> "重测".equals(dialogText(R.id.dialog_commonTips_sure)));
        assertEquals("本次测试结果获取失败！", dialogText(R.id.dialog_commonTips_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonTips_sure).performClick();
        TestingActivity testing = follow(report, TestingActivity.class);
        assertEquals("腾讯 钱七", testing.getIntent().getStringExtra("testingObj"));
        assertEquals(running, testing.getIntent().getIntExtra("testingProRealId", 0));
        assertTrue(report.isFinishing());
    }
}
