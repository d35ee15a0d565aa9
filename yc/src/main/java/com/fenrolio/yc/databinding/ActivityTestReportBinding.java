/*
 * Holds typed references to the views of the activity_test_report layout, plus a bindable
 * TestReportActivity listener, for the code that drives that screen. The static inflate methods
 * build the view tree from R.layout.activity_test_report through ViewDataBinding.inflateInternal.
 * The bind methods attach to a view tree that already exists. Both return an
 * ActivityTestReportBinding whose view fields the constructor filled once. The class is abstract
 * because setListener has no body here, so a concrete subclass must store the listener and refresh
 * what depends on it; overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the overloads that take one.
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
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.view.activity.home.TestReportActivity;

/**
 * Every view field below is public, final and marked non-null, and is set exactly once in the
 * constructor. Callers can therefore hold and use these references for the binding's lifetime
 * without null checks, but can never swap in another view.
 */
public abstract class ActivityTestReportBinding extends ViewDataBinding {
  /**
   * Like the other view fields, its name matches its constructor parameter. Renaming or removing
   * it means changing the field, the parameter and the assignment together.
   */
  @NonNull
  public final TextView baseLoadFailReload;

  @NonNull
  public final TextView testNoReportDate;

  @NonNull
  public final TextView testReportDate;

  @NonNull
  public final LinearLayout testReportEventsLayout;

  /**
   * A RecyclerView shows nothing until a caller gives it an adapter and a LayoutManager; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView testReportEventsRv;

  @NonNull
  public final ImageView testReportFailImg;

  @NonNull
  public final RelativeLayout testReportFailLayout;

  @NonNull
  public final TextView testReportFailTv;

  @NonNull
  public final RelativeLayout testReportHasImage123BgLayout;

  @NonNull
  public final LinearLayout testReportHasImage123Layout;

  @NonNull
  public final RelativeLayout testReportHasImage4Layout;

  @NonNull
  public final TextView testReportHasImage4SelectLabel;

  @NonNull
  public final TextView testReportHasImage4SelectLabelCount;

  @NonNull
  public final ImageView testReportHasImage5BgLayout;

  @NonNull
  public final RelativeLayout testReportHasImage5Layout;

  @NonNull
  public final TextView testReportHasImage5SelectLabel;

  @NonNull
  public final TextView testReportHasImage5SelectLabelCount;

  @NonNull
  public final ImageView testReportHasImage6BgLayout;

  /**
   * A ScrollView holds at most one direct child, so any content added under it must go inside that
   * child rather than next to it.
   */
  @NonNull
  public final ScrollView testReportHasResultLayout;

  /**
   * Typed as a TextSwitcher rather than a TextView. Text is changed with setText on the switcher,
   * which fills its hidden child and switches to it, or with setCurrentText, which updates the
   * shown child without switching.
   */
  @NonNull
  public final TextSwitcher testReportHasResultScore;

  @NonNull
  public final TextView testReportHasResultUser;

  @NonNull
  public final TextView testReportImage1Label;

  @NonNull
  public final TextView testReportImage2Label1;

  @NonNull
  public final TextView testReportImage2Label2;

  @NonNull
  public final LinearLayout testReportImage2LabelLayout;

  @NonNull
  public final TextView testReportImage3Label1;

  @NonNull
  public final TextView testReportImage3Label2;

  @NonNull
  public final TextView testReportImage3Label3;

  @NonNull
  public final LinearLayout testReportImage3LabelLayout;

  @NonNull
  public final TextView testReportImage4Label1;

  @NonNull
  public final TextView testReportImage4Label2;

  @NonNull
  public final TextView testReportImage4Label3;

  @NonNull
  public final TextView testReportImage4Label4;

  @NonNull
  public final TextView testReportImage5Label1;

  @NonNull
  public final TextView testReportImage5Label2;

  @NonNull
  public final TextView testReportImage5Label3;

  @NonNull
  public final TextView testReportImage5Label4;

  @NonNull
  public final TextView testReportImage5Label5;

  @NonNull
  public final TextView testReportImage5Label6;

  @NonNull
  public final ImageView testReportImageBg;

  @NonNull
  public final LinearLayout testReportImageDetailLayout;

  @NonNull
  public final RelativeLayout testReportImageLayout;

  @NonNull
  public final TextView testReportImageMore;

  @NonNull
  public final RelativeLayout testReportImageNewLayout;

  /**
   * Like testReportEventsRv, this list stays empty until a caller attaches an adapter and a
   * LayoutManager.
   */
  @NonNull
  public final RecyclerView testReportImageRv;

  /**
   * Typed only as View, so without a cast callers can use just the View API, such as
   * setVisibility, on it.
   */
  @NonNull
  public final View testReportLoadingLayout;

  @NonNull
  public final TextView testReportMoreEvents;

  @NonNull
  public final TextView testReportMoreImage;

  @NonNull
  public final LinearLayout testReportNoResultLayout;

  @NonNull
  public final TextView testReportNoResultOverView;

  @NonNull
  public final TextView testReportNoResultScore;

  @NonNull
  public final TextView testReportOverViewDetail;

  @NonNull
  public final LinearLayout testReportOverViewLayout;

  @NonNull
  public final TextView testReportResponseSuggestions;

  @NonNull
  public final ImageView testReportScoreLabel;

  @NonNull
  public final TextView testReportScoreTv;

  @NonNull
  public final TextView testReportSelectLabel123;

  @NonNull
  public final TextView testReportSelectLabelCount123;

  @NonNull
  public final LinearLayout testReportTitleLayout;

  @NonNull
  public final TextView testReportUpdateResultTv;

  @NonNull
  public final TextView testResultHasResultMark;

  @NonNull
  public final LinearLayout testResultHasResultStarLayout;

  @NonNull
  public final LinearLayout testResultNoResultStarLayout;

  @NonNull
  public final TextView testResultNoResultUser;

  @Bindable
  protected TestReportActivity mListener;

  /**
   * Each view parameter is stored in the field of the same name, so callers must pass the views in
   * exactly this declared order. Swapping two parameters of the same type, such as two TextViews,
   * would still compile but would point each field at the wrong view.
   */
  protected ActivityTestReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseLoadFailReload, TextView testNoReportDate, TextView testReportDate,
      LinearLayout testReportEventsLayout, RecyclerView testReportEventsRv,
      ImageView testReportFailImg, RelativeLayout testReportFailLayout, TextView testReportFailTv,
      RelativeLayout testReportHasImage123BgLayout, LinearLayout testReportHasImage123Layout,
      RelativeLayout testReportHasImage4Layout, TextView testReportHasImage4SelectLabel,
      TextView testReportHasImage4SelectLabelCount, ImageView testReportHasImage5BgLayout,
      RelativeLayout testReportHasImage5Layout, TextView testReportHasImage5SelectLabel,
      TextView testReportHasImage5SelectLabelCount, ImageView testReportHasImage6BgLayout,
      ScrollView testReportHasResultLayout, TextSwitcher testReportHasResultScore,
      TextView testReportHasResultUser, TextView testReportImage1Label,
      TextView testReportImage2Label1, TextView testReportImage2Label2,
      LinearLayout testReportImage2LabelLayout, TextView testReportImage3Label1,
      TextView testReportImage3Label2, TextView testReportImage3Label3,
      LinearLayout testReportImage3LabelLayout, TextView testReportImage4Label1,
      TextView testReportImage4Label2, TextView testReportImage4Label3, TextView testReportImage4Label4,
      TextView testReportImage5Label1, TextView testReportImage5Label2, TextView testReportImage5Label3,
      TextView testReportImage5Label4, TextView testReportImage5Label5, TextView testReportImage5Label6,
      ImageView testReportImageBg, LinearLayout testReportImageDetailLayout,
      RelativeLayout testReportImageLayout, TextView testReportImageMore,
      RelativeLayout testReportImageNewLayout, RecyclerView testReportImageRv,
      View testReportLoadingLayout, TextView testReportMoreEvents, TextView testReportMoreImage,
      LinearLayout testReportNoResultLayout, TextView testReportNoResultOverView,
      TextView testReportNoResultScore, TextView testReportOverViewDetail,
      LinearLayout testReportOverViewLayout, TextView testReportResponseSuggestions,
      ImageView testReportScoreLabel, TextView testReportScoreTv,
      TextView testReportSelectLabel123, TextView testReportSelectLabelCount123,
      LinearLayout testReportTitleLayout, TextView testReportUpdateResultTv,
      TextView testResultHasResultMark, LinearLayout testResultHasResultStarLayout,
      LinearLayout testResultNoResultStarLayout, TextView testResultNoResultUser) {
    // The first three arguments go unchanged to ViewDataBinding, which keeps the component and
    // root view that later bind and inflate calls rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadFailReload = baseLoadFailReload;
    this.testNoReportDate = testNoReportDate;
    this.testReportDate = testReportDate;
    this.testReportEventsLayout = testReportEventsLayout;
    this.testReportEventsRv = testReportEventsRv;
    this.testReportFailImg = testReportFailImg;
    this.testReportFailLayout = testReportFailLayout;
    this.testReportFailTv = testReportFailTv;
    this.testReportHasImage123BgLayout = testReportHasImage123BgLayout;
    this.testReportHasImage123Layout = testReportHasImage123Layout;
    this.testReportHasImage4Layout = testReportHasImage4Layout;
    this.testReportHasImage4SelectLabel = testReportHasImage4SelectLabel;
    this.testReportHasImage4SelectLabelCount = testReportHasImage4SelectLabelCount;
    this.testReportHasImage5BgLayout = testReportHasImage5BgLayout;
    this.testReportHasImage5Layout = testReportHasImage5Layout;
    this.testReportHasImage5SelectLabel = testReportHasImage5SelectLabel;
    this.testReportHasImage5SelectLabelCount = testReportHasImage5SelectLabelCount;
    this.testReportHasImage6BgLayout = testReportHasImage6BgLayout;
    this.testReportHasResultLayout = testReportHasResultLayout;
    this.testReportHasResultScore = testReportHasResultScore;
    this.testReportHasResultUser = testReportHasResultUser;
    this.testReportImage1Label = testReportImage1Label;
    this.testReportImage2Label1 = testReportImage2Label1;
    this.testReportImage2Label2 = testReportImage2Label2;
    this.testReportImage2LabelLayout = testReportImage2LabelLayout;
    this.testReportImage3Label1 = testReportImage3Label1;
    this.testReportImage3Label2 = testReportImage3Label2;
    this.testReportImage3Label3 = testReportImage3Label3;
    this.testReportImage3LabelLayout = testReportImage3LabelLayout;
    this.testReportImage4Label1 = testReportImage4Label1;
    this.testReportImage4Label2 = testReportImage4Label2;
    this.testReportImage4Label3 = testReportImage4Label3;
    this.testReportImage4Label4 = testReportImage4Label4;
    this.testReportImage5Label1 = testReportImage5Label1;
    this.testReportImage5Label2 = testReportImage5Label2;
    this.testReportImage5Label3 = testReportImage5Label3;
    this.testReportImage5Label4 = testReportImage5Label4;
    this.testReportImage5Label5 = testReportImage5Label5;
    this.testReportImage5Label6 = testReportImage5Label6;
    this.testReportImageBg = testReportImageBg;
    this.testReportImageDetailLayout = testReportImageDetailLayout;
    this.testReportImageLayout = testReportImageLayout;
    this.testReportImageMore = testReportImageMore;
    this.testReportImageNewLayout = testReportImageNewLayout;
    this.testReportImageRv = testReportImageRv;
    this.testReportLoadingLayout = testReportLoadingLayout;
    this.testReportMoreEvents = testReportMoreEvents;
    this.testReportMoreImage = testReportMoreImage;
    this.testReportNoResultLayout = testReportNoResultLayout;
    this.testReportNoResultOverView = testReportNoResultOverView;
    this.testReportNoResultScore = testReportNoResultScore;
    this.testReportOverViewDetail = testReportOverViewDetail;
    this.testReportOverViewLayout = testReportOverViewLayout;
    this.testReportResponseSuggestions = testReportResponseSuggestions;
    this.testReportScoreLabel = testReportScoreLabel;
    this.testReportScoreTv = testReportScoreTv;
    this.testReportSelectLabel123 = testReportSelectLabel123;
    this.testReportSelectLabelCount123 = testReportSelectLabelCount123;
    this.testReportTitleLayout = testReportTitleLayout;
    this.testReportUpdateResultTv = testReportUpdateResultTv;
    this.testResultHasResultMark = testResultHasResultMark;
    this.testResultHasResultStarLayout = testResultHasResultStarLayout;
    this.testResultNoResultStarLayout = testResultNoResultStarLayout;
    this.testResultNoResultUser = testResultNoResultUser;
  }

  /**
   * No body here: each concrete subclass decides how to store the listener and which bound
   * expressions to refresh. Passing null is allowed, as the annotation shows.
   */
  public abstract void setListener(@Nullable TestReportActivity listener);

  /**
   * Returns whatever the last setListener call stored, or null if none has been made; it never
   * builds or looks up a listener itself.
   */
  @Nullable
  public TestReportActivity getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component, so callers need not supply one.
   */
  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules. With attachToRoot true the inflated tree is added to root.
    // With root non-null and attachToRoot false, root only supplies layout parameters and the tree
    // stays detached. With root null the top view gets no parent layout parameters.
    return ViewDataBinding.<ActivityTestReportBinding>inflateInternal(inflater, R.layout.activity_test_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null root and attachToRoot false, so the result is never attached.
    // The caller must place the binding's root view itself, for example by passing getRoot() to
    // setContentView, and the top view's layout parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityTestReportBinding>inflateInternal(inflater, R.layout.activity_test_report, null, false, component);
  }

  /**
   * For a view tree that is already inflated, such as one from setContentView; view should be the
   * root of an activity_test_report layout.
   */
  public static ActivityTestReportBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.activity_test_report as the layout id and casts the result. The cast assumes
    // the binding made for that id is an ActivityTestReportBinding, so it holds only while that
    // layout maps to this class.
    return (ActivityTestReportBinding)bind(component, view, R.layout.activity_test_report);
  }
}
