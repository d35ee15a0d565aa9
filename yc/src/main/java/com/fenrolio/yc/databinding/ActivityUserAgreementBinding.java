/*
 * Abstract binding for the activity_user_agreement layout. It exposes a LinearLayout, a title
 * TextView, a WebView and an ImageView as public final fields, alongside a bindable
 * UserAgreementActivity listener. The constructor only stores the views that
 * ActivityUserAgreementBindingImpl passes in. setListener is abstract so that the subclass can
 * raise its dirty flag and schedule a rebind, while getListener returns the stored field. The
 * inflate and bind overloads all resolve R.layout.activity_user_agreement through ViewDataBinding,
 * and the short forms fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.login.UserAgreementActivity;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actAgreementAboutUsLayout;
    @NonNull
    public final TextView actUserAgreementTitleTv;
    @NonNull
    public final WebView foresightWeb;
    @NonNull
    public final ImageView imgContantQrcode;
    @Bindable
    protected UserAgreementActivity mListener;

    /**
     * The views are assigned once and, being final, keep referring to the same objects for the
     * binding's lifetime.
     */
    protected ActivityUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actAgreementAboutUsLayout, TextView actUserAgreementTitleTv, WebView foresightWeb, ImageView imgContantQrcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actAgreementAboutUsLayout = actAgreementAboutUsLayout;
        this.actUserAgreementTitleTv = actUserAgreementTitleTv;
        this.foresightWeb = foresightWeb;
        this.imgContantQrcode = imgContantQrcode;
    }

    /**
     * getListener returns mListener, so an implementation must store the new value there.
     */
    public abstract void setListener(@Nullable UserAgreementActivity listener);

    @Nullable
    public UserAgreementActivity getListener() {
        // This is null until a listener is set.
        return mListener;
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component differs from the deprecated overload this delegates to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and not attached, so the caller has to place the
        // root view itself.
        return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, null, false, component);
    }

    public static ActivityUserAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_user_agreement.
        return (ActivityUserAgreementBinding) bind(component, view, R.layout.activity_user_agreement);
    }
}
