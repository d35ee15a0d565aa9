/*
 * Binds the fragment_mine view tree to the fields of FragmentMineBinding and routes eight kinds of
 * click to methods of a MineFragment. The constructor gathers the views into a 28-slot array with
 * mapBindings and passes most of them to the base constructor. It keeps the remaining clickable
 * views, which have no base-class field, in private fields, then calls invalidateAll so a first
 * pass runs. setListener and invalidateAll set bits in mDirtyFlags under synchronized(this) and
 * request a rebind. executeBindings takes and clears those bits, points each lazily created,
 * reused stub at the current listener and sets it on its views; each stub forwards onClick to one
 * fragment method along with the clicked view.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrolio.yc.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to bindings-array slots 11 to 27, which hold views that have ids but no
        // expressions. Slots 0 to 10 are absent here because those views carry click expressions,
        // and mapBindings locates them by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lil_yes_login, 11);
        sViewsWithIds.put(R.id.rtl_is_vip, 12);
        sViewsWithIds.put(R.id.tv_vip_id, 13);
        sViewsWithIds.put(R.id.rtl_is_vip_buy, 14);
        sViewsWithIds.put(R.id.tv_is_vip_testNum, 15);
        sViewsWithIds.put(R.id.tv_test_testNum, 16);
        sViewsWithIds.put(R.id.tv_is_vip_timeout, 17);
        sViewsWithIds.put(R.id.rtl_no_vip, 18);
        sViewsWithIds.put(R.id.mineFrag_head_layout, 19);
        sViewsWithIds.put(R.id.tv_login_id, 20);
        sViewsWithIds.put(R.id.tv_is_notVip_testNum, 21);
        sViewsWithIds.put(R.id.tv_notVipTest_testNum, 22);
        sViewsWithIds.put(R.id.mineFrag_banner_viewPager, 23);
        sViewsWithIds.put(R.id.mineFrag_banner_indicator, 24);
        sViewsWithIds.put(R.id.customServiceImg, 25);
        sViewsWithIds.put(R.id.iv_arrow_my_exclusivecustomerservice, 26);
        sViewsWithIds.put(R.id.mineFrag_msg_iv, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * This and the other mboundView fields hold views that only receive click listeners and have
     * no field in the base class; they are kept here so executeBindings can reach them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // cached click listeners
    private OnClickListenerImpl mListenerJump2SetAndroidViewViewOnClickListener;
    /**
     * Each cached stub is created the first time a non-null listener is bound and is then reused,
     * with setValue switching the fragment it forwards to.
     */
    private OnClickListenerImpl1 mListenerJump2CustomerServiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerJump2HistoryTestAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerJump2MyMsgAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerJump2MyInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mListenerJump2VipCenterAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mListenerShowSharePopAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mListenerJump2FeedbackAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2. After
     * that, bit 0x1 records a new listener, bit 0x2 records a full invalidation, and
     * executeBindings clears both.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, one slot for each index from 0 to 27 used below
        // and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // always returning false. The casts pick slots by index; for example bindings[0], the
        // root, becomes rltShareRoot, and bindings[13] becomes tvVipId.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (ViewPager) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tag that mapBindings used to locate each view that has an expression.
        this.imgInfoAutor.setTag(null);
        this.imgVipAutor.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rltShareRoot.setTag(null);
        // Links this binding to the root, so a later binding lookup for this view finds this
        // instance.
        setRootTag(root);
        // Forces a first pass; with no listener yet, it sets null click listeners on every wired
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any other pending bit. 0x2 alone still
                // passes the 0x3 mask in executeBindings, so every listener is reapplied.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same id that setListener passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (1 == variableId) {
            // An object of any other type throws ClassCastException here instead of being ignored.
            setListener((com.fenrolio.yc.view.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.fragment.MineFragment Listener) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 that the listener changed, then asks for a rebind; the new
        // handlers reach the views only when executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because the local field count of 0 means no observable fields
        // are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setListener call arriving after this
        // point sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the listener once, so both blocks below use the same value even if setListener
        // runs in the meantime.
        com.fenrolio.yc.view.fragment.MineFragment listener = mListener;
        OnClickListenerImpl listenerJump2SetAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 listenerJump2MyInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 listenerJump2VipCenterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerJump2CustomerServiceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 listenerShowSharePopAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerJump2HistoryTestAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerJump2MyMsgAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 listenerJump2FeedbackAndroidViewViewOnClickListener = null;

        // Runs when either bit is set. For example, after setListener on a clean binding,
        // dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the stubs are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null listener every local stays null, and the next block clears the click
                // listeners on all ten views. The cached stubs keep their old fragment but are no
                // longer set on these views.
                if (listener != null) {
                    // read listener::jump2Set
                    listenerJump2SetAndroidViewViewOnClickListener = (((mListenerJump2SetAndroidViewViewOnClickListener == null) ? (mListenerJump2SetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerJump2SetAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2CustomerService
                    listenerJump2CustomerServiceAndroidViewViewOnClickListener = (((mListenerJump2CustomerServiceAndroidViewViewOnClickListener == null) ? (mListenerJump2CustomerServiceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerJump2CustomerServiceAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2HistoryTest
                    listenerJump2HistoryTestAndroidViewViewOnClickListener = (((mListenerJump2HistoryTestAndroidViewViewOnClickListener == null) ? (mListenerJump2HistoryTestAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerJump2HistoryTestAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2MyMsg
                    listenerJump2MyMsgAndroidViewViewOnClickListener = (((mListenerJump2MyMsgAndroidViewViewOnClickListener == null) ? (mListenerJump2MyMsgAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerJump2MyMsgAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2MyInfo
                    listenerJump2MyInfoAndroidViewViewOnClickListener = (((mListenerJump2MyInfoAndroidViewViewOnClickListener == null) ? (mListenerJump2MyInfoAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerJump2MyInfoAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2VipCenter
                    listenerJump2VipCenterAndroidViewViewOnClickListener = (((mListenerJump2VipCenterAndroidViewViewOnClickListener == null) ? (mListenerJump2VipCenterAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mListenerJump2VipCenterAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::showSharePop
                    listenerShowSharePopAndroidViewViewOnClickListener = (((mListenerShowSharePopAndroidViewViewOnClickListener == null) ? (mListenerShowSharePopAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mListenerShowSharePopAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::jump2Feedback
                    listenerJump2FeedbackAndroidViewViewOnClickListener = (((mListenerJump2FeedbackAndroidViewViewOnClickListener == null) ? (mListenerJump2FeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mListenerJump2FeedbackAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // Both profile images share jump2MyInfo, and mboundView2 and mboundView4 share
        // jump2VipCenter; each other view gets its own handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgInfoAutor.setOnClickListener(listenerJump2MyInfoAndroidViewViewOnClickListener);
            this.imgVipAutor.setOnClickListener(listenerJump2MyInfoAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(listenerJump2SetAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(listenerJump2VipCenterAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(listenerJump2VipCenterAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(listenerJump2HistoryTestAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(listenerJump2CustomerServiceAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(listenerJump2MyMsgAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(listenerShowSharePopAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(listenerJump2FeedbackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; it is replaced on every binding pass that has
         * a non-null listener.
         */
        private com.fenrolio.yc.view.fragment.MineFragment value;
        /**
         * Returns null for a null fragment so the caller's local stays null; otherwise it returns
         * this same cached instance.
         */
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles clicks on mboundView10. value is set when this runs, because executeBindings
            // calls setValue with a non-null listener before giving the stub to a view.
            this.value.jump2Set(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private com.fenrolio.yc.view.fragment.MineFragment value;
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles clicks on mboundView6 and passes the clicked view to the fragment.
            this.value.jump2CustomerService(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private com.fenrolio.yc.view.fragment.MineFragment value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles clicks on mboundView5 and passes the clicked view to the fragment.
            this.value.jump2HistoryTest(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private com.fenrolio.yc.view.fragment.MineFragment value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles clicks on mboundView7 and passes the clicked view to the fragment.
            this.value.jump2MyMsg(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private com.fenrolio.yc.view.fragment.MineFragment value;
        public OnClickListenerImpl4 setValue(com.fenrolio.yc.view.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles clicks on both imgInfoAutor and imgVipAutor, so either image calls the same
            // fragment method.
            this.value.jump2MyInfo(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private com.fenrolio.yc.view.fragment.MineFragment value;
        public OnClickListenerImpl5 setValue(com.fenrolio.yc.view.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles clicks on both mboundView2 and mboundView4, so either view calls the same
            // fragment method.
            this.value.jump2VipCenter(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private com.fenrolio.yc.view.fragment.MineFragment value;
        public OnClickListenerImpl6 setValue(com.fenrolio.yc.view.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles clicks on mboundView8 and passes the clicked view to the fragment.
            this.value.showSharePop(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private com.fenrolio.yc.view.fragment.MineFragment value;
        public OnClickListenerImpl7 setValue(com.fenrolio.yc.view.fragment.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles clicks on mboundView9 and passes the clicked view to the fragment.
            this.value.jump2Feedback(arg0); 
        }
    }
}
