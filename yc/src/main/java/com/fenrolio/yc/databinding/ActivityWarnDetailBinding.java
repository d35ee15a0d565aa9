/*
 * Holds typed references to the views of the activity_warn_detail layout and to the
 * SearchResultDetailActivity that handles its clicks. Its static factories either inflate that
 * layout or bind a view that is already inflated. Each inflate and bind overload without a
 * component argument passes DataBindingUtil's default component on to its component-taking twin,
 * which calls into ViewDataBinding. A subclass supplies setListener and the actual view wiring.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;

public abstract class ActivityWarnDetailBinding extends ViewDataBinding {
    /**
     * The six view fields are final and are set once by the constructor from the subclass's mapped
     * view array, so they stay fixed for the binding's lifetime.
     */
    @NonNull
    public final TextView btnWebDetail;
    @NonNull
    public final RelativeLayout detailLoadingLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvResourceT;
    @NonNull
    public final TextView tvResourceTime;
    @NonNull
    public final TextView tvTitleT;
    @Bindable
    protected SearchResultDetailActivity mListener;

    protected ActivityWarnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnWebDetail, RelativeLayout detailLoadingLayout, TextView tvContent, TextView tvResourceT, TextView tvResourceTime, TextView tvTitleT) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWebDetail = btnWebDetail;
        this.detailLoadingLayout = detailLoadingLayout;
        this.tvContent = tvContent;
        this.tvResourceT = tvResourceT;
        this.tvResourceTime = tvResourceTime;
        this.tvTitleT = tvTitleT;
    }

    public abstract void setListener(@Nullable SearchResultDetailActivity listener);

    @Nullable
    public SearchResultDetailActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityWarnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWarnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWarnDetailBinding>inflateInternal(inflater, R.layout.activity_warn_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWarnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root gets no layout parameters from a
        // container.
        return ViewDataBinding.<ActivityWarnDetailBinding>inflateInternal(inflater, R.layout.activity_warn_detail, null, false, component);
    }

    public static ActivityWarnDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWarnDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from activity_warn_detail.
        return (ActivityWarnDetailBinding) bind(component, view, R.layout.activity_warn_detail);
    }
}
