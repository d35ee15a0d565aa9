/*
 * Declares typed handles to the views of the fragment_mine layout and a MineFragment listener
 * variable, and provides the static entry points that create a binding for that layout. The
 * inflate overloads inflate R.layout.fragment_mine through ViewDataBinding.inflateInternal, while
 * bind wraps a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). FragmentMineBindingImpl fills the view fields once
 * through the protected constructor and implements setListener, so getListener returns whatever
 * that setter last stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.fragment.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customServiceImg;

  @NonNull
  public final ImageView imgInfoAutor;

  @NonNull
  public final ImageView imgVipAutor;

  @NonNull
  public final ImageView ivArrowMyExclusivecustomerservice;

  @NonNull
  public final LinearLayout lilYesLogin;

  @NonNull
  public final LinearLayout mineFragBannerIndicator;

  @NonNull
  public final ViewPager mineFragBannerViewPager;

  @NonNull
  public final RelativeLayout mineFragHeadLayout;

  @NonNull
  public final ImageView mineFragMsgIv;

  /**
   * Holds the layout's root view; the subclass passes bindings[0] for it.
   */
  @NonNull
  public final LinearLayout rltShareRoot;

  @NonNull
  public final RelativeLayout rtlIsVip;

  @NonNull
  public final LinearLayout rtlIsVipBuy;

  @NonNull
  public final RelativeLayout rtlNoVip;

  @NonNull
  public final TextView tvIsNotVipTestNum;

  @NonNull
  public final TextView tvIsVipTestNum;

  @NonNull
  public final TextView tvIsVipTimeout;

  @NonNull
  public final TextView tvLoginId;

  @NonNull
  public final TextView tvNotVipTestTestNum;

  @NonNull
  public final TextView tvTestTestNum;

  @NonNull
  public final TextView tvVipId;

  /**
   * Written only by the subclass's setListener; it is null until then, and getListener returns
   * that null.
   */
  @Bindable
  protected MineFragment mListener;

  /**
   * The subclass's super call must pass the views in exactly this parameter order. Swapping two
   * views of the same type would still compile but would point each field at the wrong widget.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customServiceImg, ImageView imgInfoAutor, ImageView imgVipAutor,
      ImageView ivArrowMyExclusivecustomerservice, LinearLayout lilYesLogin,
      LinearLayout mineFragBannerIndicator, ViewPager mineFragBannerViewPager,
      RelativeLayout mineFragHeadLayout, ImageView mineFragMsgIv, LinearLayout rltShareRoot,
      RelativeLayout rtlIsVip, LinearLayout rtlIsVipBuy, RelativeLayout rtlNoVip,
      TextView tvIsNotVipTestNum, TextView tvIsVipTestNum, TextView tvIsVipTimeout,
      TextView tvLoginId, TextView tvNotVipTestTestNum, TextView tvTestTestNum, TextView tvVipId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customServiceImg = customServiceImg;
    this.imgInfoAutor = imgInfoAutor;
    this.imgVipAutor = imgVipAutor;
    this.ivArrowMyExclusivecustomerservice = ivArrowMyExclusivecustomerservice;
    this.lilYesLogin = lilYesLogin;
    this.mineFragBannerIndicator = mineFragBannerIndicator;
    this.mineFragBannerViewPager = mineFragBannerViewPager;
    this.mineFragHeadLayout = mineFragHeadLayout;
    this.mineFragMsgIv = mineFragMsgIv;
    this.rltShareRoot = rltShareRoot;
    this.rtlIsVip = rtlIsVip;
    this.rtlIsVipBuy = rtlIsVipBuy;
    this.rtlNoVip = rtlNoVip;
    this.tvIsNotVipTestNum = tvIsNotVipTestNum;
    this.tvIsVipTestNum = tvIsVipTestNum;
    this.tvIsVipTimeout = tvIsVipTimeout;
    this.tvLoginId = tvLoginId;
    this.tvNotVipTestTestNum = tvNotVipTestTestNum;
    this.tvTestTestNum = tvTestTestNum;
    this.tvVipId = tvVipId;
  }

  /**
   * The implementation stores the listener and requests a rebind, so click handlers change on the
   * next binding pass rather than during this call.
   */
  public abstract void setListener(@Nullable MineFragment listener);

  @Nullable
  public MineFragment getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; attachToRoot follows LayoutInflater rules, so when it
    // is true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_mine, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call resolves the binding for this view and layout id, and the result is cast
    // to this class.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
