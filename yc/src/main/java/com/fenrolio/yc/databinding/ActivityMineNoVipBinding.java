/*
 * Gives typed access to the views of the activity_mine_no_vip layout, plus one bindable listener
 * variable of type MineNoVipActivity. The static inflate overloads inflate that layout, and the
 * bind overloads wrap a view tree that is already inflated. Both pass a binding component to
 * ViewDataBinding; the overloads without one supply DataBindingUtil's default component.
 * setListener is abstract, so a concrete subclass decides how setting the listener marks the
 * binding dirty and rebinds. getListener only returns the stored field.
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

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;

/**
 * Callers use the public view fields directly. They are final and assigned once in the
 * constructor, so they never change for the life of the binding.
 */
public abstract class ActivityMineNoVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView actBaseRefreshTitleTv;

  @NonNull
  public final ImageView imgInfoAutor;

  @NonNull
  public final ImageView imgV1;

  @NonNull
  public final ImageView imgV2;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final LinearLayout mineNoVipPayStateLayout;

  @NonNull
  public final RecyclerView mineNoVipRv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RelativeLayout rltMyvipUse;

  @NonNull
  public final RelativeLayout rtlInfoAutor;

  @NonNull
  public final LinearLayout rtlMyvipRecord;

  @NonNull
  public final TextView tvLoginVip;

  @NonNull
  public final TextView tvMeNovipId;

  @NonNull
  public final TextView tvVipDec;

  @Bindable
  protected MineNoVipActivity mListener;

  /**
   * Stores each view reference exactly as the subclass passes it. The arguments must arrive in
   * this parameter order, or a view would land in the wrong field. _localFieldCount goes straight
   * to the superclass.
   */
  protected ActivityMineNoVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actBaseRefreshTitleTv, ImageView imgInfoAutor, ImageView imgV1, ImageView imgV2,
      ImageView leftIv, LinearLayout mineNoVipPayStateLayout, RecyclerView mineNoVipRv,
      ImageView rightIv, RelativeLayout rltMyvipUse, RelativeLayout rtlInfoAutor,
      LinearLayout rtlMyvipRecord, TextView tvLoginVip, TextView tvMeNovipId, TextView tvVipDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actBaseRefreshTitleTv = actBaseRefreshTitleTv;
    this.imgInfoAutor = imgInfoAutor;
    this.imgV1 = imgV1;
    this.imgV2 = imgV2;
    this.leftIv = leftIv;
    this.mineNoVipPayStateLayout = mineNoVipPayStateLayout;
    this.mineNoVipRv = mineNoVipRv;
    this.rightIv = rightIv;
    this.rltMyvipUse = rltMyvipUse;
    this.rtlInfoAutor = rtlInfoAutor;
    this.rtlMyvipRecord = rtlMyvipRecord;
    this.tvLoginVip = tvLoginVip;
    this.tvMeNovipId = tvMeNovipId;
    this.tvVipDec = tvVipDec;
  }

  public abstract void setListener(@Nullable MineNoVipActivity listener);

  @Nullable
  public MineNoVipActivity getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters for the tree's top view.
   */
  @NonNull
  public static ActivityMineNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineNoVipBinding>inflateInternal(inflater, R.layout.activity_mine_no_vip, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and without attaching, so the caller must add the returned root view
   * to a parent.
   */
  @NonNull
  public static ActivityMineNoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineNoVipBinding>inflateInternal(inflater, R.layout.activity_mine_no_vip, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_mine_no_vip instead of inflating a new
   * one.
   */
  public static ActivityMineNoVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineNoVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineNoVipBinding)bind(component, view, R.layout.activity_mine_no_vip);
  }
}
