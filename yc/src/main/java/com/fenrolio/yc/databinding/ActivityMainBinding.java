/*
 * Exposes the views of the activity_main layout as final fields and holds the MainActivity that
 * serves as the layout's bindable listener. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main. The overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one. ActivityMainBindingImpl fills the view fields through the protected
 * constructor and implements setListener, and getListener reads the stored value back.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mainContent;
    @NonNull
    public final TextView mainTabData;
    @NonNull
    public final TextView mainTabHome;
    @NonNull
    public final TextView mainTabMine;
    @NonNull
    public final TextView mainTabWarning;
    @NonNull
    public final TextView mainUnread;
    /**
     * Stays null until setListener runs; ActivityMainBindingImpl reads it on each rebind to decide
     * the tab click handler.
     */
    @Bindable
    protected MainActivity mListener;

    /**
     * _localFieldCount is the number of observable locals the subclass watches;
     * ActivityMainBindingImpl passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainContent, TextView mainTabData, TextView mainTabHome, TextView mainTabMine, TextView mainTabWarning, TextView mainUnread) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContent = mainContent;
        this.mainTabData = mainTabData;
        this.mainTabHome = mainTabHome;
        this.mainTabMine = mainTabMine;
        this.mainTabWarning = mainTabWarning;
        this.mainUnread = mainUnread;
    }

    public abstract void setListener(@Nullable MainActivity listener);

    @Nullable
    public MainActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from activity_main.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
