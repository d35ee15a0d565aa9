/*
 * Exposes three views of activity_setting as fields and holds the SettingActivity that serves as
 * the bindable listener. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_setting. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 * ActivitySettingBindingImpl supplies the views and implements setListener.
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
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView imgSetVer;
    @NonNull
    public final ImageView ivArrowMessage;
    @NonNull
    public final TextView tvSetVer;
    /**
     * Stays null until setListener runs; the subclass reads it on each rebind to pick its click
     * handlers.
     */
    @Bindable
    protected SettingActivity mListener;

    /**
     * Only three views are passed up; the subclass keeps the other clickable views in private
     * fields.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView imgSetVer, ImageView ivArrowMessage, TextView tvSetVer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSetVer = imgSetVer;
        this.ivArrowMessage = ivArrowMessage;
        this.tvSetVer = tvSetVer;
    }

    public abstract void setListener(@Nullable SettingActivity listener);

    @Nullable
    public SettingActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout parameters from a container.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from activity_setting.
        return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
    }
}
