/*
 * Concrete binding for activity_share_detail. The constructor collects four views through
 * mapBindings and marks the binding dirty. setListener stores the ShareDetailActivity and sets a
 * dirty bit, and the base class then runs executeBindings. That method clears the bits under the
 * lock and attaches two cached click adapters to the two TextViews, or clears them when no
 * listener is set.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.ShareDetailActivity;

public class ActivityShareDetailBindingImpl extends ActivityShareDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WebView is the only view found by id and goes to slot 3; slots 0 to 2 are the root
        // LinearLayout and two id-less TextViews.
        sViewsWithIds.put(R.id.share_detail_webView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerJump2ShareAndroidViewViewOnClickListener;

    public ActivityShareDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityShareDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag each view was located by.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x2, so the first pass runs and sets both click
        // handlers, to null if no listener is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, 0x1 or 0x2, means a pass is still owed.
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
            // Any id other than 1 returns false; a value of the wrong type makes the cast throw.
            setListener((ShareDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable ShareDetailActivity Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 records a changed listener; ORing keeps a pending 0x2.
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
            // Copies and clears in one locked step, so a change made during this pass triggers a
            // later pass.
            mDirtyFlags = 0;
        }
        ShareDetailActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerJump2ShareAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves both locals null, so the handlers are removed below.
            if (listener != null) {
                // read listener::finishAct
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                // read listener::jump2Share
                listenerJump2ShareAndroidViewViewOnClickListener = (((mListenerJump2ShareAndroidViewViewOnClickListener == null) ? (mListenerJump2ShareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerJump2ShareAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 calls finishAct and mboundView2 calls jump2Share.
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(listenerJump2ShareAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ShareDetailActivity value;

        public OnClickListenerImpl setValue(ShareDetailActivity value) {
            this.value = value;
            // Returns null for a null value so the result can clear a handler; executeBindings
            // only passes non-null, so it gets this back.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Depends on a non-null value, which executeBindings checks before attaching.
            this.value.finishAct(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ShareDetailActivity value;

        public OnClickListenerImpl1 setValue(ShareDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with its view, to jump2Share.
            this.value.jump2Share(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
