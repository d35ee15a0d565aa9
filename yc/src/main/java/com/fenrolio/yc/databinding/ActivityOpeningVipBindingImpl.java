/*
 * Connects the VIP opening screen's layout to an OpeningVIPActivity. The constructor maps eighteen
 * views into slots, and executeBindings gives four of them click handlers that call toPay,
 * jump2UserAgreement, jump2AutoPayAgreement and finishAct on the activity. setListener or
 * setVariable stores the activity, sets bit 0 of mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then snapshots and clears the flags and reattaches the handlers. Four
 * cached listener stubs are repointed at the current activity rather than recreated each pass.
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenrolio.yc.R;

public class ActivityOpeningVipBindingImpl extends ActivityOpeningVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 5 to 17; slots 0 to 4 are not listed and hold the root and the four
     * clickable views: leftIv in slot 1, tvVipServiceAgreement in 2, tvVipPrivacyAgreement in 3
     * and tvVipSure in 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_openVip_title_tv, 5);
        sViewsWithIds.put(R.id.openVip_pay_layout, 6);
        sViewsWithIds.put(R.id.openVip_autoPay, 7);
        sViewsWithIds.put(R.id.openVip_line1, 8);
        sViewsWithIds.put(R.id.openVip_paySelect_layout, 9);
        sViewsWithIds.put(R.id.openVip_pay_select_rg, 10);
        sViewsWithIds.put(R.id.openVip_pay_weiXin, 11);
        sViewsWithIds.put(R.id.openVip_pay_alipay, 12);
        sViewsWithIds.put(R.id.openVip_line2, 13);
        sViewsWithIds.put(R.id.rlt_user_agree, 14);
        sViewsWithIds.put(R.id.tv_vip_agreement, 15);
        sViewsWithIds.put(R.id.tv_vip_money_all, 16);
        sViewsWithIds.put(R.id.tv_vip_money, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerToPayAndroidViewViewOnClickListener;
    /**
     * Each stub is created on the first pass that has a non-null activity and is reused
     * afterwards; setValue only swaps the activity it forwards to.
     */
    private OnClickListenerImpl1 mListenerJump2UserAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerJump2AutoPayAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerFinishActAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = listener, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityOpeningVipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, so this count must exceed the highest slot in use,
        // 17 for tv_vip_money.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOpeningVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order; for example, tvVipMoney
        // comes from slot 17 and tvVipMoneyAll from slot 16, matching the table, so moving a slot
        // means updating the cast here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.leftIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two agreement text views get fixed string tags rather than null, so code that calls
        // getTag() on them receives these strings; the other mapped views have their tags cleared.
        this.tvVipPrivacyAgreement.setTag("会员自动续费协议");
        this.tvVipServiceAgreement.setTag("会员服务协议");
        this.tvVipSure.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and requests a rebind, so the first pass always runs;
        // it attaches null handlers if no activity has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; bit 1 alone still passes the 0x3 mask in
                // executeBindings, so a dropped listener bit loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // sIncludes is null, so there are no child bindings to check, and any set bit means a
            // pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled and other ids return false; an object for id 1 that is not an
        // OpeningVIPActivity throws ClassCastException at the cast.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1, then requests a rebind that will see bit 0.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a setListener during this pass sets
            // a new bit and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity listener = mListener;
        OnClickListenerImpl listenerToPayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerJump2UserAgreementAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerJump2AutoPayAgreementAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerFinishActAndroidViewViewOnClickListener = null;

        // Example: after setListener on an already-bound object the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so all four stubs are repointed at the new activity.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the locals stay null and the block at the end removes the
                // four click handlers, while the cached stubs are left as they were.
                if (listener != null) {
                    // read listener::toPay
                    if (mListenerToPayAndroidViewViewOnClickListener == null) {
                        mListenerToPayAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    listenerToPayAndroidViewViewOnClickListener = mListenerToPayAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::jump2UserAgreement
                    if (mListenerJump2UserAgreementAndroidViewViewOnClickListener == null) {
                        mListenerJump2UserAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    listenerJump2UserAgreementAndroidViewViewOnClickListener = mListenerJump2UserAgreementAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::jump2AutoPayAgreement
                    if (mListenerJump2AutoPayAgreementAndroidViewViewOnClickListener == null) {
                        mListenerJump2AutoPayAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    listenerJump2AutoPayAgreementAndroidViewViewOnClickListener = mListenerJump2AutoPayAgreementAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::finishAct
                    if (mListenerFinishActAndroidViewViewOnClickListener == null) {
                        mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    listenerFinishActAndroidViewViewOnClickListener = mListenerFinishActAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // tvVipPrivacyAgreement is wired to jump2AutoPayAgreement and tvVipServiceAgreement to
        // jump2UserAgreement, while leftIv calls finishAct and tvVipSure calls toPay.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftIv.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.tvVipPrivacyAgreement.setOnClickListener(listenerJump2AutoPayAgreementAndroidViewViewOnClickListener);
            this.tvVipServiceAgreement.setOnClickListener(listenerJump2UserAgreementAndroidViewViewOnClickListener);
            this.tvVipSure.setOnClickListener(listenerToPayAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // request a rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this field directly, so it relies on the stub being attached only
         * after setValue receives a non-null activity; setValue returns null otherwise.
         */
        private com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity value;
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPay(arg0); 
        }
    }
    /**
     * Forwards clicks to jump2UserAgreement; executeBindings sets it on tvVipServiceAgreement.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity value;
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jump2UserAgreement(arg0); 
        }
    }
    /**
     * Forwards clicks to jump2AutoPayAgreement; executeBindings sets it on tvVipPrivacyAgreement.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jump2AutoPayAgreement(arg0); 
        }
    }
    /**
     * Forwards clicks to finishAct; executeBindings sets it on leftIv.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.activity.mine.vip.OpeningVIPActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishAct(arg0); 
        }
    }
}
