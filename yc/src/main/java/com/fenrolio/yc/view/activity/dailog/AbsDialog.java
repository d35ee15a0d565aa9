package com.fenrolio.yc.view.activity.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs. The content view is built in onCreate, i.e. on the first show(), so
 * subclass setters that touch views work only after show(). Width, height and gravity may be set
 * before or after show(); 0 leaves the theme's value.
 */
public abstract class AbsDialog extends Dialog {

    private int width;
    private int height;
    private int gravity = Gravity.CENTER;

    public AbsDialog(@NonNull Context context) {
        super(context);
    }

    public AbsDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected abstract View buildContentView(Context context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContentView(getContext()));
        applyWindowAttributes();
    }

    public void setWidth(int width) {
        this.width = width;
        applyWindowAttributes();
    }

    public void setHeight(int height) {
        this.height = height;
        applyWindowAttributes();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        applyWindowAttributes();
    }

    private void applyWindowAttributes() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        if (width != 0) {
            lp.width = width;
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            // Bottom sheets span the screen unless a width was given.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (height != 0) {
            lp.height = height;
        }
        window.setAttributes(lp);
    }
}
