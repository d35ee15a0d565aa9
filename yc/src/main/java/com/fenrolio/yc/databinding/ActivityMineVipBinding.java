/*
 * Gives typed access to the views of the activity_mine_vip layout, plus one bindable listener
 * variable of type MineVipActivity. Static inflate overloads create the view tree from that
 * layout, and bind overloads wrap a tree that is already inflated. The overloads without a
 * component delegate with DataBindingUtil's default component; the overloads with one call
 * ViewDataBinding directly. setListener is abstract, so a concrete subclass decides how setting
 * the listener marks the binding dirty and rebinds. getListener only returns the stored field.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.MineVipActivity;

/**
 * Every view field is public, final and non-null, and the constructor assigns each one exactly
 * once. Callers reach views through these fields.
 */
public abstract class ActivityMineVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInfoAutor;

  @NonNull
  public final ImageView imgV1;

  @NonNull
  public final ImageView imgV2;

  @NonNull
  public final HorizontalScrollView mineCenterTestPackageHsw;

  @NonNull
  public final LinearLayout mineCenterTestPackageLayout;

  @NonNull
  public final LinearLayout mineCenterTestPackageTitle;

  @NonNull
  public final TextView mineCenterTestTestNum;

  @NonNull
  public final TextView mineCenterVipTestNum;

  @NonNull
  public final TextView mineVipConsecutiveState;

  @NonNull
  public final LinearLayout mineVipPayRecordLayout;

  @NonNull
  public final RecyclerView mineVipRv;

  @NonNull
  public final RelativeLayout rltMyvipUse;

  @NonNull
  public final RelativeLayout rtlInfoAutor;

  @NonNull
  public final RelativeLayout rtlVip;

  @NonNull
  public final TextView tvIsVipTimeout;

  @NonNull
  public final TextView tvMeIsvipId;

  @NonNull
  public final TextView tvOpenVipBuy;

  @NonNull
  public final TextView tvVipvip;

  @NonNull
  public final TextView tvVipvipTimeout;

  @Bindable
  protected MineVipActivity mListener;

  /**
   * Copies each view argument into the field of the same name. A subclass must pass them in this
   * exact order, or views land in the wrong fields. _localFieldCount passes through unchanged to
   * the superclass.
   */
  protected ActivityMineVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInfoAutor, ImageView imgV1, ImageView imgV2,
      HorizontalScrollView mineCenterTestPackageHsw, LinearLayout mineCenterTestPackageLayout,
      LinearLayout mineCenterTestPackageTitle, TextView mineCenterTestTestNum,
      TextView mineCenterVipTestNum, TextView mineVipConsecutiveState,
      LinearLayout mineVipPayRecordLayout, RecyclerView mineVipRv, RelativeLayout rltMyvipUse,
      RelativeLayout rtlInfoAutor, RelativeLayout rtlVip, TextView tvIsVipTimeout,
      TextView tvMeIsvipId, TextView tvOpenVipBuy, TextView tvVipvip, TextView tvVipvipTimeout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInfoAutor = imgInfoAutor;
    this.imgV1 = imgV1;
    this.imgV2 = imgV2;
    this.mineCenterTestPackageHsw = mineCenterTestPackageHsw;
    this.mineCenterTestPackageLayout = mineCenterTestPackageLayout;
    this.mineCenterTestPackageTitle = mineCenterTestPackageTitle;
    this.mineCenterTestTestNum = mineCenterTestTestNum;
    this.mineCenterVipTestNum = mineCenterVipTestNum;
    this.mineVipConsecutiveState = mineVipConsecutiveState;
    this.mineVipPayRecordLayout = mineVipPayRecordLayout;
    this.mineVipRv = mineVipRv;
    this.rltMyvipUse = rltMyvipUse;
    this.rtlInfoAutor = rtlInfoAutor;
    this.rtlVip = rtlVip;
    this.tvIsVipTimeout = tvIsVipTimeout;
    this.tvMeIsvipId = tvMeIsvipId;
    this.tvOpenVipBuy = tvOpenVipBuy;
    this.tvVipvip = tvVipvip;
    this.tvVipvipTimeout = tvVipvipTimeout;
  }

  /**
   * Implementations are expected to store the listener in mListener so that getListener returns
   * it.
   */
  public abstract void setListener(@Nullable MineVipActivity listener);

  @Nullable
  public MineVipActivity getListener() {
    return mListener;
  }

  /**
   * If attachToRoot is true, the inflated tree is added to root. If false, root only supplies
   * layout parameters for the tree's top view.
   */
  @NonNull
  public static ActivityMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineVipBinding>inflateInternal(inflater, R.layout.activity_mine_vip, root, attachToRoot, component);
  }

  /**
   * Uses a null root and no attaching, so the caller must add the returned root view to a parent.
   */
  @NonNull
  public static ActivityMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false to inflateInternal, so this behaves like the root-less overload but with
   * the caller's component.
   */
  @Deprecated
  @NonNull
  public static ActivityMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineVipBinding>inflateInternal(inflater, R.layout.activity_mine_vip, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_mine_vip rather than inflating a new one.
   */
  public static ActivityMineVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the superclass bind for the activity_mine_vip layout id to this type.
   */
  @Deprecated
  public static ActivityMineVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineVipBinding)bind(component, view, R.layout.activity_mine_vip);
  }
}
