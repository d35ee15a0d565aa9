/*
 * Connects five clickable views of activity_search to the SearchActivity methods finishAct,
 * clearContent, doSearch, clearHLabel and delCurHLabel. Each method is reached through its own
 * reused listener class. setListener stores the activity, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * object's lock. If either bit is set, it gives each of the five views its listener, or null when
 * no activity is set. The synchronized mDirtyFlags word is the state shared between callers and
 * the rebind pass.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.SearchActivity;
import com.fenrolio.yc.view.diyview.LabelsView;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id take slots 6 to 10; slots 1 to 5 hold the clickable views and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.act_search_et, 6);
        sViewsWithIds.put(R.id.search_hasData_layout, 7);
        sViewsWithIds.put(R.id.search_parent_layout, 8);
        sViewsWithIds.put(R.id.search_history_labels, 9);
        sViewsWithIds.put(R.id.search_noData_layout, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerClearContentAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerDoSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerClearHLabelAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerDelCurHLabelAndroidViewViewOnClickListener;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10, the highest being search_noData_layout at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 2 actSearchClear, 6 actSearchEt, 5 historyLabelClose, 7
        // searchHasDataLayout, 9 searchHistoryLabels, 10 searchNoDataLayout, 8 searchParentLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (EditText) bindings[6]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[7]
                , (LabelsView) bindings[9]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[8]
        );
        // Only the views at slots 0 to 5 have their tags cleared; the id-mapped views keep theirs.
        this.actSearchClear.setTag(null);
        this.historyLabelClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This makes the first rebind run and set all five click listeners, which are null if no
        // activity has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so a pending 0x1 is replaced; 0x2 alone still passes
            // the 0x3 test, and mListener is reread either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this stays true until executeBindings runs, because invalidateAll
            // leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            setListener((SearchActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SearchActivity Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Example: flags 0 become 0x1; 0x1 & 0x3 is 1, so the next rebind rebuilds all five
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means that a bit set by a concurrent
            // setListener survives for the following pass.
            mDirtyFlags = 0;
        }
        SearchActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerClearContentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerDoSearchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerClearHLabelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 listenerDelCurHLabelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each handler object is created on first use and then reused, with setValue pointing
            // it at the current activity; a null activity leaves all five locals null.
            if (listener != null) {
                // read listener::finishAct
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                // read listener::clearContent
                listenerClearContentAndroidViewViewOnClickListener = (((mListenerClearContentAndroidViewViewOnClickListener == null) ? (mListenerClearContentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerClearContentAndroidViewViewOnClickListener).setValue(listener));
                // read listener::doSearch
                listenerDoSearchAndroidViewViewOnClickListener = (((mListenerDoSearchAndroidViewViewOnClickListener == null) ? (mListenerDoSearchAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerDoSearchAndroidViewViewOnClickListener).setValue(listener));
                // read listener::clearHLabel
                listenerClearHLabelAndroidViewViewOnClickListener = (((mListenerClearHLabelAndroidViewViewOnClickListener == null) ? (mListenerClearHLabelAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerClearHLabelAndroidViewViewOnClickListener).setValue(listener));
                // read listener::delCurHLabel
                listenerDelCurHLabelAndroidViewViewOnClickListener = (((mListenerDelCurHLabelAndroidViewViewOnClickListener == null) ? (mListenerDelCurHLabelAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerDelCurHLabelAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 gets finishAct, 2 clearContent, 3 doSearch, 4 clearHLabel and 5 delCurHLabel;
            // a null value removes that view's click listener.
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.actSearchClear.setOnClickListener(listenerClearContentAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(listenerDoSearchAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(listenerClearHLabelAndroidViewViewOnClickListener);
            this.historyLabelClose.setOnClickListener(listenerDelCurHLabelAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SearchActivity value;

        public OnClickListenerImpl setValue(SearchActivity value) {
            this.value = value;
            // Null in gives null out, so the caller can hand the result directly to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the activity stored by the last setValue.
            this.value.finishAct(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SearchActivity value;

        public OnClickListenerImpl1 setValue(SearchActivity value) {
            this.value = value;
            // The same null rule applies as in OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on actSearchClear.
            this.value.clearContent(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SearchActivity value;

        public OnClickListenerImpl2 setValue(SearchActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the view at slot 3.
            this.value.doSearch(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private SearchActivity value;

        public OnClickListenerImpl3 setValue(SearchActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the view at slot 4.
            this.value.clearHLabel(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private SearchActivity value;

        public OnClickListenerImpl4 setValue(SearchActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on historyLabelClose.
            this.value.delCurHLabel(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
