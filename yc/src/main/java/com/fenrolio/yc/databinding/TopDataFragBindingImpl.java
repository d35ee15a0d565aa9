/*
 * Maps the top_data_frag views into the fields of TopDataFragBinding and otherwise binds nothing.
 * The constructor fills an array of seven views, passes six to the parent and keeps the root
 * itself. The dirty-flag methods follow the usual data binding contract. executeBindings only
 * clears the flags, because the layout has no expressions.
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
import com.fenrolio.yc.widgets.MyDropDownMenu;

public class TopDataFragBindingImpl extends TopDataFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every non-root view is found by id, in slots 1 through 6; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topDataFrag_back, 1);
        sViewsWithIds.put(R.id.dataFrag_task_layout, 2);
        sViewsWithIds.put(R.id.task_tv, 3);
        sViewsWithIds.put(R.id.dataFrag_search_layout, 4);
        sViewsWithIds.put(R.id.dataFrag_search, 5);
        sViewsWithIds.put(R.id.dataFrag_dropDownMenu, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TopDataFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: one slot for each index from 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TopDataFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match sViewsWithIds. For example, R.id.dataFrag_dropDownMenu is put
        // at 6 and bindings[6] is cast to MyDropDownMenu.
        super(bindingComponent, root, 0
                , (MyDropDownMenu) bindings[6]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a pass, which only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only flag, and it means a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only between invalidateAll and the next executeBindings pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, since the local field count passed to the parent is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; no view is updated, since nothing in the layout is
        // bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
