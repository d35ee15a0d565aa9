/*
 * Declares the binding contract for the fragment_home layout: typed final fields for its views
 * plus one bindable HomeFragment listener variable. The concrete subclass passes the views once
 * through the protected constructor. mListener can only be changed through the abstract
 * setListener, which the subclass implements to mark its bindings dirty, and it is read back
 * through getListener. The static inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * inflateInternal or bind with R.layout.fragment_home.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.fragment.HomeFragment;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView homeClearImg;

  @NonNull
  public final View homeEditUnEnable;

  @NonNull
  public final ImageView homeFragCashIv;

  @NonNull
  public final ImageView imgAnimation;

  @NonNull
  public final ImageView imgCearch;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout lilShow;

  @NonNull
  public final RelativeLayout rlHomeSearch;

  @NonNull
  public final RelativeLayout rtlGoingSearch;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGoList;

  @NonNull
  public final ImageView tvGoing;

  @NonNull
  public final TextView tvSearch11;

  @NonNull
  public final TextView tvSearch21;

  @NonNull
  public final TextView tvSearch31;

  @NonNull
  public final TextView tvSearch41;

  @NonNull
  public final View vLine;

  @Bindable
  protected HomeFragment mListener;

  /**
   * Six parameters are ImageView and seven are TextView. Swapping two of the same type still
   * compiles but wires the wrong view into a field, so the argument order must match this list
   * exactly.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchContent, ImageView homeClearImg, View homeEditUnEnable,
      ImageView homeFragCashIv, ImageView imgAnimation, ImageView imgCearch, ImageView imgLogo,
      LinearLayout lilShow, RelativeLayout rlHomeSearch, RelativeLayout rtlGoingSearch,
      TextView tvCodeLogin, TextView tvForgetPassword, TextView tvGoList, ImageView tvGoing,
      TextView tvSearch11, TextView tvSearch21, TextView tvSearch31, TextView tvSearch41,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.homeClearImg = homeClearImg;
    this.homeEditUnEnable = homeEditUnEnable;
    this.homeFragCashIv = homeFragCashIv;
    this.imgAnimation = imgAnimation;
    this.imgCearch = imgCearch;
    this.imgLogo = imgLogo;
    this.lilShow = lilShow;
    this.rlHomeSearch = rlHomeSearch;
    this.rtlGoingSearch = rtlGoingSearch;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGoList = tvGoList;
    this.tvGoing = tvGoing;
    this.tvSearch11 = tvSearch11;
    this.tvSearch21 = tvSearch21;
    this.tvSearch31 = tvSearch31;
    this.tvSearch41 = tvSearch41;
    this.vLine = vLine;
  }

  /**
   * Implementations must store the value in mListener, because getListener reads only that field.
   */
  public abstract void setListener(@Nullable HomeFragment listener);

  @Nullable
  public HomeFragment getListener() {
    // Returns the value last passed to setListener, or null if it has never been called.
    return mListener;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout root is added to root during inflation.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this class for R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
