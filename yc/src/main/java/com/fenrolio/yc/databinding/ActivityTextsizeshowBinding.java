/*
 * Abstract binding for the activity_textsizeshow layout. It exposes four named views as public
 * final fields and holds a bindable TextSizeShowActivity listener. The constructor stores the
 * views handed in by ActivityTextsizeshowBindingImpl. setListener is abstract so that the subclass
 * can raise its dirty flag and request a rebind, while getListener just returns the stored field.
 * The inflate and bind overloads resolve R.layout.activity_textsizeshow through ViewDataBinding,
 * and the short forms supply DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.TextSizeShowActivity;
import com.fenrolio.yc.widgets.fontsliderbar.FontSliderBar;

public abstract class ActivityTextsizeshowBinding extends ViewDataBinding {
    @NonNull
    public final FontSliderBar fontSliderBar;
    @NonNull
    public final TextView tvChatcontent;
    @NonNull
    public final TextView tvChatcontent1;
    @NonNull
    public final TextView tvChatcontent3;
    @Bindable
    protected TextSizeShowActivity mListener;

    /**
     * Each view reference is assigned once here and, being final, keeps pointing at the same view
     * for the binding's lifetime.
     */
    protected ActivityTextsizeshowBinding(Object _bindingComponent, View _root, int _localFieldCount, FontSliderBar fontSliderBar, TextView tvChatcontent, TextView tvChatcontent1, TextView tvChatcontent3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontSliderBar = fontSliderBar;
        this.tvChatcontent = tvChatcontent;
        this.tvChatcontent1 = tvChatcontent1;
        this.tvChatcontent3 = tvChatcontent3;
    }

    /**
     * getListener reads mListener, so an implementation has to store the new value there for the
     * getter to see it.
     */
    public abstract void setListener(@Nullable TextSizeShowActivity listener);

    @Nullable
    public TextSizeShowActivity getListener() {
        // This returns null until a listener has been set.
        return mListener;
    }

    @NonNull
    public static ActivityTextsizeshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component differs from the deprecated four-argument form this delegates to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTextsizeshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTextsizeshowBinding>inflateInternal(inflater, R.layout.activity_textsizeshow, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTextsizeshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTextsizeshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back detached.
        return ViewDataBinding.<ActivityTextsizeshowBinding>inflateInternal(inflater, R.layout.activity_textsizeshow, null, false, component);
    }

    public static ActivityTextsizeshowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTextsizeshowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_textsizeshow.
        return (ActivityTextsizeshowBinding) bind(component, view, R.layout.activity_textsizeshow);
    }
}
