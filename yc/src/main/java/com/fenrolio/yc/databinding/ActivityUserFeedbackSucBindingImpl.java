/*
 * Concrete binding for the success layout: it extracts five views, stores the listener, and on
 * each rebind points the image view at slot 1 to the listener's finishAct. The text views are
 * exposed but never written here. mDirtyFlags, guarded by synchronized(this), carries pending work
 * from setListener (bit 0x1) and invalidateAll (bit 0x2) to executeBindings, which copies and
 * clears it first. A single cached click wrapper is reused and retargeted through setValue.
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
import com.fenrolio.yc.view.activity.mine.vip.OpenVipSucActivity;

public class ActivityUserFeedbackSucBindingImpl extends ActivityUserFeedbackSucBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three id-only views take slots 2 to 4, after the two bound views in slots 0 and 1, which
        // is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_suc_title_tv, 2);
        sViewsWithIds.put(R.id.tv_show_suc, 3);
        sViewsWithIds.put(R.id.tv_show_suc_testPackage, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;

    /**
     * Builds the bindings array from root, then delegates to the private constructor that unpacks
     * it.
     */
    public ActivityUserFeedbackSucBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUserFeedbackSucBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, so onFieldChange always reports no
        // change.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Keeps the root and the image view, clears their tags, then registers root with this
        // binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first rebind so the click handler state is applied from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the all-ones initial mask with 0x2 keeps the 0x3 test true for the first
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            // A wrong type causes ClassCastException; null is accepted and unbinds the handler.
            setListener((OpenVipSucActivity) variable);
        } else {
            // Ids other than 1 are ignored and reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable OpenVipSucActivity Listener) {
        // Store, flag bit 0x1, notify property 1, then request a deferred rebind, in that order.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-then-clear under the lock means flags raised mid-pass survive for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenVipSucActivity listener = mListener;
        View.OnClickListener listenerFinishActAndroidViewViewOnClickListener = null;

        // Either the listener bit or the invalidate bit means the handler must be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the local null, so the image view's click handler is
                // removed.
                if (listener != null) {
                    // read listener::finishAct
                    listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Target read on every click.
         */
        private OpenVipSucActivity value;

        public OnClickListenerImpl setValue(OpenVipSucActivity value) {
            this.value = value;
            // null in, null out, so the view gets no listener; otherwise the reused wrapper.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Delegates the click, with its view, to finishAct.
            this.value.finishAct(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
        flag mapping end*/
}
