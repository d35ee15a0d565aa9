/*
 * Exposes typed references to the views of the top_data_frag layout: a MyDropDownMenu, the search
 * and task layouts with their TextViews, and a back ImageView. Its static factories inflate that
 * layout or bind a view that is already inflated. The layout declares no variables, so this
 * binding has no listener or setter and only exposes views. Overloads without a component argument
 * pass DataBindingUtil's default component to the overloads that call ViewDataBinding.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.widgets.MyDropDownMenu;

public abstract class TopDataFragBinding extends ViewDataBinding {
    /**
     * All six view fields are final and are assigned once in the constructor from the subclass's
     * mapped view array.
     */
    @NonNull
    public final MyDropDownMenu dataFragDropDownMenu;
    @NonNull
    public final TextView dataFragSearch;
    @NonNull
    public final LinearLayout dataFragSearchLayout;
    @NonNull
    public final LinearLayout dataFragTaskLayout;
    @NonNull
    public final TextView taskTv;
    @NonNull
    public final ImageView topDataFragBack;

    protected TopDataFragBinding(Object _bindingComponent, View _root, int _localFieldCount, MyDropDownMenu dataFragDropDownMenu, TextView dataFragSearch, LinearLayout dataFragSearchLayout, LinearLayout dataFragTaskLayout, TextView taskTv, ImageView topDataFragBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataFragDropDownMenu = dataFragDropDownMenu;
        this.dataFragSearch = dataFragSearch;
        this.dataFragSearchLayout = dataFragSearchLayout;
        this.dataFragTaskLayout = dataFragTaskLayout;
        this.taskTv = taskTv;
        this.topDataFragBack = topDataFragBack;
    }

    @NonNull
    public static TopDataFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopDataFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopDataFragBinding>inflateInternal(inflater, R.layout.top_data_frag, root, attachToRoot, component);
    }

    @NonNull
    public static TopDataFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopDataFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout parameters.
        return ViewDataBinding.<TopDataFragBinding>inflateInternal(inflater, R.layout.top_data_frag, null, false, component);
    }

    public static TopDataFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopDataFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from top_data_frag.
        return (TopDataFragBinding) bind(component, view, R.layout.top_data_frag);
    }
}
