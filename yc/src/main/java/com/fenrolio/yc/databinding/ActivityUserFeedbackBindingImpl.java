/*
 * Concrete binding for the feedback layout: it extracts six views from the inflated tree, stores
 * the listener, and on each rebind wires the submit button to the listener's commit and the image
 * view at slot 1 to its finishAct. mDirtyFlags is the state shared between calls, guarded by
 * synchronized(this): setListener sets bit 0x1, invalidateAll sets 0x2, and executeBindings copies
 * and clears the mask before touching views. Two cached click wrappers are reused across rebinds
 * and receive the current listener through setValue.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.UserFeedbackActivity;
import com.fenrolio.yc.view.diyview.LabelsView;

public class ActivityUserFeedbackBindingImpl extends ActivityUserFeedbackBinding {

    /**
     * No included layouts, so mapBindings is handed null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings; slots 0 to 2 are the bound
        // views, and rlt_top, cedt_input_content and feedBack_Labels take slots 3 to 5, giving the
        // array size of 6 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlt_top, 3);
        sViewsWithIds.put(R.id.cedt_input_content, 4);
        sViewsWithIds.put(R.id.feedBack_Labels, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerCommitAndroidViewViewOnClickListener;
    /**
     * Both wrappers are created lazily on the first rebind with a non-null listener and then
     * reused, so a later listener only replaces the target inside them.
     */
    private OnClickListenerImpl1 mListenerFinishActAndroidViewViewOnClickListener;

    public ActivityUserFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of six views indexed as described for
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityUserFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (EditText) bindings[4]
                , (LabelsView) bindings[5]
                , (RelativeLayout) bindings[3]
        );
        // Removes the tags on the bound views; setRootTag then links the root back to this binding
        // so the static bind can find it.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so click listeners are set or cleared even if
        // setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial all-ones mask with 0x2, which still
            // passes the 0x3 test in executeBindings and forces a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind requested by invalidateAll or setListener has not
            // run yet.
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
            // The cast throws ClassCastException for an object of another type; null passes and
            // clears the listener.
            setListener((UserFeedbackActivity) variable);
        } else {
            // Any other id is not a variable of this layout, so false tells the caller nothing was
            // set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable UserFeedbackActivity Listener) {
        // The value is stored before bit 0x1 is set under the lock, so a rebind that sees the flag
        // reads the new listener.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 1, then requestRebind defers the view update instead
        // of running it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear in one locked step, so a flag set during this pass triggers another
            // rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserFeedbackActivity listener = mListener;
        View.OnClickListener listenerCommitAndroidViewViewOnClickListener = null;
        View.OnClickListener listenerFinishActAndroidViewViewOnClickListener = null;

        // 0x3 covers the listener bit and the invalidate-all bit; either one recomputes both
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener both locals stay null, so the calls below remove the click
                // handlers instead of leaving old ones.
                if (listener != null) {
                    // read listener::commit
                    listenerCommitAndroidViewViewOnClickListener = (((mListenerCommitAndroidViewViewOnClickListener == null) ? (mListenerCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerCommitAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::finishAct
                    listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(listenerCommitAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Current target; onClick calls it directly.
         */
        private UserFeedbackActivity value;

        public OnClickListenerImpl setValue(UserFeedbackActivity value) {
            this.value = value;
            // Returns null for a null value so no listener gets installed, otherwise this same
            // wrapper.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the target's commit.
            this.value.commit(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private UserFeedbackActivity value;

        public OnClickListenerImpl1 setValue(UserFeedbackActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the target's finishAct.
            this.value.finishAct(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
        flag mapping end*/
}
