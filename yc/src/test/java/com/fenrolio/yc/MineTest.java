/*
 * Tests of the mine tab and the pages reached from it: the member and VIP summaries, profile
 * editing, the invite and share pages, the message list and feedback. openMine signs in a given
 * phone number, builds MainActivity and waits until the mine tab shows that number. Each test then
 * reads views through text, find and follow. A VIP is opened by paying an order through
 * server.markPaid between creating it and calling postOpenVip. Lists inside dialogs and activities
 * are measured and laid out by hand at 1080×1920, so their rows exist before they are clicked.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.activity.mine.MyMessageListActivity;
import com.fenrolio.yc.view.activity.mine.ShareActivity;
import com.fenrolio.yc.view.activity.mine.ShareDetailActivity;
import com.fenrolio.yc.view.activity.mine.UserFeedbackActivity;
import com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity;
import com.fenrolio.yc.view.activity.mine.vip.OpenVipSucActivity;
import com.fenrolio.yc.view.diyview.LabelsView;
import com.fenrolio.yc.view.util.MyH5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/** Account summary, profile, sharing, messages, feedback. */
public class MineTest extends AppTest {

    /**
     * The wait checks for null first because tv_login_id exists only once the mine fragment's view
     * is inflated; matching the phone number shows that the profile has loaded.
     */
    private static MainActivity openMine(String phone) throws Exception {
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        waitUntil(() -> main.findViewById(R.id.tv_login_id) != null && phone.equals(text(main, R.id.tv_login_id)));
        return main;
    }

    /**
     * Throws if the id is missing or its view is not a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsMemberThenVipSummaryWithTheirBanners() throws Exception {
        MainActivity main = openMine("13700019001");
        LoginEntity user = YcptApp.getInstance().userInfo;
        // A non-VIP member's remaining test count text must contain 3.
        assertTrue(text(main, R.id.tv_is_notVip_testNum), text(main, R.id.tv_is_notVip_testNum).contains("3"));
        ViewPager banner = main.findViewById(R.id.mineFrag_banner_viewPager);
        // A member sees two banner pages. After 5000 ms of idling the banner has moved to page 1,
        // and its image still opens MineNoVipActivity.
        assertEquals(2, banner.getAdapter().getCount());
        click("专属客服");
        follow(main, MineNoVipActivity.class);
        idle(5000);
        assertEquals(1, banner.getCurrentItem());
        find(banner, ImageView.class).performClick();
        follow(main, MineNoVipActivity.class);

        ApiService api = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
        // Creates an order for plan 1, marks it paid on the test server and opens the VIP. Posting
        // ACTION_OPEN_VIP then makes the mine tab switch to the VIP summary.
        String orderNo = api.getAliPayOrderInfo(user.userId, 1, "19.90").blockingFirst().data.orderNo;
        server.markPaid(orderNo);
        String endTime = api.postOpenVip(user.userId, 1, 0).blockingFirst().data.endTime;
        EventBus.getDefault().post(new MessageEvent("ACTION_OPEN_VIP"));
        waitUntil(() -> "13700019001".equals(text(main, R.id.tv_vip_id)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rtl_is_vip).getVisibility());
        // Only the first ten characters of endTime have to appear in the shown expiry text.
        assertTrue(text(main, R.id.tv_is_vip_timeout), text(main, R.id.tv_is_vip_timeout).contains(endTime.substring(0, 10)));
        assertTrue(text(main, R.id.tv_is_vip_testNum), text(main, R.id.tv_is_vip_testNum).contains("100"));
        // A VIP sees a single banner page, which leads to ShareDetailActivity instead.
        assertEquals(1, banner.getAdapter().getCount());
        find(banner, ImageView.class).performClick();
        follow(main, ShareDetailActivity.class);
    }

    @Test
    public void profileRefusesAnUnchangedSaveThenSavesEdits() throws Exception {
        MainActivity main = openMine("13700020001");
        main.findViewById(R.id.mine_novip_head).performClick();
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        // Saving with nothing changed only raises a toast; the activity stays open.
        click("编辑");
        click("保存");
        assertEquals("用户数据未修改，无需进行保存", lastToast());
        assertFalse(info.isFinishing());

        click("编辑");
        ((EditText) info.findViewById(R.id.edt_info_nickname)).setText("离线");
        // An offline save keeps the activity open and leaves the in-memory user's nickname
        // unchanged, so the edit is not applied locally before the server accepts it.
        online(false);
        click("保存");
        assertFalse(info.isFinishing());
        assertFalse("离线".equals(YcptApp.getInstance().userInfo.nickName));
        online(true);

        click("编辑");
        ((EditText) info.findViewById(R.id.edt_info_nickname)).setText("小云");
        ((EditText) info.findViewById(R.id.edt_info_subjection_unit)).setText("云测");
        click("所属行业");
        // The dialog's list is never laid out in the test, so it is measured and laid out by hand
        // so that the holder at position 1 exists. That row gives the expected industry, and
        // dialog_over confirms the choice.
        RecyclerView rows = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_over).performClick();
        assertEquals("金融业", ((TextView) info.findViewById(R.id.edt_info_industry)).getText().toString());
        click("保存");
        // After the activity finishes with the success toast, the profile is read back from the
        // server to prove that all three fields were stored.
        waitUntil(info::isFinishing);
        assertEquals("修改成功", lastToast());
        LoginEntity saved = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class)
                .getMineInfo(YcptApp.getInstance().userInfo.userId).blockingFirst().data;
        assertEquals("小云", saved.nickName);
        assertEquals("云测", saved.company);
        assertEquals("金融业", saved.industry);
    }

    @Test
    public void invitePageBridgeOpensShareWhichSharesTheServerQrImage() throws Exception {
        MainActivity main = openMine("13700025001");
        LoginEntity user = YcptApp.getInstance().userInfo;
        click("分享给好友");
        ShareDetailActivity detail = follow(main, ShareDetailActivity.class);
        WebView web = find(detail, WebView.class);
        // The expected invite address carries the user's id and token and the normal theme.
        String invite = "https://share.example/#/htmlserver/inviteFriends?userId=" + user.userId + "&token=" + user.token + "&theme=normal";
        assertEquals(invite, shadowOf(web).getLastLoadedUrl());
        // Any other address handed to the WebViewClient is sent out as ACTION_VIEW, and the
        // WebView stays on the invite page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page");
        assertEquals(Intent.ACTION_VIEW, shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals(invite, shadowOf(web).getLastLoadedUrl());
        // The bridge is registered under the JavaScript name "Android". cashOut with these
        // arguments starts nothing, while share() opens ShareActivity.
        MyH5 bridge = (MyH5) shadowOf(web).getJavascriptInterface("Android");
        bridge.cashOut("全部", "20");
        idle(100);
        assertNull(nextStarted(detail));
        bridge.share();
        idle(100);
        ShareActivity share = follow(detail, ShareActivity.class);
        ImageView qr = share.findViewById(R.id.share_qrcode);
        // Sharing waits for the QR image to load. The share button then starts a chooser whose
        // wrapped send intent's text contains the QR generation path, and the success toast
        // follows.
        waitUntil(() -> qr.getDrawable() != null);
        click("微信");
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("usercenter/qrcode/generateqrcode?url="));
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void messagesOpenTickSelectAllAndDelete() throws Exception {
        MainActivity main = openMine("13700028001");
        click("我的消息");
        MyMessageListActivity msgs = follow(main, MyMessageListActivity.class);
        ListView list = find(msgs, ListView.class);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Laid out by hand so that getChildAt(0) exists for performItemClick.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.performItemClick(list.getChildAt(0), 0, 0);
        SearchResultDetailActivity shown = follow(msgs, SearchResultDetailActivity.class);
        assertEquals("欢迎加入", ((TextView) shown.findViewById(R.id.tv_title_t)).getText().toString());

        // manage keeps the same view, so its text can be read after each step.
        View manage = withText("管理");
        click("管理");
        // A pull-down refresh while manage mode is on must bring the button back to its default
        // label. The second click then turns it to the done label.
        drag(msgs.findViewById(R.id.rtl_refresh), 600);
        list.requestLayout();
        list.layout(0, 0, 1080, 1920);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("管理", ((TextView) manage).getText().toString());
        click("管理");
        assertEquals("完成", ((TextView) manage).getText().toString());
        // delete(null) with nothing selected only toasts. After select-all the selection label
        // switches to its opposite, and deleting the only message shows the empty text and makes
        // manage INVISIBLE.
        msgs.delete(null);
        assertEquals("请选中要删除的数据", lastToast());
        click("全选");
        assertEquals("全不选", ((TextView) msgs.findViewById(R.id.myMsg_select_tv)).getText().toString());
        msgs.delete(null);
        TextView empty = msgs.findViewById(R.id.myMsg_load_fail_tv);
        waitUntil(() -> "暂无消息".equals(empty.getText().toString()));
        assertEquals(View.INVISIBLE, manage.getVisibility());

        // Finishing a test puts a message on the server; refreshing lists it and shows manage
        // again.
        TestFlowTest.finishedTest(YcptApp.getInstance().userInfo, "腾讯 周一");
        drag(msgs.findViewById(R.id.rtl_refresh), 600);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, manage.getVisibility());
    }

    @Test
    public void feedbackNeedsTextOrLabelThenShowsSuccess() throws Exception {
        MainActivity main = openMine("13700029001");
        click("用户反馈");
        UserFeedbackActivity feedback = follow(main, UserFeedbackActivity.class);
        // An empty submit toasts and starts no activity; one label plus text is accepted and opens
        // the success page titled for feedback.
        click("提交");
        assertEquals("您没有输入意见或者建议,也没有选择的标签，这样是不可以提交的喔 ...", lastToast());
        assertNull(nextStarted(feedback));
        LabelsView labels = find(feedback, LabelsView.class);
        labels.getChildAt(0).performClick();
        ((EditText) feedback.findViewById(R.id.cedt_input_content)).setText("希望增加导出报告");
        click("提交");
        OpenVipSucActivity done = follow(feedback, OpenVipSucActivity.class);
        assertEquals("用户反馈", ((TextView) done.findViewById(R.id.act_suc_title_tv)).getText().toString());
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_show_suc)).getText().toString());
    }
}
