/*
 * Declares the activity_launch_cash_out layout's views as public final fields, plus a bindable
 * LaunchCashOutActivity listener, and offers static inflate and bind factories that hand the
 * layout id to ViewDataBinding. The concrete subclass supplies setListener and the click wiring.
 * The overloads that take a component are deprecated; the other overloads call them with the
 * default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.LaunchCashOutActivity;

public abstract class ActivityLaunchCashOutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout launchCashOutDesLayout;
    @NonNull
    public final TextView launchCashOutOver;
    @NonNull
    public final TextView launchCashOutSuc;
    @NonNull
    public final TextView launchCashOutSucDes;
    @NonNull
    public final ImageView launchCashOutSucIv;
    @NonNull
    public final TextView launchCashOutTitle;
    @Bindable
    protected LaunchCashOutActivity mListener;

    /**
     * Parameters come in alphabetical field order, not slot order, and the subclass casts each
     * slot to match, so adding or reordering a view means changing both; _localFieldCount is the
     * number of observable fields tracked, 0 from the subclass.
     */
    protected ActivityLaunchCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout launchCashOutDesLayout, TextView launchCashOutOver, TextView launchCashOutSuc, TextView launchCashOutSucDes, ImageView launchCashOutSucIv, TextView launchCashOutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launchCashOutDesLayout = launchCashOutDesLayout;
        this.launchCashOutOver = launchCashOutOver;
        this.launchCashOutSuc = launchCashOutSuc;
        this.launchCashOutSucDes = launchCashOutSucDes;
        this.launchCashOutSucIv = launchCashOutSucIv;
        this.launchCashOutTitle = launchCashOutTitle;
    }

    public abstract void setListener(@Nullable LaunchCashOutActivity listener);

    @Nullable
    public LaunchCashOutActivity getListener() {
        return mListener;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated tree to root, while false uses
     * root only for layout parameters.
     */
    @NonNull
    public static ActivityLaunchCashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLaunchCashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLaunchCashOutBinding>inflateInternal(inflater, R.layout.activity_launch_cash_out, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLaunchCashOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLaunchCashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters on the layout's root element are not applied and the
        // view is attached nowhere.
        return ViewDataBinding.<ActivityLaunchCashOutBinding>inflateInternal(inflater, R.layout.activity_launch_cash_out, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_launch_cash_out instead of inflating a new one.
     */
    public static ActivityLaunchCashOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLaunchCashOutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLaunchCashOutBinding) bind(component, view, R.layout.activity_launch_cash_out);
    }
}
