package com.fenrolio.yc.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Filter bar with a row of tabs over a content view. Tapping a tab opens its popup view over the
 * content with a mask behind it; tapping the same tab, the mask or calling closeMenu() closes it.
 * Child 0 is the tab row (a LinearLayout whose TextView children are the tabs, in order), child 1
 * a divider line and child 2 the frame holding content, mask and popups.
 */
public class MyDropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private OnEventListener listener;

    private int tabBackgroundColor = Color.WHITE;
    private int maskColor = 0x88000000;
    private int textSelectedColor = 0xff1E82D2;
    private int textUnselectedColor = 0xff333333;
    private int menuSelectedIcon;
    private int menuUnselectedIcon;

    /**
     * Index of the open tab, -1 when closed.
     */
    private int currentTabPosition = -1;
    /**
     * Text colour the open tab had before it was opened; it is put back when the menu closes.
     */
    private int openTabColor;

    public MyDropDownMenu(Context context) {
        this(context, null);
    }

    public MyDropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(tabBackgroundColor);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(0x1A808080);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(context);
        maskView.setBackgroundColor(maskColor);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
        popupMenuViews.setClickable(true);
    }

    /**
     * Builds (or, with isRefresh true, rebuilds after a skin change) the tabs, one per text and
     * popup view, and puts contentView under them. Any open menu is closed first.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView, boolean isRefresh) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        if (isRefresh) {
            closeMenu();
        } else {
            currentTabPosition = -1;
        }
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }

        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        detach(contentView);
        containerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (View popupView : popupViews) {
            detach(popupView);
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        maskView.setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
    }

    private void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(textUnselectedColor);
        tab.setText(text);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuUnselectedIcon, 0);
        tab.setCompoundDrawablePadding(dp(4));
        tab.setPadding(dp(5), 0, dp(5), 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Tab i toggles: closes when it is the open one, otherwise closes any other open popup (with
     * its close callback), opens this one and reports the index, then switchMenu.
     */
    private void switchMenu(int index) {
        if (index == currentTabPosition) {
            closeMenu();
            return;
        }
        closeMenu();
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        TextView tab = (TextView) tabMenuView.getChildAt(index);
        openTabColor = tab.getCurrentTextColor();
        tab.setTextColor(textSelectedColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuSelectedIcon, 0);
        currentTabPosition = index;
        maskView.setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        if (listener != null) {
            listener.setCurClickIndex(index);
            listener.switchMenu();
        }
    }

    private void restoreTab(int index) {
        TextView tab = (TextView) tabMenuView.getChildAt(index);
        if (tab != null) {
            tab.setTextColor(openTabColor);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuUnselectedIcon, 0);
        }
    }

    /**
     * Closes the open popup and tells the listener. Does nothing when no popup is open.
     */
    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        restoreTab(currentTabPosition);
        currentTabPosition = -1;
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        if (listener != null) {
            listener.closeMenu();
        }
    }

    /**
     * Colours the tab row; the content area keeps its own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        tabBackgroundColor = color;
        if (tabMenuView != null) {
            tabMenuView.setBackgroundColor(color);
        }
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        maskView.setBackgroundColor(maskColor);
    }

    public void setTextSelectColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(textSelectedColor);
        }
    }

    public void setTextUnselectColor(int textUnselectedColor) {
        this.textUnselectedColor = textUnselectedColor;
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (i != currentTabPosition) {
                ((TextView) tabMenuView.getChildAt(i)).setTextColor(textUnselectedColor);
            }
        }
    }

    public void setMenuSelectedIcon(int menuSelectedIcon) {
        this.menuSelectedIcon = menuSelectedIcon;
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setCompoundDrawablesWithIntrinsicBounds(0, 0, menuSelectedIcon, 0);
        }
    }

    public void setMenuUnselectedIcon(int menuUnselectedIcon) {
        this.menuUnselectedIcon = menuUnselectedIcon;
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (i != currentTabPosition) {
                ((TextView) tabMenuView.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0, 0, menuUnselectedIcon, 0);
            }
        }
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnEventListener {
        void setCurClickIndex(int index);

        void closeMenu();

        void switchMenu();
    }
}
