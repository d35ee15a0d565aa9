/*
 * Builds its two-button layout in code when AbsDialog first creates the content view. Each button
 * calls onClick, which closes the dialog first and only then tells the listener, and only when the
 * confirm button was pressed.
 */
package com.fenrolio.yc.view.activity.dailog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation before auto-renewal (连续包月) is cancelled. Only the confirm button calls okClick;
 * either button closes the dialog.
 */
public class BigCommonTipsDialog extends AbsDialog implements View.OnClickListener {

    public BigCommonTipsDialog(@NonNull Context context) {
        super(context);
    }

    public BigCommonTipsDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /**
     * May be left null; the confirm button then just closes the dialog.
     */
    private OnEventListener listener;
    /**
     * Kept so onClick can tell the confirm button from the cancel button, which is not stored.
     */
    private TextView sureBtn;

    @Override
    protected View buildContentView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The card is at least 280dp wide even when the texts are short.
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("提示");
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(dp(20), dp(22), dp(20), dp(10));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content = new TextView(context);
        content.setText("确定要取消连续包月服务吗？\n取消后会员到期将不再自动续费。");
        content.setTextSize(15);
        content.setTextColor(Color.parseColor("#666666"));
        content.setGravity(Gravity.CENTER);
        content.setLineSpacing(dp(4), 1f);
        content.setPadding(dp(20), 0, dp(20), dp(22));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A one-pixel rule between the message and the buttons.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelBtn = button(context, "再想想", "#999999");
        sureBtn = button(context, "确定取消", "#1E82D2");
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Zero width with weight 1 on both buttons splits the row evenly around the one-pixel
        // divider.
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(sureBtn, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Every button made here gets this dialog as its click listener, so onClick handles all of
     * them.
     */
    private TextView button(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        return tv;
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 20dp gives 52.5 + 0.5, so 53.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnEventListener {
        void okClick();
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog, and okClick runs after the dismiss call.
        dismiss();
        if (v == sureBtn && listener != null) {
            listener.okClick();
        }
    }

    /**
     * Can be set before or after show(), because it is read only when a button is clicked.
     */
    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }
}
