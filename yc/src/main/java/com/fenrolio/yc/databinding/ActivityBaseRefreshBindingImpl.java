/*
 * Concrete binding for activity_base_refresh: the constructor maps 16 views from the inflated tree
 * into an array, passes them to the base class and schedules a first bind. setListener stores a
 * NewBaseTitleRefreshActivity and sets a dirty bit; executeBindings then wraps the activity's
 * finishAct, rightClick and reload methods in three reusable OnClickListener objects and attaches
 * them to the view at slot 1, the right title icon and the reload text. Dirty flags guarded by
 * synchronized(this) let several setListener calls collapse into one binding pass.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseTitleRefreshActivity;

public class ActivityBaseRefreshBindingImpl extends ActivityBaseRefreshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags to resolve.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 are missing because the root
        // and the three clickable views are found by their binding tags, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_loading_layout, 4);
        sViewsWithIds.put(R.id.act_base_refresh_title_tv, 5);
        sViewsWithIds.put(R.id.base_top_line, 6);
        sViewsWithIds.put(R.id.base_content_layout, 7);
        sViewsWithIds.put(R.id.base_top_layout, 8);
        sViewsWithIds.put(R.id.base_contentRv_layout, 9);
        sViewsWithIds.put(R.id.base_swipe_refresh_layout, 10);
        sViewsWithIds.put(R.id.base_recycler_view, 11);
        sViewsWithIds.put(R.id.base_top_dialogView, 12);
        sViewsWithIds.put(R.id.base_load_fail_layout, 13);
        sViewsWithIds.put(R.id.base_load_fail_tv, 14);
        sViewsWithIds.put(R.id.base_load_fail_img, 15);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    /**
     * Wrapper caches, created on the first bind and reused, so later rebinds only swap the target
     * activity instead of allocating new listeners.
     */
    private OnClickListenerImpl1 mListenerRightClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerReloadAndroidViewViewOnClickListener;

    public ActivityBaseRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBaseRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the listener variable is not observable; each cast takes
        // the slot set in sViewsWithIds, e.g. baseLoadFailTv from slot 14.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Those tags served only to find these views during mapBindings; clearing them frees each
        // view's tag for other use.
        this.actBaseRefreshTitleRightIv.setTag(null);
        this.baseLoadFailReload.setTag(null);
        this.baseRootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty, so the first pass sets the click listeners even while the
        // listener is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag; the 0x3 mask in executeBindings includes it, so a
                // full invalidate reruns the listener step.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the listener variable; any other id returns false, which tells the caller
        // the variable was not set.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.base.NewBaseTitleRefreshActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.base.NewBaseTitleRefreshActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps other pending bits, e.g. 0x2 from invalidateAll plus 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 1, the listener, changed, as the @Bindable field requires.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setListener during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one value even if setListener runs
        // meanwhile.
        com.fenrolio.yc.base.NewBaseTitleRefreshActivity listener = mListener;
        OnClickListenerImpl1 listenerRightClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerReloadAndroidViewViewOnClickListener = null;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;

        // Example: after setListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // wrappers are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the three locals stay null, so the views below receive null
                // and lose any earlier click handlers.
                if (listener != null) {
                    // read listener::finishAct
                    listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::rightClick
                    listenerRightClickAndroidViewViewOnClickListener = (((mListenerRightClickAndroidViewViewOnClickListener == null) ? (mListenerRightClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerRightClickAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::reload
                    listenerReloadAndroidViewViewOnClickListener = (((mListenerReloadAndroidViewViewOnClickListener == null) ? (mListenerReloadAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerReloadAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // Same mask as above: the listener bit or the whole-binding bit both reapply the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actBaseRefreshTitleRightIv.setOnClickListener(listenerRightClickAndroidViewViewOnClickListener);
            this.baseLoadFailReload.setOnClickListener(listenerReloadAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target activity, replaced by setValue on each rebind.
         */
        private NewBaseTitleRefreshActivity value;
        public OnClickListenerImpl setValue(NewBaseTitleRefreshActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, detaching the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because setValue is called only with a non-null listener.
            this.value.finishAct(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NewBaseTitleRefreshActivity value;
        public OnClickListenerImpl1 setValue(NewBaseTitleRefreshActivity value) {
            this.value = value;
            // Same null-to-null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the right title icon to the activity.
            this.value.rightClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private NewBaseTitleRefreshActivity value;
        public OnClickListenerImpl2 setValue(NewBaseTitleRefreshActivity value) {
            this.value = value;
            // Same null-to-null rule, used for the reload text.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the reload click to the activity, with the clicked view as argument.
            this.value.reload(arg0); 
        }
    }
}
