/*
 * Exposes the views of the activity_search layout as final fields, among them an EditText, a
 * LabelsView and the layouts for the has-data and no-data states. It also holds the SearchActivity
 * that serves as the bindable listener. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_search. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * take it. ActivitySearchBindingImpl fills the fields through the protected constructor and
 * implements setListener.
 */
package com.fenrolio.yc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.SearchActivity;
import com.fenrolio.yc.view.diyview.LabelsView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView actSearchClear;
    @NonNull
    public final EditText actSearchEt;
    @NonNull
    public final TextView historyLabelClose;
    @NonNull
    public final LinearLayout searchHasDataLayout;
    @NonNull
    public final LabelsView searchHistoryLabels;
    @NonNull
    public final TextView searchNoDataLayout;
    @NonNull
    public final RelativeLayout searchParentLayout;
    /**
     * Stays null until setListener runs; ActivitySearchBindingImpl reads it on each rebind to pick
     * the five click handlers.
     */
    @Bindable
    protected SearchActivity mListener;

    /**
     * The seven view arguments arrive in field order; ActivitySearchBindingImpl passes 0 for
     * _localFieldCount.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actSearchClear, EditText actSearchEt, TextView historyLabelClose, LinearLayout searchHasDataLayout, LabelsView searchHistoryLabels, TextView searchNoDataLayout, RelativeLayout searchParentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actSearchClear = actSearchClear;
        this.actSearchEt = actSearchEt;
        this.historyLabelClose = historyLabelClose;
        this.searchHasDataLayout = searchHasDataLayout;
        this.searchHistoryLabels = searchHistoryLabels;
        this.searchNoDataLayout = searchNoDataLayout;
        this.searchParentLayout = searchParentLayout;
    }

    public abstract void setListener(@Nullable SearchActivity listener);

    @Nullable
    public SearchActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from activity_search.
        return (ActivitySearchBinding) bind(component, view, R.layout.activity_search);
    }
}
