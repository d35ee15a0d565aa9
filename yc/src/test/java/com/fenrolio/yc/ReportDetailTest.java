/*
 * Tests of the detail pages reached from a test report: evaluation items by label, linked events
 * and an event's items, and an article with its original page. Every test uses one report built
 * once per class through updatedReport. That report comes from a test finished under FIRST and
 * then run again under KEYS, so it has new items to announce. report() opens that report and waits
 * for its results, and row, titles and pushUp handle list access. row is also used by HistoryTest.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.databinding.ActivityBaseRefreshBinding;
import com.fenrolio.yc.databinding.ActivityTestReportBinding;
import com.fenrolio.yc.databinding.ActivityWarnDetailBinding;
import com.fenrolio.yc.databinding.ActivityWebMonitorDetailBinding;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.TestReportEntity;
import com.fenrolio.yc.mvp.model.TestReportNewsEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.mvp.presenter.service.SafetyTestReportService;
import com.fenrolio.yc.view.activity.WebMonitorDetailActivity;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;
import com.fenrolio.yc.view.activity.home.EvaluateDetailActivity;
import com.fenrolio.yc.view.activity.home.EventActivity;
import com.fenrolio.yc.view.activity.home.EventDetailActivity;
import com.fenrolio.yc.view.activity.home.TestReportActivity;
import com.fenrolio.yc.view.diyview.LabelsView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Report items by label, events and an event's items, an article and its original page. */
public class ReportDetailTest extends AppTest {
    /**
     * One user and two key sets shared by every test here; KEYS is also what the article test
     * expects to be highlighted.
     */
    static final String PHONE = "13800001001", FIRST = "腾讯 赵六", KEYS = "星河科技 林晓峰";
    /**
     * Id of the updated report once it is built; 0 means it has not been built yet.
     */
    private static int updated;

    /** A test run, then run again under other keys, so that its report has new items: its id. */
    static int updatedReport() throws InterruptedException {
        // Signs in on every call, even when the report is already cached, so each test starts with
        // its user signed in.
        LoginEntity user = signIn(PHONE);
        if (updated == 0) {
            int realId = TestFlowTest.finishedTest(user, FIRST);
            // Runs the finished test again under KEYS through its real id. The following
            // finishedTest with a null key brings that run to its end and returns the id that is
            // cached.
            RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class).getTestData(KEYS, user.userId, realId, 0).blockingFirst();
            updated = TestFlowTest.finishedTest(user, null);
        }
        return updated;
    }

    static TestReportActivity report() throws InterruptedException {
        // Opens the report for the cached id with KEYS, then waits until its result layout is
        // visible, so callers can click into its sections at once.
        TestReportActivity report = TestFlowTest.report(updatedReport(), KEYS, 1);
        ActivityTestReportBinding b = TestFlowTest.binding(report);
        waitUntil(() -> b.testReportHasResultLayout.getVisibility() == View.VISIBLE);
        return report;
    }

    /** The text of the view with the id in row i of the list. */
    static String row(RecyclerView list, int i, int id) {
        list.scrollToPosition(i);
        idle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Joins the first n titles, each followed by '|', so n = 2 gives "a|b|"; the expected string
     * in the evaluate test is built in the same form.
     */
    static String titles(RecyclerView list, int n) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            out.append(row(list, i, R.id.item_evaluate_title)).append('|');
        }
        return out.toString();
    }

    /** Pushes the list up past its end with a drag on the refresh layout. */
    static void pushUp(ActivityBaseRefreshBinding b) throws InterruptedException {
        RecyclerView list = b.baseRecyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> !list.canScrollVertically(1));
        drag(b.baseSwipeRefreshLayout, -600);
    }

    @Test
    public void evaluateDetailShowsLabelsTipsNewItemsPagesSortsAndFilters() throws Exception {
        TestReportActivity report = report();
        ActivityTestReportBinding rb = TestFlowTest.binding(report);
        rb.testReportMoreImage.performClick();
        EvaluateDetailActivity detail = follow(report, EvaluateDetailActivity.class);
        ActivityBaseRefreshBinding b = TestFlowTest.binding(detail);
        RecyclerView list = b.baseRecyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("声誉形象详情", b.actBaseRefreshTitleTv.getText().toString());
        LabelsView labels = find(detail, LabelsView.class);
        // Ten labels, with the all label first and selected; other labels carry their item count
        // in brackets.
        assertEquals(10, labels.getChildCount());
        assertEquals("全部", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("正面报道(5)", ((TextView) labels.getChildAt(1)).getText().toString());
        assertTrue(labels.getChildAt(0).isSelected());
        TextView tips = detail.findViewById(R.id.evaluate_update_tips);
        // The update tip shows how many items are new and is gone after 3000 ms.
        assertEquals("为您更新声誉信息9条", tips.getText().toString());
        idle(3000);
        assertEquals(View.GONE, tips.getVisibility());

        pushUp(b);
        // Loading more takes the list from 10 rows to 17, so the second page holds 7.
        waitUntil(() -> list.getAdapter().getItemCount() == 17);

        SafetyTestReportService api = RetrofitPresenter.createApi(YcptApp.getInstance(), SafetyTestReportService.class);
        StringBuilder hottest = new StringBuilder();
        // The first five server items for these arguments, formatted as the rows show them (source
        // in brackets, then title). They must differ from the default order and match once the
        // heat button has reloaded a first page of 10.
        for (TestReportNewsEntity item : api.getNewsList(updated, "全部", 1, 5, 1, 1, 0).blockingFirst().data) {
            hottest.append(String.format("【%s】%s|", item.sourceName, item.title));
        }
        assertNotEquals(hottest.toString(), titles(list, 5));
        detail.findViewById(R.id.evaluate_heat_rb).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(hottest.toString(), titles(list, 5));

        // The third label narrows the list to 2 items, becomes selected and rewrites the tip for
        // its own count.
        labels.getChildAt(2).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(labels.getChildAt(2).isSelected());
        assertEquals("为您更新负面言论信息2条", tips.getText().toString());

        // An unknown realId makes the page toast that the test record does not exist.
        Robolectric.buildActivity(EvaluateDetailActivity.class, new Intent().putExtra("realId", 999999)).setup();
        waitUntil(() -> TestFlowTest.toasted("测试记录不存在"));
    }

    @Test
    public void eventsTipNewEventsAndAnEventsItemsSortByRisk() throws Exception {
        TestReportActivity report = report();
        TestFlowTest.<ActivityTestReportBinding>binding(report).testReportMoreEvents.performClick();
        EventActivity events = follow(report, EventActivity.class);
        ActivityBaseRefreshBinding b = TestFlowTest.binding(events);
        waitUntil(() -> b.baseRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals("关联事件", b.actBaseRefreshTitleTv.getText().toString());
        assertEquals(View.VISIBLE, b.baseTopLayout.getVisibility());
        // Three events are listed, and the top layout announces one new event.
        assertEquals("为您更新1个事件", ((TextView) b.baseTopLayout.getChildAt(0)).getText().toString());
        String title = row(b.baseRecyclerView, 0, R.id.item_event_title);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, b.baseRecyclerView.findViewHolderForAdapterPosition(0).itemView.getLayoutParams().width);
        b.baseRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        EventDetailActivity detail = follow(events, EventDetailActivity.class);
        ActivityBaseRefreshBinding db = TestFlowTest.binding(detail);
        waitUntil(() -> db.baseRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(title, ((TextView) detail.findViewById(R.id.event_top_title)).getText().toString());
        assertEquals("为您更新2条事件信息", ((TextView) detail.findViewById(R.id.eventDetail_updateTips)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.event_heat_rb).getVisibility());
        // The event passed in the intent supplies the ids for a direct server query. Its first
        // title must end the first row once the risk sort is picked; endsWith allows for text the
        // row places before the title.
        TestReportEntity.EventData event = (TestReportEntity.EventData) detail.getIntent().getSerializableExtra("eventBean");
        String riskiest = RetrofitPresenter.createApi(YcptApp.getInstance(), SafetyTestReportService.class)
                .getEventDetails(event.id, event.ids, 1, 10, 3, event.newIds).blockingFirst().data.get(0).title;
        detail.findViewById(R.id.event_risk_rb).performClick();
        waitUntil(() -> row(db.baseRecyclerView, 0, R.id.item_evaluate_title).endsWith(riskiest));

        // Built with no extras, EventActivity shows its fail layout with the missing-record text.
        ActivityBaseRefreshBinding none = TestFlowTest.binding(Robolectric.buildActivity(EventActivity.class).setup().get());
        waitUntil(() -> none.baseLoadFailLayout.getVisibility() == View.VISIBLE);
        assertEquals("测试记录不存在", none.baseLoadFailTv.getText().toString());
    }

    @Test
    public void articleHighlightsKeywordsAndOpensOriginalPageAndUnknownArticleIsToldOf() throws Exception {
        TestReportActivity report = report();
        RecyclerView news = TestFlowTest.<ActivityTestReportBinding>binding(report).testReportImageRv;
        // Called for its scrolling only, so the first holder exists before it is clicked.
        row(news, 0, R.id.item_evaluate_title);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        SearchResultDetailActivity detail = follow(report, SearchResultDetailActivity.class);
        ActivityWarnDetailBinding b = TestFlowTest.binding(detail);
        waitUntil(() -> b.tvTitleT.getText().length() > 0);
        // The report's first personal-risk item on the server must supply the article's title and
        // author.
        TestReportNewsEntity first = RetrofitPresenter.createApi(YcptApp.getInstance(), SafetyTestReportService.class)
                .getTestReport(YcptApp.getInstance().userInfo.userId, 1, updated).blockingFirst().data.personalRiskData.get(0);
        assertEquals(first.title, b.tvTitleT.getText().toString());
        assertEquals(first.author, b.tvResourceT.getText().toString());
        Spanned content = (Spanned) b.tvContent.getText();
        // There must be at least one coloured span, and each one must cover at least two
        // characters found in KEYS.
        ForegroundColorSpan[] marks = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        assertTrue(marks.length > 0);
        for (ForegroundColorSpan mark : marks) {
            String word = content.subSequence(content.getSpanStart(mark), content.getSpanEnd(mark)).toString();
            assertTrue(word, KEYS.contains(word) && word.length() >= 2);
        }

        b.btnWebDetail.performClick();
        WebMonitorDetailActivity page = follow(detail, WebMonitorDetailActivity.class);
        WebView web = TestFlowTest.<ActivityWebMonitorDetailBinding>binding(page).foresightWeb;
        // The original page loads the item's URL with the theme parameter. While the WebView can
        // go back, the back key goes back once and keeps the page open.
        assertEquals(first.url + "?theme=normal", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());

        // An unknown article id makes the page toast that the item does not exist or was deleted.
        Intent unknown = new Intent().putExtra("id", "999999").putExtra("searchKey", KEYS);
        Robolectric.buildActivity(SearchResultDetailActivity.class, unknown).setup().visible();
        waitUntil(() -> TestFlowTest.toasted("信息不存在或已删除"));
    }

}
