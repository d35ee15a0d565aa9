/*
 * Builds its own content in code, with no layout resource: a dark, rounded, centred panel holding
 * an indeterminate spinner over a short caption, sized in dp. Taps outside the panel do not close
 * it. dismiss() is the one way out that is handled specially: it hops to the main thread when
 * needed and treats an already hidden dialog or an owning window that is already gone as nothing
 * to do.
 */
package com.fenrolio.yc.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal spinner shown while a request runs. dismiss() may be called from any thread; off the main
 * thread it is posted to the main looper.
 */
public class LoadingDialog extends Dialog {

    /**
     * Bound to the main looper when the dialog is created, so a post made from any thread later
     * runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoadingDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // Only outside taps are blocked; setCancelable is not called, so the back key still
        // cancels as Dialog does by default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView further down, or the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every size below is dp times density; at density 2, for example, the panel is at least
        // 200 px square with 32 px padding.
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int size = (int) (100 * density);
        root.setMinimumWidth(size);
        root.setMinimumHeight(size);
        int padding = (int) (16 * density);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        TextView tips = new TextView(getContext());
        tips.setText("加载中...");
        tips.setTextSize(13);
        tips.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsParams.topMargin = (int) (10 * density);
        root.addView(tips, tipsParams);
        setContentView(root);
    }

    @Override
    public void dismiss() {
        // The re-posted call comes back through this method on the main thread, so the isShowing
        // check runs then and not when the post is made.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        // Skips a dialog that is already hidden, so repeated or queued dismiss calls do nothing.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                // The owning window is already gone; nothing is left to close.
            }
        }
    }
}
