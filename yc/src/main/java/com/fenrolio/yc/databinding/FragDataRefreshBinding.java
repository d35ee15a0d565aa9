/*
 * Exposes the views of the frag_data_refresh layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * inflate and bind overloads that take no component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.frag_data_refresh. A concrete subclass resolves the view
 * references and passes them to the protected constructor, so each field is set once and then
 * stays fixed.
 */
package com.fenrolio.yc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.fenrolio.yc.R;

public abstract class FragDataRefreshBinding extends ViewDataBinding {

  @NonNull
  public final ImageView baseLoadFailImg;

  @NonNull
  public final RelativeLayout baseLoadFailLayout;

  @NonNull
  public final TextView baseLoadFailReload;

  @NonNull
  public final TextView baseLoadFailTv;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final LinearLayout baseRootLayout;

  @NonNull
  public final SuperSwipeRefreshLayout baseSwipeRefreshLayout;

  /**
   * Typed as plain View, so callers get only View methods from this field unless they cast.
   */
  @NonNull
  public final View dataFragLoadingLayout;

  @NonNull
  public final TextView dataFragUpdateTips;

  /**
   * Three parameters share the TextView type, so swapping any two of them would still compile but
   * store the wrong view in each field; callers must keep this exact order.
   */
  protected FragDataRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseLoadFailImg, RelativeLayout baseLoadFailLayout, TextView baseLoadFailReload,
      TextView baseLoadFailTv, RecyclerView baseRecyclerView, LinearLayout baseRootLayout,
      SuperSwipeRefreshLayout baseSwipeRefreshLayout, View dataFragLoadingLayout,
      TextView dataFragUpdateTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadFailImg = baseLoadFailImg;
    this.baseLoadFailLayout = baseLoadFailLayout;
    this.baseLoadFailReload = baseLoadFailReload;
    this.baseLoadFailTv = baseLoadFailTv;
    this.baseRecyclerView = baseRecyclerView;
    this.baseRootLayout = baseRootLayout;
    this.baseSwipeRefreshLayout = baseSwipeRefreshLayout;
    this.dataFragLoadingLayout = dataFragLoadingLayout;
    this.dataFragUpdateTips = dataFragUpdateTips;
  }

  @NonNull
  public static FragDataRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDataRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root belongs to no parent, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<FragDataRefreshBinding>inflateInternal(inflater, R.layout.frag_data_refresh, null, false, component);
  }

  @NonNull
  public static FragDataRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDataRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout's root view is added to root as part of inflation.
    return ViewDataBinding.<FragDataRefreshBinding>inflateInternal(inflater, R.layout.frag_data_refresh, root, attachToRoot, component);
  }

  public static FragDataRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragDataRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this class for R.layout.frag_data_refresh.
    return (FragDataRefreshBinding)bind(component, view, R.layout.frag_data_refresh);
  }
}
