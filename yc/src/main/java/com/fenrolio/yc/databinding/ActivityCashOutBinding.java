/*
 * Holds typed references to the views of the cash-out screen and to the CashOutActivity that
 * handles its clicks, and offers static ways to build such a holder. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_cash_out, and bind ends in the base
 * bind with the same layout id, so each route yields an object tied to that one layout. The view
 * fields are fixed once in the constructor, while the listener can change at any time through the
 * abstract setListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.CashOutActivity;

public abstract class ActivityCashOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actOpenVipTitleTv;

  @NonNull
  public final TextView cashOutAmount;

  @NonNull
  public final LinearLayout cashOutAmountLayout;

  @NonNull
  public final TextView cashOutBtn;

  @NonNull
  public final TextView cashOutRecord;

  @NonNull
  public final ImageView cashOutSelectAliPay;

  @NonNull
  public final ImageView cashOutSelectWx;

  @NonNull
  public final TextView cashOutTotalAmount;

  @NonNull
  public final ImageView leftIv;

  @Bindable
  protected CashOutActivity mListener;

  /**
   * The view arguments are stored in parameter order, and the caller's casts are the only type
   * check, so a subclass must pass the views in exactly this order; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ActivityCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actOpenVipTitleTv, TextView cashOutAmount, LinearLayout cashOutAmountLayout,
      TextView cashOutBtn, TextView cashOutRecord, ImageView cashOutSelectAliPay,
      ImageView cashOutSelectWx, TextView cashOutTotalAmount, ImageView leftIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actOpenVipTitleTv = actOpenVipTitleTv;
    this.cashOutAmount = cashOutAmount;
    this.cashOutAmountLayout = cashOutAmountLayout;
    this.cashOutBtn = cashOutBtn;
    this.cashOutRecord = cashOutRecord;
    this.cashOutSelectAliPay = cashOutSelectAliPay;
    this.cashOutSelectWx = cashOutSelectWx;
    this.cashOutTotalAmount = cashOutTotalAmount;
    this.leftIv = leftIv;
  }

  /**
   * Left abstract so the concrete binding decides how a new listener marks the views for
   * rebinding.
   */
  public abstract void setListener(@Nullable CashOutActivity listener);

  @Nullable
  public CashOutActivity getListener() {
    return mListener;
  }

  /**
   * Same as the four-argument form, with the component taken from
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashOutBinding>inflateInternal(inflater, R.layout.activity_cash_out, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so no parent layout params apply and the
   * caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCashOutBinding>inflateInternal(inflater, R.layout.activity_cash_out, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_cash_out, using the default component,
   * instead of inflating a new one.
   */
  public static ActivityCashOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCashOutBinding)bind(component, view, R.layout.activity_cash_out);
  }
}
