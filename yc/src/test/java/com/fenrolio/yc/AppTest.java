package com.fenrolio.yc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrolio.yc.base.YcptApp;
import com.fenrolio.yc.cache.GlobalVariable;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ycserver.YcServer;

/**
 * Base of the app's tests: one stand-in server on a free loopback port for each Robolectric sandbox
 * (a test of another graphics mode runs in another one), the app pointed at it before every test,
 * and helpers that let the main looper and the network run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static YcServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = YcServer.start(0);
        }
        System.setProperty("yc.api.domain", "http://127.0.0.1:" + server.port() + "/api/");
        // the list caches go to the sandbox's external storage, mounted as on a phone
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GlobalVariable.getInstance().init(YcptApp.getInstance());
        shadowOf(YcptApp.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Signs a new user in through the app's own API and keeps it as the app does after a login:
     * in the preference userInfo and in YcptApp.userInfo. Later screens open as that user.
     */
    protected static LoginEntity signIn(String phone) {
        ApiService api = RetrofitPresenter.createApi(YcptApp.getInstance(), ApiService.class);
        api.getGetCode(phone).blockingFirst();
        LoginEntity user = api.getLogin(phone, server.smsCode(phone), "", null).blockingFirst().data;
        SPreferenceTools.getInstance(YcptApp.getInstance()).writePreferences("userInfo", new Gson().toJson(user));
        SPreferenceTools.getInstance(YcptApp.getInstance()).writePreferences("isfirst", true);
        YcptApp.getInstance().userInfo = user;
        return user;
    }

    /** Lets the clock run by the given time. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the network and the main looper run until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 500 && !reached; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }

    /** The next activity that from started, skipping system intents such as permission requests. */
    protected static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Waits for from to start an activity of the given class, and starts it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(from)) != null);
        assertTrue(next[0].getComponent().getClassName(), next[0].getComponent().getClassName().equals(cls.getName()));
        return Robolectric.buildActivity(cls, next[0]).setup().visible().get();
    }

    /** Drags a finger from the middle of view by dy pixels (positive down: a pull; negative up: a push), then lifts it. */
    protected static void drag(View view, int dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The first shown view of the given class under root, depth first. */
    protected static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <V extends View> V find(Activity activity, Class<V> cls) {
        return find(activity.getWindow().getDecorView(), cls);
    }

    /** The shown view with this text in the topmost window that has one (activity, dialog or popup). */
    protected static View withText(String text) {
        ShadowWindowManagerImpl wm = Shadow.extract(YcptApp.getInstance().getSystemService(Context.WINDOW_SERVICE));
        for (int i = wm.getViews().size() - 1; i >= 0; i--) {
            View found = withText(wm.getViews().get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or its nearest clickable parent, as a tap on it would. */
    protected static void click(String text) {
        click(withText(text), text);
    }

    /** The same within the window of the given activity only. */
    protected static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        click(view, text);
    }

    private static void click(View view, String text) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(text, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views under root, one a line, depth first. */
    protected static String shownText(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (root instanceof TextView) {
            sb.append(((TextView) root).getText()).append('\n');
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(shownText(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static NetworkInfo network;

    /** Takes the device's network away or gives it back; requests made without it fail at once. */
    protected static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) YcptApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) {
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /** The text of the last toast, also of the app's own toast view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        TextView msg = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
        return msg != null ? msg.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
