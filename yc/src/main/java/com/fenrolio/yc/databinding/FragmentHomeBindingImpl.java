/*
 * Concrete binding for fragment_home that resolves twenty view slots, keeps the HomeFragment
 * listener, and wires five click handlers to it. setListener stores the listener, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the instance lock, and if either bit is set it refreshes all five click
 * listeners. Each handler is a small holder cached in a field, so rebinding with a different
 * fragment only retargets the holder. When the listener is null, all five views receive a null
 * click listener.
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenrolio.yc.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only slots 6 to 19 are found by id. Slot 0, the root
        // RelativeLayout, and slots 1 to 5, the five clickable views, have no entry here; they are
        // the views whose tags the constructor clears with setTag(null).
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 6);
        sViewsWithIds.put(R.id.rl_home_search, 7);
        sViewsWithIds.put(R.id.et_search_content, 8);
        sViewsWithIds.put(R.id.tv_search_11, 9);
        sViewsWithIds.put(R.id.tv_search_31, 10);
        sViewsWithIds.put(R.id.tv_search_41, 11);
        sViewsWithIds.put(R.id.tv_search_21, 12);
        sViewsWithIds.put(R.id.rtl_going_search, 13);
        sViewsWithIds.put(R.id.img_cearch, 14);
        sViewsWithIds.put(R.id.img_animation, 15);
        sViewsWithIds.put(R.id.lil_show, 16);
        sViewsWithIds.put(R.id.tv_forget_password, 17);
        sViewsWithIds.put(R.id.v_line, 18);
        sViewsWithIds.put(R.id.tv_code_login, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl mListenerJump2ShareDetailAndroidViewViewOnClickListener;
    /**
     * The five cached holders start null and are created the first time executeBindings sees a
     * non-null listener; after that they are reused for every later listener.
     */
    private com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl1 mListenerUnTestAndroidViewViewOnClickListener;
    private com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl2 mListenerJump2HistoryTestAndroidViewViewOnClickListener;
    private com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl3 mListenerStartTestAndroidViewViewOnClickListener;
    private com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl4 mListenerClearTestContentAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty is the array size, covering slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast index must match a slot; for example,
        // et_search_content is stored at 8, so bindings[8] becomes etSearchContent.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[18]
            );
        // Clears the tags that mapBindings read on the five clickable views and, further down, the
        // root.
        this.homeClearImg.setTag(null);
        this.homeEditUnEnable.setTag(null);
        this.homeFragCashIv.setTag(null);
        // The root layout at slot 0 is kept here because the parent class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoList.setTag(null);
        this.tvGoing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag for the binding as a whole. executeBindings tests the mask
                // 0x3, so either this bit or the listener bit reruns the wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag field starts as all ones, so this reports pending work from construction
            // until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setListener passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing, while a value that is not a HomeFragment makes the cast
        // throw.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.fragment.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.fenrolio.yc.view.fragment.HomeFragment Listener) {
        // The steps run in order: store the listener, flag bit 0x1 under the lock, notify
        // observers of property 1, then schedule a pass. The views get their new handlers only
        // when executeBindings runs, not here.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // Takes a snapshot of the flags and clears them together, so a setListener made after
            // this point sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mListener once, so all five handlers set in this pass point at the same fragment.
        com.fenrolio.yc.view.fragment.HomeFragment listener = mListener;
        // These locals stay null unless the listener is non-null, which is what makes a null
        // listener clear every handler.
        com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl mListenerJump2ShareDetailAndroidViewViewOnClickListener = null;
        com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl2 mListenerJump2HistoryTestAndroidViewViewOnClickListener = null;
        com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl3 mListenerStartTestAndroidViewViewOnClickListener = null;
        com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl1 mListenerUnTestAndroidViewViewOnClickListener = null;
        com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl4 mListenerClearTestContentAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits. For example, after setListener(f) the flags are 0x1, 0x1
        // & 0x3 is non-zero, and the holders are pointed at f.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listener != null) {
                    // read listener::jump2ShareDetail
                    mListenerJump2ShareDetailAndroidViewViewOnClickListener = this.mListenerJump2ShareDetailAndroidViewViewOnClickListener;
                    if ((mListenerJump2ShareDetailAndroidViewViewOnClickListener == null)) {
                        mListenerJump2ShareDetailAndroidViewViewOnClickListener = new com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl();
                        this.mListenerJump2ShareDetailAndroidViewViewOnClickListener = mListenerJump2ShareDetailAndroidViewViewOnClickListener;
                    }
                    // Inside this branch listener is non-null, so setValue returns the holder
                    // itself rather than null.
                    mListenerJump2ShareDetailAndroidViewViewOnClickListener = mListenerJump2ShareDetailAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::unTest
                    mListenerUnTestAndroidViewViewOnClickListener = this.mListenerUnTestAndroidViewViewOnClickListener;
                    if ((mListenerUnTestAndroidViewViewOnClickListener == null)) {
                        mListenerUnTestAndroidViewViewOnClickListener = new com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl1();
                        this.mListenerUnTestAndroidViewViewOnClickListener = mListenerUnTestAndroidViewViewOnClickListener;
                    }
                    mListenerUnTestAndroidViewViewOnClickListener = mListenerUnTestAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::jump2HistoryTest
                    mListenerJump2HistoryTestAndroidViewViewOnClickListener = this.mListenerJump2HistoryTestAndroidViewViewOnClickListener;
                    if ((mListenerJump2HistoryTestAndroidViewViewOnClickListener == null)) {
                        mListenerJump2HistoryTestAndroidViewViewOnClickListener = new com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl2();
                        this.mListenerJump2HistoryTestAndroidViewViewOnClickListener = mListenerJump2HistoryTestAndroidViewViewOnClickListener;
                    }
                    mListenerJump2HistoryTestAndroidViewViewOnClickListener = mListenerJump2HistoryTestAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::startTest
                    mListenerStartTestAndroidViewViewOnClickListener = this.mListenerStartTestAndroidViewViewOnClickListener;
                    if ((mListenerStartTestAndroidViewViewOnClickListener == null)) {
                        mListenerStartTestAndroidViewViewOnClickListener = new com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl3();
                        this.mListenerStartTestAndroidViewViewOnClickListener = mListenerStartTestAndroidViewViewOnClickListener;
                    }
                    mListenerStartTestAndroidViewViewOnClickListener = mListenerStartTestAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::clearTestContent
                    mListenerClearTestContentAndroidViewViewOnClickListener = this.mListenerClearTestContentAndroidViewViewOnClickListener;
                    if ((mListenerClearTestContentAndroidViewViewOnClickListener == null)) {
                        mListenerClearTestContentAndroidViewViewOnClickListener = new com.fenrolio.yc.databinding.FragmentHomeBindingImpl.OnClickListenerImpl4();
                        this.mListenerClearTestContentAndroidViewViewOnClickListener = mListenerClearTestContentAndroidViewViewOnClickListener;
                    }
                    mListenerClearTestContentAndroidViewViewOnClickListener = mListenerClearTestContentAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // Runs even when the listener is null, so the views receive null and lose any earlier
        // handler. For example, with listener f set, a tap on tvGoing calls f.startTest with the
        // tapped view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.homeClearImg.setOnClickListener(mListenerClearTestContentAndroidViewViewOnClickListener);
            this.homeEditUnEnable.setOnClickListener(mListenerUnTestAndroidViewViewOnClickListener);
            this.homeFragCashIv.setOnClickListener(mListenerJump2ShareDetailAndroidViewViewOnClickListener);
            this.tvGoList.setOnClickListener(mListenerJump2HistoryTestAndroidViewViewOnClickListener);
            this.tvGoing.setOnClickListener(mListenerStartTestAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds the fragment and forwards each click to its jump2ShareDetail method. setValue returns
     * null for a null fragment, so the view is given no listener at all instead of a holder with
     * nothing to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.HomeFragment value;
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only holders whose value is non-null are ever handed to a view, because a null value
            // makes setValue return null.
            this.value.jump2ShareDetail(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but forwards clicks to unTest.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.HomeFragment value;
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.unTest(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but forwards clicks to jump2HistoryTest.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.HomeFragment value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jump2HistoryTest(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but forwards clicks to startTest.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.HomeFragment value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startTest(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but forwards clicks to clearTestContent.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.fragment.HomeFragment value;
        public OnClickListenerImpl4 setValue(com.fenrolio.yc.view.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearTestContent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
