/*
 * Connects the VIP screen's views to a MineVipActivity so that six of them forward clicks to its
 * methods. The constructor maps the 22-slot view tree, passes most views to the superclass, keeps
 * three more, and marks everything dirty. setListener, or setVariable with id 1, stores the
 * activity, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * dirty flags under the lock and, if either known bit is set, attaches the click listeners. The
 * listener wrappers are cached in fields and pointed at the current activity instead of being
 * rebuilt, and a null activity leaves all six views with null listeners.
 */
package com.fenrolio.yc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrolio.yc.R;

public class ActivityMineVipBindingImpl extends ActivityMineVipBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id listed here lands at a fixed index, 7 through 21, of the bindings array that the
        // private constructor casts from, so an index changed here must match the cast that reads
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rtl_info_autor, 7);
        sViewsWithIds.put(R.id.tv_me_isvip_id, 8);
        sViewsWithIds.put(R.id.tv_is_vip_timeout, 9);
        sViewsWithIds.put(R.id.mineCenter_vip_testNum, 10);
        sViewsWithIds.put(R.id.mineCenter_test_testNum, 11);
        sViewsWithIds.put(R.id.rtl_vip, 12);
        sViewsWithIds.put(R.id.tv_vipvip, 13);
        sViewsWithIds.put(R.id.tv_vipvip_timeout, 14);
        sViewsWithIds.put(R.id.mineCenter_testPackage_title, 15);
        sViewsWithIds.put(R.id.mineCenter_testPackage_hsw, 16);
        sViewsWithIds.put(R.id.mineCenter_testPackage_layout, 17);
        sViewsWithIds.put(R.id.rlt_myvip_use, 18);
        sViewsWithIds.put(R.id.mineVip_rv, 19);
        sViewsWithIds.put(R.id.img_v1, 20);
        sViewsWithIds.put(R.id.img_v2, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    @NonNull
    private final android.widget.ImageView boundImage;
    @NonNull
    private final android.widget.TextView boundText;
    /**
     * The six wrappers are created on first use in executeBindings and then reused, so the views
     * keep the same listener objects across rebinds.
     */
    private OnClickListenerImpl mListenerJump2OpenVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerJump2PowerDesAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOpenConsecutiveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerJump2MineInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mListenerJump2PayRecordAndroidViewViewOnClickListener;

    /**
     * The array size of 22 must exceed the highest index used, 21, or the casts below would go out
     * of bounds.
     */
    public ActivityMineVipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMineVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Tags are cleared once mapBindings has found these views, so the layout's binding tags do
        // not stay on them.
        this.imgInfoAutor.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.boundImage = (android.widget.ImageView) bindings[1];
        this.boundImage.setTag(null);
        this.boundText = (android.widget.TextView) bindings[5];
        this.boundText.setTag(null);
        this.mineVipConsecutiveState.setTag(null);
        this.mineVipPayRecordLayout.setTag(null);
        this.tvOpenVipBuy.setTag(null);
        // Links the root view to this binding so a later lookup from the view can find it.
        setRootTag(root);
        // Forces a first bind with flag 0x2 even if setListener is never called, so the click
        // views start with null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, but executeBindings tests the mask 0x3, so bit 0x2
                // alone already triggers a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same monitor that setListener and executeBindings use for this field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the listener variable; any other id returns false so the caller knows the value
        // was not taken. A non-MineVipActivity passed with id 1 fails the cast.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.activity.mine.MineVipActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.activity.mine.MineVipActivity Listener) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads mListener after taking the flags.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a setListener call that arrives
        // during binding sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener0 = null;
        android.view.View.OnClickListener androidViewViewOnClickListener1 = null;
        com.fenrolio.yc.view.activity.mine.MineVipActivity listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener2 = null;
        android.view.View.OnClickListener androidViewViewOnClickListener3 = null;
        android.view.View.OnClickListener androidViewViewOnClickListener4 = null;
        android.view.View.OnClickListener androidViewViewOnClickListener5 = null;

        // 0x3 covers both bit 0x1 (listener changed) and bit 0x2 (full invalidate).
        if ((dirtyFlags & 0x3L) != 0) {
                if(listener != null) {
                    // read !listener
                    {
                        boolean listenerAndroidDatabindingAnyNull6 = (listener == null);
                        // read !listener ? null : listener::jump2OpenVip
                        androidViewViewOnClickListener1 = ((listenerAndroidDatabindingAnyNull6) ? (((android.view.View.OnClickListener)null)) : ((((mListenerJump2OpenVipAndroidViewViewOnClickListener == null) ? (mListenerJump2OpenVipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerJump2OpenVipAndroidViewViewOnClickListener).setValue(listener))));
                    }
                    // read !listener
                    {
                        boolean listenerAndroidDatabindingAnyNull9 = (listener == null);
                        // read !listener ? null : listener::jump2PowerDes
                        androidViewViewOnClickListener2 = ((listenerAndroidDatabindingAnyNull9) ? (((android.view.View.OnClickListener)null)) : ((((mListenerJump2PowerDesAndroidViewViewOnClickListener == null) ? (mListenerJump2PowerDesAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerJump2PowerDesAndroidViewViewOnClickListener).setValue(listener))));
                    }
                    // read !listener
                    {
                        boolean listenerAndroidDatabindingAnyNull18 = (listener == null);
                        // read !listener ? null : listener::openConsecutive
                        androidViewViewOnClickListener0 = ((listenerAndroidDatabindingAnyNull18) ? (((android.view.View.OnClickListener)null)) : ((((mListenerOpenConsecutiveAndroidViewViewOnClickListener == null) ? (mListenerOpenConsecutiveAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerOpenConsecutiveAndroidViewViewOnClickListener).setValue(listener))));
                    }
                    // read !listener
                    {
                        boolean listenerAndroidDatabindingAnyNull15 = (listener == null);
                        // read !listener ? null : listener::finishAct
                        androidViewViewOnClickListener3 = ((listenerAndroidDatabindingAnyNull15) ? (((android.view.View.OnClickListener)null)) : ((((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener))));
                    }
                    // read !listener
                    {
                        boolean listenerAndroidDatabindingAnyNull20 = (listener == null);
                        // read !listener ? null : listener::jump2MineInfo
                        androidViewViewOnClickListener4 = ((listenerAndroidDatabindingAnyNull20) ? (((android.view.View.OnClickListener)null)) : ((((mListenerJump2MineInfoAndroidViewViewOnClickListener == null) ? (mListenerJump2MineInfoAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerJump2MineInfoAndroidViewViewOnClickListener).setValue(listener))));
                    }
                    // read !listener
                    {
                        boolean listenerAndroidDatabindingAnyNull13 = (listener == null);
                        // read !listener ? null : listener::jump2PayRecord
                        androidViewViewOnClickListener5 = ((listenerAndroidDatabindingAnyNull13) ? (((android.view.View.OnClickListener)null)) : ((((mListenerJump2PayRecordAndroidViewViewOnClickListener == null) ? (mListenerJump2PayRecordAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mListenerJump2PayRecordAndroidViewViewOnClickListener).setValue(listener))));
                    }
                }
        }
        // When listener is null the block above is skipped, so all six calls below pass null and
        // clear any earlier click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            // Mapping: imgInfoAutor to jump2MineInfo, boundImage to finishAct, boundText to
            // jump2PowerDes, mineVipConsecutiveState to openConsecutive, mineVipPayRecordLayout to
            // jump2PayRecord, tvOpenVipBuy to jump2OpenVip.
            this.imgInfoAutor.setOnClickListener(androidViewViewOnClickListener4);
            this.boundImage.setOnClickListener(androidViewViewOnClickListener3);
            this.boundText.setOnClickListener(androidViewViewOnClickListener2);
            this.mineVipConsecutiveState.setOnClickListener(androidViewViewOnClickListener0);
            this.mineVipPayRecordLayout.setOnClickListener(androidViewViewOnClickListener5);
            this.tvOpenVipBuy.setOnClickListener(androidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The activity that clicks are forwarded to; it is replaced on every rebind through
         * setValue.
         */
        private com.fenrolio.yc.view.activity.mine.MineVipActivity value;
        /**
         * Returns null for a null activity so the caller installs no listener instead of one that
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.activity.mine.MineVipActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on unchanged to the activity.
            this.value.jump2OpenVip(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to jump2PowerDes.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.fenrolio.yc.view.activity.mine.MineVipActivity value;
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.activity.mine.MineVipActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.jump2PowerDes(view);
        }
    }
    /**
     * Same pattern, forwarding to openConsecutive.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.fenrolio.yc.view.activity.mine.MineVipActivity value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.activity.mine.MineVipActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openConsecutive(view);
        }
    }
    /**
     * Same pattern, forwarding to finishAct.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.fenrolio.yc.view.activity.mine.MineVipActivity value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.activity.mine.MineVipActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.finishAct(view);
        }
    }
    /**
     * Same pattern, forwarding to jump2MineInfo.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.fenrolio.yc.view.activity.mine.MineVipActivity value;
        public OnClickListenerImpl4 setValue(com.fenrolio.yc.view.activity.mine.MineVipActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.jump2MineInfo(view);
        }
    }
    /**
     * Same pattern, forwarding to jump2PayRecord.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.fenrolio.yc.view.activity.mine.MineVipActivity value;
        public OnClickListenerImpl5 setValue(com.fenrolio.yc.view.activity.mine.MineVipActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.jump2PayRecord(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
