/*
 * Runs the search screen: a text box, a flow of recent-search labels, and actions to delete one
 * label or clear them all. History lives in a private SharedPreferences file as one comma-joined
 * string, and getSHistory, saveSHistory and delSHistory parse and rewrite it while keeping
 * historyDatas as the list the labels show. Each search path (button, Enter key or history label)
 * builds a WarnTaskBean, records its text in history, posts ACTION_SEARCH through EventBus and
 * closes. A long press places a close badge over a label, and the next tap hides it.
 */
package com.fenrolio.yc.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.databinding.ActivitySearchBinding;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.WarnTaskBean;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;
import com.fenrolio.yc.view.diyview.LabelsView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends NewBaseActivity<ActivitySearchBinding> implements
        LabelsView.OnLabelClickListener, LabelsView.OnLabelLongClickListener, CommonTipsDialog.OnEventListener {
    public static final String EXT_SEARCHKEY = "searchKey";
    /**
     * When true and the screen was opened without a search key, leaving posts an empty search.
     */
    public static final String EXT_ISFROM = "isFromBack";
    /**
     * Tag handed to the confirm dialog and read back in okClick to recognise the clear-all
     * request.
     */
    private final int DELETE_HISTORY_LABEL = 0;
    /**
     * Serves both as the SharedPreferences file name and as the key of the single history string
     * inside it.
     */
    private final String SEARCH_HISTORY = "search_history";
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Newest entry first, as saved; saveSHistory replaces the list object, while getSHistory and
     * delSHistory change it in place.
     */
    private List<String> historyDatas = new ArrayList<>();
    /**
     * Position of the label last long-pressed, used by delCurHLabel; -1 until a long press.
     */
    private int curDelIndex = -1;
    /**
     * Mirrors the edit box focus, so the clear button reacts to typing only while the box is
     * focused.
     */
    private boolean editHasFocus = false;
    private String searchKey = "";
    private boolean isFromBack = false;

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        searchKey = getIntent().getStringExtra(EXT_SEARCHKEY);
        isFromBack = getIntent().getBooleanExtra(EXT_ISFROM, false);
        mDataBinding.actSearchEt.setText(searchKey);
        // Puts the cursor after any prefilled key; getStringExtra gives null when the extra is
        // absent, hence the empty check.
        mDataBinding.actSearchEt.setSelection(TextUtils.isEmpty(searchKey) ? 0 : searchKey.length());
        historyDatas = getSHistory();
        // White and red skins use a lighter label background with grey text.
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE || baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
            mDataBinding.searchHistoryLabels.setLabelBackgroundResource(R.drawable.select_item_choose_label_white);
            mDataBinding.searchHistoryLabels.setLabelTextColor(Color.parseColor("#FF666666"));
        }
        // With no saved history, only the empty-state layout is shown.
        if (historyDatas.size() > 0) {
            setHistoryLabel(mDataBinding.searchHistoryLabels, historyDatas);
        } else {
            mDataBinding.searchNoDataLayout.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        mDataBinding.searchHistoryLabels.setOnLabelClickListener(this);
        mDataBinding.searchHistoryLabels.setOnLabelLongClickListener(this);
        mDataBinding.searchParentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent from taking over the gesture; returning false leaves the touch
                // to normal handling, and lifting the finger also hides an open delete badge.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP &&
                        mDataBinding.historyLabelClose.getVisibility() == View.VISIBLE) {
                    mDataBinding.historyLabelClose.setVisibility(View.GONE);
                }
                return false;
            }
        });
        mDataBinding.actSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editHasFocus = hasFocus;
            }
        });
        mDataBinding.actSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editHasFocus) {
                    // The clear button shows only while the box holds text and has focus.
                    mDataBinding.actSearchClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setHistoryLabel(LabelsView searchHistoryLabels, List<String> datas) {
        searchHistoryLabels.setLabels(datas, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /**
     * Reads the comma-joined string and fills historyDatas in place; with nothing saved it returns
     * the list unchanged. String.split drops trailing empty parts, so the writers' trailing comma
     * adds no entry: "a,b," gives [a, b].
     */
    private List<String> getSHistory() {
        if (sp == null) {
            sp = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        }
        String sHistory = sp.getString(SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(sHistory)) return historyDatas;
        String[] historyArray = sHistory.split(",");
        historyDatas.clear();
        for (int i = 0; i < historyArray.length; i++) {
            historyDatas.add(historyArray[i]);
        }
        return historyDatas;
    }

    /**
     * Moves newHistory to the front: it removes the first equal entry, inserts the new one at
     * index 0 and writes the list back with a synchronous commit. Example: saved "b,a," and new
     * "a" give [b, a], then [b], then [a, b], stored as "a,b,". A list of one entry is written
     * without a comma.
     */
    private void saveSHistory(String newHistory) {
        if (TextUtils.isEmpty(newHistory)) return;
        if (sp == null) {
            sp = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        }
        String sHistory = sp.getString(SEARCH_HISTORY, "");
        String[] historyArray = sHistory.split(",");
        historyDatas = new ArrayList<>(Arrays.asList(historyArray));
        if (historyDatas.size() > 0) {
            for (int i = 0; i < historyDatas.size(); i++) {
                if (newHistory.equals(historyDatas.get(i))) {
                    historyDatas.remove(i);
                    break;
                }
            }
            historyDatas.add(0, newHistory);
            StringBuilder builderRemain = new StringBuilder();
            for (int i = 0; i < historyDatas.size(); i++) {
                if (historyDatas.size() == 1) {
                    builderRemain.append(historyDatas.get(i));
                } else {
                    builderRemain.append(historyDatas.get(i) + ",");
                }
            }
            if (editor == null) {
                editor = sp.edit();
            }
            editor.putString(SEARCH_HISTORY, builderRemain.toString()).commit();
        } else {
            // Reached when the split yields no parts, as for a stored ","; the new key is then
            // stored alone with a trailing comma.
            if (editor == null) {
                editor = sp.edit();
            }
            editor.putString(SEARCH_HISTORY, newHistory + ",").commit();
        }
    }

    /**
     * Removes every entry equal to delHistory and saves the rest comma-joined with a trailing
     * comma. The i-- after each removal re-checks the element that shifted into the freed slot, so
     * adjacent duplicates are also caught.
     */
    private void delSHistory(String delHistory) {
        if (sp == null) {
            sp = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < historyDatas.size(); i++) {
            String str = historyDatas.get(i);
            if (i == 0) {
                if (str.equals(delHistory)) {
                    historyDatas.remove(str);
                    i--;
                } else {
                    builder.append(str + ",");
                }
            } else if (str.equals(delHistory)) {
                historyDatas.remove(str);
                i--;
            } else {
                builder.append(str + ",");
            }
        }
        if (editor == null) {
            editor = sp.edit();
        }
        editor.putString(SEARCH_HISTORY, builder.toString()).commit();
    }

    /**
     * editor.clear removes every key in the search_history preferences file, not only the history
     * string; the in-memory list is then emptied too.
     */
    private void cleanHistory() {
        if (sp == null) {
            sp = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = sp.edit();
        }
        editor.clear();
        editor.commit();
        historyDatas.clear();
    }


    @Override
    public void onLabelLongClick(TextView label, Object data, int position, ViewGroup flowLayout) {
        // Places the close badge at the label's top-right corner, 10dp left of its right edge and
        // 5dp above its top. Example at density 2: left 100px, width 80px and top 40px give
        // margins of 160px and 30px.
        int width = label.getWidth();
        int left = label.getLeft();
        int top = label.getTop();
        // Only a LabelsView tagged "historyLabels" in the layout shows the badge; other tags do
        // nothing.
        String tag = (String) flowLayout.getTag();
        curDelIndex = position;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int with_height5 = (int) DensityUtil.dip2px2float(this, 5);
        layoutParams.setMargins(left + width - with_height5 * 2, top - with_height5, 0, 0);
        switch (tag) {
            case "historyLabels":
                mDataBinding.historyLabelClose.setLayoutParams(layoutParams);
                mDataBinding.historyLabelClose.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // A tap while the badge shows only dismisses it; otherwise a String label becomes a search
        // with realId "0", and a WarnTaskBean label is searched as it is.
        if (mDataBinding.historyLabelClose.getVisibility() == View.VISIBLE) {
            mDataBinding.historyLabelClose.setVisibility(View.GONE);
        } else {
            WarnTaskBean warnTaskBean = new WarnTaskBean();
            if (data instanceof String) {
                warnTaskBean.searchKeys = (String) data;
                warnTaskBean.realId = "0";
            } else if (data instanceof WarnTaskBean) {
                warnTaskBean = (WarnTaskBean) data;
            }
            doSearch(warnTaskBean);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void finishAct(View view) {
        // When opened from a back action with no starting key, leaving posts ACTION_SEARCH with
        // null data before closing.
        if (isFromBack && TextUtils.isEmpty(searchKey)) {
            EventBus.getDefault().post(new MessageEvent("ACTION_SEARCH", null));
        }
        super.finishAct(view);
    }

    /**
     * Shared end point of every search: saves the key (saveSHistory skips empty keys), notifies
     * listeners and closes.
     */
    private void doSearch(WarnTaskBean warnTaskBean) {
        saveSHistory(warnTaskBean.searchKeys);
        EventBus.getDefault().post(new MessageEvent("ACTION_SEARCH", warnTaskBean));
        finish();
    }

    public void clearContent(View view) {
        mDataBinding.actSearchEt.setText(null);
        mDataBinding.actSearchClear.setVisibility(View.GONE);
    }

    /**
     * Button handler: input that is blank or only whitespace shows a toast instead of searching.
     */
    public void doSearch(View view) {
        String ss = mDataBinding.actSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(ss)) {
            showCenterToast("请输入搜索任务名");
            return;
        }
        WarnTaskBean warnTaskBean = new WarnTaskBean();
        warnTaskBean.realId = "0";
        warnTaskBean.searchKeys = ss;
        doSearch(warnTaskBean);
    }

    /**
     * Hides the badge, deletes the long-pressed entry if its index is still below the list size,
     * then rebuilds the labels from historyDatas.
     */
    public void delCurHLabel(View view) {
        mDataBinding.historyLabelClose.setVisibility(View.GONE);
        if (curDelIndex < historyDatas.size()) {
            delSHistory(historyDatas.get(curDelIndex));
        }
        setHistoryLabel(mDataBinding.searchHistoryLabels, historyDatas);
    }

    public void clearHLabel(View view) {
        // The dialog's data is set to DELETE_HISTORY_LABEL, which okClick receives back as its
        // argument.
        CommonTipsDialog commonTipsDialog = new CommonTipsDialog(this, R.style.push_animation_dialog_style);
        commonTipsDialog.setOnEventListener(this);
        commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(this, 217));
        commonTipsDialog.show();
        commonTipsDialog.setData(DELETE_HISTORY_LABEL);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter on key-down with text searches and consumes the event; with empty text the key
        // passes on unchanged.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            String ss = mDataBinding.actSearchEt.getText().toString().trim();
            if (!TextUtils.isEmpty(ss)) {
                WarnTaskBean warnTaskBean = new WarnTaskBean();
                warnTaskBean.realId = "0";
                warnTaskBean.searchKeys = ss;
                doSearch(warnTaskBean);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void okClick(Object o) {
        // Unboxes the dialog data; the only handled value is DELETE_HISTORY_LABEL, which wipes the
        // history and switches to the empty-state layout.
        switch ((int) o) {
            case DELETE_HISTORY_LABEL:
                cleanHistory();
                mDataBinding.searchHasDataLayout.setVisibility(View.GONE);
                mDataBinding.searchNoDataLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

}
