/*
 * Connects the four tab views of activity_main to MainActivity.tabClick through one reused
 * OnClickListenerImpl. setListener stores the activity, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the
 * object's lock. If either bit is set, it gives all four tabs the listener, or null when no
 * activity is set. mDirtyFlags is the state shared between callers and the rebind pass, so every
 * access to it is synchronized.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id get fixed slots in the bindings array: main_content at 5 and
        // main_unread at 6.
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.main_unread, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerTabClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: the root LinearLayout at 0, the tabs at 1 to 4 (home, warning,
        // data, mine), and the two id-mapped views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        this.mainTabHome.setTag(null);
        this.mainTabWarning.setTag(null);
        this.mainTabData.setTag(null);
        this.mainTabMine.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind therefore sets the tab listeners even if setListener is never called;
        // with no activity they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so a pending 0x1 is replaced; 0x2 alone still passes
            // the 0x3 test in executeBindings, which rereads mListener either way.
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
            setListener((MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable MainActivity Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is 1, so the next rebind rewires all four
            // tabs.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the listener id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means that a bit set by a concurrent
            // setListener is not cleared by this pass.
            mDirtyFlags = 0;
        }
        MainActivity listener = mListener;
        OnClickListenerImpl listenerTabClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity leaves the local null, which removes the click listener from the
            // tabs below.
            if (listener != null) {
                // read listener::tabClick
                listenerTabClickAndroidViewViewOnClickListener = (((mListenerTabClickAndroidViewViewOnClickListener == null) ? (mListenerTabClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerTabClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance serves all four tabs, so tabClick learns which tab was clicked
            // only from its View argument.
            this.mainTabHome.setOnClickListener(listenerTabClickAndroidViewViewOnClickListener);
            this.mainTabWarning.setOnClickListener(listenerTabClickAndroidViewViewOnClickListener);
            this.mainTabData.setOnClickListener(listenerTabClickAndroidViewViewOnClickListener);
            this.mainTabMine.setOnClickListener(listenerTabClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MainActivity value;

        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the activity stored by the last setValue.
            this.value.tabClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
