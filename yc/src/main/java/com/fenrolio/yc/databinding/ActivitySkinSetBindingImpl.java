/*
 * Concrete binding for activity_skin_set. The constructor collects ten views through mapBindings
 * and passes nine of them up in the base constructor's argument order. It keeps one more TextView
 * and marks the binding dirty. setListener stores the SkinSetActivity and sets a dirty bit.
 * executeBindings then clears the bits under the lock and attaches cached click adapters:
 * finishAct on mboundView1 and apply on the sure button, or removes both when no listener is set.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.setting.SkinSetActivity;

public class ActivitySkinSetBindingImpl extends ActivitySkinSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seven views with ids go into slots 3 to 9; slots 0 to 2 are the root, mboundView1
        // and the sure button, which have no id.
        sViewsWithIds.put(R.id.skinSet_title_layout, 3);
        sViewsWithIds.put(R.id.skinSet_guide_title_layout, 4);
        sViewsWithIds.put(R.id.skinSet_viewPager, 5);
        sViewsWithIds.put(R.id.skinSet_curSkin_tv, 6);
        sViewsWithIds.put(R.id.skinSet_indicator1, 7);
        sViewsWithIds.put(R.id.skinSet_indicator2, 8);
        sViewsWithIds.put(R.id.skinSet_indicator3, 9);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerApplyAndroidViewViewOnClickListener;

    public ActivitySkinSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySkinSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order:
        // skinSetCurSkinTv comes from slot 6 and the root layout from slot 0.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (LinearLayout) bindings[4]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (ViewPager) bindings[5]
        );
        // Only the three id-less views have their marker tags cleared; the seven found by id are
        // left as they are.
        this.skinSetRootLayout.setTag(null);
        this.skinSetSureBtn.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x2, so the first pass sets both handlers, to
        // null if no listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, which does not matter because the mask 0x3
            // accepts either bit.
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
            // Ids other than 1 return false; a value of the wrong type makes the cast throw.
            setListener((SkinSetActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SkinSetActivity Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 marks a changed listener, ORed so a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means a change made during this pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        SkinSetActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerApplyAndroidViewViewOnClickListener = null;

        // Example: dirtyFlags 0x1 gives 0x1 & 0x3 = 1, so both adapters are refreshed; 0 skips
        // everything.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener both locals stay null and both handlers are removed.
            if (listener != null) {
                // read listener::finishAct
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                // read listener::apply
                listenerApplyAndroidViewViewOnClickListener = (((mListenerApplyAndroidViewViewOnClickListener == null) ? (mListenerApplyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerApplyAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 calls finishAct and skinSetSureBtn calls apply; the other views get no
            // handler from this binding.
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.skinSetSureBtn.setOnClickListener(listenerApplyAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SkinSetActivity value;

        public OnClickListenerImpl setValue(SkinSetActivity value) {
            this.value = value;
            // A null value returns null for clearing a handler; executeBindings passes non-null,
            // so it gets this back.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on executeBindings having checked the activity for null before attaching.
            this.value.finishAct(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SkinSetActivity value;

        public OnClickListenerImpl1 setValue(SkinSetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with its view, to apply.
            this.value.apply(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
