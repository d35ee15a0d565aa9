/*
 * Maps the app's layout resource ids to binding classes and back. getDataBinder turns a resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag
 * equals the exact string expected for that layout, and constructs the matching BindingImpl.
 * getLayoutId runs the other way, from a tag string to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns the property ids declared in BR into names through InnerBrLookup.
 * collectDependencies returns one further mapper from the library's baseAdapters package.
 */
package com.fenrolio.yc;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fenrolio.yc.databinding.ActivityBaseRefreshBindingImpl;
import com.fenrolio.yc.databinding.ActivityCashOutBindingImpl;
import com.fenrolio.yc.databinding.ActivityContacktaskBindingImpl;
import com.fenrolio.yc.databinding.ActivityGuideBindingImpl;
import com.fenrolio.yc.databinding.ActivityLaunchCashOutBindingImpl;
import com.fenrolio.yc.databinding.ActivityLoginBindingImpl;
import com.fenrolio.yc.databinding.ActivityMainBindingImpl;
import com.fenrolio.yc.databinding.ActivityMineNoVipBindingImpl;
import com.fenrolio.yc.databinding.ActivityMineVipBindingImpl;
import com.fenrolio.yc.databinding.ActivityMyInfoBindingImpl;
import com.fenrolio.yc.databinding.ActivityMyMessageListBindingImpl;
import com.fenrolio.yc.databinding.ActivityOpeningVipBindingImpl;
import com.fenrolio.yc.databinding.ActivitySearchBindingImpl;
import com.fenrolio.yc.databinding.ActivitySettingBindingImpl;
import com.fenrolio.yc.databinding.ActivityShareBindingImpl;
import com.fenrolio.yc.databinding.ActivityShareDetailBindingImpl;
import com.fenrolio.yc.databinding.ActivitySkinSetBindingImpl;
import com.fenrolio.yc.databinding.ActivitySplashBindingImpl;
import com.fenrolio.yc.databinding.ActivityTestReportBindingImpl;
import com.fenrolio.yc.databinding.ActivityTestingBindingImpl;
import com.fenrolio.yc.databinding.ActivityTextsizeshowBindingImpl;
import com.fenrolio.yc.databinding.ActivityUserAgreementBindingImpl;
import com.fenrolio.yc.databinding.ActivityUserFeedbackBindingImpl;
import com.fenrolio.yc.databinding.ActivityUserFeedbackSucBindingImpl;
import com.fenrolio.yc.databinding.ActivityVipAnswerAdviseBindingImpl;
import com.fenrolio.yc.databinding.ActivityVipCustomerServiceBindingImpl;
import com.fenrolio.yc.databinding.ActivityWarnDetailBindingImpl;
import com.fenrolio.yc.databinding.ActivityWebMonitorDetailBindingImpl;
import com.fenrolio.yc.databinding.FragDataRefreshBindingImpl;
import com.fenrolio.yc.databinding.FragmentHomeBindingImpl;
import com.fenrolio.yc.databinding.FragmentMineBindingImpl;
import com.fenrolio.yc.databinding.FragmentWarningBindingImpl;
import com.fenrolio.yc.databinding.TopDataFragBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 33 with no gaps, and 0 is never used. SparseIntArray.get returns 0 for
   * a missing key, so the "> 0" tests in getDataBinder treat 0 as "layout not known here".
   */
  private static final int LAYOUT_ACTIVITYBASEREFRESH = 1;

  private static final int LAYOUT_ACTIVITYCASHOUT = 2;

  private static final int LAYOUT_ACTIVITYCONTACKTASK = 3;

  private static final int LAYOUT_ACTIVITYGUIDE = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHCASHOUT = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMINENOVIP = 8;

  private static final int LAYOUT_ACTIVITYMINEVIP = 9;

  private static final int LAYOUT_ACTIVITYMYINFO = 10;

  private static final int LAYOUT_ACTIVITYMYMESSAGELIST = 11;

  private static final int LAYOUT_ACTIVITYOPENINGVIP = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSHARE = 15;

  private static final int LAYOUT_ACTIVITYSHAREDETAIL = 16;

  private static final int LAYOUT_ACTIVITYSKINSET = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 18;

  private static final int LAYOUT_ACTIVITYTESTREPORT = 19;

  private static final int LAYOUT_ACTIVITYTESTING = 20;

  private static final int LAYOUT_ACTIVITYTEXTSIZESHOW = 21;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 22;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACK = 23;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACKSUC = 24;

  private static final int LAYOUT_ACTIVITYVIPANSWERADVISE = 25;

  private static final int LAYOUT_ACTIVITYVIPCUSTOMERSERVICE = 26;

  private static final int LAYOUT_ACTIVITYWARNDETAIL = 27;

  private static final int LAYOUT_ACTIVITYWEBMONITORDETAIL = 28;

  private static final int LAYOUT_FRAGDATAREFRESH = 29;

  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTMINE = 31;

  private static final int LAYOUT_FRAGMENTWARNING = 32;

  private static final int LAYOUT_TOPDATAFRAG = 33;

  /**
   * The capacity of 33 matches the 33 put calls below and is only a sizing hint. The keys are
   * R.layout resource ids and the values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each local constant is stored exactly once, and the switch in getDataBinder has one case per
    // constant. A layout added here needs both a new constant and a new case, or its id falls
    // through the switch to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_refresh, LAYOUT_ACTIVITYBASEREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_out, LAYOUT_ACTIVITYCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacktask, LAYOUT_ACTIVITYCONTACKTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch_cash_out, LAYOUT_ACTIVITYLAUNCHCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_no_vip, LAYOUT_ACTIVITYMINENOVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_vip, LAYOUT_ACTIVITYMINEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message_list, LAYOUT_ACTIVITYMYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opening_vip, LAYOUT_ACTIVITYOPENINGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_detail, LAYOUT_ACTIVITYSHAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_set, LAYOUT_ACTIVITYSKINSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_report, LAYOUT_ACTIVITYTESTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_testing, LAYOUT_ACTIVITYTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_textsizeshow, LAYOUT_ACTIVITYTEXTSIZESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_feedback, LAYOUT_ACTIVITYUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_feedback_suc, LAYOUT_ACTIVITYUSERFEEDBACKSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_answer_advise, LAYOUT_ACTIVITYVIPANSWERADVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_customer_service, LAYOUT_ACTIVITYVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warn_detail, LAYOUT_ACTIVITYWARNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_monitor_detail, LAYOUT_ACTIVITYWEBMONITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_data_refresh, LAYOUT_FRAGDATAREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warning, LAYOUT_FRAGMENTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_data_frag, LAYOUT_TOPDATAFRAG);
  }

  /**
   * Returns null when layoutId is not in the table. For a known layout it either returns a new
   * binding or throws: RuntimeException when the view has no tag, and IllegalArgumentException
   * when the tag is not the expected string. Example: R.layout.activity_login gives 6, which
   * selects LAYOUT_ACTIVITYLOGIN, and a tag of "layout/activity_login_0" yields a new
   * ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from outside this table, such as one from another module, gives 0 here and skips
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so every known layout fails the same way when the
      // tag is missing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the table can yield, 1 through 33, has a case here. Each case returns or
      // throws, so a known layout never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEREFRESH: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and leads to the throw rather than a ClassCastException.
          if ("layout/activity_base_refresh_0".equals(tag)) {
            return new ActivityBaseRefreshBindingImpl(component, view);
          }
          // The message includes the received tag, showing which tag the inflated root actually
          // carried.
          throw new IllegalArgumentException("The tag for activity_base_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHOUT: {
          if ("layout/activity_cash_out_0".equals(tag)) {
            return new ActivityCashOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACKTASK: {
          if ("layout/activity_contacktask_0".equals(tag)) {
            return new ActivityContacktaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacktask is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHCASHOUT: {
          if ("layout/activity_launch_cash_out_0".equals(tag)) {
            return new ActivityLaunchCashOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch_cash_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The two mine layouts have separate ids and tags. A view tagged
        // "layout/activity_mine_vip_0" passed with R.layout.activity_mine_no_vip reaches this
        // case, fails the equals test and throws.
        case  LAYOUT_ACTIVITYMINENOVIP: {
          if ("layout/activity_mine_no_vip_0".equals(tag)) {
            return new ActivityMineNoVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_no_vip is invalid. Received: " + tag);
        }
        // This accepts only the vip tag, so the reverse mix-up fails here as well.
        case  LAYOUT_ACTIVITYMINEVIP: {
          if ("layout/activity_mine_vip_0".equals(tag)) {
            return new ActivityMineVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFO: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGELIST: {
          if ("layout/activity_my_message_list_0".equals(tag)) {
            return new ActivityMyMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENINGVIP: {
          if ("layout/activity_opening_vip_0".equals(tag)) {
            return new ActivityOpeningVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opening_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDETAIL: {
          if ("layout/activity_share_detail_0".equals(tag)) {
            return new ActivityShareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINSET: {
          if ("layout/activity_skin_set_0".equals(tag)) {
            return new ActivitySkinSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTREPORT: {
          if ("layout/activity_test_report_0".equals(tag)) {
            return new ActivityTestReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTING: {
          if ("layout/activity_testing_0".equals(tag)) {
            return new ActivityTestingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTSIZESHOW: {
          if ("layout/activity_textsizeshow_0".equals(tag)) {
            return new ActivityTextsizeshowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_textsizeshow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        // The comparison is exact, so "layout/activity_user_feedback_suc_0" does not match this
        // case even though it starts with the same text. That tag is handled by the next case.
        case  LAYOUT_ACTIVITYUSERFEEDBACK: {
          if ("layout/activity_user_feedback_0".equals(tag)) {
            return new ActivityUserFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFEEDBACKSUC: {
          if ("layout/activity_user_feedback_suc_0".equals(tag)) {
            return new ActivityUserFeedbackSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_feedback_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPANSWERADVISE: {
          if ("layout/activity_vip_answer_advise_0".equals(tag)) {
            return new ActivityVipAnswerAdviseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_answer_advise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPCUSTOMERSERVICE: {
          if ("layout/activity_vip_customer_service_0".equals(tag)) {
            return new ActivityVipCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARNDETAIL: {
          if ("layout/activity_warn_detail_0".equals(tag)) {
            return new ActivityWarnDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warn_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBMONITORDETAIL: {
          if ("layout/activity_web_monitor_detail_0".equals(tag)) {
            return new ActivityWebMonitorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_monitor_detail is invalid. Received: " + tag);
        }
        // The four fragment-style layouts follow the same tag-check pattern, with local ids 29 to
        // 32 and 33.
        case  LAYOUT_FRAGDATAREFRESH: {
          if ("layout/frag_data_refresh_0".equals(tag)) {
            return new FragDataRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_data_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNING: {
          if ("layout/fragment_warning_0".equals(tag)) {
            return new FragmentWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning is invalid. Received: " + tag);
        }
        // 33 is the last local id, equal to the number of entries in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_TOPDATAFRAG: {
          if ("layout/top_data_frag_0".equals(tag)) {
            return new TopDataFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_data_frag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every known id either returns
    // or throws inside the switch.
    return null;
  }

  /**
   * A null or empty array gives null before any lookup. For a known layout, only the first view's
   * tag is checked, and a missing tag throws. Every input that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag or an unknown string gives 0.
   * For example, "layout/fragment_home_0" gives R.layout.fragment_home, while
   * "layout/fragment_home" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialized on the first access to sKeys, so the map is built the
    // first time this method needs it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for tags that are not in the
    // map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all" and id 1 gives "listener", matching the constants in BR. SparseArray.get
   * returns null for any other id, so callers can receive null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list is built on each call, holding a single new mapper from the baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The keys must equal, character for character, the tag strings tested in getDataBinder. Its 33
   * entries cover the same layouts as INTERNAL_LAYOUT_ID_LOOKUP, so each accepted tag maps back to
   * the resource id that selects it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 33 up to a table of 64 with a threshold of 48, so the 33
     * entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      sKeys.put("layout/activity_base_refresh_0", R.layout.activity_base_refresh);
      sKeys.put("layout/activity_cash_out_0", R.layout.activity_cash_out);
      sKeys.put("layout/activity_contacktask_0", R.layout.activity_contacktask);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_launch_cash_out_0", R.layout.activity_launch_cash_out);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_no_vip_0", R.layout.activity_mine_no_vip);
      sKeys.put("layout/activity_mine_vip_0", R.layout.activity_mine_vip);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_my_message_list_0", R.layout.activity_my_message_list);
      sKeys.put("layout/activity_opening_vip_0", R.layout.activity_opening_vip);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_share_detail_0", R.layout.activity_share_detail);
      sKeys.put("layout/activity_skin_set_0", R.layout.activity_skin_set);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_report_0", R.layout.activity_test_report);
      sKeys.put("layout/activity_testing_0", R.layout.activity_testing);
      sKeys.put("layout/activity_textsizeshow_0", R.layout.activity_textsizeshow);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_user_feedback_0", R.layout.activity_user_feedback);
      sKeys.put("layout/activity_user_feedback_suc_0", R.layout.activity_user_feedback_suc);
      sKeys.put("layout/activity_vip_answer_advise_0", R.layout.activity_vip_answer_advise);
      sKeys.put("layout/activity_vip_customer_service_0", R.layout.activity_vip_customer_service);
      sKeys.put("layout/activity_warn_detail_0", R.layout.activity_warn_detail);
      sKeys.put("layout/activity_web_monitor_detail_0", R.layout.activity_web_monitor_detail);
      sKeys.put("layout/frag_data_refresh_0", R.layout.frag_data_refresh);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_warning_0", R.layout.fragment_warning);
      sKeys.put("layout/top_data_frag_0", R.layout.top_data_frag);
    }
  }

  /**
   * Each key must match the value of the BR constant it names, 0 for _all and 1 for listener. The
   * capacity of 3 is a hint above the 2 entries stored.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These values are the same ones declared as BR._all and BR.listener. If either constant
      // changes, this table must change with it.
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
    }
  }
}
