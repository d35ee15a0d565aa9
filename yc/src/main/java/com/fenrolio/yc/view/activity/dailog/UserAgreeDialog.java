/*
 * Builds a scrollable agreement card in code, with colours picked from the skin set by setData.
 * The two links and the two buttons all send clicks to onClick, which tells them apart by the
 * fields stored while building the views.
 */
package com.fenrolio.yc.view.activity.dailog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrolio.yc.view.activity.login.UserAgreementActivity;

/**
 * Agreement prompt shown on every LoginActivity start. The two links open the agreement pages and
 * leave the dialog open; "同意" closes it and "不同意" finishes the owning activity.
 */
public class UserAgreeDialog extends AbsDialog implements View.OnClickListener {

    public UserAgreeDialog(@NonNull Context context) {
        super(context);
        // Kept to start the agreement page and to finish the owning activity when the user
        // declines.
        mContext = context;
    }

    public UserAgreeDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    private Context mContext;
    /**
     * Any skin string other than "white" or "red" uses the dark colours.
     */
    private String skin = "normal";
    /**
     * Assigned only in buildContentView, so they stay null until the first show().
     */
    private TextView serviceTv, privacyTv, agreeBtn, disagreeBtn;

    /**
     * "normal", "white" or "red"; anything else is treated as "normal". Read when the content view
     * is built, so call it before show().
     */
    public void setData(String skin) {
        this.skin = skin;
    }

    @Override
    protected View buildContentView(Context context) {
        // The light skins differ only in the accent colour; the fallback branch uses a dark card
        // with light text.
        int cardColor, titleColor, textColor, accentColor;
        if ("white".equals(skin)) {
            cardColor = Color.WHITE;
            titleColor = Color.parseColor("#333333");
            textColor = Color.parseColor("#666666");
            accentColor = Color.parseColor("#1E82D2");
        } else if ("red".equals(skin)) {
            cardColor = Color.WHITE;
            titleColor = Color.parseColor("#333333");
            textColor = Color.parseColor("#666666");
            accentColor = Color.parseColor("#D72C36");
        } else {
            cardColor = Color.parseColor("#0C3A45");
            titleColor = Color.parseColor("#F1F1F1");
            textColor = Color.parseColor("#B3B3B3");
            accentColor = Color.parseColor("#00C5CC");
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(18), dp(16), dp(14));
        root.setBackground(roundRect(cardColor, 8));

        TextView title = new TextView(context);
        title.setText("用户协议与隐私政策");
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(titleColor);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(text(context, "感谢您使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读并充分理解", textColor));
        // The key strings "service" and "privacy" travel in the view tag and are passed on as
        // EXT_AGREEMENTKEY.
        serviceTv = link(context, "《用户服务协议》", "service", accentColor);
        privacyTv = link(context, "《隐私政策》", "privacy", accentColor);
        body.addView(serviceTv);
        body.addView(privacyTv);
        body.addView(text(context, "点击“同意”即表示您已阅读并同意上述协议的全部内容；点击“不同意”将退出应用。", textColor));
        scrollView.addView(body);
        // A height of 0 with weight 1 gives the scroll area the space left over by the title and
        // buttons, so long text scrolls while the buttons stay below it.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        scrollParams.topMargin = dp(10);
        scrollParams.bottomMargin = dp(10);
        root.addView(scrollView, scrollParams);

        agreeBtn = new TextView(context);
        agreeBtn.setText("同意");
        agreeBtn.setTextSize(15);
        agreeBtn.setTextColor(Color.WHITE);
        agreeBtn.setGravity(Gravity.CENTER);
        agreeBtn.setBackground(roundRect(accentColor, 18));
        agreeBtn.setOnClickListener(this);
        // The 18dp corner radius is half of the 36dp height, which makes the button a pill.
        root.addView(agreeBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));

        disagreeBtn = new TextView(context);
        disagreeBtn.setText("不同意");
        disagreeBtn.setTextSize(13);
        disagreeBtn.setTextColor(textColor);
        disagreeBtn.setGravity(Gravity.CENTER);
        disagreeBtn.setOnClickListener(this);
        root.addView(disagreeBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));
        return root;
    }

    private TextView text(Context context, String str, int color) {
        TextView tv = new TextView(context);
        tv.setText(str);
        tv.setTextSize(13);
        tv.setTextColor(color);
        // Adds 3dp between lines while keeping the normal line-height multiplier.
        tv.setLineSpacing(dp(3), 1f);
        return tv;
    }

    /**
     * The agreement key is kept in the tag, the same way the login screen's agreement links carry
     * it.
     */
    private TextView link(Context context, String str, String key, int color) {
        TextView tv = text(context, str, color);
        tv.setTag(key);
        // setFlags replaces the paint's flags, so anti-aliasing is set again next to the
        // underline.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv.setPadding(0, dp(4), 0, dp(4));
        tv.setOnClickListener(this);
        return tv;
    }

    /**
     * radiusDp is converted to pixels, so corners look the same at any density.
     */
    private GradientDrawable roundRect(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    /**
     * Same rounding as elsewhere: at density 3, 8dp gives 24.5, which truncates to 24.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (v == serviceTv || v == privacyTv) {
            // For example, the text 《隐私政策》 gives the page title 隐私政策.
            String title = ((TextView) v).getText().toString();
            Intent intent = new Intent(mContext, UserAgreementActivity.class);
            // The page title drops the book-title marks around the link text.
            intent.putExtra(UserAgreementActivity.EXT_AGREEMENTTITLE, title.substring(1, title.length() - 1));
            intent.putExtra(UserAgreementActivity.EXT_AGREEMENTKEY, (String) v.getTag());
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        } else if (v == agreeBtn) {
            // Agreeing only closes the dialog; the choice is not stored here.
            dismiss();
        } else if (v == disagreeBtn) {
            dismiss();
            // Declining closes the dialog and, when the context is an activity, finishes it.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    }
}
