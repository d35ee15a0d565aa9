/*
 * Concrete binding for the testing screen that wires three click targets to a TestingActivity held
 * as the listener variable. The constructor maps 15 view slots, hands them to the superclass
 * fields and calls invalidateAll. Slots 0 to 3 are the root and three views whose tags are
 * cleared; the rest come by id from sViewsWithIds. setListener, or setVariable with id 1, raises
 * flag 0x1 and requests a rebind. executeBindings later snapshots and clears the flags under the
 * lock. When either flag is set, it reattaches cached click stubs, and each stub forwards onClick
 * to one listener method.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.TestingActivity;
import com.king.view.supertextview.SuperTextView;

public class ActivityTestingBindingImpl extends ActivityTestingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 3 are absent
     * from this table; the constructor clears the tags of those four views instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eleven ids fill slots 4 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.testing_titleLayout, 4);
        sViewsWithIds.put(R.id.testing_headerLayout, 5);
        sViewsWithIds.put(R.id.testing_headImg, 6);
        sViewsWithIds.put(R.id.testing_object, 7);
        sViewsWithIds.put(R.id.testing_tv, 8);
        sViewsWithIds.put(R.id.superTextView, 9);
        sViewsWithIds.put(R.id.testing_anim, 10);
        sViewsWithIds.put(R.id.testing_progressBar, 11);
        sViewsWithIds.put(R.id.testing_progressValue, 12);
        sViewsWithIds.put(R.id.testing_resultRv, 13);
        sViewsWithIds.put(R.id.testing_bottomLayout, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * This is the unnamed TextView at slot 1, and executeBindings gives it the finishAct click
     * stub.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * This is the unnamed TextView at slot 2, and its clicks reach jump2HistoryTest.
     */
    @NonNull
    private final TextView mboundView2;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    /**
     * The click stubs are created on the first rebind that has a non-null listener and are reused
     * on every later rebind.
     */
    private OnClickListenerImpl1 mListenerJump2HistoryTestAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerHideGuideAndroidViewViewOnClickListener;

    public ActivityTestingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one past the highest slot, 14, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityTestingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass parameter types one by one, so this sequence follows
        // that signature and not slot order.
        super(bindingComponent, root, 0
                , (SuperTextView) bindings[9]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[11]
                , (TextView) bindings[12]
                , (RecyclerView) bindings[13]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[8]
        );
        // testingGuideLayout is assigned by the superclass constructor, so its tag can only be
        // cleared after super returns.
        this.testingGuideLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll comes last because the
        // rebind it requests uses mboundView1, mboundView2 and testingGuideLayout.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind flag. It overwrites the all-ones initial value and leaves the
            // listener bit clear until setListener runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reads under the same lock that invalidateAll and setListener write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and changes nothing. A value for id 1 that is not a
        // TestingActivity fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            setListener((TestingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable TestingActivity Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // OR keeps any pending full-rebind flag: right after construction the flags are 0x2,
            // and this makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id checked in setVariable, so registered property callbacks
        // see the listener change.
        notifyPropertyChanged(1);
        // This only schedules a rebind; the views' click listeners change when executeBindings
        // runs, not here.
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
            // The snapshot and the reset happen together, so a flag set during this pass is kept
            // for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so all three stubs target the same listener within one pass.
        TestingActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerJump2HistoryTestAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerHideGuideAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both flags, so either a listener change or a full invalidation
        // rebuilds the stubs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the three locals stay null, and the views below receive null
            // click listeners.
            if (listener != null) {
                // read listener::finishAct
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                // read listener::jump2HistoryTest
                listenerJump2HistoryTestAndroidViewViewOnClickListener = (((mListenerJump2HistoryTestAndroidViewViewOnClickListener == null) ? (mListenerJump2HistoryTestAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerJump2HistoryTestAndroidViewViewOnClickListener).setValue(listener));
                // read listener::hideGuide
                listenerHideGuideAndroidViewViewOnClickListener = (((mListenerHideGuideAndroidViewViewOnClickListener == null) ? (mListenerHideGuideAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerHideGuideAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        // Example: setListener(null) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so all
        // three views have their click listeners cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(listenerJump2HistoryTestAndroidViewViewOnClickListener);
            this.testingGuideLayout.setOnClickListener(listenerHideGuideAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * This is the activity that clicks are forwarded to, and only setValue assigns it.
         */
        private TestingActivity value;

        public OnClickListenerImpl setValue(TestingActivity value) {
            this.value = value;
            // Returning null for a null value makes the caller attach null rather than a stub
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this stub is attached, because setValue returns this only
            // for a non-null value.
            this.value.finishAct(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to jump2HistoryTest and is
     * attached to mboundView2.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TestingActivity value;

        public OnClickListenerImpl1 setValue(TestingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.jump2HistoryTest(arg0);
        }
    }
    /**
     * Same pattern again; it forwards clicks to hideGuide and is attached to testingGuideLayout.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TestingActivity value;

        public OnClickListenerImpl2 setValue(TestingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.hideGuide(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
