/*
 * Declares the view fields and factory methods for the activity_opening_vip layout. A subclass
 * passes seventeen views into the protected constructor, which stores each one in a public final
 * field, and the subclass supplies setListener for the OpeningVIPActivity held in mListener. The
 * inflate and bind methods create or attach a binding through ViewDataBinding, and they use
 * DataBindingUtil's default component when none is given.
 */
package com.fenrolio.yc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityOpeningVipBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity mListener;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the shown
     * subclass passes 0; the view arguments must arrive in exactly this order because the subclass
     * casts its slots by position.
     */
    protected ActivityOpeningVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actOpenVipTitleTv, android.widget.ImageView leftIv, android.widget.CheckBox openVipAutoPay
        , android.view.View openVipLine1, android.view.View openVipLine2, android.widget.RadioButton openVipPayAlipay
        , android.widget.LinearLayout openVipPayLayout, android.widget.LinearLayout openVipPaySelectLayout, android.widget.RadioGroup openVipPaySelectRg
        , android.widget.RadioButton openVipPayWeiXin, android.widget.RelativeLayout rltUserAgree, android.widget.TextView tvVipAgreement
        , android.widget.TextView tvVipMoney, android.widget.TextView tvVipMoneyAll, android.widget.TextView tvVipPrivacyAgreement
        , android.widget.TextView tvVipServiceAgreement, android.widget.TextView tvVipSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actOpenVipTitleTv = actOpenVipTitleTv;
        this.leftIv = leftIv;
        this.openVipAutoPay = openVipAutoPay;
        this.openVipLine1 = openVipLine1;
        this.openVipLine2 = openVipLine2;
        this.openVipPayAlipay = openVipPayAlipay;
        this.openVipPayLayout = openVipPayLayout;
        this.openVipPaySelectLayout = openVipPaySelectLayout;
        this.openVipPaySelectRg = openVipPaySelectRg;
        this.openVipPayWeiXin = openVipPayWeiXin;
        this.rltUserAgree = rltUserAgree;
        this.tvVipAgreement = tvVipAgreement;
        this.tvVipMoney = tvVipMoney;
        this.tvVipMoneyAll = tvVipMoneyAll;
        this.tvVipPrivacyAgreement = tvVipPrivacyAgreement;
        this.tvVipServiceAgreement = tvVipServiceAgreement;
        this.tvVipSure = tvVipSure;
    }
    /**
     * The subclass implements this; besides storing the activity, it marks the listener dirty and
     * requests a rebind.
     */
    public abstract void setListener(@Nullable com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity Listener);
    @Nullable
    public com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity getListener() {
        return mListener;
    }
    /**
     * Each view field is assigned once in the constructor and, being final, is never reassigned.
     */
    @NonNull
    public final android.widget.TextView actOpenVipTitleTv;
    @NonNull
    public final android.widget.ImageView leftIv;
    @NonNull
    public final android.widget.CheckBox openVipAutoPay;
    @NonNull
    public final android.view.View openVipLine1;
    @NonNull
    public final android.view.View openVipLine2;
    @NonNull
    public final android.widget.RadioButton openVipPayAlipay;
    @NonNull
    public final android.widget.LinearLayout openVipPayLayout;
    @NonNull
    public final android.widget.LinearLayout openVipPaySelectLayout;
    @NonNull
    public final android.widget.RadioGroup openVipPaySelectRg;
    @NonNull
    public final android.widget.RadioButton openVipPayWeiXin;
    @NonNull
    public final android.widget.RelativeLayout rltUserAgree;
    @NonNull
    public final android.widget.TextView tvVipAgreement;
    @NonNull
    public final android.widget.TextView tvVipMoney;
    @NonNull
    public final android.widget.TextView tvVipMoneyAll;
    @NonNull
    public final android.widget.TextView tvVipPrivacyAgreement;
    @NonNull
    public final android.widget.TextView tvVipServiceAgreement;
    @NonNull
    public final android.widget.TextView tvVipSure;

    @NonNull
    public static ActivityOpeningVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOpeningVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding typed as this class;
        // component may be null.
        return ViewDataBinding.<ActivityOpeningVipBinding>inflateInternal(inflater, com.fenrolio.yc.R.layout.activity_opening_vip, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpeningVipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot set to false, so no parent supplies layout
        // params for the root view.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOpeningVipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOpeningVipBinding>inflateInternal(inflater, com.fenrolio.yc.R.layout.activity_opening_vip, null, false, component);
    }
    /**
     * Binds an already-inflated view of this layout, using the default component.
     */
    public static ActivityOpeningVipBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpeningVipBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this layout's id and casts the result to this
        // type.
        return (ActivityOpeningVipBinding)bind(component, view, com.fenrolio.yc.R.layout.activity_opening_vip);
    }
}
