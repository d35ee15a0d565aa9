/*
 * Concrete binding for the advice layout: it extracts six views, stores the listener, and on each
 * rebind points the image view at slot 1 to the listener's finishAct. The other views are only
 * exposed, never written here. mDirtyFlags, guarded by synchronized(this), carries pending work
 * from setListener (bit 0x1) and invalidateAll (bit 0x2) to executeBindings, which copies and
 * clears it before updating views. One cached click wrapper is reused and given the current
 * listener through setValue.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.vip.VipAnswerAdviseActivity;

public class ActivityVipAnswerAdviseBindingImpl extends ActivityVipAnswerAdviseBinding {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four id-only views take slots 2 to 5 after the bound views in slots 0 and 1, so
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_service_vip, 2);
        sViewsWithIds.put(R.id.lil_top, 3);
        sViewsWithIds.put(R.id.autoStyleTextView, 4);
        sViewsWithIds.put(R.id.img_contant_qrcode, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;

    public ActivityVipAnswerAdviseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns the array unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityVipAnswerAdviseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parameters: autoStyleTextView is slot 4,
        // imgContantQrcode 5, imgServiceVip 2 and lilTop 3; changing a cast index wires the wrong
        // view into a field.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
        );
        // Clears the tags on the two bound views, then links root back to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first rebind so the handler is set or cleared from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the initial all-ones mask to 0x2, still enough to pass the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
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
            // Throws ClassCastException for another type; null clears the listener.
            setListener((VipAnswerAdviseActivity) variable);
        } else {
            // Unknown ids are reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable VipAnswerAdviseActivity Listener) {
        // The value is written before the flag is raised under the lock, so the next rebind reads
        // it.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together keeps a flag raised mid-pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipAnswerAdviseActivity listener = mListener;
        View.OnClickListener listenerFinishActAndroidViewViewOnClickListener = null;

        // Recompute on either the listener bit or the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // Without a listener the local stays null and the click handler below is removed.
                if (listener != null) {
                    // read listener::finishAct
                    listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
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
         * Target used by every click.
         */
        private VipAnswerAdviseActivity value;

        public OnClickListenerImpl setValue(VipAnswerAdviseActivity value) {
            this.value = value;
            // Returns null for a null value so no handler is installed.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click and its view to finishAct.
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
