/*
 * Typed handle for the activity_share layout: it exposes the QR-code ImageView and holds a
 * bindable ShareActivity listener whose setter a subclass supplies. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_share. The
 * shorter forms fill in DataBindingUtil.getDefaultComponent() as the component.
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
import android.widget.ImageView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.ShareActivity;

public abstract class ActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView shareQrcode;
    /**
     * The subclass reads this when it rebinds click handlers and writes it in setListener, so
     * getListener returns null until a listener has been set.
     */
    @Bindable
    protected ShareActivity mListener;

    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView shareQrcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareQrcode = shareQrcode;
    }

    public abstract void setListener(@Nullable ShareActivity listener);

    @Nullable
    public ShareActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which leads to the overload that passes a null
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated root unattached, with no
        // layout params from a parent.
        return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
    }

    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found or created for view belongs to activity_share.
        return (ActivityShareBinding) bind(component, view, R.layout.activity_share);
    }
}
