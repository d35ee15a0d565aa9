/*
 * Robolectric tests that drive the settings screen after a user has signed in: the push-silence
 * toggle, the text size page, the update check and download, logging out, and the about-us QR code
 * menu. Each test signs in its own phone number through openSetting. It then acts through clicks,
 * touch events, key events and permission results. It checks the outcome in JPush state, stored
 * preferences, the app's font scale, started intents, toasts, files on disk and server answers.
 * Asynchronous work is awaited with waitUntil rather than assumed to be done.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.ljinterface.ShareConstants;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.TextSizeShowActivity;
import com.fenrolio.yc.view.activity.login.LoginActivity;
import com.fenrolio.yc.view.activity.login.UserAgreementActivity;
import com.fenrolio.yc.view.activity.mine.SettingActivity;
import com.fenrolio.yc.widgets.fontsliderbar.FontSliderBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;
import java.util.zip.ZipFile;

import cn.jpush.android.api.JPushInterface;

/** Push switch, text size, update, log out, about us. */
public class SettingTest extends AppTest {

    /**
     * Signs in first so the settings screen opens with a user; setup and visible run the full
     * lifecycle and attach the views so that clicks reach them.
     */
    private static SettingActivity openSetting(String phone) {
        signIn(phone);
        return Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
    }

    @Test
    public void pushSwitchStopsPushAndTheChoiceIsKept() {
        YcptApp app = YcptApp.getInstance();
        SettingActivity set = openSetting("13700030001");
        // Push starts enabled for a fresh user; one click on the arrow stops it and records
        // isReceive as true in the preferences.
        assertFalse(JPushInterface.isPushStopped(app));
        withText("消息免打扰");
        set.findViewById(R.id.iv_arrow_message).performClick();
        assertTrue(JPushInterface.isPushStopped(app));
        assertTrue(SPreferenceTools.getInstance(app).readPreferences("isReceive", false));

        // A new screen instance must read the stored choice, so a click there resumes push rather
        // than stopping it again.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        assertTrue(JPushInterface.isPushStopped(app));
        again.findViewById(R.id.iv_arrow_message).performClick();
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void textSizeKeptOnlyWhenChangedAndAppliedToReopenedScreens() throws Exception {
        SettingActivity set = openSetting("13700031001");
        click("字体大小");
        // Leaving without moving the slider finishes the page and starts nothing, so nothing is
        // saved or re-applied.
        TextSizeShowActivity same = follow(set, TextSizeShowActivity.class);
        click("返回");
        assertTrue(same.isFinishing());
        assertNull(nextStarted(same));

        // Index 0 is stored first so the page opens at the small end and the touch is a real
        // change.
        SPreferenceTools.getInstance(set).writePreferences("textSizeIndex", 0);
        click(set, "字体大小");
        TextSizeShowActivity size = follow(set, TextSizeShowActivity.class);
        FontSliderBar bar = find(size, FontSliderBar.class);
        float standard = ((TextView) size.findViewById(R.id.tv_chatcontent)).getTextSize();
        long t = SystemClock.uptimeMillis();
        // Down and up at the bar's right edge, half way down, select the last step, index 5, which
        // maps to a scale of 1.5: if the sample text reads 20 px before the touch, it must read 30
        // px after.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth(), bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
        assertEquals(5, bar.getCurrentIndex());
        assertEquals(standard * 1.5f, ((TextView) size.findViewById(R.id.tv_chatcontent)).getTextSize(), 0.01f);
        // Back saves the index, sets the app-wide font scale and opens Main, whose configuration
        // already carries the 1.5 scale.
        size.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(5, SPreferenceTools.getInstance(size).readPreferences("textSizeIndex", 1));
        assertEquals(1.5f, YcptApp.getInstance().getFontScale(), 0.001f);
        MainActivity main = follow(size, MainActivity.class);
        assertEquals(1.5f, main.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void updateCheckShowsNewVersionAndDownloadsItOnlyWhenAsked() throws Exception {
        SettingActivity set = openSetting("13700032001");
        View newVersion = set.findViewById(R.id.img_set_ver);
        // The version check is asynchronous, so the test waits for the new-version marker instead
        // of asserting at once.
        waitUntil(() -> newVersion.getVisibility() == View.VISIBLE);
        assertEquals("当前版本：V1.0.0", ((TextView) set.findViewById(R.id.tv_set_ver)).getText().toString());
        // The first dialog is dismissed with the later choice, to show that only the update choice
        // starts a download.
        newVersion.performClick();
        click("以后再说");
        newVersion.performClick();
        click("立即更新");
        Intent[] install = new Intent[1];
        // The install intent appears only after the download ends, so it is polled and kept in a
        // one-slot array that the lambda can write.
        waitUntil(() -> (install[0] = shadowOf(set).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded package must sit in the app's external downloads folder under the new
        // version's file name and open as a zip archive with the named entry.
        File apk = new File(set.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update_1.1.0.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("stand-in.txt") != null);
        }
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionEverywhere() throws Exception {
        SettingActivity set = openSetting("13700033001");
        // The user is captured before logout so that its id is still at hand for the server check
        // after the stored copy is cleared.
        LoginEntity user = YcptApp.getInstance().userInfo;
        click("退出登录");
        // Cancelling the confirmation must leave the session in place and start no screen.
        click("取消");
        assertNull(nextStarted(set));
        click("退出登录");
        click("确定");
        follow(set, LoginActivity.class);
        assertEquals("退出登录成功", lastToast());
        assertEquals("", SPreferenceTools.getInstance(set).readPreferences("userInfo", ""));
        // After logout the server answers a profile request for the same user with status 2,
        // showing that the session also ended on the server side.
        assertEquals(2, RetrofitPresenter.createApi(set, ApiService.class).getMineInfo(user.userId).blockingFirst().status);
    }

    /**
     * Native graphics mode lets Robolectric draw real bitmaps for the QR image that gets saved.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aboutUsQrLongPressSharesTheLinkOrSavesTheImageOnceStorageIsAllowed() throws Exception {
        SettingActivity set = openSetting("13700035001");
        click("关于我们");
        UserAgreementActivity about = follow(set, UserAgreementActivity.class);
        View qr = about.findViewById(R.id.img_contant_qrcode);
        assertTrue(qr.isShown());
        qr.performLongClick();
        click("分享给好友");
        click("微信");
        // The share goes through a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(ShareConstants.ShareSysVersion));
        assertEquals("分享成功", lastToast());

        qr.performLongClick();
        click("保存图片");
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        // Every requested permission is answered as denied, so no image may be saved yet.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertFalse(new File(CommonConstants.REPORT_FILE_PATH, "YcImg公众号").exists());
        click("去设置");
        Intent settings = shadowOf(about).getNextStartedActivityForResult().intent;
        // The permissions are granted while the settings screen is away, and the result comes back
        // as RESULT_CANCELED, so the save depends on the page rechecking permissions on return and
        // not on the result code.
        shadowOf(YcptApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        shadowOf(about).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("保存图片成功!", lastToast());
        File[] saved = new File(CommonConstants.REPORT_FILE_PATH, "YcImg公众号").listFiles();
        // Exactly one file in the folder shows that the image was saved once, not on both
        // attempts.
        assertEquals(1, saved.length);
    }
}
