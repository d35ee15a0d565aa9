/*
 * Tests of the test-history screen, RecordSearchActivity, where each row shows a test's progress
 * bar and its look, retest and delete buttons. Tests are created on the server through
 * TestFlowTest.finishedTest and ApiService.getTestData before or while the screen is open. The
 * assertions check row order, the enabled state of each button, the intents that rows start and
 * the server's refusals to retest. Screens started from the history are checked as intents through
 * started() instead of being built, and ReportDetailTest.row supplies scrolling and row text.
 */
package com.fenrolio.yc;

import static com.fenrolio.yc.ReportDetailTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.databinding.ActivityBaseRefreshBinding;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.RecordSearchEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.TestingActivity;
import com.fenrolio.yc.view.activity.home.TestReportActivity;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.activity.mine.RecordSearchActivity;
import com.fenrolio.yc.view.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test history: listed and polled, looked at, retested, deleted. */
public class HistoryTest extends AppTest {

    /**
     * Calls row only for its side effect, scrolling to position i and idling so the holder is
     * bound, and discards the text. Without it, findViewHolderForAdapterPosition can return null
     * for an offscreen row.
     */
    private static View item(RecyclerView list, int i, int id) {
        row(list, i, R.id.tv_title);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * Builds a new ApiService on each call, on the same app instance the activities use.
     */
    private static ApiService api() {
        return RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
    }

    /** The next activity from starts, not built: a test screen would keep polling. */
    private static Intent started(Activity from) throws InterruptedException {
        // A one-element array lets the lambda hand back the intent that made the wait succeed,
        // instead of calling nextStarted a second time after the wait.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /**
     * A finished row first, then a running test added on resume, polled until it completes. The
     * test also covers the non-VIP banner, opening the report and the running test, and a delete
     * that fails offline and then succeeds.
     */
    @Test
    public void historyListsAndPollsTestsOpensReportOrRunningTestAndDeletes() throws Exception {
        LoginEntity user = signIn("13800001301");
        int done = TestFlowTest.finishedTest(user, "腾讯 周一");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).jump2HistoryTest(null);
        ActivityController<RecordSearchActivity> controller = Robolectric.buildActivity(RecordSearchActivity.class, started(main)).setup().visible();
        RecordSearchActivity history = controller.get();
        ActivityBaseRefreshBinding b = TestFlowTest.binding(history);
        RecyclerView list = b.baseRecyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("历史测评", b.actBaseRefreshTitleTv.getText().toString());
        assertEquals("1.腾讯 周一", row(list, 0, R.id.tv_title));
        // A finished test shows full progress, with retest disabled and delete enabled.
        assertEquals(100, ((ProgressBar) item(list, 0, R.id.progress_bar)).getProgress());
        assertFalse(item(list, 0, R.id.tv_retest).isEnabled());
        assertTrue(item(list, 0, R.id.tv_delete).isEnabled());
        ((ViewGroup) b.baseTopLayout.getChildAt(0)).getChildAt(0).performClick();
        follow(history, MineNoVipActivity.class);
        item(list, 0, R.id.tv_look).performClick();
        // Looking at a finished row opens TestReportActivity with the real id that finishedTest
        // returned as its "id" extra.
        assertEquals(done, follow(history, TestReportActivity.class).getIntent().getIntExtra("id", 0));

        // Starts a second test directly on the server; only a pause and resume of the screen
        // brings it into the list.
        int running = api().getTestData("腾讯 吴二", user.userId, 0, 0).blockingFirst().data.proRealId;
        controller.pause().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The new running test is listed first and takes the "1." number, so numbering follows
        // list position.
        assertEquals("1.腾讯 吴二", row(list, 0, R.id.tv_title));
        assertTrue(((ProgressBar) item(list, 0, R.id.progress_bar)).getProgress() < 100);
        assertFalse(item(list, 0, R.id.tv_retest).isEnabled());
        // While a test runs, both retest and delete are disabled, and look opens TestingActivity
        // with that test's real id and testingExited 0.
        assertFalse(item(list, 0, R.id.tv_delete).isEnabled());
        item(list, 0, R.id.tv_look).performClick();
        Intent testing = started(history);
        assertEquals(TestingActivity.class.getName(), testing.getComponent().getClassName());
        assertEquals(running, testing.getIntExtra("testingProRealId", 0));
        assertEquals(0, testing.getIntExtra("testingExited", -1));

        // Advances the clock until the running row reaches 100, after which its delete button
        // becomes enabled.
        TestFlowTest.runClock(() -> ((ProgressBar) item(list, 0, R.id.progress_bar)).getProgress() == 100);
        assertTrue(item(list, 0, R.id.tv_delete).isEnabled());
        // Offline, deleting row 1, the older finished test, leaves the latest dialog not showing.
        // Online, the same delete succeeds, the toast confirms it and only the newer test remains.
        online(false);
        item(list, 1, R.id.tv_delete).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        online(true);
        item(list, 1, R.id.tv_delete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", lastToast());
        assertEquals("1.腾讯 吴二", row(list, 0, R.id.tv_title));
    }

    /**
     * The steps build on each other. First, a retest while another test runs is refused. Next, a
     * retest starts its own run, listed first. A third retest of the same record while that run
     * lasts opens the running test. Finally, one more retest after it ends meets the VIP dialog.
     */
    @Test
    public void retestIsRefusedWhileAnotherRunsOpensItsOwnRunThenHitsTheMonthlyLimit() throws Exception {
        LoginEntity user = signIn("13800001302");
        TestFlowTest.finishedTest(user, "腾讯 郑三");
        // The first record of page 1 (size 10) is the finished test, used as the argument for
        // every retest below.
        RecordSearchEntity old = api().getSafetySearchRecord(1, 10, user.userId, 0, 0).blockingFirst().data.get(0);
        RecordSearchActivity history = Robolectric.buildActivity(RecordSearchActivity.class).setup().visible().get();
        RecyclerView list = TestFlowTest.<ActivityBaseRefreshBinding>binding(history).baseRecyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // Starts another test on the server so that the next retest finds one already running.
        api().getTestData("腾讯 冯四", user.userId, 0, 0).blockingFirst();
        history.reTest(old);
        waitUntil(() -> TestFlowTest.toasted("您有一个测试正在进行中"));
        // Called with a null key while a test is running, finishedTest is used here to bring that
        // run to its end before the next retest.
        TestFlowTest.finishedTest(user, null);
        history.reTest(old);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && "1.腾讯 郑三".equals(row(list, 0, R.id.tv_title)));
        assertTrue(((ProgressBar) item(list, 0, R.id.progress_bar)).getProgress() < 100);
        // Retesting the record whose retest is still running opens TestingActivity for it, with
        // the record's keyword in testingObj.
        history.reTest(old);
        Intent testing = started(history);
        assertEquals(TestingActivity.class.getName(), testing.getComponent().getClassName());
        assertEquals("腾讯 郑三", testing.getStringExtra("testingObj"));

        TestFlowTest.finishedTest(user, null);
        // This user has now started three tests: the first, the one started through getTestData,
        // and the first retest. The next retest is met by the dialog whose confirm button leads to
        // MineNoVipActivity.
        history.reTest(old);
        waitUntil(() -> "去开通VIP".equals(TestFlowTest.dialogText(R.id.dialog_commonTips_sure)));
        assertEquals("免费测试次数已用完，VIP会员专享100次测试/月，要继续测试吗？", TestFlowTest.dialogText(R.id.dialog_commonTips_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonTips_sure).performClick();
        follow(history, MineNoVipActivity.class);
    }
}
