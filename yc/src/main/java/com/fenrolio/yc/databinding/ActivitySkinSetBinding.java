/*
 * Typed handle for the activity_skin_set layout. It exposes nine views, among them title and guide
 * layouts, a ViewPager, three indicator views, a current-skin TextView and a sure button, along
 * with a bindable SkinSetActivity listener set by a subclass. All static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with R.layout.activity_skin_set, and
 * the shorter forms supply DataBindingUtil.getDefaultComponent().
 */
package com.fenrolio.yc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.setting.SkinSetActivity;

public abstract class ActivitySkinSetBinding extends ViewDataBinding {
    @NonNull
    public final TextView skinSetCurSkinTv;
    @NonNull
    public final LinearLayout skinSetGuideTitleLayout;
    @NonNull
    public final View skinSetIndicator1;
    @NonNull
    public final View skinSetIndicator2;
    @NonNull
    public final View skinSetIndicator3;
    /**
     * Receives the layout's root view, slot 0 of the subclass's bindings array.
     */
    @NonNull
    public final LinearLayout skinSetRootLayout;
    /**
     * The subclass attaches the apply click handler to this button.
     */
    @NonNull
    public final TextView skinSetSureBtn;
    @NonNull
    public final RelativeLayout skinSetTitleLayout;
    @NonNull
    public final ViewPager skinSetViewPager;
    /**
     * The subclass writes this in setListener and reads it when rebinding; until then getListener
     * returns null.
     */
    @Bindable
    protected SkinSetActivity mListener;

    protected ActivitySkinSetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView skinSetCurSkinTv, LinearLayout skinSetGuideTitleLayout, View skinSetIndicator1, View skinSetIndicator2, View skinSetIndicator3, LinearLayout skinSetRootLayout, TextView skinSetSureBtn, RelativeLayout skinSetTitleLayout, ViewPager skinSetViewPager) {
        // Each view is stored once here in a final field and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.skinSetCurSkinTv = skinSetCurSkinTv;
        this.skinSetGuideTitleLayout = skinSetGuideTitleLayout;
        this.skinSetIndicator1 = skinSetIndicator1;
        this.skinSetIndicator2 = skinSetIndicator2;
        this.skinSetIndicator3 = skinSetIndicator3;
        this.skinSetRootLayout = skinSetRootLayout;
        this.skinSetSureBtn = skinSetSureBtn;
        this.skinSetTitleLayout = skinSetTitleLayout;
        this.skinSetViewPager = skinSetViewPager;
    }

    public abstract void setListener(@Nullable SkinSetActivity listener);

    @Nullable
    public SkinSetActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivitySkinSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySkinSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySkinSetBinding>inflateInternal(inflater, R.layout.activity_skin_set, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySkinSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySkinSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the root unattached.
        return ViewDataBinding.<ActivitySkinSetBinding>inflateInternal(inflater, R.layout.activity_skin_set, null, false, component);
    }

    public static ActivitySkinSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySkinSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding for view belongs to activity_skin_set.
        return (ActivitySkinSetBinding) bind(component, view, R.layout.activity_skin_set);
    }
}
