/*
 * Robolectric tests of the skin chooser. Each test signs in, pages the ViewPager to a skin and
 * confirms. It then checks the skin name in SkinCompatManager, the colours on login screens, the
 * theme passed to agreement pages and which screen opens next. One test follows the first sign-in
 * path and an app restart; the other follows the path from settings, where confirming changes the
 * skin in place and leaves the screen open.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.view.activity.login.LoginActivity;
import com.fenrolio.yc.view.activity.login.UserAgreementActivity;
import com.fenrolio.yc.view.activity.setting.SkinSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import skin.support.SkinCompatManager;

/** Choosing a skin. */
public class SkinTest extends AppTest {

    @Test
    public void choosingWhiteAfterFirstSignInLoadsItsPackageOpensMainAndSurvivesRestart() throws Exception {
        signIn("13822220001");
        SkinSetActivity skin = Robolectric.buildActivity(SkinSetActivity.class).setup().visible().get();
        // Page 1 is the skin whose package is white.skin; paging without animation updates the
        // label at once.
        find(skin, ViewPager.class).setCurrentItem(1, false);
        assertEquals("天空蓝", ((TextView) skin.findViewById(R.id.skinSet_curSkin_tv)).getText().toString());
        skin.findViewById(R.id.skinSet_sure_btn).performClick();
        assertEquals("white.skin", SkinCompatManager.getInstance().getCurSkinName());
        follow(skin, MainActivity.class);
        assertTrue(skin.isFinishing());

        YcptApp app = YcptApp.getInstance();
        // Resetting the index and running onCreate again acts as a restart, which must restore
        // index 1 from storage.
        app.curSkinIndex = 0;
        app.onCreate();
        assertEquals(1, app.curSkinIndex);
        Intent agreement = new Intent(app, UserAgreementActivity.class).putExtra(UserAgreementActivity.EXT_AGREEMENTKEY, "service");
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, agreement).setup().get();
        // The restored skin reaches agreement pages as theme=white in the loaded address.
        assertEquals("https://app-host.example/#/htmlserver/service?theme=white", shadowOf(find(page, WebView.class)).getLastLoadedUrl());
        // a screen made after the restart takes the package's colours: tv_login_color, tv_login_color_hint
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        assertEquals(0xFF333333, ((TextView) withText("手机号登录")).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) login.findViewById(R.id.et_login_account)).getCurrentHintTextColor());
    }

    @Test
    public void fromSettingsMissingRedPackageLoadsNothingAndDefaultRestores() throws Exception {
        signIn("13822220002");
        Robolectric.buildActivity(LoginActivity.class).setup().visible();
        SkinSetActivity skin = Robolectric.buildActivity(SkinSetActivity.class,
                new Intent().putExtra(SkinSetActivity.EXT_FROMSET, true)).setup().visible().get();
        TextView sure = skin.findViewById(R.id.skinSet_sure_btn);
        ViewPager pager = find(skin, ViewPager.class);
        // When opened from settings, the confirm button starts disabled before any page change.
        assertFalse(sure.isEnabled());
        // Page 2's package is missing: the success toast still shows, but no skin name is set.
        pager.setCurrentItem(2, false);
        sure.performClick();
        assertEquals("风格更换成功", lastToast());
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());

        pager.setCurrentItem(1, false);
        assertEquals("立即使用", sure.getText().toString());
        sure.performClick();
        assertEquals("white.skin", SkinCompatManager.getInstance().getCurSkinName());
        // the live Login screen is re-skinned: the package's tv_login_color, then the app's own
        assertEquals(0xFF333333, ((TextView) withText("手机号登录")).getCurrentTextColor());
        // Page 0 is the default: the name returns to empty, the login label goes back to the app's
        // own 0xFFF1F1F1 and the index to 0, all without leaving the screen.
        pager.setCurrentItem(0, false);
        sure.performClick();
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals(0xFFF1F1F1, ((TextView) withText("手机号登录")).getCurrentTextColor());
        assertEquals(0, YcptApp.getInstance().curSkinIndex);
        assertEquals(null, nextStarted(skin));

        // On this path only finishAct leaves the chooser, and it goes to Main.
        skin.finishAct(null);
        follow(skin, MainActivity.class);
    }
}
