/*
 * Binds the guide screen's layout: three views fill slots (root, circle, viewPager), and the
 * circle's click is routed to GuideActivity.skip. The constructor and setListener each set a bit
 * in mDirtyFlags and request a rebind; executeBindings then takes and clears the bits under the
 * lock and sets or clears the circle's click handler.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.GuideActivity;
import com.fenrolio.yc.widgets.CircleProgressView;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the viewPager is looked up by id, into slot 2; the constructor's casts give slot 0
        // to the root and slot 1 to the circle.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerSkipAndroidViewViewOnClickListener;

    public ActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleProgressView) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.circle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs even before a listener is set, leaving
        // the circle with no click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind; assigning it rather than OR-ing loses nothing,
            // because executeBindings treats either bit alike.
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
            setListener((GuideActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable GuideActivity Listener) {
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
            // Clearing inside the lock means a setListener that arrives during the rebind sets a
            // fresh bit and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        GuideActivity listener = mListener;
        OnClickListenerImpl listenerSkipAndroidViewViewOnClickListener = null;

        // Example: after setListener alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the handler
        // is rebuilt; with 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // One OnClickListenerImpl is created on first use and then reused; a null listener
            // leaves the local null, so the circle's handler is removed.
            if (listener != null) {
                // read listener::skip
                listenerSkipAndroidViewViewOnClickListener = (((mListenerSkipAndroidViewViewOnClickListener == null) ? (mListenerSkipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerSkipAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.circle.setOnClickListener(listenerSkipAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GuideActivity value;

        public OnClickListenerImpl setValue(GuideActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.skip(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
