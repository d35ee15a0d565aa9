/*
 * Concrete binding for activity_share. The constructor collects six views through mapBindings,
 * keeps four TextViews as click targets and marks the binding dirty. setListener records the
 * ShareActivity and sets a dirty bit. The base class later runs executeBindings, which copies and
 * clears the dirty bits under the object lock, then installs or clears one click adapter per
 * TextView. Each adapter is a small static class that holds the activity and forwards onClick to
 * one of its methods, and it is cached in a field so rebinding reuses the same instance.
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
import com.fenrolio.yc.view.activity.mine.ShareActivity;

public class ActivityShareBindingImpl extends ActivityShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the QR-code image has an id, so it is looked up by id into slot 5; slots 0 to 4
        // hold the root LinearLayout and the four id-less TextViews.
        sViewsWithIds.put(R.id.share_qrcode, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerShare2QQAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerShare2WXAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerShare2WXFriendsAndroidViewViewOnClickListener;

    public ActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each view at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag each view carried when it was located, so that marker does not stay on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point;
        // invalidateAll replaces that with 0x2, so the first executeBindings passes the 0x3 test
        // even with no listener and installs null click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. It is assigned rather than ORed, so a pending 0x1 is
            // dropped, which changes nothing because the 0x3 mask treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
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
            // Only id 1 is accepted and any other id returns false; a value that is not a
            // ShareActivity makes this cast throw ClassCastException.
            setListener((ShareActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable ShareActivity Listener) {
        // The field is written before the dirty bit is set, so the pass that follows reads the new
        // listener.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable maps to this listener.
        notifyPropertyChanged(1);
        // Asks the base class to schedule executeBindings instead of calling it directly.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a setListener that arrives during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ShareActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerShare2QQAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerShare2WXAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerShare2WXFriendsAndroidViewViewOnClickListener = null;

        // Example: after setListener alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the adapters
        // are refreshed. A pass with dirtyFlags 0 skips both blocks and leaves the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener all four locals stay null, and the next block removes every
            // click handler.
            if (listener != null) {
                // read listener::finishAct
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                // read listener::share2QQ
                listenerShare2QQAndroidViewViewOnClickListener = (((mListenerShare2QQAndroidViewViewOnClickListener == null) ? (mListenerShare2QQAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerShare2QQAndroidViewViewOnClickListener).setValue(listener));
                // read listener::share2WX
                listenerShare2WXAndroidViewViewOnClickListener = (((mListenerShare2WXAndroidViewViewOnClickListener == null) ? (mListenerShare2WXAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerShare2WXAndroidViewViewOnClickListener).setValue(listener));
                // read listener::share2WXFriends
                listenerShare2WXFriendsAndroidViewViewOnClickListener = (((mListenerShare2WXFriendsAndroidViewViewOnClickListener == null) ? (mListenerShare2WXFriendsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerShare2WXFriendsAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 calls finishAct, and mboundView2, 3 and 4 call share2QQ, share2WX and
            // share2WXFriends respectively.
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(listenerShare2QQAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(listenerShare2WXAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(listenerShare2WXFriendsAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Overwritten on every rebind, so one adapter instance serves successive listeners.
         */
        private ShareActivity value;

        public OnClickListenerImpl setValue(ShareActivity value) {
            this.value = value;
            // A null value yields null, which a caller can pass straight to setOnClickListener to
            // clear the handler. executeBindings only passes a non-null activity, so there it
            // always gets this back.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on setValue having received a non-null activity, which executeBindings checks
            // before attaching the adapter.
            this.value.finishAct(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ShareActivity value;

        public OnClickListenerImpl1 setValue(ShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to share2QQ.
            this.value.share2QQ(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ShareActivity value;

        public OnClickListenerImpl2 setValue(ShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to share2WX.
            this.value.share2WX(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private ShareActivity value;

        public OnClickListenerImpl3 setValue(ShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to share2WXFriends.
            this.value.share2WXFriends(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
