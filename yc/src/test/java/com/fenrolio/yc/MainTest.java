/*
 * Tests that each main tab shows exactly one fragment and that the warning badge shows the
 * server's unread count. The test starts a search through the API, polls progress until it reaches
 * 100 and reads the unread count from the server before MainActivity is built, so the badge has
 * data on its first load. Reading the danger detail and posting the update event must then hide
 * the badge.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.fragment.DataFragment;
import com.fenrolio.yc.view.fragment.HomeFragment;
import com.fenrolio.yc.view.fragment.MineFragment;
import com.fenrolio.yc.view.fragment.WarningFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;

/** The main tabs and the unread-warning badge. */
public class MainTest extends AppTest {

    @Test
    public void eachTabShowsItsPageAndWarningBadgeShowsServerUnreadCount() throws Exception {
        LoginEntity user = signIn("13833330001");
        ApiService api = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
        // The id of the search started here is the one getReadNum counts unread items for.
        String realId = api.getSafetySearch("张三", user.userId, 0, 0).blockingFirst().data.id;
        // Each check polls the server again, until the user's progress score reaches 100.
        waitUntil(() -> api.getSafetyProgress(user.userId).blockingFirst().data.proScore == 100);
        // The payload is read through Number, so any numeric type the JSON maps to gives the int.
        int unread = ((Number) api.getReadNum(realId, user.userId, 0).blockingFirst().data).intValue();
        assertTrue(unread > 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TextView badge = main.findViewById(R.id.main_unread);
        assertShown(main, HomeFragment.class);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), badge.getText().toString());

        main.findViewById(R.id.main_tab_warning).performClick();
        assertShown(main, WarningFragment.class);
        assertTrue(main.findViewById(R.id.main_tab_warning).isSelected());

        // After the danger detail is read on the server, the posted ACTION_UPDATA_UNREADCOUNT
        // event must lead MainActivity to a count that hides the badge (GONE).
        api.getDangerDetail(user.userId, "0").blockingFirst();
        EventBus.getDefault().post(new MessageEvent("ACTION_UPDATA_UNREADCOUNT"));
        waitUntil(() -> badge.getVisibility() == View.GONE);

        main.findViewById(R.id.main_tab_data).performClick();
        assertShown(main, DataFragment.class);
        main.findViewById(R.id.main_tab_mine).performClick();
        assertShown(main, MineFragment.class);
        main.findViewById(R.id.main_tab_home).performClick();
        assertShown(main, HomeFragment.class);
    }

    /**
     * Idles 100 ms so that pending fragment changes apply, then requires every visible fragment to
     * be of cls and exactly one to be visible. If two were visible, the count check fails even
     * when both match cls.
     */
    private static void assertShown(MainActivity main, Class<? extends Fragment> cls) {
        idle(100);
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown++;
                assertEquals(cls, fragment.getClass());
            }
        }
        assertEquals(1, shown);
    }
}
