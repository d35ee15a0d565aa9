/*
 * Holds typed references to the WebView and ProgressBar of the activity_web_monitor_detail layout,
 * plus the WebMonitorDetailActivity that receives its clicks. Its static factories inflate the
 * layout or bind a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that call ViewDataBinding. A subclass
 * implements setListener and the click wiring.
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
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.WebMonitorDetailActivity;

public abstract class ActivityWebMonitorDetailBinding extends ViewDataBinding {
    /**
     * Both view fields are final and are set once in the constructor from the subclass's mapped
     * views.
     */
    @NonNull
    public final WebView foresightWeb;
    @NonNull
    public final ProgressBar pbWebviewLoadProgress;
    @Bindable
    protected WebMonitorDetailActivity mListener;

    protected ActivityWebMonitorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView foresightWeb, ProgressBar pbWebviewLoadProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foresightWeb = foresightWeb;
        this.pbWebviewLoadProgress = pbWebviewLoadProgress;
    }

    public abstract void setListener(@Nullable WebMonitorDetailActivity listener);

    @Nullable
    public WebMonitorDetailActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityWebMonitorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebMonitorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebMonitorDetailBinding>inflateInternal(inflater, R.layout.activity_web_monitor_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebMonitorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no container layout parameters.
        return ViewDataBinding.<ActivityWebMonitorDetailBinding>inflateInternal(inflater, R.layout.activity_web_monitor_detail, null, false, component);
    }

    public static ActivityWebMonitorDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebMonitorDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from activity_web_monitor_detail.
        return (ActivityWebMonitorDetailBinding) bind(component, view, R.layout.activity_web_monitor_detail);
    }
}
