/*
 * Declares the views of the activity_my_message_list layout as final fields and offers inflate and
 * bind factories that return this type. The concrete binding class supplies setListener and the
 * binding logic, and passes its views to the protected constructor, which forwards the component,
 * root and observable field count to ViewDataBinding. Every factory ends in inflateInternal or
 * bind with R.layout.activity_my_message_list, and the cast on the result relies on the data
 * binding library returning the binding built for that layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.mine.MyMessageListActivity;
import com.fenrolio.yc.view.diyview.ListViewForScrollView;

public abstract class ActivityMyMessageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView actMyMsgRightTv;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ListViewForScrollView lvsMessageList;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View msgLoadingLayout;

  @NonNull
  public final ImageView myMsgLoadFailImg;

  @NonNull
  public final RelativeLayout myMsgLoadFailLayout;

  @NonNull
  public final TextView myMsgLoadFailReload;

  @NonNull
  public final TextView myMsgLoadFailTv;

  @NonNull
  public final RelativeLayout myMsgSelectCheckBox;

  @NonNull
  public final ImageView myMsgSelectIv;

  @NonNull
  public final TextView myMsgSelectTv;

  @NonNull
  public final RelativeLayout rtlMessageBottom;

  @NonNull
  public final SuperSwipeRefreshLayout rtlRefresh;

  @Bindable
  protected MyMessageListActivity mListener;

  /**
   * Called only from a subclass, with the views in this parameter order; each argument is stored
   * as it is in the matching final field.
   */
  protected ActivityMyMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actMyMsgRightTv, ImageView imgDel, ListViewForScrollView lvsMessageList, View msgLoadingLayout,
      ImageView myMsgLoadFailImg, RelativeLayout myMsgLoadFailLayout, TextView myMsgLoadFailReload,
      TextView myMsgLoadFailTv, RelativeLayout myMsgSelectCheckBox, ImageView myMsgSelectIv,
      TextView myMsgSelectTv, RelativeLayout rtlMessageBottom, SuperSwipeRefreshLayout rtlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actMyMsgRightTv = actMyMsgRightTv;
    this.imgDel = imgDel;
    this.lvsMessageList = lvsMessageList;
    this.msgLoadingLayout = msgLoadingLayout;
    this.myMsgLoadFailImg = myMsgLoadFailImg;
    this.myMsgLoadFailLayout = myMsgLoadFailLayout;
    this.myMsgLoadFailReload = myMsgLoadFailReload;
    this.myMsgLoadFailTv = myMsgLoadFailTv;
    this.myMsgSelectCheckBox = myMsgSelectCheckBox;
    this.myMsgSelectIv = myMsgSelectIv;
    this.myMsgSelectTv = myMsgSelectTv;
    this.rtlMessageBottom = rtlMessageBottom;
    this.rtlRefresh = rtlRefresh;
  }

  /**
   * Abstract: the concrete binding decides how a new activity reaches the views.
   */
  public abstract void setListener(@Nullable MyMessageListActivity Listener);

  @Nullable
  public MyMessageListActivity getListener() {
    // Returns the activity last stored, or null before one is set.
    return mListener;
  }

  @NonNull
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
    return (ActivityMyMessageListBinding)inflateInternal(inflater, R.layout.activity_my_message_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (ActivityMyMessageListBinding)inflateInternal(inflater, R.layout.activity_my_message_list, null, false, bindingComponent);
  }

  public static ActivityMyMessageListBinding bind(@NonNull View view) {
    // Binds to an already inflated view, which must come from activity_my_message_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessageListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Reuses the given view rather than inflating a new one.
    return (ActivityMyMessageListBinding)bind(bindingComponent, view, R.layout.activity_my_message_list);
  }
}
