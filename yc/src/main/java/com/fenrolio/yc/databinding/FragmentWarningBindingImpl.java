/*
 * Concrete binding for the fragment_warning layout: it maps the layout's views to array slots,
 * passes them to the superclass, tags the selectable text views, and attaches click handlers that
 * forward to a WarningFragment. setListener stores the fragment, sets dirty bit 0x1 and requests a
 * rebind. Later, executeBindings takes and clears the dirty bits under the lock and, when bit 0x1
 * or 0x2 is set, attaches click listeners to thirteen views. The nine OnClickListenerImpl wrapper
 * instances are cached per binding and reused across rebinds; each pass changes only the fragment
 * they call. invalidateAll sets bit 0x2 to force a full pass, which the constructor relies on for
 * the first bind.
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrolio.yc.R;

public class FragmentWarningBindingImpl extends FragmentWarningBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views located by id; these use
     * slots 14 to 29, and slots 0 to 13 are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warnFrag_loading_layout, 14);
        sViewsWithIds.put(R.id.warnFrag_title_layout, 15);
        sViewsWithIds.put(R.id.warningFrag_task_tv, 16);
        sViewsWithIds.put(R.id.warnFrag_notMyTitle_layout, 17);
        sViewsWithIds.put(R.id.warnFrag_myTitle_layout, 18);
        sViewsWithIds.put(R.id.warnFrag_guide_layout, 19);
        sViewsWithIds.put(R.id.warningFrag_sort_rg, 20);
        sViewsWithIds.put(R.id.warnFrag_readAllUpdateTips_layout, 21);
        sViewsWithIds.put(R.id.warnFrag_readAll_tips, 22);
        sViewsWithIds.put(R.id.rtl_yes_data, 23);
        sViewsWithIds.put(R.id.warnFrag_updateTips, 24);
        sViewsWithIds.put(R.id.warningFrag_refresh_layout, 25);
        sViewsWithIds.put(R.id.warningFrag_recycler_view, 26);
        sViewsWithIds.put(R.id.warningFrag_noData, 27);
        sViewsWithIds.put(R.id.warningFrag_addInfo_layout, 28);
        sViewsWithIds.put(R.id.warningFrag_addInfo_laba_iv, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView10 and mboundView4 have no public field; they are kept only so executeBindings can
     * give them the closeReadAllTips and readAll handlers.
     */
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView4;
    // variables
    private OnClickListenerImpl4 mListenerCloseReadAllTipsAndroidViewViewOnClickListener;
    /**
     * These wrapper caches stay null until the first pass that runs with a non-null listener.
     * After that they are reused, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl1 mListenerShowSortDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerCloseAddInfoLayoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mListenerReadAllAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mListenerSwichLevelAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mListenerJump2MyInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mListenerReLoadAndroidViewViewOnClickListener;
    private OnClickListenerImpl mListenerJump2ContackTaskAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerSwitchPageAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's hierarchy into an array of 30 slots, one more than the highest
     * index used (29), so every index below is in range.
     */
    public FragmentWarningBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order pairs slots with the superclass parameters, e.g. bindings[23] becomes
     * rtlYesData and bindings[9] becomes warnFragSort; the local field count is 0 because no
     * observable fields are tracked, which matches onFieldChange always returning false.
     */
    private FragmentWarningBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the layout's root, a LinearLayout; clearing its tag, like the setTag(null)
        // calls that follow, removes the tag that was used to locate the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.warnFragSort.setTag(null);
        // The four sort views share one swichLevel listener, so the tags "0" to "3" set here are
        // the only thing that tells them apart inside the handler's View argument.
        this.warnFragSortAll.setTag("0");
        this.warnFragSortLeavel1.setTag("1");
        this.warnFragSortLeavel2.setTag("2");
        this.warnFragSortLeavel3.setTag("3");
        this.warningFragAddInfoClose.setTag(null);
        this.warningFragAddInfoTv.setTag(null);
        this.warningFragNoDataLayout.setTag(null);
        this.warningFragTaskLayout.setTag(null);
        // Both title views share one switchPage listener, and the tags "0" and "1" distinguish
        // which one was clicked.
        this.warningFragTitleMineTv.setTag("0");
        this.warningFragTitleRelationTv.setTag("1");
        // Stores this binding on the root view so that later lookups from the root view can find
        // it.
        setRootTag(root);
        // Done last, after every field is assigned, so the first executeBindings pass finds all
        // views ready; this sets dirty bit 0x2, which forces a full pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing them in; that is enough because 0x2 alone
     * passes the 0x3 mask in executeBindings. Every access to mDirtyFlags happens under the lock
     * on this.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * This binding has no child bindings, so pending work exists exactly when some dirty bit is
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 (listener) is accepted; any other id returns false so the caller knows
     * nothing was set. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1 is the "listener" binding variable
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.fragment.WarningFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so a pass that sees bit 0x1 also sees the
     * new fragment. Passing null makes the next pass set every click listener to null.
     */
    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.fragment.WarningFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same listener id handled in setVariable; observers of that property are
        // notified before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared in one locked step, so a setListener call that happens
     * during the pass sets its bit again and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every listener in this pass targets the same fragment.
        com.fenrolio.yc.view.fragment.WarningFragment listener = mListener;
        OnClickListenerImpl4 ListenerCloseReadAllTipsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 ListenerShowSortDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 ListenerReadAllAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 ListenerCloseAddInfoLayoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 ListenerSwichLevelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 ListenerJump2MyInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 ListenerReLoadAndroidViewViewOnClickListener = null;
        OnClickListenerImpl listenerJump2ContackTaskAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 ListenerSwitchPageAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers bit 0 (listener changed) and bit 1 (invalidateAll). After construction
        // the flags are 0x2, 0x2 & 0x3 = 2, which is nonzero, so the first pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener no wrapper is touched and all nine locals stay null, so the
                // block below removes every click handler. Otherwise each wrapper is created on
                // first use, stored in its field, and pointed at the current fragment by setValue.
                if (listener != null) {
                    // read listener::closeReadAllTips
                    ListenerCloseReadAllTipsAndroidViewViewOnClickListener = (((mListenerCloseReadAllTipsAndroidViewViewOnClickListener == null) ? (mListenerCloseReadAllTipsAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerCloseReadAllTipsAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::showSortDialog
                    ListenerShowSortDialogAndroidViewViewOnClickListener = (((mListenerShowSortDialogAndroidViewViewOnClickListener == null) ? (mListenerShowSortDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerShowSortDialogAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::readAll
                    ListenerReadAllAndroidViewViewOnClickListener = (((mListenerReadAllAndroidViewViewOnClickListener == null) ? (mListenerReadAllAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mListenerReadAllAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::closeAddInfoLayout
                    ListenerCloseAddInfoLayoutAndroidViewViewOnClickListener = (((mListenerCloseAddInfoLayoutAndroidViewViewOnClickListener == null) ? (mListenerCloseAddInfoLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerCloseAddInfoLayoutAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::swichLevel
                    ListenerSwichLevelAndroidViewViewOnClickListener = (((mListenerSwichLevelAndroidViewViewOnClickListener == null) ? (mListenerSwichLevelAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mListenerSwichLevelAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2MyInfo
                    ListenerJump2MyInfoAndroidViewViewOnClickListener = (((mListenerJump2MyInfoAndroidViewViewOnClickListener == null) ? (mListenerJump2MyInfoAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mListenerJump2MyInfoAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::reLoad
                    ListenerReLoadAndroidViewViewOnClickListener = (((mListenerReLoadAndroidViewViewOnClickListener == null) ? (mListenerReLoadAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mListenerReLoadAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::switchPage
                    ListenerSwitchPageAndroidViewViewOnClickListener = (((mListenerSwitchPageAndroidViewViewOnClickListener == null) ? (mListenerSwitchPageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerSwitchPageAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2ContackTask
                    listenerJump2ContackTaskAndroidViewViewOnClickListener = (((mListenerJump2ContackTaskAndroidViewViewOnClickListener == null) ? (mListenerJump2ContackTaskAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerJump2ContackTaskAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // Repeats the same mask so that listeners are set, or cleared, on exactly the passes that
        // recomputed them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView10.setOnClickListener(ListenerCloseReadAllTipsAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(ListenerReadAllAndroidViewViewOnClickListener);
            this.warnFragSort.setOnClickListener(ListenerShowSortDialogAndroidViewViewOnClickListener);
            // A single swichLevel wrapper serves all four sort views; the handler tells them apart
            // by the tags set in the constructor.
            this.warnFragSortAll.setOnClickListener(ListenerSwichLevelAndroidViewViewOnClickListener);
            this.warnFragSortLeavel1.setOnClickListener(ListenerSwichLevelAndroidViewViewOnClickListener);
            this.warnFragSortLeavel2.setOnClickListener(ListenerSwichLevelAndroidViewViewOnClickListener);
            this.warnFragSortLeavel3.setOnClickListener(ListenerSwichLevelAndroidViewViewOnClickListener);
            this.warningFragAddInfoClose.setOnClickListener(ListenerCloseAddInfoLayoutAndroidViewViewOnClickListener);
            this.warningFragAddInfoTv.setOnClickListener(ListenerJump2MyInfoAndroidViewViewOnClickListener);
            this.warningFragNoDataLayout.setOnClickListener(ListenerReLoadAndroidViewViewOnClickListener);
            this.warningFragTaskLayout.setOnClickListener(listenerJump2ContackTaskAndroidViewViewOnClickListener);
            this.warningFragTitleMineTv.setOnClickListener(ListenerSwitchPageAndroidViewViewOnClickListener);
            this.warningFragTitleRelationTv.setOnClickListener(ListenerSwitchPageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        /**
         * Returns null for a null fragment so the caller's setOnClickListener clears the handler;
         * otherwise it returns this, ready to attach. All nine wrapper classes follow this same
         * pattern.
         */
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to warnFragSort; passes the clicked view on to showSortDialog.
            value.showSortDialog(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to warningFragAddInfoClose; passes the clicked view on to
            // closeAddInfoLayout.
            value.closeAddInfoLayout(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Shared by warningFragTitleMineTv (tag "0") and warningFragTitleRelationTv (tag "1").
            value.switchPage(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        public OnClickListenerImpl4 setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView10 (slot 10); calls closeReadAllTips.
            value.closeReadAllTips(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        public OnClickListenerImpl5 setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to warningFragAddInfoTv; calls jump2MyInfo.
            value.jump2MyInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        public OnClickListenerImpl6 setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Shared by warnFragSortAll and the three warnFragSortLeavel views, tagged "0" to "3".
            value.swichLevel(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        public OnClickListenerImpl7 setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to warningFragNoDataLayout, so clicking that layout calls reLoad.
            value.reLoad(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        public OnClickListenerImpl8 setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView4 (slot 4); calls readAll.
            value.readAll(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.WarningFragment value;
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.fragment.WarningFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to warningFragTaskLayout; calls jump2ContackTask.
            value.jump2ContackTask(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
