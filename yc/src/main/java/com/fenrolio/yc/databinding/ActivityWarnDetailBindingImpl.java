/*
 * Wires the activity_warn_detail views to a SearchResultDetailActivity. The constructor maps the
 * layout's views into an array, and setListener records the activity, sets a dirty bit and
 * requests a rebind. executeBindings then attaches click handlers that forward to the activity's
 * finishAct and lookOriginal. Two bits in mDirtyFlags track pending work and are read and cleared
 * under the object's lock. The two small OnClickListenerImpl classes are reused across rebinds
 * rather than created again.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;

public class ActivityWarnDetailBindingImpl extends ActivityWarnDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0, 1 and 2 (the
        // root, mboundView1 and btnWebDetail) are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_t, 3);
        sViewsWithIds.put(R.id.tv_resource_t, 4);
        sViewsWithIds.put(R.id.tv_resource_time, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.detail_loading_layout, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerLookOriginalAndroidViewViewOnClickListener;

    public ActivityWarnDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: one slot for each index from 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityWarnDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange has nothing to watch.
        // These array indices must agree with the sViewsWithIds entries, or the casts fail.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Tags on the bound views are cleared, and setRootTag then records this binding on the
        // root view.
        this.btnWebDetail.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings. Click wiring therefore runs even if setListener is never called, in
        // which case the handlers are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh. executeBindings tests the mask 0x3, so this bit
            // reruns everything the listener bit would.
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
        boolean variableSet = true;
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            // A value of any other type throws ClassCastException here; any other id returns false
            // and leaves the state unchanged.
            setListener((SearchResultDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SearchResultDetailActivity Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // ORs in bit 0x1 instead of assigning it, so a pending full refresh (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1 to observers, then schedules executeBindings. Passing null detaches
        // both click handlers at the next pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setListener that arrives during
            // the view updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultDetailActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerLookOriginalAndroidViewViewOnClickListener = null;

        // Example: after setListener with a non-null activity the flags are 0x1, and 0x1 & 0x3 is
        // nonzero. Both handlers are then fetched or created, given the activity and attached.
        // With a null activity both locals stay null and the views lose their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            if (listener != null) {
                // read listener::finishAct
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                // read listener::lookOriginal
                listenerLookOriginalAndroidViewViewOnClickListener = (((mListenerLookOriginalAndroidViewViewOnClickListener == null) ? (mListenerLookOriginalAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerLookOriginalAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.btnWebDetail.setOnClickListener(listenerLookOriginalAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SearchResultDetailActivity value;

        public OnClickListenerImpl setValue(SearchResultDetailActivity value) {
            this.value = value;
            // Returning null for a null activity gives setOnClickListener null rather than a
            // handler that would dereference null. executeBindings passes only non-null
            // activities, so value is set whenever onClick can run.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, together with the clicked view, to finishAct on the stored
            // activity.
            this.value.finishAct(arg0);
        }
    }
    /**
     * Works like OnClickListenerImpl but forwards to lookOriginal; executeBindings attaches it to
     * btnWebDetail.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SearchResultDetailActivity value;

        public OnClickListenerImpl1 setValue(SearchResultDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.lookOriginal(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
