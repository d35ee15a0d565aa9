/*
 * Concrete binding for frag_data_refresh that finds its nine views once through mapBindings and
 * hands them to the parent constructor. The layout has no variables or observed fields, so
 * setVariable, onFieldChange and executeBindings have nothing to apply. The only state is the
 * dirty flag word: it starts as all ones, invalidateAll sets it to 0x1, and executeBindings clears
 * it under the instance lock. hasPendingBindings therefore reports true until the first
 * executeBindings runs, and again after each invalidateAll.
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenrolio.yc.R;

public class FragDataRefreshBindingImpl extends FragDataRefreshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null because the layout includes no other layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout and
        // has no entry here, so the slots run from 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataFrag_loading_layout, 1);
        sViewsWithIds.put(R.id.dataFrag_updateTips, 2);
        sViewsWithIds.put(R.id.base_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.base_recycler_view, 4);
        sViewsWithIds.put(R.id.base_load_fail_layout, 5);
        sViewsWithIds.put(R.id.base_load_fail_tv, 6);
        sViewsWithIds.put(R.id.base_load_fail_img, 7);
        sViewsWithIds.put(R.id.base_load_fail_reload, 8);
    }

    public FragDataRefreshBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the array size, covering slots 0 through 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragDataRefreshBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast index must match sViewsWithIds; for example,
        // base_load_fail_img is stored at 7, so bindings[7] becomes baseLoadFailImg.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings read on the root layout before setRootTag stores this
        // binding on root.
        this.baseRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the flag field starts as all ones, this returns true even before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so an invalidateAll that runs
            // after this point schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
