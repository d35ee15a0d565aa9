/*
 * A list row holder whose views are injected by xUtils from the R.id fields. The constructor
 * applies the skin-dependent card and text colours once. setData then fills the row for each bound
 * entity and keeps it, so the click handler can pass it to the listener.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.mvp.model.DangerListEntity;

import org.xutils.view.annotation.ViewInject;

/**
 * Warning-list row: title, risk level, content excerpt, source and time. Unread rows (read != 1)
 * show a red dot and a bold title. A click hands the bound entity to the listener.
 */
public class WaringItemView extends BaseViewHolder<DangerListEntity> implements View.OnClickListener {
    @ViewInject(R.id.item_warning_unread)
    View item_warning_unread;
    @ViewInject(R.id.item_warning_title)
    TextView item_warning_title;
    @ViewInject(R.id.item_warning_level)
    TextView item_warning_level;
    @ViewInject(R.id.item_warning_content)
    TextView item_warning_content;
    @ViewInject(R.id.item_warning_time)
    TextView item_warning_time;
    private OnEventListener listener;
    private DangerListEntity bean;
    /**
     * 0 dark (default), 1 white, 2 red.
     */
    private int curSkinIndex;

    /**
     * The skin is fixed for the holder's life; only title colours and the level tag change per
     * row.
     */
    public WaringItemView(@NonNull View itemView, LinearLayout.LayoutParams params, int curSkinIndex) {
        super(itemView);
        this.curSkinIndex = curSkinIndex;
        // The caller's params set the row's size and margins inside the list.
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(this);
        float density = itemView.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setCornerRadius(6 * density);
        // The default skin gets white with alpha 0x1A, a faint card on a dark background; the
        // other skins get a solid white card.
        card.setColor(curSkinIndex == CommonConstants.SKIN_DEFAULT ? Color.parseColor("#1AFFFFFF") : Color.WHITE);
        itemView.setBackground(card);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#FF4D4F"));
        // A red oval used as the unread marker.
        item_warning_unread.setBackground(dot);
        // The light skins use grey content and time text; the default skin keeps the layout's
        // colours.
        if (curSkinIndex != CommonConstants.SKIN_DEFAULT) {
            item_warning_content.setTextColor(Color.parseColor("#666666"));
            item_warning_time.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void setData(Context context, DangerListEntity bean, int position) {
        // Kept so onClick can hand over the entity of the row currently bound.
        this.bean = bean;
        // Only read == 1 counts as read, so 0 or any other value shows as unread.
        boolean unread = bean.read != 1;
        item_warning_title.setText(bean.title);
        item_warning_title.setTypeface(unread ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (curSkinIndex == CommonConstants.SKIN_DEFAULT) {
            // Read titles turn grey on every skin; unread ones are near-white on the dark skin and
            // dark grey on the light skins.
            item_warning_title.setTextColor(Color.parseColor(unread ? "#F1F1F1" : "#999999"));
        } else {
            item_warning_title.setTextColor(Color.parseColor(unread ? "#333333" : "#999999"));
        }
        item_warning_unread.setVisibility(unread ? View.VISIBLE : View.GONE);

        // Html.fromHtml drops the markup, and trim removes the leading and trailing blank space it
        // can leave.
        item_warning_content.setText(TextUtils.isEmpty(bean.content) ? "" : Html.fromHtml(bean.content).toString().trim());

        // For example, a source name and a date give "name  date"; a name alone keeps its two
        // trailing spaces; with neither, the text is empty.
        StringBuilder source = new StringBuilder();
        if (!TextUtils.isEmpty(bean.sourceName)) {
            source.append(bean.sourceName).append("  ");
        }
        if (!TextUtils.isEmpty(bean.publishDate)) {
            source.append(bean.publishDate);
        }
        item_warning_time.setText(source.toString());

        // warnLevel is used when present; otherwise riskValue is used.
        String level = TextUtils.isEmpty(bean.warnLevel) ? bean.riskValue : bean.warnLevel;
        String levelText = null;
        int levelColor = 0;
        // Only "3", "2" and "1" are mapped, to high, medium and low risk; any other value,
        // including null, hides the tag.
        if ("3".equals(level)) {
            levelText = "高风险";
            levelColor = Color.parseColor("#F5222D");
        } else if ("2".equals(level)) {
            levelText = "中风险";
            levelColor = Color.parseColor("#FA8C16");
        } else if ("1".equals(level)) {
            levelText = "低风险";
            levelColor = Color.parseColor("#D4A106");
        }
        if (levelText == null) {
            item_warning_level.setVisibility(View.GONE);
        } else {
            GradientDrawable tag = new GradientDrawable();
            // A 3dp corner radius, converted with the screen density.
            tag.setCornerRadius(3 * context.getResources().getDisplayMetrics().density);
            tag.setColor(levelColor);
            item_warning_level.setBackground(tag);
            item_warning_level.setText(levelText);
            item_warning_level.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // bean is null until the first setData, so a click before binding does nothing.
        if (listener != null && bean != null) {
            listener.itemClick(bean);
        }
    }

    /**
     * Set by the adapter; with no listener, row clicks are ignored.
     */
    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public interface OnEventListener {
        void itemClick(DangerListEntity bean);
    }
}
