/*
 * Robolectric tests of the data tab's list and of keyword search, run against the app's Retrofit
 * API. Each test signs in a new user, opens MainActivity on the data tab and drives it through
 * clicks, drags and text entry using helpers from AppTest and WarningTest. It then waits on row
 * counts and titles. Expected content is fetched from the same server with direct ApiService calls
 * and blockingFirst, so the UI is compared with the data source itself. The search test also
 * follows the keyword history kept in shared preferences across several SearchActivity launches
 * until the confirm dialog clears it.
 */
package com.fenrolio.yc;

import static com.fenrolio.yc.WarningTest.loadMoreAfterAFailedOne;
import static com.fenrolio.yc.WarningTest.openTab;
import static com.fenrolio.yc.WarningTest.row;
import static com.fenrolio.yc.WarningTest.rows;
import static com.fenrolio.yc.WarningTest.signInWithTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.cache.GlobalVariable;
import com.fenrolio.yc.cache.IOTools;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.SearchActivity;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.diyview.LabelsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Source data with filters, search by keyword. */
public class DataTest extends AppTest {

    /**
     * Reads the tv_danger_title text inside the view that WarningTest.row returns for position i;
     * the cast throws if that child is not a TextView.
     */
    private static String title(RecyclerView rv, int i) {
        return ((TextView) row(rv, i).findViewById(R.id.tv_danger_title)).getText().toString();
    }

    /**
     * One user runs through the whole list flow in order, so each step starts from the state the
     * previous one left. The steps are the first page and its cache, a second page after a failed
     * load-more, a tab round trip, a media filter, a time range locked to non-VIP users, and a
     * filter with no results.
     */
    @Test
    public void dataListFiltersByMediaKeepsTimeForNonVipRefreshesPagesAndCaches() throws Exception {
        LoginEntity user = signInWithTests("13800000701", "腾飞科技 张伟", "华信集团 李娜");
        MainActivity main = openTab(R.id.main_tab_data, R.id.base_recycler_view);
        RecyclerView rv = main.findViewById(R.id.base_recycler_view);
        assertEquals(10, rows(rv));
        // The first page's raw response is cached as a string under the temp cache path plus
        // "dataList". Splitting on the "id" key yields one more piece than there are matches, as
        // long as the text does not end with it, so length - 1 counts records: ten records give
        // eleven pieces.
        assertEquals(10, ((String) IOTools.readObject(GlobalVariable.getInstance().getTempCache() + "dataList")).split("\"id\"").length - 1);

        View list = main.findViewById(R.id.base_swipe_refresh_layout);
        loadMoreAfterAFailedOne(list, rv);
        // The row count after the second page is appended; the media filter below must bring the
        // list under it.
        int all = rows(rv);
        // Fetches page 2 of size 10 with the unfiltered arguments. Its first title must appear in
        // row 10, the first row of the appended page, so pages are added in server order. contains
        // rather than equals allows for text the row adds around the title.
        String second = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class)
                .getSearchResultList(2, 10, user.userId, "", "全部", "全部", 0, 0).blockingFirst().data.get(0).title;
        assertTrue(title(rv, 10), title(rv, 10).contains(second));
        String first = title(rv, 0);
        main.tabClick(main.findViewById(R.id.main_tab_home));
        main.tabClick(main.findViewById(R.id.main_tab_data));
        // Leaving the tab and coming back must reset the list to exactly one page with the same
        // first row, dropping the appended page.
        waitUntil(() -> rows(rv) == 10 && first.equals(title(rv, 0)));

        click(main, "媒体类型");
        click(main, "新闻");
        withText("已选：新闻");
        click(main, "确定");
        // The filtered result must be shorter than the two-page list, and every row must carry the
        // news prefix in its title.
        waitUntil(() -> rows(rv) < all);
        for (int i = 0; i < rows(rv); i++) {
            assertTrue(title(rv, i), title(rv, i).startsWith("【新闻】"));
        }
        withText("新闻");

        click(main, "近1个月");
        click(main, "近1年");
        // For this non-VIP user the one-year range opens MineNoVipActivity instead, and the range
        // label stays on the one-month choice.
        assertEquals(MineNoVipActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        withText("近1个月");

        click(main, "新闻");
        click(main, "博客");
        click(main, "确定");
        // A media type with no results shows the load-fail layout and hides the list. A pull-down
        // drag then reloads ten rows, and the media label reads its default text again.
        waitUntil(() -> main.findViewById(R.id.base_load_fail_layout).isShown() && !rv.isShown());
        drag(list, 600);
        waitUntil(() -> rows(rv) == 10 && rv.isShown());
        withText("媒体类型");
    }

    @Test
    public void failedFirstLoadGivesWayToAPulledList() throws Exception {
        signInWithTests("13800000703", "腾飞科技 张伟");
        // Going offline before MainActivity is built makes the very first request of the data tab
        // fail; the 100 ms idle lets that failure reach the UI.
        online(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.tabClick(main.findViewById(R.id.main_tab_data));
        idle(100);
        assertTrue(main.findViewById(R.id.base_load_fail_layout).isShown());
        online(true);
        RecyclerView rv = main.findViewById(R.id.base_recycler_view);
        // Once online again, a pull-down on the refresh layout replaces the fail layout with a
        // full first page.
        drag(main.findViewById(R.id.base_swipe_refresh_layout), 600);
        waitUntil(() -> rows(rv) == 10 && rv.isShown());
    }

    @Test
    public void searchNeedsKeywordKeepsHistoryReloadsDataWithItAndBackArrowEndsIt() throws Exception {
        signInWithTests("13800000702", "腾飞科技 张伟");
        MainActivity main = openTab(R.id.main_tab_data, R.id.base_recycler_view);
        main.findViewById(R.id.dataFrag_search_layout).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        assertTrue(search.findViewById(R.id.search_noData_layout).isShown());
        // An empty keyword only raises a toast; SearchActivity stays open.
        click(search, "搜索");
        assertEquals("请输入搜索任务名", lastToast());

        ((EditText) search.findViewById(R.id.act_search_et)).setText(" 张伟 ");
        // The keyword is typed with spaces on both sides. After searching, SearchActivity
        // finishes, the data tab shows the trimmed keyword and its back arrow, and the reloaded
        // rows match the keyword.
        click(search, "搜索");
        assertTrue(search.isFinishing());
        assertEquals("张伟", ((TextView) main.findViewById(R.id.dataFrag_search)).getText().toString());
        assertTrue(main.findViewById(R.id.topDataFrag_back).isShown());
        RecyclerView rv = main.findViewById(R.id.base_recycler_view);
        waitUntil(() -> rows(rv) > 0 && title(rv, 0).contains("张伟"));

        main.findViewById(R.id.dataFrag_search_layout).performClick();
        SearchActivity again = follow(main, SearchActivity.class);
        ((EditText) again.findViewById(R.id.act_search_et)).setText("无此人");
        click(again, "搜索");
        // A keyword with no matches leaves the list empty: the fail layout is shown with the
        // no-results text.
        waitUntil(() -> "无搜索结果".equals(((TextView) main.findViewById(R.id.base_load_fail_tv)).getText().toString())
                && main.findViewById(R.id.base_load_fail_layout).isShown());

        // The back arrow starts SearchActivity again; closing it with finishAct(null) clears the
        // keyword, restores the task layout, hides the back arrow and reloads the unfiltered list.
        main.findViewById(R.id.topDataFrag_back).performClick();
        follow(main, SearchActivity.class).finishAct(null);
        assertEquals("", ((TextView) main.findViewById(R.id.dataFrag_search)).getText().toString());
        assertTrue(main.findViewById(R.id.dataFrag_task_layout).isShown() && !main.findViewById(R.id.topDataFrag_back).isShown());
        waitUntil(() -> rv.isShown() && rows(rv) > 0);

        main.findViewById(R.id.dataFrag_search_layout).performClick();
        SearchActivity history = follow(main, SearchActivity.class);
        LabelsView labels = history.findViewById(R.id.search_history_labels);
        // The history holds both keywords, newest first, so the keyword with no matches is at
        // index 0.
        assertEquals(2, labels.getChildCount());
        assertEquals("无此人", ((TextView) labels.getChildAt(0)).getText().toString());
        // A long-click shows the close button; clicking it removes only the long-clicked label.
        withText("张伟").performLongClick();
        assertTrue(history.findViewById(R.id.history_label_close).isShown());
        history.findViewById(R.id.history_label_close).performClick();
        assertEquals(1, labels.getChildCount());
        assertEquals("无此人", ((TextView) labels.getChildAt(0)).getText().toString());
        // Clearing with the dialog's confirm button shows the empty layout and removes the key
        // from the "search_history" preferences file, so getString falls back to its null default.
        click(history, "清空");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_commonTips_sure).performClick();
        assertTrue(history.findViewById(R.id.search_noData_layout).isShown());
        assertEquals(null, history.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", null));
    }
}
