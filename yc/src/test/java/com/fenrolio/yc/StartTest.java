/*
 * Robolectric tests of the first-launch path. The splash screen hands off after a delay to the
 * guide or to Login, depending on the stored isfirst flag. The three-page guide ends in Login
 * either by skipping or by swiping past its last page, while a short drag back leaves it open.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.view.activity.GuideActivity;
import com.fenrolio.yc.view.activity.SplashActivity;
import com.fenrolio.yc.view.activity.login.LoginActivity;
import com.fenrolio.yc.widgets.CircleProgressView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start and guide. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideThenLaterLaunchOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1900 ms nothing has started; 200 ms more crosses the splash delay and opens the
        // guide.
        idle(1900);
        assertEquals(null, nextStarted(splash));
        idle(200);
        follow(splash, GuideActivity.class);
        assertTrue(SPreferenceTools.getInstance(splash).readPreferences("isfirst", false));

        // With isfirst now stored as true, the next launch skips the guide and opens Login.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        follow(again, LoginActivity.class);
    }

    @Test
    public void guideSkipAndSwipePastLastPageOpenLogin() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().visible().get();
        assertEquals(3, find(guide, ViewPager.class).getAdapter().getCount());
        // After 3100 ms of clock the skip progress view is enabled, and skip then opens Login.
        idle(3100);
        assertTrue(find(guide, CircleProgressView.class).isEnabled());
        guide.skip(null);
        follow(guide, LoginActivity.class);

        GuideActivity swiped = Robolectric.buildActivity(GuideActivity.class).setup().visible().get();
        ViewPager pager = find(swiped, ViewPager.class);
        pager.setCurrentItem(2, false);
        idle(100);
        // Two drags of -40 px pull the last page to the left, past the end, which opens Login and
        // finishes the guide without starting anything else.
        pager.beginFakeDrag();
        pager.fakeDragBy(-40);
        pager.fakeDragBy(-40);
        follow(swiped, LoginActivity.class);
        assertTrue(swiped.isFinishing());
        assertEquals(null, nextStarted(swiped));

        GuideActivity back = Robolectric.buildActivity(GuideActivity.class).setup().visible().get();
        ViewPager last = find(back, ViewPager.class);
        last.setCurrentItem(2, false);
        idle(100);
        last.beginFakeDrag();
        // A 10 px drag the other way is released; after 1000 ms and computeScroll the pager
        // settles back on page 2 and the guide stays open.
        last.fakeDragBy(10);
        last.endFakeDrag();
        idle(1000);
        last.computeScroll();
        assertEquals(2, last.getCurrentItem());
        assertFalse(back.isFinishing());
    }
}
