/*
 * Robolectric tests of the warning tab and the task pickers shared by the warning and data tabs.
 * signInWithTests makes the server hold warnings by running searches to completion through the
 * API; openTab then opens MainActivity on a tab and waits for its list. Assertions read state kept
 * on MainActivity (number, labelEntity) as well as views, the cached list file and the intents the
 * app starts. Rows are checked through row(), which binds a fresh holder from the adapter, or
 * through holders that are on screen when a row must be clicked.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.cache.GlobalVariable;
import com.fenrolio.yc.cache.IOTools;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.ContackTaskActivity;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;
import com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Warnings, task filter, read all. */
public class WarningTest extends AppTest {

    /** Signs in and runs tests of the given keys one after another to their end, so the server has warnings for the user. */
    static LoginEntity signInWithTests(String phone, String... keys) throws InterruptedException {
        // Each key starts a search, and the loop polls its progress every 300 ms until proScore
        // reaches 100, so searches run one after another and each has finished when this returns.
        LoginEntity user = signIn(phone);
        ApiService api = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
        for (String key : keys) {
            api.getSafetySearch(key, user.userId, 0, 0).blockingFirst();
            while (api.getSafetyProgress(user.userId).blockingFirst().data.proScore < 100) {
                Thread.sleep(300);
            }
        }
        return user;
    }

    /** Opens MainActivity, taps the tab with the given id and waits until its list has rows. */
    static MainActivity openTab(int tabId, int listId) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // tabClick is called directly with the tab's view, as a tap would pass it.
        main.tabClick(main.findViewById(tabId));
        idle(100);
        RecyclerView rv = main.findViewById(listId);
        // The list may get its adapter and rows some time after the tab switch, so all three
        // conditions are polled together.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.isShown());
        return main;
    }

    /** Row i of the list as the adapter binds it. */
    static View row(RecyclerView rv, int i) {
        // Creates and binds a new holder instead of using the one on screen, so the row reflects
        // the adapter's data even if it is not laid out; i must be below the item count.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
        rv.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** At the end of the first page, pushes for more once without network and once with it, until more rows show. */
    static void loadMoreAfterAFailedOne(View refresh, RecyclerView rv) throws InterruptedException {
        // Index 9 is the last row of a first page of 10.
        rv.scrollToPosition(9);
        idle(100);
        // The first pull for more is made offline so it fails; the second, online, must still load
        // more, proving a failed load does not block the next.
        online(false);
        // -600 is used at the list's end to ask for more rows, opposite to the +600 pull at the
        // top that refreshes.
        drag(refresh, -600);
        online(true);
        drag(refresh, -600);
        // More than 10 rows means a second page was appended.
        waitUntil(() -> rows(rv) > 10);
    }

    static int rows(RecyclerView rv) {
        // Returns 0 before an adapter is set, so waits can poll it safely.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The read-all button, an image known by its content description. */
    private static View readAllButton(MainActivity main) {
        ArrayList<View> out = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(out, "全部已读", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // out.get(0) throws if no view has that content description.
        return out.get(0);
    }

    private static View taskButton(MainActivity main) {
        // The parent of the task label is the part that is shown, hidden and clicked.
        return (View) main.findViewById(R.id.warningFrag_task_tv).getParent();
    }

    private static String level(RecyclerView rv, int i) {
        TextView level = row(rv, i).findViewById(R.id.item_warning_level);
        return level.getText().toString();
    }

    @Test
    public void warningListPagesRefreshesCachesAndOpensRowAsRead() throws Exception {
        signInWithTests("13800000601", "腾飞科技 张伟");
        MainActivity main = openTab(R.id.main_tab_warning, R.id.warningFrag_recycler_view);
        RecyclerView rv = main.findViewById(R.id.warningFrag_recycler_view);
        assertEquals(10, rows(rv));
        assertTrue(main.findViewById(R.id.warningFrag_addInfo_layout).isShown());
        waitUntil(() -> main.number > 10);
        // number is the count of new warnings, and the tip text is built from it.
        assertEquals("为您更新" + main.number + "条预警", ((TextView) main.findViewById(R.id.warnFrag_updateTips)).getText().toString());
        // Counts "\"id\"" occurrences in the cached JSON: split into n+1 pieces gives n entries,
        // so 10 entries give 11 pieces; only the first page is cached.
        assertEquals(10, ((String) IOTools.readObject(GlobalVariable.getInstance().getTempCache() + "warnList")).split("\"id\"").length - 1);

        View refresh = main.findViewById(R.id.warningFrag_refresh_layout);
        loadMoreAfterAFailedOne(refresh, rv);
        int all = rows(rv);
        rv.scrollToPosition(all - 1);
        idle(100);
        // Pulling for more once every row is loaded must add nothing; the sleep gives a wrong load
        // time to show up.
        drag(refresh, -600);
        Thread.sleep(500);
        idle(100);
        assertEquals(all, rows(rv));
        rv.scrollToPosition(0);
        idle(100);
        drag(refresh, 600);
        // A pull-down refresh resets the list to its first page of 10.
        waitUntil(() -> rows(rv) == 10);

        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(first.findViewById(R.id.item_warning_unread).isShown());
        first.performClick();
        // Rebinding row 0 from the adapter shows the item was marked read in the data, not only in
        // the clicked view.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.item_warning_unread).getVisibility());
        SearchResultDetailActivity detail = follow(main, SearchResultDetailActivity.class);
        String title = ((TextView) first.findViewById(R.id.item_warning_title)).getText().toString();
        waitUntil(() -> title.equals(((TextView) detail.findViewById(R.id.tv_title_t)).getText().toString()));

        main.tabClick(main.findViewById(R.id.main_tab_home));
        main.tabClick(main.findViewById(R.id.main_tab_warning));
        idle(100);
        // On returning to the tab the list stays shown and the add-info tip stays hidden.
        assertTrue(rv.isShown() && !main.findViewById(R.id.warningFrag_addInfo_layout).isShown());
    }

    @Test
    public void userWithoutTestsHasNoWarnings() throws Exception {
        signIn("13800000606");
        // Starting offline, repeated visits to the tab must leave no dialog showing.
        online(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.tabClick(main.findViewById(R.id.main_tab_warning));
        idle(100);
        main.tabClick(main.findViewById(R.id.main_tab_home));
        main.tabClick(main.findViewById(R.id.main_tab_warning));
        idle(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        online(true);
        main.tabClick(main.findViewById(R.id.main_tab_home));
        main.tabClick(main.findViewById(R.id.main_tab_warning));
        idle(100);
        waitUntil(() -> main.labelEntity != null && main.findViewById(R.id.warningFrag_noData).isShown());
        // A user with no tests gets label type 2 and the no-data view instead of the list.
        assertEquals(2, main.labelEntity.type);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!main.findViewById(R.id.warningFrag_recycler_view).isShown());
    }

    @Test
    public void levelButtonsAndRiskSortFilterAndOrderWarnings() throws Exception {
        signInWithTests("13800000602", "腾飞科技 张伟");
        MainActivity main = openTab(R.id.main_tab_warning, R.id.warningFrag_recycler_view);
        RecyclerView rv = main.findViewById(R.id.warningFrag_recycler_view);
        int all = rows(rv);
        click(main, "三级");
        waitUntil(() -> rows(rv) < all);
        for (int i = 0; i < rows(rv); i++) {
            assertEquals("高风险", level(rv, i));
        }
        click(main, "全部");
        waitUntil(() -> rows(rv) == all);
        main.findViewById(R.id.warnFrag_sort).performClick();
        PopupWindow sort = shadowOf(YcptApp.getInstance()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.dialog_risk_sort).performClick();
        assertTrue(!sort.isShowing());
        waitUntil(() -> level(rv, 0).equals("高风险") && level(rv, rows(rv) - 1).equals("低风险"));
    }

    @Test
    public void infoTipLeadsToMyInfoAndNamedUserGetsMineAndRelationTabs() throws Exception {
        LoginEntity user = signInWithTests("13800000603", "腾飞科技 张伟");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        main.tabClick(main.findViewById(R.id.main_tab_warning));
        idle(100);
        waitUntil(() -> main.labelEntity != null && main.findViewById(R.id.warningFrag_addInfo_layout).isShown());
        assertTrue(main.findViewById(R.id.warnFrag_notMyTitle_layout).isShown());
        click(main, "完善个人信息，预警更精准 ›");
        // The tip opens MyInfoActivity and is hidden afterwards.
        assertEquals(MyInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(!main.findViewById(R.id.warningFrag_addInfo_layout).isShown());

        // Setting a name and company through the API gives the user the personal and following
        // tabs.
        RetrofitPresenter.createApi(main, ApiService.class).getChangeMineInfo(user.userId, null, "赵强", null, "华信集团", null, null).blockingFirst();
        user.name = "赵强";
        // Pauses, stops and restarts the same activity so it reloads the labels with the new name.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> main.findViewById(R.id.warnFrag_myTitle_layout).isShown());
        // A named user gets label type 1.
        assertEquals(1, main.labelEntity.type);
        click(main, "个人");
        waitUntil(() -> rows(main.findViewById(R.id.warningFrag_recycler_view)) > 0);
        RecyclerView rv = main.findViewById(R.id.warningFrag_recycler_view);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row in the personal tab opens its detail with the realId of the first entry of myList.
        assertEquals(main.labelEntity.myList.get(0).realId, nextStarted(main).getStringExtra("realList"));
        // The task button is hidden on the personal tab and shown on the following tab.
        assertTrue(!taskButton(main).isShown());
        click(main, "关注");
        assertTrue(taskButton(main).isShown());
        idle(100);
        waitUntil(() -> rows(rv) > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Rows in the following tab are tied to otherList entries instead.
        assertEquals(main.labelEntity.otherList.get(0).realId, nextStarted(main).getStringExtra("realList"));
    }

    @Test
    public void taskPickerSwitchesWarningAndDataListsOnceLabelsAreLoaded() throws Exception {
        signInWithTests("13800000604", "腾飞科技 张伟", "华信集团 李娜");
        MainActivity main = openTab(R.id.main_tab_data, R.id.base_recycler_view);
        waitUntil(() -> main.labelEntity != null);
        main.findViewById(R.id.dataFrag_task_layout).performClick();
        // Opening and closing the data tab's picker once before any choice must not break the
        // warning tab's picker.
        follow(main, ContackTaskActivity.class).finish();

        main.tabClick(main.findViewById(R.id.main_tab_warning));
        idle(100);
        RecyclerView warnings = main.findViewById(R.id.warningFrag_recycler_view);
        waitUntil(() -> main.labelEntity != null && warnings.isShown() && rows(warnings) > 0);
        taskButton(main).performClick();
        ContackTaskActivity picker = follow(main, ContackTaskActivity.class);
        RecyclerView tasks = picker.findViewById(R.id.contactTask_rv);
        // One entry for all tasks plus the two keys searched above: 1 + 2 = 3.
        assertEquals(3, rows(tasks));
        assertEquals("全部任务", ((TextView) row(tasks, 0).findViewById(R.id.item_contact_name)).getText().toString());
        click(picker, "华信集团 李娜");
        // Picking a task closes the picker, and the label shows only the part of the key after the
        // space.
        assertTrue(picker.isFinishing());
        TextView task = main.findViewById(R.id.warningFrag_task_tv);
        assertEquals("李娜", task.getText().toString());
        String linaId = main.labelEntity.otherList.get(0).realId;
        waitUntil(() -> rows(warnings) > 0 && warnings.findViewHolderForAdapterPosition(0) != null);
        warnings.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(main);
        assertEquals(linaId, detail.getStringExtra("realList"));
        // Both the task's realId and its full key travel with the detail intent.
        assertEquals("华信集团 李娜", detail.getStringExtra("searchKey"));

        main.tabClick(main.findViewById(R.id.main_tab_data));
        idle(100);
        main.findViewById(R.id.dataFrag_task_layout).performClick();
        ContackTaskActivity dataPicker = follow(main, ContackTaskActivity.class);
        click(dataPicker, "华信集团 李娜");
        // The data tab's picker sets its own label, and its rows carry the chosen key.
        assertEquals("李娜", ((TextView) main.findViewById(R.id.task_tv)).getText().toString());
        RecyclerView data = main.findViewById(R.id.base_recycler_view);
        waitUntil(() -> rows(data) > 0 && data.findViewHolderForAdapterPosition(0) != null);
        data.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("华信集团 李娜", nextStarted(main).getStringExtra("searchKey"));

        main.tabClick(main.findViewById(R.id.main_tab_warning));
        idle(100);
        // After a pick on the data tab, the warning tab's label is back to its default and its
        // rows send an empty search key.
        assertEquals("任务", task.getText().toString());
        warnings.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("", nextStarted(main).getStringExtra("searchKey"));
    }

    @Test
    public void readAllAsksThenMarksEveryWarningReadAndSaysSoWhenNoneIsUnread() throws Exception {
        signInWithTests("13800000605", "腾飞科技 张伟");
        MainActivity main = openTab(R.id.main_tab_warning, R.id.warningFrag_recycler_view);
        RecyclerView rv = main.findViewById(R.id.warningFrag_recycler_view);
        waitUntil(() -> main.number > 0);
        readAllButton(main).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Read-all asks for confirmation first.
        assertEquals("确定要将所有信息设置为已读状态吗？", ((TextView) dialog.findViewById(R.id.dialog_commonTips_content)).getText().toString());
        dialog.findViewById(R.id.dialog_commonTips_sure).performClick();
        // Both the unread count and the adapter's row 0 must show everything read.
        waitUntil(() -> main.number == 0 && row(rv, 0).findViewById(R.id.item_warning_unread).getVisibility() == View.GONE);
        // The unread badge on the main tabs is hidden too.
        assertTrue(!main.findViewById(R.id.main_unread).isShown());

        readAllButton(main).performClick();
        // Pressing read-all again with nothing unread only shows a toast.
        assertEquals("所有信息均为已读状态！", lastToast());
    }
}
