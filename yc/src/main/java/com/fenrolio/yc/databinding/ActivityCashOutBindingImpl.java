/*
 * Wires the cash-out screen's clickable views to methods of a CashOutActivity. A static table maps
 * view ids to slots of the array that mapBindings fills, and the constructor casts those slots
 * into the typed fields. Setting the listener raises a dirty bit and requests a rebind;
 * executeBindings later reads and clears the bits under a lock, wraps the listener in four small
 * OnClickListener classes that are reused across rebinds, and installs them on the button, the
 * record text, the left icon and two payment rows. The two payment rows share one handler and
 * differ only by their tags "0" and "1".
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrolio.yc.R;

public class ActivityCashOutBindingImpl extends ActivityCashOutBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 6 to 11 for views reached only by id; slots 0 to 5 are
        // filled by mapBindings from the views whose tags the constructor later resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_openVip_title_tv, 6);
        sViewsWithIds.put(R.id.cashOut_amount, 7);
        sViewsWithIds.put(R.id.cashOut_totalAmount, 8);
        sViewsWithIds.put(R.id.cashOut_select_wx, 9);
        sViewsWithIds.put(R.id.cashOut_select_aliPay, 10);
        sViewsWithIds.put(R.id.cashOut_amount_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    private OnClickListenerImpl mListenerCashOutAndroidViewViewOnClickListener;
    /**
     * Cached click stubs, created on first use in executeBindings and reused on every later
     * rebind, so a new listener only replaces the activity each stub holds.
     */
    private OnClickListenerImpl1 mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerSelectPayTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerJump2CashOutRecordAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a listener change and bit 0x2 marks a full invalidation; starting at -1 sets
     * every bit until invalidateAll overwrites the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCashOutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 12 entries because the highest slot used, cashOut_amount_layout, is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCashOutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched, which matches
        // onFieldChange always returning false; for example bindings[5] becomes cashOutBtn and
        // bindings[1] becomes leftIv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        // These views are now held in fields, so the tags used to find them are cleared.
        this.cashOutBtn.setTag(null);
        this.cashOutRecord.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        // The two payment rows get tags "0" and "1"; selectPayType receives the clicked view, so
        // the tag is how that handler can tell the rows apart.
        this.mboundView3.setTag("0");
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag("1");
        // Ties the root view to this object so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first executeBindings, which is what installs the click listeners; until
        // it runs the views have none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but since executeBindings tests the mask 0x3, either
                // bit leads to the same full rewiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; there are no child bindings whose state
            // must also be checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the property id that setListener reports; any other id leaves the state
        // untouched and returns false so the caller knows it was not applied.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.activity.mine.CashOutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.activity.mine.CashOutActivity Listener) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // executeBindings reads the field after taking its snapshot of the bits.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the change, then requests a rebind, which is deferred, so several
        // quick setListener calls lead to one executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable fields tracked, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setListener call made during
        // this method sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrolio.yc.view.activity.mine.CashOutActivity listener = mListener;
        OnClickListenerImpl listenerCashOutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerSelectPayTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerJump2CashOutRecordAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits, so a listener change and a full invalidation take the
        // same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener all four locals stay null, so the views below receive null
                // listeners and clicks do nothing.
                if (listener != null) {
                    // read listener::cashOut
                    listenerCashOutAndroidViewViewOnClickListener = (((mListenerCashOutAndroidViewViewOnClickListener == null) ? (mListenerCashOutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerCashOutAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::finishAct
                    listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::selectPayType
                    listenerSelectPayTypeAndroidViewViewOnClickListener = (((mListenerSelectPayTypeAndroidViewViewOnClickListener == null) ? (mListenerSelectPayTypeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerSelectPayTypeAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2CashOutRecord
                    listenerJump2CashOutRecordAndroidViewViewOnClickListener = (((mListenerJump2CashOutRecordAndroidViewViewOnClickListener == null) ? (mListenerJump2CashOutRecordAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerJump2CashOutRecordAndroidViewViewOnClickListener).setValue(listener));
                }

        }
        // Applies the locals whether or not they are null; for example setListener(null) after a
        // non-null listener sets bit 0x1 and clears the handlers from all five views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cashOutBtn.setOnClickListener(listenerCashOutAndroidViewViewOnClickListener);
            this.cashOutRecord.setOnClickListener(listenerJump2CashOutRecordAndroidViewViewOnClickListener);
            this.leftIv.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            // Both payment rows share one handler, since selectPayType gets the clicked view and
            // can read its tag.
            this.mboundView3.setOnClickListener(listenerSelectPayTypeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(listenerSelectPayTypeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks; replaced on each rebind with a non-null listener.
         */
        private com.fenrolio.yc.view.activity.mine.CashOutActivity value;
        /**
         * Returns null for a null activity so the caller installs no listener, otherwise returns
         * this so the same stub is reused.
         */
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.activity.mine.CashOutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to cashOut; value is non-null whenever this stub is
            // installed, because a null result from setValue is what gets installed instead.
            this.value.cashOut(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on the left icon to finishAct.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.CashOutActivity value;
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.activity.mine.CashOutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishAct(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on either payment row to selectPayType with the clicked row
     * as argument.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.CashOutActivity value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.activity.mine.CashOutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectPayType(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on the record text to jump2CashOutRecord.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.CashOutActivity value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.activity.mine.CashOutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jump2CashOutRecord(arg0);
        }
    }
}
