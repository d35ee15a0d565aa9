/*
 * Declares typed, non-null references to the testing screen's views and a bindable TestingActivity
 * listener for the activity_testing layout. The inflate overloads inflate that layout and cast the
 * result to this type, while the bind overloads attach to a view already inflated from it. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the constructor and implements setListener.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.supertextview.SuperTextView;
import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.TestingActivity;

public abstract class ActivityTestingBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final ImageView testingAnim;

  @NonNull
  public final RelativeLayout testingBottomLayout;

  @NonNull
  public final RelativeLayout testingGuideLayout;

  @NonNull
  public final ImageView testingHeadImg;

  @NonNull
  public final LinearLayout testingHeaderLayout;

  @NonNull
  public final TextView testingObject;

  @NonNull
  public final ProgressBar testingProgressBar;

  @NonNull
  public final TextView testingProgressValue;

  @NonNull
  public final RecyclerView testingResultRv;

  @NonNull
  public final LinearLayout testingTitleLayout;

  @NonNull
  public final TextView testingTv;

  /**
   * Set by the subclass's setListener and returned by getListener; null until a listener is set.
   */
  @Bindable
  protected TestingActivity mListener;

  /**
   * The subclass passes the views in this parameter order, and each one is stored in its final
   * field.
   */
  protected ActivityTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView superTextView, ImageView testingAnim, RelativeLayout testingBottomLayout,
      RelativeLayout testingGuideLayout, ImageView testingHeadImg,
      LinearLayout testingHeaderLayout, TextView testingObject, ProgressBar testingProgressBar,
      TextView testingProgressValue, RecyclerView testingResultRv, LinearLayout testingTitleLayout,
      TextView testingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.superTextView = superTextView;
    this.testingAnim = testingAnim;
    this.testingBottomLayout = testingBottomLayout;
    this.testingGuideLayout = testingGuideLayout;
    this.testingHeadImg = testingHeadImg;
    this.testingHeaderLayout = testingHeaderLayout;
    this.testingObject = testingObject;
    this.testingProgressBar = testingProgressBar;
    this.testingProgressValue = testingProgressValue;
    this.testingResultRv = testingResultRv;
    this.testingTitleLayout = testingTitleLayout;
    this.testingTv = testingTv;
  }

  /**
   * Implementations store the activity in mListener and schedule the views to be rewired.
   */
  public abstract void setListener(@Nullable TestingActivity Listener);

  @Nullable
  public TestingActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because R.layout.activity_testing maps to this binding type.
    return (ActivityTestingBinding)inflateInternal(inflater, R.layout.activity_testing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (ActivityTestingBinding)inflateInternal(inflater, R.layout.activity_testing, null, false, bindingComponent);
  }

  public static ActivityTestingBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from activity_testing, or the resulting binding will not match this type.
    return (ActivityTestingBinding)bind(bindingComponent, view, R.layout.activity_testing);
  }
}
