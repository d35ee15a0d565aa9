/*
 * Abstract binding for the activity_vip_customer_service layout. It exposes an ImageView and two
 * TextViews as public final fields and holds a bindable VipCustomerServiceActivity listener. The
 * constructor stores the views supplied by ActivityVipCustomerServiceBindingImpl. setListener is
 * abstract so that the subclass can raise its dirty flag and request a rebind, while getListener
 * returns the stored field. The inflate and bind overloads resolve
 * R.layout.activity_vip_customer_service through ViewDataBinding, and the short forms use
 * DataBindingUtil.getDefaultComponent().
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
import com.fenrolio.yc.view.activity.mine.vip.VipCustomerServiceActivity;

public abstract class ActivityVipCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgContantQrcode;
    @NonNull
    public final TextView vipServiceTitleTv;
    @NonNull
    public final TextView vipServiceTv;
    @Bindable
    protected VipCustomerServiceActivity mListener;

    /**
     * Each view is assigned once and, being final, stays the same for the binding's lifetime.
     */
    protected ActivityVipCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgContantQrcode, TextView vipServiceTitleTv, TextView vipServiceTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgContantQrcode = imgContantQrcode;
        this.vipServiceTitleTv = vipServiceTitleTv;
        this.vipServiceTv = vipServiceTv;
    }

    /**
     * getListener reads mListener, so an implementation has to store the value there.
     */
    public abstract void setListener(@Nullable VipCustomerServiceActivity listener);

    @Nullable
    public VipCustomerServiceActivity getListener() {
        // This returns null until a listener has been set.
        return mListener;
    }

    @NonNull
    public static ActivityVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component differs from the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVipCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_vip_customer_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view is returned detached.
        return ViewDataBinding.<ActivityVipCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_vip_customer_service, null, false, component);
    }

    public static ActivityVipCustomerServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_vip_customer_service.
        return (ActivityVipCustomerServiceBinding) bind(component, view, R.layout.activity_vip_customer_service);
    }
}
