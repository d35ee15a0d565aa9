/*
 * Declares the activity_login layout's ten views as public final fields, among them the two edit
 * texts, the agreement check box and the root layout, together with a bindable LoginActivity
 * listener. Static inflate and bind factories pass R.layout.activity_login to ViewDataBinding and
 * return the concrete binding; the subclass implements setListener and the click wiring.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.login.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final EditText etLoginAccount;
    @NonNull
    public final EditText etLoginPwd;
    @NonNull
    public final CheckBox loginAgreeCheckBox;
    @NonNull
    public final TextView loginClearCodeIv;
    @NonNull
    public final TextView loginClearPhoneIv;
    @NonNull
    public final RelativeLayout loginRootView;
    @NonNull
    public final TextView tvPrivacyAgreement;
    @NonNull
    public final TextView tvServiceAgreement;
    /**
     * Observable listener property; the subclass stores into it and then announces property 1.
     */
    @Bindable
    protected LoginActivity mListener;

    /**
     * Parameters are in alphabetical field order, not slot order; the subclass casts each slot to
     * match this list, so adding or reordering a view means changing both.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGetCode, TextView btnLogin, EditText etLoginAccount, EditText etLoginPwd, CheckBox loginAgreeCheckBox, TextView loginClearCodeIv, TextView loginClearPhoneIv, RelativeLayout loginRootView, TextView tvPrivacyAgreement, TextView tvServiceAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnLogin = btnLogin;
        this.etLoginAccount = etLoginAccount;
        this.etLoginPwd = etLoginPwd;
        this.loginAgreeCheckBox = loginAgreeCheckBox;
        this.loginClearCodeIv = loginClearCodeIv;
        this.loginClearPhoneIv = loginClearPhoneIv;
        this.loginRootView = loginRootView;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvServiceAgreement = tvServiceAgreement;
    }

    public abstract void setListener(@Nullable LoginActivity listener);

    @Nullable
    public LoginActivity getListener() {
        return mListener;
    }

    /**
     * Default-component form; attachToRoot follows LayoutInflater, so false uses root only for
     * layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the layout's root comes back unattached and its layout
        // parameters are not applied.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_login instead of inflating a new one.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component-taking overloads are deprecated; the other overloads supply the default
     * component.
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
