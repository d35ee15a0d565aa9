/*
 * Shows short toasts through one reused Toast held in static fields, always on the main thread.
 */
package com.fenrolio.yc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One toast is kept and its text replaced, so quick messages do not queue up.
 */
public class ToastUtils {
    private static Toast toast;
    private static Context toastContext;

    public static void showShortMessage(Context context, final String message) {
        // The application context outlives activities, so the kept toast holds no activity, and
        // the same object lets show() compare contexts by identity.
        final Context appContext = context.getApplicationContext();
        // Calls from other threads are posted to the main looper, because a Toast must be shown on
        // the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(appContext, message);
                }
            });
        } else {
            show(appContext, message);
        }
    }

    private static void show(Context appContext, String message) {
        // A new toast is made only on the first call, after cancelToast, or when the application
        // context object differs.
        if (toast == null || toastContext != appContext) {
            toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
            toastContext = appContext;
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * Clears both fields, so the next message creates a fresh toast.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
            toastContext = null;
        }
    }
}
