/*
 * Keeps a single ProgressDialog in a static field. Showing always happens on the UI thread, and an
 * activity that is finishing gets no dialog.
 */
package com.fenrolio.yc.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog at a time; showing a new one closes the previous one.
 */
public class ProgressDialogUtil {
    /**
     * Shared by every caller across activities, so any dismiss call closes the dialog that is
     * current at that moment.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old dialog is dismissed before the finishing check, so a stale dialog closes
                // even when no new one is shown.
                dismissProgressDialog();
                if (activity.isFinishing()) {
                    return;
                }
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(message);
                // The back key cannot close the dialog, so every call to show needs a matching
                // dismissProgressDialog.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }

    /**
     * Does nothing when no dialog is held. It is not posted to the UI thread, so callers must
     * already be on it.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
