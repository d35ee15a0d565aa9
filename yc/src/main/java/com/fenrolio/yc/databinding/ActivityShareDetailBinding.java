/*
 * Typed handle for the activity_share_detail layout, exposing its WebView and a bindable
 * ShareDetailActivity listener whose setter a subclass provides. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_share_detail. The shorter forms supply DataBindingUtil.getDefaultComponent()
 * as the component.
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
import android.webkit.WebView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.ShareDetailActivity;

public abstract class ActivityShareDetailBinding extends ViewDataBinding {
    @NonNull
    public final WebView shareDetailWebView;
    /**
     * The subclass sets this in setListener and reads it when it rebinds click handlers; until
     * then getListener returns null.
     */
    @Bindable
    protected ShareDetailActivity mListener;

    protected ActivityShareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView shareDetailWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The WebView is the only view here exposed publicly; the subclass passes it in from its
        // bindings array.
        this.shareDetailWebView = shareDetailWebView;
    }

    public abstract void setListener(@Nullable ShareDetailActivity listener);

    @Nullable
    public ShareDetailActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShareDetailBinding>inflateInternal(inflater, R.layout.activity_share_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached and has no
        // layout params from a parent.
        return ViewDataBinding.<ActivityShareDetailBinding>inflateInternal(inflater, R.layout.activity_share_detail, null, false, component);
    }

    public static ActivityShareDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding for view belongs to activity_share_detail.
        return (ActivityShareDetailBinding) bind(component, view, R.layout.activity_share_detail);
    }
}
