/*
 * Concrete binding for activity_launch_cash_out: eight views fill slots, and two of them, the
 * TextView in slot 1 and launchCashOutOver, forward clicks to LaunchCashOutActivity.finishAct.
 * setListener and the constructor mark mDirtyFlags and request a rebind; executeBindings consumes
 * the flags under the lock and installs one shared click handler, or removes it when no listener
 * is set.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.LaunchCashOutActivity;

public class ActivityLaunchCashOutBindingImpl extends ActivityLaunchCashOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id, into slots 3 to 7; slots 0 to 2 go to the root, mboundView1
        // and launchCashOutOver.
        sViewsWithIds.put(R.id.launchCashOut_title, 3);
        sViewsWithIds.put(R.id.launchCashOut_sucIv, 4);
        sViewsWithIds.put(R.id.launchCashOut_suc, 5);
        sViewsWithIds.put(R.id.launchCashOut_sucDes, 6);
        sViewsWithIds.put(R.id.launchCashOut_desLayout, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;

    public ActivityLaunchCashOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLaunchCashOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent constructor's parameter order, which is not slot order:
        // desLayout is slot 7, Over 2, Suc 5, SucDes 6, SucIv 4 and Title 3.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
        );
        this.launchCashOutOver.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so the click handlers start in a known state even before
        // setListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 1 is refused by returning false, which tells the caller that this
        // binding has no such variable.
        boolean variableSet = true;
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            setListener((LaunchCashOutActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable LaunchCashOutActivity Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a change made during the rebind for
            // the next pass.
            mDirtyFlags = 0;
        }
        LaunchCashOutActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;

        // Example: right after construction dirtyFlags is 0x2; 0x2 & 0x3 is 2, so both handlers
        // are set, here to null because no listener exists yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (listener != null) {
                // read listener::finishAct
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share the same handler object, so a click on either calls finishAct with
            // the clicked view.
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.launchCashOutOver.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LaunchCashOutActivity value;

        public OnClickListenerImpl setValue(LaunchCashOutActivity value) {
            this.value = value;
            // A null return makes setOnClickListener remove the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.finishAct(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
