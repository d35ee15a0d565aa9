/*
 * Connects the contact task screen's back image to finishAct on a ContackTaskActivity. The
 * constructor takes the views that mapBindings places in a five-slot array and stores them.
 * setListener sets a dirty bit and requests a deferred rebind; executeBindings takes and clears
 * the bits under a lock, wraps a non-null listener in one reused OnClickListenerImpl, and installs
 * it on the image, or installs null when there is no listener.
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrolio.yc.R;

public class ActivityContacktaskBindingImpl extends ActivityContacktaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold the views reached only by id; slots 0 and 1 are the views whose tags
        // the constructor resets.
        sViewsWithIds.put(R.id.contactTask_rv, 2);
        sViewsWithIds.put(R.id.contactTask_indexBar, 3);
        sViewsWithIds.put(R.id.contactTask_tvSideBarHint, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The image in slot 1 is the only view given a click handler, which calls finishAct.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full invalidation; -1 sets every bit until
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityContacktaskBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots because the highest slot in use is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContacktaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0; for example bindings[3] is cast to IndexBar
        // and becomes contactTaskIndexBar.
        super(bindingComponent, root, 0
            , (com.fenrolio.yc.widgets.IndexBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which installs the click handler on the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x2; because executeBindings tests the mask 0x3, this still
                // triggers the full rewiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the id setListener reports, is accepted; any other id returns false with no
        // change.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.activity.ContackTaskActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.activity.ContackTaskActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
        // Taking and clearing the bits together under the lock keeps a concurrent setListener from
        // being lost, since it sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrolio.yc.view.activity.ContackTaskActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves the local null, so the image gets no click handler.
                if (listener != null) {
                    // read listener::finishAct
                    listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied on every pass where either bit was set, so replacing the listener with null
            // also removes the handler.
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.ContackTaskActivity value;
        /**
         * Returns null for a null activity so no handler is installed, and otherwise the same
         * stub, now pointing at the new activity.
         */
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.activity.ContackTaskActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishAct(arg0);
        }
    }
}
