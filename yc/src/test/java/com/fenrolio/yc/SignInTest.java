/*
 * Robolectric tests for reaching a signed-in state: restoring a stored user at launch, the
 * agreement dialog and pages, requesting an SMS code and logging in with it, and the order in
 * which login input is checked. The tests inspect started screens, toasts, stored preferences, the
 * app's in-memory user and per-user counters kept by the shared test server. openLogin and
 * enterCodeAndLogin repeat the setup that the login tests need. text finds dialog buttons by their
 * label, because dialog views live in their own window and not in the activity's hierarchy.
 */
package com.fenrolio.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.view.activity.SplashActivity;
import com.fenrolio.yc.view.activity.dailog.UserAgreeDialog;
import com.fenrolio.yc.view.activity.login.LoginActivity;
import com.fenrolio.yc.view.activity.login.UserAgreementActivity;
import com.fenrolio.yc.view.activity.setting.SkinSetActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Restoring a stored user, agreements, sign-in with phone and SMS code. */
public class SignInTest extends AppTest {

    @Test
    public void laterLaunchRestoresStoredUserReportsStartUpAndOpensMainOnlyWithToken() throws Exception {
        LoginEntity user = signIn("13811110001");
        // Clearing the in-memory user forces the splash screen to rebuild it from the stored
        // preferences.
        YcptApp.getInstance().userInfo = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock 2000 ms passes the splash delay, which lies between 1900 and 2100
        // ms, as the start test shows.
        idle(2000);
        follow(splash, MainActivity.class);
        assertEquals(user.mobilephone, YcptApp.getInstance().userInfo.mobilephone);
        // The server counts one start-up report per launch for this user.
        waitUntil(() -> server.startUps(user.userId) == 1);

        // A stored user with an empty token still reports start-up, so the count reaches 2, but is
        // sent to Login instead of Main.
        user.token = "";
        SPreferenceTools.getInstance(splash).writePreferences("userInfo", new Gson().toJson(user));
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        follow(again, LoginActivity.class);
        waitUntil(() -> server.startUps(user.userId) == 2);
    }

    @Test
    public void agreeDialogOpensAgreementPagesWithKeyAndThemeAndIgnoresBack() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreeDialog);
        // Both halves of a back press are sent, and the dialog must stay open, so it can only be
        // left through its buttons.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        text(dialog.getWindow().getDecorView(), "《用户服务协议》").performClick();
        UserAgreementActivity page = follow(login, UserAgreementActivity.class);
        assertEquals("用户服务协议", ((TextView) page.findViewById(R.id.act_userAgreement_title_tv)).getText().toString());
        WebView web = find(page, WebView.class);
        // The page loads the agreement under key service with the current theme, which is normal
        // for the default skin.
        assertEquals("https://app-host.example/#/htmlserver/service?theme=normal", shadowOf(web).getLastLoadedUrl());
        // A link to another host is handed to an ACTION_VIEW intent, while the web view keeps the
        // agreement page loaded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page");
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertEquals("https://app-host.example/#/htmlserver/service?theme=normal", shadowOf(web).getLastLoadedUrl());
        // Agreeing dismisses the dialog; after that, the privacy link on the login screen opens
        // the page under key privacy.
        text(dialog.getWindow().getDecorView(), "同意").performClick();
        assertFalse(dialog.isShowing());

        login.findViewById(R.id.tv_privacy_agreement).performClick();
        UserAgreementActivity privacy = follow(login, UserAgreementActivity.class);
        assertEquals("https://app-host.example/#/htmlserver/privacy?theme=normal", shadowOf(find(privacy, WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void codeCountsDownAndLoginSavesUserThenSkinSetFirstMainAfter() throws Exception {
        LoginActivity login = openLogin();
        TextView getCode = login.findViewById(R.id.btn_getCode);
        EditText phone = login.findViewById(R.id.et_login_account);
        // A ten-digit number is rejected before any request, so no countdown starts.
        phone.setText("1381111000");
        getCode.performClick();
        assertEquals("请输入正确的手机号~~~", lastToast());

        phone.setText("13811110002");
        getCode.performClick();
        // The countdown label appears once the server accepts the request, and the button stays
        // disabled while it counts.
        waitUntil(() -> "60 s".equals(getCode.getText().toString()));
        assertEquals("验证码已发送", lastToast());
        assertFalse(getCode.isEnabled());
        // One second of clock lowers the label by one, from 60 s to 59 s.
        idle(1000);
        assertEquals("59 s", getCode.getText().toString());

        // The code is read from the test server for this number, so the login succeeds; the first
        // login of a new number counts as registration and leads to the skin page.
        enterCodeAndLogin(login, server.smsCode("13811110002"));
        follow(login, SkinSetActivity.class);
        assertEquals("注册成功", lastToast());
        // The stored user and the in-memory user must hold the same token from this login.
        LoginEntity saved = new Gson().fromJson(SPreferenceTools.getInstance(login).readPreferences("userInfo", ""), LoginEntity.class);
        assertEquals("13811110002", saved.mobilephone);
        assertEquals(saved.token, YcptApp.getInstance().userInfo.token);

        // A second login with the same number is an ordinary login and opens Main directly.
        LoginActivity again = openLogin();
        ((EditText) again.findViewById(R.id.et_login_account)).setText("13811110002");
        again.findViewById(R.id.btn_getCode).performClick();
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        enterCodeAndLogin(again, server.smsCode("13811110002"));
        follow(again, MainActivity.class);
        assertEquals("登录成功", lastToast());
    }

    @Test
    public void loginChecksAgreementThenPhoneThenCode() throws Exception {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.et_login_account);
        ((CheckBox) login.findViewById(R.id.login_agree_checkBox)).setChecked(false);
        // Checks run in a fixed order: agreement box, empty phone, malformed phone, empty code,
        // malformed code. The first check that fails shows its own toast and stops the login.
        login.login(null);
        assertEquals("请先同意我们的相关协议", lastToast());

        ((CheckBox) login.findViewById(R.id.login_agree_checkBox)).setChecked(true);
        login.login(null);
        assertEquals(login.getString(R.string.input_account_hint), lastToast());
        // A number that starts with 2 has the right length but is still rejected.
        phone.setText("23811110003");
        login.login(null);
        assertEquals("请输入正确的手机号~~~", lastToast());
        phone.setText("13811110003");
        login.login(null);
        assertEquals(login.getString(R.string.input_code_hint), lastToast());
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(" 12345 ");
        // A code of five digits with spaces around it is refused locally, and the button stays
        // enabled for another try.
        login.login(null);
        assertEquals(login.getString(R.string.input_code_err), lastToast());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        // A well-formed code that the server does not accept gets the server's expiry message,
        // leaves the button enabled and opens nothing.
        enterCodeAndLogin(login, "000000");
        waitUntil(() -> "验证码已失效，请重新获取".equals(lastToast()));
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertEquals(null, nextStarted(login));
    }

    /**
     * Opens Login and accepts the agreement dialog it shows on opening, so later steps start from
     * an agreed state.
     */
    private static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        return login;
    }

    /**
     * Puts focus on the code field both on the view and in the shadow activity, so getCurrentFocus
     * returns the field while the login click runs; then it sets the code and taps login.
     */
    private static void enterCodeAndLogin(LoginActivity login, String code) {
        EditText field = login.findViewById(R.id.et_login_pwd);
        field.requestFocus();
        shadowOf(login).setCurrentFocus(field);
        field.setText(code);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The shown TextView under root whose text is exactly text. */
    private static TextView text(View root, String text) {
        // The view itself is tested before its children, so the search is depth first and returns
        // the first match in child order; the label must match exactly, not just contain the text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no TextView under root carries the text.
        return null;
    }
}
