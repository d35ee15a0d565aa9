/*
 * Gives typed access to the views of the activity_user_feedback layout and holds one bindable
 * listener of type UserFeedbackActivity. Callers get an instance only through the static inflate
 * or bind methods, which pass the layout id to ViewDataBinding and cast the result to this type.
 * The concrete subclass finds the views, hands them to the constructor and implements setListener.
 * The four view fields are fixed once built, while mListener changes through setListener and is
 * read back by getListener.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.UserFeedbackActivity;
import com.fenrolio.yc.view.diyview.LabelsView;

public abstract class ActivityUserFeedbackBinding extends ViewDataBinding {
    /**
     * Final references assigned once by the constructor from views the subclass locates in the
     * inflated tree, so callers may use them without null checks.
     */
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText cedtInputContent;
    @NonNull
    public final LabelsView feedBackLabels;
    @NonNull
    public final RelativeLayout rltTop;
    /**
     * Object whose methods the layout's click handlers call; protected so the subclass can write
     * it and read it while rebinding, and Bindable so a change can be announced under property id
     * 1.
     */
    @Bindable
    protected UserFeedbackActivity mListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view arguments come in the order the
     * subclass passes them, which need not match their slots in the bindings array.
     */
    protected ActivityUserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText cedtInputContent, LabelsView feedBackLabels, RelativeLayout rltTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cedtInputContent = cedtInputContent;
        this.feedBackLabels = feedBackLabels;
        this.rltTop = rltTop;
    }

    /**
     * Abstract so the subclass can store the listener, mark it dirty and schedule a rebind in one
     * call.
     */
    public abstract void setListener(@Nullable UserFeedbackActivity listener);

    @Nullable
    public UserFeedbackActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this class without a separate
        // cast.
        return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one; the cast
     * assumes the view really came from activity_user_feedback.
     */
    public static ActivityUserFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserFeedbackBinding) bind(component, view, R.layout.activity_user_feedback);
    }
}
