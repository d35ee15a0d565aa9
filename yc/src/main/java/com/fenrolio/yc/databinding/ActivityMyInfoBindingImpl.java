/*
 * Connects the views of this layout to a MyInfoActivity so that seven of them pass their clicks on
 * to methods of that activity. The constructor gets 22 views by slot, hands most of them to the
 * base class, and ends with invalidateAll to schedule a first binding pass. setListener stores the
 * activity, sets bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty
 * bits, points one reusable stub per click target at the current activity, and installs the stubs
 * on the views. mDirtyFlags, guarded by synchronized(this), is the state the setters and the
 * binding pass share.
 */
package com.fenrolio.yc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenrolio.yc.R;

/**
 * Concrete binding for ActivityMyInfoBinding: the base class owns every view field except the root
 * layout and the image at slot 1, and receives them through its constructor.
 */
public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound here, so mapBindings has none to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array so mapBindings can place views it
        // finds by id. Slots 8 to 21 come from this table; slots 0 to 7 are located through their
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rtl_info_head, 8);
        sViewsWithIds.put(R.id.iv_info_head, 9);
        sViewsWithIds.put(R.id.rlt_info_nickname, 10);
        sViewsWithIds.put(R.id.tv_info_nickname, 11);
        sViewsWithIds.put(R.id.edt_info_nickname, 12);
        sViewsWithIds.put(R.id.edt_info_username, 13);
        sViewsWithIds.put(R.id.rlt_info_userphone, 14);
        sViewsWithIds.put(R.id.tv_info_userphone, 15);
        sViewsWithIds.put(R.id.edt_info_userphone, 16);
        sViewsWithIds.put(R.id.edt_info_subjection_unit, 17);
        sViewsWithIds.put(R.id.edt_info_job, 18);
        sViewsWithIds.put(R.id.tv_info_industry, 19);
        sViewsWithIds.put(R.id.edt_info_industry, 20);
        sViewsWithIds.put(R.id.iv_info_more, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image at slot 1, which has no field in the base class; its clicks go to finishAct through
     * the OnClickListenerImpl5 stub.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private ActivityMyInfoBindingImpl.OnClickListenerImpl mListenerIndustrySelectAndroidViewViewOnClickListener;
    /**
     * Like the field above, these cache one stub per click target. Each stub is created on the
     * first pass that has a non-null activity; later passes only re-point it with setValue, so
     * switching activities allocates nothing new.
     */
    private ActivityMyInfoBindingImpl.OnClickListenerImpl1 mListenerClearUserNameAndroidViewViewOnClickListener;
    private ActivityMyInfoBindingImpl.OnClickListenerImpl2 mListenerClearNickNameAndroidViewViewOnClickListener;
    private ActivityMyInfoBindingImpl.OnClickListenerImpl3 mListenerEditInfoAndroidViewViewOnClickListener;
    private ActivityMyInfoBindingImpl.OnClickListenerImpl4 mListenerClearSubjectionUnitAndroidViewViewOnClickListener;
    private ActivityMyInfoBindingImpl.OnClickListenerImpl5 mListenerFinishActAndroidViewViewOnClickListener;
    private ActivityMyInfoBindingImpl.OnClickListenerImpl6 mListenerClearJobAndroidViewViewOnClickListener;
    // dirty bits: 0x1 = listener, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 22-slot array with the layout's views before the private constructor
     * unpacks it.
     */
    public ActivityMyInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order. The 0 is the count of
        // observable local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        // Only the views at slots 0 to 7 were found by tag, and those eight are the ones cleared
        // here.
        this.actMyInfoRightTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.myInfoClearJobTv.setTag(null);
        this.myInfoClearNickNameTv.setTag(null);
        this.myInfoClearSubjectionUnitTv.setTag(null);
        this.myInfoClearUserNameTv.setTag(null);
        this.rltInfoIndustry.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings pass. If no activity is set by then, that pass
        // installs null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces every earlier bit, including the
                // -1 the field starts with, by the invalidate-all bit, which the 0x3 mask in
                // executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views change when that pass runs, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit, whether it came from setListener or invalidateAll, is one that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is cast to MyInfoActivity and passed to setListener, so a value of another
        // type fails with ClassCastException. Any other id changes nothing and returns false,
        // which tells the caller the variable is not part of this layout.
        if (1 == variableId) {
            setListener((com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity Listener) {
        // Stored before the dirty bit is set, so the pass that consumes bit 0x1 reads this
        // activity.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the base class's bindable listener property. requestRebind then
        // schedules the pass that reinstalls the click stubs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields bound, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock in one step. A setListener that arrives
        // after this point sets a fresh bit and requests another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that all seven stubs point at the same activity even if
        // setListener runs during this pass.
        com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity listener = mListener;
        ActivityMyInfoBindingImpl.OnClickListenerImpl listenerIndustrySelectAndroidViewViewOnClickListener = null;
        ActivityMyInfoBindingImpl.OnClickListenerImpl1 listenerClearUserNameAndroidViewViewOnClickListener = null;
        ActivityMyInfoBindingImpl.OnClickListenerImpl2 listenerClearNickNameAndroidViewViewOnClickListener = null;
        ActivityMyInfoBindingImpl.OnClickListenerImpl3 listenerEditInfoAndroidViewViewOnClickListener = null;
        ActivityMyInfoBindingImpl.OnClickListenerImpl4 listenerClearSubjectionUnitAndroidViewViewOnClickListener = null;
        ActivityMyInfoBindingImpl.OnClickListenerImpl5 listenerFinishActAndroidViewViewOnClickListener = null;
        ActivityMyInfoBindingImpl.OnClickListenerImpl6 listenerClearJobAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the listener bit and the invalidate-all bit, so either one
        // reinstalls every listener. Example: after setListener(activity) the flags are 0x1, 0x1 &
        // 0x3 = 1, and every stub is re-pointed at activity.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the locals stay null, so the block below removes every click
            // handler instead of leaving stubs that would call into null.
            if (listener != null) {
                // listener stubs are created once and reused
                listenerIndustrySelectAndroidViewViewOnClickListener = (((mListenerIndustrySelectAndroidViewViewOnClickListener == null) ? (mListenerIndustrySelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerIndustrySelectAndroidViewViewOnClickListener).setValue(listener));
                listenerClearUserNameAndroidViewViewOnClickListener = (((mListenerClearUserNameAndroidViewViewOnClickListener == null) ? (mListenerClearUserNameAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerClearUserNameAndroidViewViewOnClickListener).setValue(listener));
                listenerClearNickNameAndroidViewViewOnClickListener = (((mListenerClearNickNameAndroidViewViewOnClickListener == null) ? (mListenerClearNickNameAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerClearNickNameAndroidViewViewOnClickListener).setValue(listener));
                listenerEditInfoAndroidViewViewOnClickListener = (((mListenerEditInfoAndroidViewViewOnClickListener == null) ? (mListenerEditInfoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerEditInfoAndroidViewViewOnClickListener).setValue(listener));
                listenerClearSubjectionUnitAndroidViewViewOnClickListener = (((mListenerClearSubjectionUnitAndroidViewViewOnClickListener == null) ? (mListenerClearSubjectionUnitAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerClearSubjectionUnitAndroidViewViewOnClickListener).setValue(listener));
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                listenerClearJobAndroidViewViewOnClickListener = (((mListenerClearJobAndroidViewViewOnClickListener == null) ? (mListenerClearJobAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mListenerClearJobAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        // A null argument removes a view's click handler. A stub makes the view pass each click to
        // the activity method that stub calls.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actMyInfoRightTv.setOnClickListener(listenerEditInfoAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.myInfoClearJobTv.setOnClickListener(listenerClearJobAndroidViewViewOnClickListener);
            this.myInfoClearNickNameTv.setOnClickListener(listenerClearNickNameAndroidViewViewOnClickListener);
            this.myInfoClearSubjectionUnitTv.setOnClickListener(listenerClearSubjectionUnitAndroidViewViewOnClickListener);
            this.myInfoClearUserNameTv.setOnClickListener(listenerClearUserNameAndroidViewViewOnClickListener);
            this.rltInfoIndustry.setOnClickListener(listenerIndustrySelectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Activity that clicks are passed to; it is replaced on each pass that has a non-null
         * activity.
         */
        private com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value;
        /**
         * Returns null for a null activity so the result can go straight to setOnClickListener and
         * clear the handler; otherwise returns this stub.
         */
        public OnClickListenerImpl setValue(com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to industrySelect. The stub is only installed after setValue
            // received a non-null activity.
            this.value.industrySelect(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but calls clearUserName.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value;
        public OnClickListenerImpl1 setValue(com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearUserName(view);
        }
    }
    /**
     * Same pattern, calling clearNickName.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value;
        public OnClickListenerImpl2 setValue(com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearNickName(view);
        }
    }
    /**
     * Same pattern, calling editInfo; installed on actMyInfoRightTv.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value;
        public OnClickListenerImpl3 setValue(com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.editInfo(view);
        }
    }
    /**
     * Same pattern, calling clearSubjectionUnit.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value;
        public OnClickListenerImpl4 setValue(com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearSubjectionUnit(view);
        }
    }
    /**
     * Same pattern, calling finishAct; installed on the image at slot 1.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value;
        public OnClickListenerImpl5 setValue(com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.finishAct(view);
        }
    }
    /**
     * Same pattern, calling clearJob.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value;
        public OnClickListenerImpl6 setValue(com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearJob(view);
        }
    }
}
