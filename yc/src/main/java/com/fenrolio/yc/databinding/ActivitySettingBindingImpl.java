/*
 * Connects ten clickable views of activity_setting to eight SettingActivity methods, with each
 * method reached through its own reused listener class. Three views share the jump2Agreement
 * listener and differ only in the string tags set in the constructor. setListener stores the
 * activity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object's lock. If either bit is set, it
 * gives all ten views their listeners, or null when no activity is set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.SettingActivity;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_set_ver is looked up by id, at slot 11; slots 1 to 10 hold the clickable views
        // and slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_set_ver, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView mboundView10;
    // listeners
    private OnClickListenerImpl mListenerFinishActAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerMsgSwitchAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerJump2TextSizeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerJump2SkinAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerJump2AgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mListenerVersionCheckAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mListenerGetNewVersionAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mListenerLoginOutAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 becomes imgSetVer, 2 ivArrowMessage and 11 tvSetVer; every other slot is kept in
        // a private field below.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (ImageView) bindings[2]
                , (TextView) bindings[11]
        );
        this.ivArrowMessage.setTag(null);
        this.imgSetVer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        // The three views wired to jump2Agreement get distinct string tags instead of null. Since
        // they share one listener instance, that tag is the only per-view value the handler
        // receives through its View argument.
        this.mboundView5.setTag("service");
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag("privacy");
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag("aboutUs");
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // This makes the first rebind run and set all ten click listeners, which are null if no
        // activity has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so a pending 0x1 is replaced; 0x2 alone still passes
            // the 0x3 test, and mListener is reread either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this stays true until executeBindings runs, because invalidateAll
            // leaves 0x2 set.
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
            setListener((SettingActivity) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SettingActivity Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Example: flags 0 become 0x1; 0x1 & 0x3 is 1, so the next rebind rebuilds all eight
            // handlers.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the listener id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means that a bit set by a concurrent
            // setListener survives for the following pass.
            mDirtyFlags = 0;
        }
        SettingActivity listener = mListener;
        OnClickListenerImpl listenerFinishActAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerMsgSwitchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerJump2TextSizeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerJump2SkinAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 listenerJump2AgreementAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 listenerVersionCheckAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 listenerGetNewVersionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 listenerLoginOutAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each handler object is created once and reused, with setValue pointing it at the
            // current activity; a null activity leaves all eight locals null.
            if (listener != null) {
                // read listener::finishAct
                listenerFinishActAndroidViewViewOnClickListener = (((mListenerFinishActAndroidViewViewOnClickListener == null) ? (mListenerFinishActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerFinishActAndroidViewViewOnClickListener).setValue(listener));
                // read listener::msgSwitch
                listenerMsgSwitchAndroidViewViewOnClickListener = (((mListenerMsgSwitchAndroidViewViewOnClickListener == null) ? (mListenerMsgSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerMsgSwitchAndroidViewViewOnClickListener).setValue(listener));
                // read listener::jump2TextSize
                listenerJump2TextSizeAndroidViewViewOnClickListener = (((mListenerJump2TextSizeAndroidViewViewOnClickListener == null) ? (mListenerJump2TextSizeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerJump2TextSizeAndroidViewViewOnClickListener).setValue(listener));
                // read listener::jump2Skin
                listenerJump2SkinAndroidViewViewOnClickListener = (((mListenerJump2SkinAndroidViewViewOnClickListener == null) ? (mListenerJump2SkinAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerJump2SkinAndroidViewViewOnClickListener).setValue(listener));
                // read listener::jump2Agreement
                listenerJump2AgreementAndroidViewViewOnClickListener = (((mListenerJump2AgreementAndroidViewViewOnClickListener == null) ? (mListenerJump2AgreementAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerJump2AgreementAndroidViewViewOnClickListener).setValue(listener));
                // read listener::versionCheck
                listenerVersionCheckAndroidViewViewOnClickListener = (((mListenerVersionCheckAndroidViewViewOnClickListener == null) ? (mListenerVersionCheckAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mListenerVersionCheckAndroidViewViewOnClickListener).setValue(listener));
                // read listener::getNewVersion
                listenerGetNewVersionAndroidViewViewOnClickListener = (((mListenerGetNewVersionAndroidViewViewOnClickListener == null) ? (mListenerGetNewVersionAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mListenerGetNewVersionAndroidViewViewOnClickListener).setValue(listener));
                // read listener::loginOut
                listenerLoginOutAndroidViewViewOnClickListener = (((mListenerLoginOutAndroidViewViewOnClickListener == null) ? (mListenerLoginOutAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mListenerLoginOutAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 gets finishAct, 2 msgSwitch, 3 jump2TextSize, 4 jump2Skin, 5 to 7
            // jump2Agreement, 8 versionCheck, 9 getNewVersion and 10 loginOut.
            this.mboundView1.setOnClickListener(listenerFinishActAndroidViewViewOnClickListener);
            this.ivArrowMessage.setOnClickListener(listenerMsgSwitchAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(listenerJump2TextSizeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(listenerJump2SkinAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(listenerJump2AgreementAndroidViewViewOnClickListener);
            // This is the same listener instance as on the line above; the constructor's tags tell
            // slots 5, 6 and 7 apart.
            this.mboundView6.setOnClickListener(listenerJump2AgreementAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(listenerJump2AgreementAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(listenerVersionCheckAndroidViewViewOnClickListener);
            this.imgSetVer.setOnClickListener(listenerGetNewVersionAndroidViewViewOnClickListener);
            // A null listener here, as on every line in this block, removes any click handler the
            // view had.
            this.mboundView10.setOnClickListener(listenerLoginOutAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl setValue(SettingActivity value) {
            this.value = value;
            // Null in gives null out, so the result can go directly to setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the activity stored by the last setValue.
            this.value.finishAct(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl1 setValue(SettingActivity value) {
            this.value = value;
            // The same null rule applies as in OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on ivArrowMessage.
            this.value.msgSwitch(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl2 setValue(SettingActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the view at slot 3.
            this.value.jump2TextSize(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl3 setValue(SettingActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the view at slot 4.
            this.value.jump2Skin(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl4 setValue(SettingActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks from slots 5, 6 and 7, whose View argument carries the tag service,
            // privacy or aboutUs.
            this.value.jump2Agreement(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl5 setValue(SettingActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the RelativeLayout at slot 8.
            this.value.versionCheck(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl6 setValue(SettingActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on imgSetVer.
            this.value.getNewVersion(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl7 setValue(SettingActivity value) {
            this.value = value;
            // The same null rule applies as in the other setValue methods.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on the view at slot 10.
            this.value.loginOut(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
