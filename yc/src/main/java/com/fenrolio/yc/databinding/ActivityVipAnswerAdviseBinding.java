/*
 * Gives typed access to four views of the activity_vip_answer_advise layout, among them two image
 * views and a text view, and keeps one bindable listener of type VipAnswerAdviseActivity. The
 * static inflate and bind methods delegate to ViewDataBinding with that layout id and cast the
 * result; the subclass supplies the views and implements setListener, and getListener returns
 * whatever was last set.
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
import com.fenrolio.yc.view.activity.mine.vip.VipAnswerAdviseActivity;

public abstract class ActivityVipAnswerAdviseBinding extends ViewDataBinding {
    /**
     * Final view references, set in the constructor and marked NonNull for callers.
     */
    @NonNull
    public final TextView autoStyleTextView;
    @NonNull
    public final ImageView imgContantQrcode;
    @NonNull
    public final ImageView imgServiceVip;
    @NonNull
    public final LinearLayout lilTop;
    /**
     * Written by the subclass's setListener and read during rebinding; Bindable so a change can be
     * reported under property id 1.
     */
    @Bindable
    protected VipAnswerAdviseActivity mListener;

    /**
     * The parameter order here is alphabetical by field name, independent of where each view sits
     * in the bindings array.
     */
    protected ActivityVipAnswerAdviseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView autoStyleTextView, ImageView imgContantQrcode, ImageView imgServiceVip, LinearLayout lilTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoStyleTextView = autoStyleTextView;
        this.imgContantQrcode = imgContantQrcode;
        this.imgServiceVip = imgServiceVip;
        this.lilTop = lilTop;
    }

    /**
     * Abstract so the implementation can store the value and queue a rebind together.
     */
    public abstract void setListener(@Nullable VipAnswerAdviseActivity listener);

    @Nullable
    public VipAnswerAdviseActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityVipAnswerAdviseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipAnswerAdviseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_vip_answer_advise and returns its binding.
        return ViewDataBinding.<ActivityVipAnswerAdviseBinding>inflateInternal(inflater, R.layout.activity_vip_answer_advise, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipAnswerAdviseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipAnswerAdviseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVipAnswerAdviseBinding>inflateInternal(inflater, R.layout.activity_vip_answer_advise, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout; a view from another layout makes the cast
     * fail.
     */
    public static ActivityVipAnswerAdviseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipAnswerAdviseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVipAnswerAdviseBinding) bind(component, view, R.layout.activity_vip_answer_advise);
    }
}
