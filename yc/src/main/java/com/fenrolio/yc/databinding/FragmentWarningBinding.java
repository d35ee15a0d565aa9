/*
 * Holds typed references to the views of the fragment_warning layout, plus one bindable
 * WarningFragment listener, and supplies static factories that create or attach a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_warning, and
 * every bind overload ends in ViewDataBinding.bind with that same layout id. The short overloads
 * fill in DataBindingUtil.getDefaultComponent() as the component. The listener lives in mListener
 * and getListener reads it back, but setListener is abstract, so a subclass must store the value
 * and schedule a rebind.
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
import com.fenrolio.yc.view.fragment.WarningFragment;

/**
 * Abstract so that a concrete subclass does the view lookup and click wiring; callers obtain
 * instances through inflate or bind.
 */
public abstract class FragmentWarningBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rtlYesData;

  @NonNull
  public final RelativeLayout warnFragGuideLayout;

  /**
   * Typed as plain View, unlike its neighbours, so callers get only View methods here unless they
   * cast.
   */
  @NonNull
  public final View warnFragLoadingLayout;

  @NonNull
  public final LinearLayout warnFragMyTitleLayout;

  @NonNull
  public final TextView warnFragNotMyTitleLayout;

  @NonNull
  public final TextView warnFragReadAllTips;

  @NonNull
  public final RelativeLayout warnFragReadAllUpdateTipsLayout;

  @NonNull
  public final ImageView warnFragSort;

  @NonNull
  public final TextView warnFragSortAll;

  @NonNull
  public final TextView warnFragSortLeavel1;

  @NonNull
  public final TextView warnFragSortLeavel2;

  @NonNull
  public final TextView warnFragSortLeavel3;

  @NonNull
  public final RelativeLayout warnFragTitleLayout;

  @NonNull
  public final TextView warnFragUpdateTips;

  @NonNull
  public final ImageView warningFragAddInfoClose;

  @NonNull
  public final ImageView warningFragAddInfoLabaIv;

  @NonNull
  public final RelativeLayout warningFragAddInfoLayout;

  @NonNull
  public final TextView warningFragAddInfoTv;

  @NonNull
  public final TextView warningFragNoData;

  @NonNull
  public final RelativeLayout warningFragNoDataLayout;

  @NonNull
  public final RecyclerView warningFragRecyclerView;

  @NonNull
  public final SuperSwipeRefreshLayout warningFragRefreshLayout;

  @NonNull
  public final LinearLayout warningFragSortRg;

  @NonNull
  public final RelativeLayout warningFragTaskLayout;

  @NonNull
  public final TextView warningFragTaskTv;

  @NonNull
  public final TextView warningFragTitleMineTv;

  @NonNull
  public final TextView warningFragTitleRelationTv;

  @Bindable
  protected WarningFragment mListener;

  /**
   * Receives views that the subclass has already looked up, and stores each one in its final field
   * in parameter order; _localFieldCount sizes the superclass's tracking of observable fields.
   */
  protected FragmentWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rtlYesData, RelativeLayout warnFragGuideLayout, View warnFragLoadingLayout,
      LinearLayout warnFragMyTitleLayout, TextView warnFragNotMyTitleLayout,
      TextView warnFragReadAllTips, RelativeLayout warnFragReadAllUpdateTipsLayout,
      ImageView warnFragSort, TextView warnFragSortAll, TextView warnFragSortLeavel1,
      TextView warnFragSortLeavel2, TextView warnFragSortLeavel3,
      RelativeLayout warnFragTitleLayout, TextView warnFragUpdateTips,
      ImageView warningFragAddInfoClose, ImageView warningFragAddInfoLabaIv,
      RelativeLayout warningFragAddInfoLayout, TextView warningFragAddInfoTv,
      TextView warningFragNoData, RelativeLayout warningFragNoDataLayout,
      RecyclerView warningFragRecyclerView, SuperSwipeRefreshLayout warningFragRefreshLayout,
      LinearLayout warningFragSortRg, RelativeLayout warningFragTaskLayout,
      TextView warningFragTaskTv, TextView warningFragTitleMineTv,
      TextView warningFragTitleRelationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtlYesData = rtlYesData;
    this.warnFragGuideLayout = warnFragGuideLayout;
    this.warnFragLoadingLayout = warnFragLoadingLayout;
    this.warnFragMyTitleLayout = warnFragMyTitleLayout;
    this.warnFragNotMyTitleLayout = warnFragNotMyTitleLayout;
    this.warnFragReadAllTips = warnFragReadAllTips;
    this.warnFragReadAllUpdateTipsLayout = warnFragReadAllUpdateTipsLayout;
    this.warnFragSort = warnFragSort;
    this.warnFragSortAll = warnFragSortAll;
    this.warnFragSortLeavel1 = warnFragSortLeavel1;
    this.warnFragSortLeavel2 = warnFragSortLeavel2;
    this.warnFragSortLeavel3 = warnFragSortLeavel3;
    this.warnFragTitleLayout = warnFragTitleLayout;
    this.warnFragUpdateTips = warnFragUpdateTips;
    this.warningFragAddInfoClose = warningFragAddInfoClose;
    this.warningFragAddInfoLabaIv = warningFragAddInfoLabaIv;
    this.warningFragAddInfoLayout = warningFragAddInfoLayout;
    this.warningFragAddInfoTv = warningFragAddInfoTv;
    this.warningFragNoData = warningFragNoData;
    this.warningFragNoDataLayout = warningFragNoDataLayout;
    this.warningFragRecyclerView = warningFragRecyclerView;
    this.warningFragRefreshLayout = warningFragRefreshLayout;
    this.warningFragSortRg = warningFragSortRg;
    this.warningFragTaskLayout = warningFragTaskLayout;
    this.warningFragTaskTv = warningFragTaskTv;
    this.warningFragTitleMineTv = warningFragTitleMineTv;
    this.warningFragTitleRelationTv = warningFragTitleRelationTv;
  }

  /**
   * An implementation is expected to store the argument in mListener and request a rebind so the
   * click handlers follow the new value; null is allowed by the annotation.
   */
  public abstract void setListener(@Nullable WarningFragment listener);

  @Nullable
  public WarningFragment getListener() {
    return mListener;
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned binding's root view is not added
   * to any view group.
   */
  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form, except that the caller chooses the binding component instead of
   * the default.
   */
  @Deprecated
  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWarningBinding>inflateInternal(inflater, R.layout.fragment_warning, null, false, component);
  }

  /**
   * Lets the caller give a parent ViewGroup, which supplies layout parameters, and decide whether
   * the inflated root is attached to it.
   */
  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, so the layout id R.layout.fragment_warning is fixed for this
    // binding type.
    return ViewDataBinding.<FragmentWarningBinding>inflateInternal(inflater, R.layout.fragment_warning, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated; the view should be the root of fragment_warning, because
   * the layout id below decides how its children are mapped.
   */
  public static FragmentWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the superclass's bind returns a FragmentWarningBinding for this layout
    // id.
    return (FragmentWarningBinding)bind(component, view, R.layout.fragment_warning);
  }
}
