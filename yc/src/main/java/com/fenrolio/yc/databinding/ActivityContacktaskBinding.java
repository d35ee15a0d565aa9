/*
 * Holds typed references to the index bar, the list and the hint text of the contact task screen,
 * plus the ContackTaskActivity that handles its clicks. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_contacktask, and bind reaches the base
 * bind with the same layout id. Views are fixed in the constructor, while the listener is changed
 * through the abstract setListener.
 */
package com.fenrolio.yc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.ContackTaskActivity;
import com.fenrolio.yc.widgets.IndexBar;

public abstract class ActivityContacktaskBinding extends ViewDataBinding {
  @NonNull
  public final IndexBar contactTaskIndexBar;

  @NonNull
  public final RecyclerView contactTaskRv;

  @NonNull
  public final TextView contactTaskTvSideBarHint;

  @Bindable
  protected ContackTaskActivity mListener;

  /**
   * Stores the three views in parameter order; a subclass must pass them in this order, since only
   * its own casts check their types.
   */
  protected ActivityContacktaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexBar contactTaskIndexBar, RecyclerView contactTaskRv, TextView contactTaskTvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactTaskIndexBar = contactTaskIndexBar;
    this.contactTaskRv = contactTaskRv;
    this.contactTaskTvSideBarHint = contactTaskTvSideBarHint;
  }

  /**
   * Abstract so the concrete binding decides how a new listener marks the views for a rebind.
   */
  public abstract void setListener(@Nullable ContackTaskActivity listener);

  @Nullable
  public ContackTaskActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityContacktaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContacktaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContacktaskBinding>inflateInternal(inflater, R.layout.activity_contacktask, root, attachToRoot, component);
  }

  /**
   * Uses a null root and attachToRoot false, so the caller must place the returned root view in a
   * hierarchy and no parent layout params apply.
   */
  @NonNull
  public static ActivityContacktaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContacktaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContacktaskBinding>inflateInternal(inflater, R.layout.activity_contacktask, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_contacktask with the default component rather than
   * inflating a new one.
   */
  public static ActivityContacktaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContacktaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContacktaskBinding)bind(component, view, R.layout.activity_contacktask);
  }
}
