/*
 * Gives typed access to the three text views of the activity_user_feedback_suc layout and keeps
 * one bindable listener typed as OpenVipSucActivity. The static inflate and bind methods pass that
 * layout id to ViewDataBinding and cast the result to this type; the subclass supplies the views
 * and implements setListener, while getListener returns the stored value.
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
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.vip.OpenVipSucActivity;

public abstract class ActivityUserFeedbackSucBinding extends ViewDataBinding {
    /**
     * View references assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView actSucTitleTv;
    @NonNull
    public final TextView tvShowSuc;
    @NonNull
    public final TextView tvShowSucTestPackage;
    /**
     * Protected so the subclass can set it and read it during a rebind; Bindable so a change can
     * be announced under property id 1.
     */
    @Bindable
    protected OpenVipSucActivity mListener;

    /**
     * The text views arrive in constructor order; _localFieldCount is forwarded unchanged.
     */
    protected ActivityUserFeedbackSucBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actSucTitleTv, TextView tvShowSuc, TextView tvShowSucTestPackage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actSucTitleTv = actSucTitleTv;
        this.tvShowSuc = tvShowSuc;
        this.tvShowSucTestPackage = tvShowSucTestPackage;
    }

    /**
     * Left abstract so the implementation can schedule a rebind whenever the listener changes.
     */
    public abstract void setListener(@Nullable OpenVipSucActivity listener);

    @Nullable
    public OpenVipSucActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityUserFeedbackSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserFeedbackSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_user_feedback_suc and returns the binding built for it.
        return ViewDataBinding.<ActivityUserFeedbackSucBinding>inflateInternal(inflater, R.layout.activity_user_feedback_suc, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserFeedbackSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserFeedbackSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserFeedbackSucBinding>inflateInternal(inflater, R.layout.activity_user_feedback_suc, null, false, component);
    }

    /**
     * Wraps an existing view; the cast fails if the view was inflated from a different layout.
     */
    public static ActivityUserFeedbackSucBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserFeedbackSucBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserFeedbackSucBinding) bind(component, view, R.layout.activity_user_feedback_suc);
    }
}
