/*
 * Declares the abstract binding for the activity_my_info layout. It holds twenty views as public
 * final fields, which the constructor sets once, plus a bindable MyInfoActivity listener whose
 * setter is left to subclasses. Every inflate and bind overload resolves to
 * R.layout.activity_my_info. The forms without a component pass DataBindingUtil's default
 * component.
 */
package com.fenrolio.yc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.vip.MyInfoActivity;

/**
 * Callers get views through these fields and never look them up by id.
 */
public abstract class ActivityMyInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView actMyInfoRightTv;
    @NonNull
    public final TextView edtInfoIndustry;
    @NonNull
    public final EditText edtInfoJob;
    @NonNull
    public final EditText edtInfoNickname;
    @NonNull
    public final EditText edtInfoSubjectionUnit;
    @NonNull
    public final EditText edtInfoUsername;
    @NonNull
    public final EditText edtInfoUserphone;
    @NonNull
    public final ImageView ivInfoHead;
    @NonNull
    public final ImageView ivInfoMore;
    @NonNull
    public final ImageView myInfoClearJobTv;
    @NonNull
    public final ImageView myInfoClearNickNameTv;
    @NonNull
    public final ImageView myInfoClearSubjectionUnitTv;
    @NonNull
    public final ImageView myInfoClearUserNameTv;
    @NonNull
    public final RelativeLayout rltInfoIndustry;
    @NonNull
    public final LinearLayout rltInfoNickname;
    @NonNull
    public final RelativeLayout rltInfoUserphone;
    @NonNull
    public final RelativeLayout rtlInfoHead;
    @NonNull
    public final TextView tvInfoIndustry;
    @NonNull
    public final TextView tvInfoNickname;
    @NonNull
    public final TextView tvInfoUserphone;
    /**
     * Holds the activity that receives the layout's events; subclasses write it in setListener,
     * and getListener reads it back.
     */
    @Bindable
    protected MyInfoActivity mListener;
    protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView actMyInfoRightTv, TextView edtInfoIndustry, EditText edtInfoJob,
        EditText edtInfoNickname, EditText edtInfoSubjectionUnit, EditText edtInfoUsername,
        EditText edtInfoUserphone, ImageView ivInfoHead, ImageView ivInfoMore,
        ImageView myInfoClearJobTv, ImageView myInfoClearNickNameTv,
        ImageView myInfoClearSubjectionUnitTv, ImageView myInfoClearUserNameTv,
        RelativeLayout rltInfoIndustry, LinearLayout rltInfoNickname,
        RelativeLayout rltInfoUserphone, RelativeLayout rtlInfoHead, TextView tvInfoIndustry,
        TextView tvInfoNickname, TextView tvInfoUserphone) {
        // The local field count is passed up so the base class can size its tracking of observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actMyInfoRightTv = actMyInfoRightTv;
        this.edtInfoIndustry = edtInfoIndustry;
        this.edtInfoJob = edtInfoJob;
        this.edtInfoNickname = edtInfoNickname;
        this.edtInfoSubjectionUnit = edtInfoSubjectionUnit;
        this.edtInfoUsername = edtInfoUsername;
        this.edtInfoUserphone = edtInfoUserphone;
        this.ivInfoHead = ivInfoHead;
        this.ivInfoMore = ivInfoMore;
        this.myInfoClearJobTv = myInfoClearJobTv;
        this.myInfoClearNickNameTv = myInfoClearNickNameTv;
        this.myInfoClearSubjectionUnitTv = myInfoClearSubjectionUnitTv;
        this.myInfoClearUserNameTv = myInfoClearUserNameTv;
        this.rltInfoIndustry = rltInfoIndustry;
        this.rltInfoNickname = rltInfoNickname;
        this.rltInfoUserphone = rltInfoUserphone;
        this.rtlInfoHead = rtlInfoHead;
        this.tvInfoIndustry = tvInfoIndustry;
        this.tvInfoNickname = tvInfoNickname;
        this.tvInfoUserphone = tvInfoUserphone;
    }

    /**
     * Subclasses decide how the new listener reaches the views.
     */
    public abstract void setListener(@Nullable MyInfoActivity listener);

    @Nullable
    public MyInfoActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding for this layout id; the cast holds because that
        // layout's binding extends this class.
        return (ActivityMyInfoBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root view to a hierarchy
        // itself.
        return (ActivityMyInfoBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, bindingComponent);
    }
    public static ActivityMyInfoBinding bind(@NonNull View view) {
        // For a view that is already inflated; it should be the root of activity_my_info for the
        // cast below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells bind which binding type to build for the existing view.
        return (ActivityMyInfoBinding)bind(bindingComponent, view, R.layout.activity_my_info);
    }
}
