/*
 * Concrete binding for activity_login: ten views fill slots, and six clickable ones are wired to
 * five LoginActivity methods (clearPhone, clearCode, getCode, login, jump2Agreement), with both
 * agreement texts sharing jump2Agreement. setListener and the constructor set bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears the bits under the lock, builds or reuses
 * one handler per method and installs them all together. Without a listener every handler is set
 * to null.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.login.LoginActivity;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the account and password fields and the check box are found by id, into slots 7 to
        // 9; they get no click wiring here.
        sViewsWithIds.put(R.id.et_login_account, 7);
        sViewsWithIds.put(R.id.et_login_pwd, 8);
        sViewsWithIds.put(R.id.login_agree_checkBox, 9);
    }
    // listeners
    private OnClickListenerImpl mListenerClearPhoneAndroidViewViewOnClickListener;
    /**
     * Like the field above, each cached handler is created on the first bind with a listener and
     * reused afterwards, with only its target activity replaced.
     */
    private OnClickListenerImpl1 mListenerClearCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerGetCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerJump2AgreementAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are out of order: 0 is the root, 1 clear-phone, 2 clear-code, 3 get-code, 4 login,
        // 5 the service text and 6 the privacy text, then the three id-found views; each cast must
        // match the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (CheckBox) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        // The root and the four single-purpose click targets end with no tag.
        this.loginRootView.setTag(null);
        this.loginClearPhoneIv.setTag(null);
        this.loginClearCodeIv.setTag(null);
        this.btnGetCode.setTag(null);
        this.btnLogin.setTag(null);
        // Unlike the other views, these two keep a tag, "service" and "privacy", which stays
        // readable on the view passed to jump2Agreement.
        this.tvServiceAgreement.setTag("service");
        this.tvPrivacyAgreement.setTag("privacy");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; both bits lead executeBindings down the same path.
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
        // Only variable id 1, the listener, is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 1 is the id of the "listener" variable
        if (1 == variableId) {
            setListener((LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable LoginActivity Listener) {
        // The listener is stored before the flag is set and the rebind requested, so
        // executeBindings reads the new value.
        this.mListener = Listener;
        synchronized (this) {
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
            // Taking and zeroing the flags in one locked step means a setListener during the
            // rebind sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        LoginActivity listener = mListener;
        OnClickListenerImpl listenerClearPhoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerClearCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 listenerGetCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 listenerLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 listenerJump2AgreementAndroidViewViewOnClickListener = null;

        // Example: after setListener(activity) alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all
        // five handlers are pointed at the activity; with dirtyFlags 0, this block and the next
        // are both skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the five locals stay null, and the next block removes every
            // click handler.
            if (listener != null) {
                // read listener::clearPhone
                listenerClearPhoneAndroidViewViewOnClickListener = (((mListenerClearPhoneAndroidViewViewOnClickListener == null) ? (mListenerClearPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerClearPhoneAndroidViewViewOnClickListener).setValue(listener));
                // read listener::clearCode
                listenerClearCodeAndroidViewViewOnClickListener = (((mListenerClearCodeAndroidViewViewOnClickListener == null) ? (mListenerClearCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerClearCodeAndroidViewViewOnClickListener).setValue(listener));
                // read listener::getCode
                listenerGetCodeAndroidViewViewOnClickListener = (((mListenerGetCodeAndroidViewViewOnClickListener == null) ? (mListenerGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerGetCodeAndroidViewViewOnClickListener).setValue(listener));
                // read listener::login
                listenerLoginAndroidViewViewOnClickListener = (((mListenerLoginAndroidViewViewOnClickListener == null) ? (mListenerLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerLoginAndroidViewViewOnClickListener).setValue(listener));
                // read listener::jump2Agreement
                listenerJump2AgreementAndroidViewViewOnClickListener = (((mListenerJump2AgreementAndroidViewViewOnClickListener == null) ? (mListenerJump2AgreementAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerJump2AgreementAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginClearPhoneIv.setOnClickListener(listenerClearPhoneAndroidViewViewOnClickListener);
            this.loginClearCodeIv.setOnClickListener(listenerClearCodeAndroidViewViewOnClickListener);
            this.btnGetCode.setOnClickListener(listenerGetCodeAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(listenerLoginAndroidViewViewOnClickListener);
            // The service and privacy texts get the same OnClickListenerImpl4 instance.
            this.tvServiceAgreement.setOnClickListener(listenerJump2AgreementAndroidViewViewOnClickListener);
            this.tvPrivacyAgreement.setOnClickListener(listenerJump2AgreementAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginActivity value;

        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            // A null return lets a null activity go straight through to setOnClickListener as a
            // removal.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Each handler class differs only in the LoginActivity method it calls with the
            // clicked view: clearPhone here, then clearCode, getCode, login and jump2Agreement in
            // the numbered classes below.
            this.value.clearPhone(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LoginActivity value;

        public OnClickListenerImpl1 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clearCode(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private LoginActivity value;

        public OnClickListenerImpl2 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.getCode(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private LoginActivity value;

        public OnClickListenerImpl3 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.login(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private LoginActivity value;

        public OnClickListenerImpl4 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.jump2Agreement(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
