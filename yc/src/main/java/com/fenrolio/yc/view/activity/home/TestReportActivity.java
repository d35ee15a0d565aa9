/*
 * Shows a user's safety test report: it fetches the report once, then builds one of two layouts
 * depending on what came back. When data is present it draws the score, stars and health mark,
 * then a row of risk labels, the news list for the highlighted label, an events list and a summary
 * with a tappable link. Tapping a label swaps the highlight and requests that label's news.
 * labelTextView, preLabelIndex and the two selected-label text views are state shared between the
 * label builders and updateImageList, so the builders must run first. A report with zero risk
 * shows a retry dialog, which re-runs the test and then hands over to TestingActivity.
 */
package com.fenrolio.yc.view.activity.home;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.HttpConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityTestReportBinding;
import com.fenrolio.yc.mvp.model.SafetySearchEntity;
import com.fenrolio.yc.mvp.model.TestReportEntity;
import com.fenrolio.yc.mvp.model.TestReportNewsEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.mvp.presenter.service.SafetyTestReportService;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.activity.TestingActivity;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;
import com.fenrolio.yc.view.activity.mine.MineNoVipActivity;
import com.fenrolio.yc.view.activity.mine.vip.VipAnswerAdviseActivity;
import com.fenrolio.yc.view.adpater.EvaluateListAdapter;
import com.fenrolio.yc.view.adpater.EventsListAdapter;
import com.fenrolio.yc.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives network callbacks through success2Do and onFail, telling the responses apart by their
 * tag string. Receives the retry dialog's clicks through dialogSpecialClick.
 */
public class TestReportActivity extends NewBaseActivity<ActivityTestReportBinding> implements CommonTipsDialog.OnSpecialListener {

    /**
     * Tag for the main report request; success2Do and onFail switch on it.
     */
    private final String TAG_TESTREPORT = "testReport";

    /**
     * Tag for the per-label news request sent from updateImageList; its reply replaces the list
     * adapter.
     */
    private final String TAG_TESTREPORT_IMAGELIST = "testReport_imageList";

    private TextView selectLabelTv;

    private TextView selectLabelCountTv;

    /**
     * The last report received; every view builder reads from it, so none of them may run before
     * the first successful response.
     */
    private TestReportEntity entity;

    private String searchKey;

    private final int MSG_SCORE = 0x123;

    private final int MSG_UPDATETIPS = 0x124;

    /**
     * Report id from the launching intent, or 0 if the extra is missing. It is sent with every
     * request and forwarded to every detail screen.
     */
    private int realId = 0;

    /**
     * Flag from the launching intent. It is passed unchanged to the report and news requests and
     * to the detail and event screens.
     */
    private int isUpdate;

    //预选中的标签
    private int preLabelIndex = 0;

    /**
     * Name of the highlighted label. updateImageList compares against it to skip a repeat request,
     * and jump2EvaluateDetail forwards it.
     */
    private String preSelectLabel;

    //标签控件列表
    private List<TextView> labelTextView = new ArrayList<>();

    /**
     * Holds the previous score at index 0 and the new one at index 1, kept as text for the score
     * switcher.
     */
    String[] scoreItems = new String[2];

    /**
     * Screen y of the overlay that holds the "new" badges, refreshed on every layout pass;
     * buildNewLabel subtracts it to turn screen coordinates into overlay coordinates.
     */
    private int newLabelDistance;

    /**
     * Bound to the looper of the thread that builds the activity, so the delayed UI updates run on
     * that same thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, whatever its kind, drops any pending score message, so the switcher
            // flips to the new score at most once per batch.
            removeMessages(MSG_SCORE);
            switch (msg.what) {
                case MSG_SCORE:
                    // Fires 1000 ms after updateHasResultView shows the old score; the switcher
                    // plays the in/out animations set there while it changes to the new value.
                    mDataBinding.testReportHasResultScore.setText(scoreItems[1]);
                    break;
                case MSG_UPDATETIPS:
                    // Fires 3000 ms after the compare text is shown, so that text disappears
                    // again.
                    mDataBinding.testReportUpdateResultTv.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_report;
    }

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        // A missing "id" extra gives 0.
        realId = getIntent().getIntExtra("id", 0);
        isUpdate = getIntent().getIntExtra("isUpdate", 0);
        // searchKey is normalised to "" so the adapters and intents never receive null;
        // dialogSpecialClick re-reads the raw extra instead.
        searchKey = getIntent().getStringExtra("testingObj");
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        }
        // The listener is left registered, so newLabelDistance follows the overlay whenever the
        // layout moves; the badge listeners in buildNewLabel read whatever value was set by the
        // pass before.
        mDataBinding.testReportImageNewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                mDataBinding.testReportImageNewLayout.getLocationOnScreen(location);
                newLabelDistance = location[1];
            }
        });
        // The switcher needs its factory before any setText call, or it has no child views to show
        // the score in. Each view is inflated from view_score_text.
        mDataBinding.testReportHasResultScore.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = (TextView) View.inflate(TestReportActivity.this, R.layout.view_score_text, null);
                return textView;
            }
        });

        // The request is started only after the listeners and factory are in place, because its
        // reply may draw into them.
        getTestReport();
    }

    private void getTestReport() {
        // Asks for the report for the logged-in user with isUpdate and realId; the reply comes
        // back under TAG_TESTREPORT.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, SafetyTestReportService.class).getTestReport(baseApp.userInfo.userId, isUpdate, realId), RequestType.init, this, TAG_TESTREPORT);
    }

    /**
     * Takes a View so the layout's click binding can call it. It hides the error layout and shows
     * the loading layout again before requesting once more.
     */
    public void reload(View view) {
        mDataBinding.testReportFailLayout.setVisibility(View.GONE);
        mDataBinding.testReportLoadingLayout.setVisibility(View.VISIBLE);
        getTestReport();
    }

    @Override
    public void success2Do(BaseResponse response, RequestType requestType, String tag) {
        int listLength;
        switch (tag) {
            case TAG_TESTREPORT:
                mDataBinding.testReportLoadingLayout.setVisibility(View.GONE);
                // Decides the layout: a riskValue of 0 opens the retry dialog, three empty lists
                // (null counts as empty) give the no-result view, and anything else gives the full
                // view. For example, riskValue 60 with 0 events, 0 risk data and 2 labels goes to
                // updateHasResultView(0, 2).
                if (response.data instanceof TestReportEntity) {
                    entity = (TestReportEntity) response.data;
                    int eventLength = entity.eventData == null ? 0 : entity.eventData.size();
                    listLength = entity.personalRiskData == null ? 0 : entity.personalRiskData.size();
                    int imageLabelLength = entity.personalRiskList == null ? 0 : entity.personalRiskList.size();
                    if (entity.riskValue == 0) {
                        showErrorDialog();
                    } else if (eventLength == 0 && listLength == 0 && imageLabelLength == 0) {
                        updateNoResultView();
                    } else {
                        updateHasResultView(listLength, imageLabelLength);
                    }
                }
                break;
            case TAG_TESTREPORT_IMAGELIST:
                // A null list gives length 0, and setEvaluteListAdapter then hides the detail
                // layout.
                if (response.data instanceof List) {
                    int length = response.data != null ? ((List) response.data).size() : 0;
                    setEvaluteListAdapter((List) response.data, length);
                }
                break;
            case "getTestData":
                // The loading dialog exists only if the retry button was pressed, hence the null
                // check.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.data instanceof SafetySearchEntity) {
                    SafetySearchEntity searchEntity = (SafetySearchEntity) response.data;
                    Intent intent = new Intent();
                    intent.putExtra("testingObj", searchEntity.keyWords);
                    intent.putExtra("testingProRealId", searchEntity.proRealId);
                    intent.putExtra("testingExited", searchEntity.exited);
                    // Hands the re-run test to TestingActivity and closes this report so it stays
                    // out of the back stack.
                    jump2Act(TestingActivity.class, intent, 0);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(String msg, RequestType requestType, String tag, int code) {
        switch (tag) {
            case TAG_TESTREPORT:
                mDataBinding.testReportLoadingLayout.setVisibility(View.GONE);
                mDataBinding.testReportFailLayout.setVisibility(View.VISIBLE);
                // Only a broken network changes the error picture; every other failure keeps the
                // layout's default image, but the server message is always shown.
                if (code == HttpConstants.ErrorCode.BROKENNET) {
                    mDataBinding.testReportFailImg.setImageResource(R.mipmap.nonet);
                }
                mDataBinding.testReportFailTv.setText(msg);
                break;
            case "getTestData":
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showErrorDialog();
                break;
            default:
                break;
        }
    }

    private void updateNoResultView() {
        // Numbers are shown with a "分" suffix, so a riskValue of 72 reads "72分".
        mDataBinding.testReportNoResultScore.setText(entity.riskValue + "分");
        mDataBinding.testResultNoResultUser.setText(entity.nickName);
        // In this view a starNum of 0 is drawn as five full stars. In the full view the same 0 is
        // drawn as five empty ones.
        buildStarView(entity.starNum == 0 ? 5 : entity.starNum, mDataBinding.testResultNoResultStarLayout);
        mDataBinding.testReportNoResultOverView.setText(entity.riskDesc);
        mDataBinding.testReportNoResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * listLength counts personalRiskData entries and imageLayoutLength counts personalRiskList
     * entries. The second number picks the label layout in buildLabelView.
     */
    private void updateHasResultView(int listLength, int imageLayoutLength) {
        mDataBinding.testReportHasResultLayout.setVisibility(View.VISIBLE);

        // A positive oldRiskValue means there was an earlier score. The old score is shown first,
        // then the switcher moves to the new one a second later. If there is no earlier score, the
        // new score is simply set.
        if (entity.oldRiskValue > 0) {
            scoreItems[0] = entity.oldRiskValue + "";
            scoreItems[1] = entity.riskValue + "";
            mDataBinding.testReportHasResultScore.setText(scoreItems[0]);
            mDataBinding.testReportScoreLabel.setVisibility(View.VISIBLE);
            // Old higher than new sets the down icon and schedules the switch; old lower than new
            // schedules the switch but leaves the icon as it is; equal scores set the fair icon
            // with no switch. For example, 80 to 65 shows "80", the down icon, then "65" after
            // 1000 ms.
            if (entity.oldRiskValue > entity.riskValue) {
                mDataBinding.testReportHasResultScore.setInAnimation(getApplicationContext(), R.anim.slide_in_bottom);
                mDataBinding.testReportHasResultScore.setOutAnimation(getApplicationContext(), R.anim.slide_out_top);
                mDataBinding.testReportScoreLabel.setImageResource(R.mipmap.icon_score_down);
                handler.sendEmptyMessageDelayed(MSG_SCORE, 1000);
            } else if (entity.oldRiskValue < entity.riskValue) {
                mDataBinding.testReportHasResultScore.setInAnimation(getApplicationContext(), R.anim.slide_in_bottom);
                mDataBinding.testReportHasResultScore.setOutAnimation(getApplicationContext(), R.anim.slide_out_top);
                handler.sendEmptyMessageDelayed(MSG_SCORE, 1000);
            } else {
                mDataBinding.testReportScoreLabel.setImageResource(R.mipmap.icon_score_fair);
            }
            // The label animation runs in all three cases, including equal scores.
            Animator animator = AnimatorInflater.loadAnimator(this, R.animator.translate_animat);
            animator.setTarget(mDataBinding.testReportScoreLabel);
            animator.start();
        } else {
            mDataBinding.testReportHasResultScore.setText(entity.riskValue + "");
        }

        // The compare text is shown only when the server sends one, and MSG_UPDATETIPS hides it
        // after three seconds.
        if (!TextUtils.isEmpty(entity.compareResult)) {
            mDataBinding.testReportUpdateResultTv.setText(entity.compareResult);
            mDataBinding.testReportUpdateResultTv.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(MSG_UPDATETIPS, 3000);
        }
        mDataBinding.testReportHasResultUser.setText(entity.nickName);
        // Stars and mark are both driven by starNum; buildMarkView sets a background only for 1 to
        // 4.
        buildStarView(entity.starNum, mDataBinding.testResultHasResultStarLayout);
        buildMarkView(entity.starNum, entity.healthStatus);
        // The label/news area stays hidden unless at least one of the two lists has entries.
        if (listLength != 0 || imageLayoutLength != 0) {
            mDataBinding.testReportImageLayout.setVisibility(View.VISIBLE);
        }
        // Must run before the news list is filled: it fixes preLabelIndex and preSelectLabel, and
        // it also sets the detail layout's margins.
        buildLabelView(imageLayoutLength);
        // The first news list comes with the report itself; later lists come from updateImageList.
        setEvaluteListAdapter(entity.personalRiskData, listLength);
        int eventsLength = entity.eventData == null ? 0 : entity.eventData.size();
        if (eventsLength > 0) {
            setEventsListAdapter();
        }
        setOverView();
    }

    /**
     * Always adds five star views to the given layout, without clearing it first. Stars at index
     * below starNum are full and the rest are empty, so starNum 3 gives full, full, full, empty,
     * empty. Any value of 5 or more fills all five.
     */
    private void buildStarView(int starNum, LinearLayout linearLayout) {

        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.leftMargin = DensityUtil.dip2px(this, 10);
        int allCount = 5;
        for (int i = 0; i < allCount; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(lparams);
            // i <= starNum - 1 is the same as i < starNum.
            if (i <= starNum - 1) {
                imageView.setImageResource(R.mipmap.img_result_start_all);
            } else {
                // Skins other than the default use the white empty-star image.
                if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
                    imageView.setImageResource(R.mipmap.img_result_start_none_white);
                } else {
                    imageView.setImageResource(R.mipmap.img_result_start_none);
                }
            }
            linearLayout.addView(imageView);
        }
    }

    /**
     * Picks the mark's background from starNum 1 to 4. Other values keep the layout's default, but
     * the healthStatus text is set in every case.
     */
    private void buildMarkView(int starNum, String healthStatus) {
        switch (starNum) {
            case 1:
                mDataBinding.testResultHasResultMark.setBackgroundResource(R.mipmap.img_result_perfect1);
                break;
            case 2:
                mDataBinding.testResultHasResultMark.setBackgroundResource(R.mipmap.img_result_perfect2);
                break;
            case 3:
                mDataBinding.testResultHasResultMark.setBackgroundResource(R.mipmap.img_result_perfect3);
                break;
            case 4:
                mDataBinding.testResultHasResultMark.setBackgroundResource(R.mipmap.img_result_perfect4);
                break;
            // starNum 0, 5 or anything else leaves the background unchanged.
            default:
                break;
        }
        mDataBinding.testResultHasResultMark.setText(healthStatus);
    }

    /**
     * type is the number of labels in personalRiskList, and it must not exceed the list size,
     * because each case reads that many entries by index. Counts 1 to 4 each have their own
     * layout; 5 and 6 share setHasImage5_6; other counts add nothing.
     */
    private void buildLabelView(int type) {
        switch (type) {
            case 1:
                mDataBinding.testReportHasImage123Layout.setVisibility(View.VISIBLE);
                mDataBinding.testReportImage1Label.setVisibility(View.VISIBLE);
                mDataBinding.testReportImageBg.setBackgroundResource(R.mipmap.img_result_bgleftblue1);
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The detail list's top margin is set in dp to clear the label artwork above it:
                // 226 for one label, 250 for two or four, 280 for three, five or six.
                lp1.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 226), DensityUtil.dip2px(this, 15), 0);
                mDataBinding.testReportImageDetailLayout.setLayoutParams(lp1);
                mDataBinding.testReportSelectLabel123.setText(entity.personalRiskList.get(0).name);
                mDataBinding.testReportSelectLabelCount123.setText(entity.personalRiskList.get(0).value + "条");
                mDataBinding.testReportImage1Label.setText(entity.personalRiskList.get(0).name);
                preSelectLabel = entity.personalRiskList.get(0).name;
                if (entity.personalRiskList.get(0).isNew == 1) {
                    buildNewLabel(mDataBinding.testReportImage1Label);
                }
                break;
            case 2:
                mDataBinding.testReportHasImage123Layout.setVisibility(View.VISIBLE);
                mDataBinding.testReportImage2LabelLayout.setVisibility(View.VISIBLE);
                mDataBinding.testReportImageBg.setBackgroundResource(R.mipmap.img_result_bgleftblue2);
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp2.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 250), DensityUtil.dip2px(this, 15), 0);
                mDataBinding.testReportImageDetailLayout.setLayoutParams(lp2);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(0, DensityUtil.dip2px(this, 15), 0, 0);
                mDataBinding.testReportHasImage123Layout.setLayoutParams(layoutParams2);

                TestReportEntity.PersonalRiskList label21 = entity.personalRiskList.get(0);
                TestReportEntity.PersonalRiskList label22 = entity.personalRiskList.get(1);

                // Must come before the labelTextView lookup below, because it may move
                // preLabelIndex to the entry marked "max".
                getMaxLabelIndex(mDataBinding.testReportSelectLabel123, mDataBinding.testReportSelectLabelCount123);
                mDataBinding.testReportImage2Label1.setText(label21.name);
                mDataBinding.testReportImage2Label2.setText(label22.name);

                labelTextView.add(mDataBinding.testReportImage2Label1);
                labelTextView.add(mDataBinding.testReportImage2Label2);
                // The label views are added in the same order as personalRiskList, so one index
                // addresses both the view and its data.
                labelTextView.get(preLabelIndex).setBackgroundResource(R.mipmap.img_result_text_seclet);
                break;
            case 3:
                mDataBinding.testReportHasImage123Layout.setVisibility(View.VISIBLE);
                mDataBinding.testReportImage3LabelLayout.setVisibility(View.VISIBLE);
                mDataBinding.testReportImageBg.setBackgroundResource(R.mipmap.img_result_bgleftblue);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 280), DensityUtil.dip2px(this, 15), 0);
                mDataBinding.testReportImageDetailLayout.setLayoutParams(lp);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DensityUtil.dip2px(this, 30), 0, 0);
                mDataBinding.testReportHasImage123Layout.setLayoutParams(layoutParams);

                TestReportEntity.PersonalRiskList label1 = entity.personalRiskList.get(0);
                TestReportEntity.PersonalRiskList label2 = entity.personalRiskList.get(1);
                TestReportEntity.PersonalRiskList label3 = entity.personalRiskList.get(2);

                // For three labels the highlight goes to the "max" entry, or stays at the current
                // index if no entry carries that mark.
                getMaxLabelIndex(mDataBinding.testReportSelectLabel123, mDataBinding.testReportSelectLabelCount123);

                mDataBinding.testReportImage3Label1.setText(label1.name);
                mDataBinding.testReportImage3Label2.setText(label2.name);
                mDataBinding.testReportImage3Label3.setText(label3.name);

                labelTextView.add(mDataBinding.testReportImage3Label1);
                labelTextView.add(mDataBinding.testReportImage3Label2);
                labelTextView.add(mDataBinding.testReportImage3Label3);

                labelTextView.get(preLabelIndex).setBackgroundResource(R.mipmap.img_result_text_seclet);
                break;
            case 4:
                mDataBinding.testReportHasImage4Layout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Four labels use a separate layout with its own selected-label pair, which
                // getMaxLabelIndex stores for updateImageList.
                lp4.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 250), DensityUtil.dip2px(this, 15), 0);
                mDataBinding.testReportImageDetailLayout.setLayoutParams(lp4);
                TestReportEntity.PersonalRiskList label4_1 = entity.personalRiskList.get(0);
                TestReportEntity.PersonalRiskList label4_2 = entity.personalRiskList.get(1);
                TestReportEntity.PersonalRiskList label4_3 = entity.personalRiskList.get(2);
                TestReportEntity.PersonalRiskList label4_4 = entity.personalRiskList.get(3);
                // Binds the four-label layout's own selected text views, not the shared 1-to-3
                // ones.
                getMaxLabelIndex(mDataBinding.testReportHasImage4SelectLabel, mDataBinding.testReportHasImage4SelectLabelCount);
                mDataBinding.testReportImage4Label1.setText(label4_1.name);
                mDataBinding.testReportImage4Label2.setText(label4_2.name);
                mDataBinding.testReportImage4Label3.setText(label4_3.name);
                mDataBinding.testReportImage4Label4.setText(label4_4.name);
                labelTextView.add(mDataBinding.testReportImage4Label1);
                labelTextView.add(mDataBinding.testReportImage4Label2);
                labelTextView.add(mDataBinding.testReportImage4Label3);
                labelTextView.add(mDataBinding.testReportImage4Label4);
                labelTextView.get(preLabelIndex).setBackgroundResource(R.mipmap.img_result_text_seclet);
                break;
            case 5:
                setHasImage5_6(entity, true);
                break;
            case 6:
                setHasImage5_6(entity, false);
                break;
            default:
                break;
        }
        // Adds a "new" badge to every registered label whose entry has isNew == 1, relying on view
        // i matching entry i. The single-label case registers no views, so it places its badge
        // itself above.
        for (int i = 0; i < labelTextView.size(); i++) {
            TextView tv = labelTextView.get(i);
            if (entity.personalRiskList.get(i).isNew == 1) {
                buildNewLabel(tv);
            }
        }
        // With a non-default skin, the highlighted label gets white text and the others dark text.
        if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
            setLabelTextColor();
        }

    }

    /**
     * Uses the first entry whose num is "max". If no entry has it, preLabelIndex keeps its current
     * value, which starts at 0. For example, nums [null, "max", "max"] give index 1. It fills the
     * given views with that entry's name and count plus a "条" suffix, then keeps the views so
     * updateImageList can rewrite them.
     */
    private void getMaxLabelIndex(TextView selectLabelTv, TextView selectLabelCountTv) {

        // The empty-string check comes before equals, so a null num is skipped instead of
        // dereferenced.
        for (int i = 0; i < entity.personalRiskList.size(); i++) {
            String num = entity.personalRiskList.get(i).num;
            if (!TextUtils.isEmpty(num) && num.equals("max")) {
                preLabelIndex = i;
                break;
            }
        }

        // The value is shown with a "条" suffix, so 12 reads "12条".
        selectLabelTv.setText(entity.personalRiskList.get(preLabelIndex).name);
        selectLabelCountTv.setText(entity.personalRiskList.get(preLabelIndex).value + "条");

        preSelectLabel = entity.personalRiskList.get(preLabelIndex).name;

        // Cached here because the views differ by layout (1 to 3, 4, or 5 and 6).
        this.selectLabelTv = selectLabelTv;
        this.selectLabelCountTv = selectLabelCountTv;
    }

    /**
     * Always fills four labels. When type is true (five labels), the fifth entry goes into the
     * sixth slot and the fifth slot is hidden. When false (six labels), both extra slots are
     * filled. The entity parameter hides the field of the same name, but both refer to the same
     * report when called from buildLabelView.
     */
    private void setHasImage5_6(TestReportEntity entity, boolean type) {
        mDataBinding.testReportHasImage5Layout.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp5.setMargins(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 280), DensityUtil.dip2px(this, 15), 0);
        mDataBinding.testReportImageDetailLayout.setLayoutParams(lp5);
        getMaxLabelIndex(mDataBinding.testReportHasImage5SelectLabel, mDataBinding.testReportHasImage5SelectLabelCount);

        mDataBinding.testReportImage5Label1.setText(entity.personalRiskList.get(0).name);
        mDataBinding.testReportImage5Label2.setText(entity.personalRiskList.get(1).name);
        mDataBinding.testReportImage5Label3.setText(entity.personalRiskList.get(2).name);
        mDataBinding.testReportImage5Label4.setText(entity.personalRiskList.get(3).name);
        labelTextView.add(mDataBinding.testReportImage5Label1);
        labelTextView.add(mDataBinding.testReportImage5Label2);
        labelTextView.add(mDataBinding.testReportImage5Label3);
        labelTextView.add(mDataBinding.testReportImage5Label4);

        // Each branch shows its own background layout for five or six labels.
        if (type) {
            mDataBinding.testReportHasImage5BgLayout.setVisibility(View.VISIBLE);

            mDataBinding.testReportImage5Label5.setVisibility(View.GONE);
            mDataBinding.testReportImage5Label6.setText(entity.personalRiskList.get(4).name);
            // The tag is the label's index into labelTextView and personalRiskList, which
            // updateImageList parses; here slot six holds entry 4.
            mDataBinding.testReportImage5Label6.setTag("4");
            labelTextView.add(mDataBinding.testReportImage5Label6);
        } else {
            mDataBinding.testReportHasImage6BgLayout.setVisibility(View.VISIBLE);

            // Six labels: slot five holds entry 4 and slot six holds entry 5, tagged "4" and "5"
            // to match their list positions.
            mDataBinding.testReportImage5Label5.setText(entity.personalRiskList.get(4).name);
            mDataBinding.testReportImage5Label6.setText(entity.personalRiskList.get(5).name);
            mDataBinding.testReportImage5Label5.setTag("4");
            mDataBinding.testReportImage5Label6.setTag("5");
            labelTextView.add(mDataBinding.testReportImage5Label5);
            labelTextView.add(mDataBinding.testReportImage5Label6);
        }

        // Highlights the "max" label chosen by getMaxLabelIndex, or index 0 if none was marked.
        labelTextView.get(preLabelIndex).setBackgroundResource(R.mipmap.img_result_text_seclet);
    }

    /**
     * Puts the "new" icon near the label's top-right corner once the label has been laid out,
     * because before that its width and screen position are not known yet.
     */
    private void buildNewLabel(TextView labelBg) {
        ViewTreeObserver vto = labelBg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first pass, so each label gets exactly one badge.
                labelBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = labelBg.getMeasuredWidth();
                int[] location = new int[2];
                labelBg.getLocationOnScreen(location);
                ImageView imageView = new ImageView(TestReportActivity.this);
                imageView.setImageResource(R.mipmap.icon_new);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Positions are in pixels, in overlay coordinates. A label at screen x 100, width
                // 80 and y 600, with the overlay at y 400, gives left margin 100 + 80 - 50 = 130
                // and top margin 600 - 400 - 10 = 190.
                lp.leftMargin = location[0] + width - 50;
                lp.topMargin = location[1] - newLabelDistance - 10;
                imageView.setLayoutParams(lp);
                mDataBinding.testReportImageNewLayout.addView(imageView);
            }
        });
    }

    /**
     * Used only for non-default skins: white text for the label at preLabelIndex, dark grey for
     * the others.
     */
    private void setLabelTextColor() {
        for (int i = 0; i < labelTextView.size(); i++) {
            TextView tv = labelTextView.get(i);
            if (i == preLabelIndex) {
                tv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * A positive length shows the detail layout with a fresh adapter over entityList. Zero hides
     * the detail layout, so an empty reply to a label tap hides the whole list.
     */
    private void setEvaluteListAdapter(List<TestReportNewsEntity> entityList, int length) {
        if (length > 0) {
            mDataBinding.testReportImageDetailLayout.setVisibility(View.VISIBLE);

            // Passes searchKey, which initView has turned into "" if it was missing, so the
            // adapter never receives null.
            EvaluateListAdapter adapter = new EvaluateListAdapter(this, entityList, searchKey);
            mDataBinding.testReportImageRv.setLayoutManager(new LinearLayoutManager(this));
            mDataBinding.testReportImageRv.setAdapter(adapter);
        } else {
            mDataBinding.testReportImageDetailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when eventData has at least one entry; the events section stays hidden
     * otherwise.
     */
    private void setEventsListAdapter() {
        mDataBinding.testReportEventsLayout.setVisibility(View.VISIBLE);

        EventsListAdapter adapter = new EventsListAdapter(this, entity.eventData, searchKey);
        mDataBinding.testReportEventsRv.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.testReportEventsRv.setAdapter(adapter);
    }

    /**
     * If riskDesc contains the link phrase, the text before it, the tappable phrase and the text
     * after it are laid out one after another. Without the phrase, riskDesc is shown as plain
     * text. An empty riskDesc leaves the view unchanged.
     */
    private void setOverView() {
        if (!TextUtils.isEmpty(entity.riskDesc)) {
            // split drops trailing empty pieces, so a description that ends with the phrase yields
            // one piece and falls through to plain text. For example, "A<phrase>B" yields ["A",
            // "B"].
            String[] str = entity.riskDesc.split("查看详情");
            // The phrase is padded with a space on each side. Range 1 to 5 covers just the four
            // characters between the spaces, so only the phrase itself is clickable.
            SpannableString ss = new SpannableString(" 查看详情 ");
            //利用ClickSpan来处理点击事件
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(TestReportActivity.this, EvaluateDetailActivity.class);
                    intent.putExtra("realId", realId);
                    intent.putExtra("selectLabel", "全部");
                    intent.putExtra("testingObj", searchKey);
                    startActivity(intent);
                }
            }, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span is chosen by skin. A skin other than the default, white or red adds
            // none, and the link keeps only the style ClickableSpan gives it.
            if (str.length >= 2) {
                mDataBinding.testReportOverViewDetail.setText(str[0]);
                SpannableStringBuilder style = new SpannableStringBuilder(ss);
                if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#00c5cc")), 1, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#1E82D2")), 1, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#d72c36")), 1, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                mDataBinding.testReportOverViewDetail.append(style);
                mDataBinding.testReportOverViewDetail.append(str[1]);
            } else {
                mDataBinding.testReportOverViewDetail.setText(entity.riskDesc);
            }
            // The click span only receives taps once LinkMovementMethod is set.
            mDataBinding.testReportOverViewDetail.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Called when a label is tapped. The view's tag must be a decimal string giving the label's
     * index into labelTextView and personalRiskList; a null or non-numeric tag throws. It moves
     * the highlight, updates the selected name and count, and requests that label's news, which
     * arrives under TAG_TESTREPORT_IMAGELIST.
     */
    public void updateImageList(View view) {
        if (view instanceof TextView) {
            String label = ((TextView) view).getText().toString();
            // Tapping the label that is already highlighted does nothing, so no repeat request is
            // sent.
            if (label.equals(preSelectLabel)) {
                return;
            }
            // The old highlight is cleared with the previous preLabelIndex, so that index must not
            // be updated before these calls.
            int index = Integer.parseInt((String) view.getTag());
            labelTextView.get(preLabelIndex).setBackgroundResource(R.mipmap.img_result_text_unseclet);
            labelTextView.get(index).setBackgroundResource(R.mipmap.img_result_text_seclet);
            // Text colours are swapped only for non-default skins, the same rule as
            // setLabelTextColor.
            if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
                labelTextView.get(index).setTextColor(Color.parseColor("#ffffff"));
                labelTextView.get(preLabelIndex).setTextColor(Color.parseColor("#333333"));
            }
            selectLabelTv.setText(label);
            selectLabelCountTv.setText(entity.personalRiskList.get(index).value + "条");

            // The new index and name are saved before the request goes out, so a second tap on the
            // same label is ignored even while the first request is pending.
            preLabelIndex = index;
            preSelectLabel = label;
            // Sends the label name and that entry's isNew flag with realId and isUpdate; the
            // literal 1, 3, 1 arguments are sent unchanged on every call.
            RetrofitPresenter.request(
                    RetrofitPresenter.createApi(this, SafetyTestReportService.class).
                            getNewsList(realId, label, 1, 3, 1, isUpdate, entity.personalRiskList.get(index).isNew), RequestType.init, this, TAG_TESTREPORT_IMAGELIST);
        }
    }

    /**
     * The view's tag must be a non-null String. If it matches the all-labels value, that value is
     * passed on; otherwise the highlighted label's name is.
     */
    public void jump2EvaluateDetail(View view) {
        Intent intent = new Intent();
        intent.putExtra("realId", realId);
        // A tag that is not a String throws ClassCastException here.
        if (((String) view.getTag()).equals("全部")) {
            intent.putExtra("selectLabel", "全部");
        } else {
            intent.putExtra("selectLabel", preSelectLabel);
        }
        intent.putExtra("testingObj", searchKey);
        intent.putExtra("isUpdate", isUpdate);
        jump2Act(EvaluateDetailActivity.class, intent, 0);
    }

    /**
     * Needs entity to be loaded, because it forwards the report's testTime along with realId and
     * isUpdate.
     */
    public void jump2MoreEvent(View view) {
        Intent intent = new Intent();
        intent.putExtra("realId", realId);
        intent.putExtra("testTime", entity.testTime);
        intent.putExtra("isUpdate", isUpdate);
        jump2Act(EventActivity.class, intent, 0);
    }

    /**
     * Branches on userType: VIP users go to VipAnswerAdviseActivity and everyone else to
     * MineNoVipActivity.
     */
    public void jump2Suggestions(View view) {
        //VIP用户跳转问专家界面
        if (baseApp.userInfo.userType == CommonConstants.VIP) {
            jump2Act(VipAnswerAdviseActivity.class, null, 0);
        } else {
            jump2Act(MineNoVipActivity.class, null, 0);
        }
    }

    /**
     * A new dialog is built on every call and sized to 217 dp wide. Title, content and button text
     * are set after show().
     */
    private void showErrorDialog() {
        CommonTipsDialog commonTipsDialog = new CommonTipsDialog(this, R.style.push_animation_dialog_style);
        commonTipsDialog.setWidth((int) DensityUtil.dip2px2float(this, 217));
        commonTipsDialog.show();
        commonTipsDialog.setTitle("很抱歉");
        commonTipsDialog.setContent("本次测试结果获取失败！");
        commonTipsDialog.setRightBtn("重测");
        commonTipsDialog.setOnSpecialListener(this);
        // The dialog cannot be cancelled, so the user has to press one of its buttons, which leads
        // to dialogSpecialClick.
        commonTipsDialog.setCancelable(false);
    }

    @Override
    public void dialogSpecialClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_commonTips_sure:
                // The loading dialog is created once and reused; success2Do and onFail dismiss it
                // under the "getTestData" tag.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, R.style.push_animation_dialog_style);
                }
                loadingDialog.show();
                // Reads the raw "testingObj" extra rather than searchKey, so a missing extra is
                // sent as null, not "".
                String testingKey = getIntent().getStringExtra("testingObj");
                RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getTestData(testingKey, baseApp.userInfo.userId, realId, baseApp.userInfo.userType), RequestType.init,
                        this, "getTestData");
                break;
            default:
                // Closes the report screen without retrying.
                finish();
                break;
        }
    }
}
