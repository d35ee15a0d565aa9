/*
 * Holds typed references to the guide screen's ViewPager and CircleProgressView, plus the
 * GuideActivity set as its listener. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.activity_guide, and bind reaches the base bind with the same layout id, so every
 * route gives an object tied to that layout. The two views are fixed in the constructor; the
 * listener goes through the abstract setListener.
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

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.GuideActivity;
import com.fenrolio.yc.widgets.CircleProgressView;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected GuideActivity mListener;

  /**
   * Stores the progress view and the pager in this parameter order, so a subclass must pass them
   * in that order.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the concrete binding decides how a new listener is stored and when the views
   * refresh.
   */
  public abstract void setListener(@Nullable GuideActivity listener);

  @Nullable
  public GuideActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false; the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_guide, using the default component, without
   * inflating again.
   */
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
