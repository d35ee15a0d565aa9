/*
 * Connects the message-list screen's layout to a MyMessageListActivity. The constructor gathers
 * fifteen views into a slot array, and executeBindings later gives five of them click handlers
 * that call selectAllItem, editList, finishAct, delete and reload on the activity. setListener or
 * setVariable stores the activity, sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then snapshots and clears those bits and reattaches the handlers. Five
 * small listener stubs are cached per binding and repointed at the current activity, so they are
 * not recreated on each pass.
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenrolio.yc.R;

public class ActivityMyMessageListBindingImpl extends ActivityMyMessageListBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null here and hasPendingBindings
     * has only this object's own flags to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array that reaches the private
     * constructor; slots 6 to 14 come from this table, while slots 0 to 5 are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_loading_layout, 6);
        sViewsWithIds.put(R.id.rtl_refresh, 7);
        sViewsWithIds.put(R.id.lvs_message_list, 8);
        sViewsWithIds.put(R.id.myMsg_load_fail_layout, 9);
        sViewsWithIds.put(R.id.myMsg_load_fail_tv, 10);
        sViewsWithIds.put(R.id.myMsg_load_fail_img, 11);
        sViewsWithIds.put(R.id.rtl_message_bottom, 12);
        sViewsWithIds.put(R.id.myMsg_select_iv, 13);
        sViewsWithIds.put(R.id.myMsg_select_tv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ImageView in slot 1; executeBindings gives it the handler that calls finishAct.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerSelectAllItemAndroidViewViewOnClickListener;
    /**
     * Each cached stub is created on the first pass that has a non-null activity and is reused
     * afterwards; setValue only swaps the activity it forwards to.
     */
    private OnClickListenerImpl1 mListenerEditListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerReloadAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = listener, bit 1 = invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 15-slot array, so this count must stay above the highest slot in use, 14
     * for myMsg_select_tv.
     */
    public ActivityMyMessageListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Hands 13 slots to the parent in its parameter order, so changing a slot number in
     * sViewsWithIds means changing the matching cast here.
     */
    private ActivityMyMessageListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.fenrolio.yc.view.diyview.ListViewForScrollView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout) bindings[7]
            );
        // Tags are reset to null on the root and on the five views that later receive click
        // handlers.
        this.actMyMsgRightTv.setTag(null);
        this.imgDel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.myMsgLoadFailReload.setTag(null);
        this.myMsgSelectCheckBox.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and requests a rebind, so the first pass runs even if
        // setListener is never called, and it attaches null handlers in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending listener bit is dropped; bit 1 alone still
                // passes the 0x3 mask in executeBindings, so no work is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; with no included bindings there is nothing
            // else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the listener, is accepted; any other id returns false to signal it
        // was ignored, and a wrong object type for id 1 throws ClassCastException at the cast.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.activity.mine.MyMessageListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.activity.mine.MyMessageListActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1, then requests a rebind so executeBindings
        // picks up bit 0.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so a setListener that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrolio.yc.view.activity.mine.MyMessageListActivity listener = mListener;
        OnClickListenerImpl listenerSelectAllItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerEditListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerDeleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 listenerReloadAndroidViewViewOnClickListener = null;

        // The mask covers both the listener bit and the invalidate-all bit; for example, after
        // setListener the flags hold 0x1, and 0x1 & 0x3 = 1, so the handlers are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity every local stays null and the cached stubs keep their
                // previous activity, while the block below removes all five click handlers by
                // passing null.
                if (listener != null) {
                    // read listener::selectAllItem
                    if (mListenerSelectAllItemAndroidViewViewOnClickListener == null) {
                        mListenerSelectAllItemAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the stub itself here because listener is non-null; it
                    // returns null only for a null value.
                    listenerSelectAllItemAndroidViewViewOnClickListener = mListenerSelectAllItemAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::editList
                    if (mListenerEditListAndroidViewViewOnClickListener == null) {
                        mListenerEditListAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    listenerEditListAndroidViewViewOnClickListener = mListenerEditListAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::finishAct
                    if (mListenerFinishActAndroidViewViewOnClickListener == null) {
                        mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    listenerFinishActAndroidViewViewOnClickListener = mListenerFinishActAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::delete
                    if (mListenerDeleteAndroidViewViewOnClickListener == null) {
                        mListenerDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    listenerDeleteAndroidViewViewOnClickListener = mListenerDeleteAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::reload
                    if (mListenerReloadAndroidViewViewOnClickListener == null) {
                        mListenerReloadAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    listenerReloadAndroidViewViewOnClickListener = mListenerReloadAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.actMyMsgRightTv.setOnClickListener(listenerEditListAndroidViewViewOnClickListener);
            this.imgDel.setOnClickListener(listenerDeleteAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.myMsgLoadFailReload.setOnClickListener(listenerReloadAndroidViewViewOnClickListener);
            this.myMsgSelectCheckBox.setOnClickListener(listenerSelectAllItemAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent receives a local field count of 0), so a
        // field change never triggers a rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this field directly, so a stub is only attached to a view after
         * setValue has been given a non-null activity.
         */
        private com.fenrolio.yc.view.activity.mine.MyMessageListActivity value;
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.activity.mine.MyMessageListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectAllItem(arg0); 
        }
    }
    /**
     * Forwards clicks to editList; executeBindings attaches it to actMyMsgRightTv.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.MyMessageListActivity value;
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.activity.mine.MyMessageListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editList(arg0); 
        }
    }
    /**
     * Forwards clicks to finishAct; executeBindings attaches it to mboundView1.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.MyMessageListActivity value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.activity.mine.MyMessageListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishAct(arg0); 
        }
    }
    /**
     * Forwards clicks to delete; executeBindings attaches it to imgDel.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.MyMessageListActivity value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.activity.mine.MyMessageListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0); 
        }
    }
    /**
     * Forwards clicks to reload; executeBindings attaches it to myMsgLoadFailReload.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.MyMessageListActivity value;
        public OnClickListenerImpl4 setValue(com.fenrolio.yc.view.activity.mine.MyMessageListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reload(arg0); 
        }
    }
}
