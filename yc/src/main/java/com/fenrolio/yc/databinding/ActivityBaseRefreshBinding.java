/*
 * Abstract data-binding class for the activity_base_refresh layout: it exposes the layout's views
 * as final fields, one bindable listener of type NewBaseTitleRefreshActivity, and static inflate
 * and bind factories. The factories delegate to ViewDataBinding.inflateInternal or bind with that
 * layout id, and the concrete subclass ActivityBaseRefreshBindingImpl supplies the view lookup and
 * setListener. The view fields are set once in the constructor; only mListener changes, and it
 * takes effect when the bindings execute.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseTitleRefreshActivity;

public abstract class ActivityBaseRefreshBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actBaseRefreshTitleRightIv;

  @NonNull
  public final TextView actBaseRefreshTitleTv;

  @NonNull
  public final RelativeLayout baseContentLayout;

  @NonNull
  public final RelativeLayout baseContentRvLayout;

  @NonNull
  public final ImageView baseLoadFailImg;

  @NonNull
  public final RelativeLayout baseLoadFailLayout;

  @NonNull
  public final TextView baseLoadFailReload;

  @NonNull
  public final TextView baseLoadFailTv;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View baseLoadingLayout;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final LinearLayout baseRootLayout;

  @NonNull
  public final SuperSwipeRefreshLayout baseSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout baseTopDialogView;

  @NonNull
  public final RelativeLayout baseTopLayout;

  @NonNull
  public final View baseTopLine;

  /**
   * getListener reads this field and the subclass's setListener writes it, also marking the
   * binding dirty; assigning the field directly would not refresh the click listeners.
   */
  @Bindable
  protected NewBaseTitleRefreshActivity mListener;

  /**
   * Receives views that the subclass has already located and stores each in its field;
   * _localFieldCount is the number of observable fields to track, which the subclass passes as 0.
   */
  protected ActivityBaseRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actBaseRefreshTitleRightIv, TextView actBaseRefreshTitleTv,
      RelativeLayout baseContentLayout, RelativeLayout baseContentRvLayout,
      ImageView baseLoadFailImg, RelativeLayout baseLoadFailLayout, TextView baseLoadFailReload,
      TextView baseLoadFailTv, View baseLoadingLayout, RecyclerView baseRecyclerView,
      LinearLayout baseRootLayout, SuperSwipeRefreshLayout baseSwipeRefreshLayout,
      RelativeLayout baseTopDialogView, RelativeLayout baseTopLayout, View baseTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actBaseRefreshTitleRightIv = actBaseRefreshTitleRightIv;
    this.actBaseRefreshTitleTv = actBaseRefreshTitleTv;
    this.baseContentLayout = baseContentLayout;
    this.baseContentRvLayout = baseContentRvLayout;
    this.baseLoadFailImg = baseLoadFailImg;
    this.baseLoadFailLayout = baseLoadFailLayout;
    this.baseLoadFailReload = baseLoadFailReload;
    this.baseLoadFailTv = baseLoadFailTv;
    this.baseLoadingLayout = baseLoadingLayout;
    this.baseRecyclerView = baseRecyclerView;
    this.baseRootLayout = baseRootLayout;
    this.baseSwipeRefreshLayout = baseSwipeRefreshLayout;
    this.baseTopDialogView = baseTopDialogView;
    this.baseTopLayout = baseTopLayout;
    this.baseTopLine = baseTopLine;
  }

  /**
   * The subclass stores the activity and schedules a rebind that attaches three click listeners,
   * or detaches them when the argument is null.
   */
  public abstract void setListener(@Nullable NewBaseTitleRefreshActivity listener);

  @Nullable
  public NewBaseTitleRefreshActivity getListener() {
    // Returns the last value passed to setListener, or null before any call.
    return mListener;
  }

  @NonNull
  public static ActivityBaseRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityBaseRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; root also supplies the layout
    // params for the inflated root view.
    return ViewDataBinding.<ActivityBaseRefreshBinding>inflateInternal(inflater, R.layout.activity_base_refresh, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityBaseRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityBaseRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root element's layout_ attributes are
    // not applied until the view is added to a parent.
    return ViewDataBinding.<ActivityBaseRefreshBinding>inflateInternal(inflater, R.layout.activity_base_refresh, null, false, component);
  }
  /**
   * Wraps a view already inflated from activity_base_refresh instead of inflating a new one.
   */
  public static ActivityBaseRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityBaseRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseRefreshBinding)bind(component, view, R.layout.activity_base_refresh);
  }
}
