/*
 * Runs the "evaluation in progress" screen: it shows a progress bar, cycles a typing animation,
 * and polls the server until a finished test report can be opened. onResume reads
 * EXT_TESTINGEXITED and picks a mode. Value 0 polls the real progress through getProgress every
 * DELAYTIME. Value 1 fakes progress with MSG_PROGRESS ticks. Both modes start a result poll that
 * success2Do and onFail keep rescheduling through sendGetTestingResultMsg. The handler, network
 * callbacks and setProgress all share curProgress, and buildTestResultView hands off to
 * TestReportActivity only once it reaches 100. onPause sets isPause and drops every queued
 * message, so polling stops until the next onResume restarts it.
 */
package com.fenrolio.yc.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.view.supertextview.SuperTextView;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseRecycleAdapter;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.ActivityTestingBinding;
import com.fenrolio.yc.mvp.model.MediaBean;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.SafetyProgressEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.view.activity.dailog.CommonTipsDialog;
import com.fenrolio.yc.view.activity.home.TestReportActivity;
import com.fenrolio.yc.view.activity.mine.RecordSearchActivity;
import com.fenrolio.yc.view.adpater.item.MediaItemView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 测评中
 */

public class TestingActivity extends NewBaseActivity<ActivityTestingBinding> implements CommonTipsDialog.OnEventListener, CommonTipsDialog.OnSpecialListener {

    /**
     * Request tags passed to RetrofitPresenter.request; success2Do and onFail switch on them to
     * tell the two calls apart.
     */
    private final String TAG_GETPROGRESS = "getProgress";
    private final String TAG_GETTESTINGRESULT = "getTestingResult";

    /**
     * Handler message codes; each kind of delayed work is queued under its own code so it can be
     * cancelled alone.
     */
    private final int MSG_GETPROGRESS = 0x100;
    private final int MSG_GETTESTRESULLT = 0x101;

    /**
     * Interval in milliseconds (5 s) for both the server progress poll and the repeated result
     * poll.
     */
    private final long DELAYTIME = 5 * 1000;

    private final int MSG_ANIM = 0x102;
    private final int MSG_PROGRESS = 0x103;


    /**
     * Intent extra keys. EXT_TESTINGEXITED selects the progress mode in onResume: 0 means real
     * polling, 1 means simulated ticks, and anything else, including a missing extra (-1), shows
     * an error toast.
     */
    public final static String EXT_TESTINGOBJ = "testingObj";
    public final static String EXT_TESTINPROREALID = "testingProRealId";
    public final static String EXT_TESTINGEXITED = "testingExited";


    private int screenWidth;//屏幕宽度
    private int tvWidth;//textView的宽度
    /**
     * Shared progress percentage. It is written by the server response, the simulated ticks and
     * the retest reset, and is clamped to 100 in setProgress.
     */
    private int curProgress = 0;//当前进度
    /**
     * Tick counter for simulated progress. It is not reset in onResume, so a resumed simulation
     * continues from where it paused.
     */
    private int count = 1;
    /**
     * Test id from the intent (0 if absent), sent with every result request and forwarded to the
     * report screen.
     */
    private int mProRealId;//用户测试的id
    /**
     * Report id taken from the result map. It stays 0 until a finished result arrives.
     */
    private int userRealId = 0;

    /**
     * Rows bound to the grid adapter; buildTestResultView refills this same list instance before
     * calling notifyDataSetChanged.
     */
    private List<MediaBean> beanList = new ArrayList<>();
    private BaseRecycleAdapter adapter;
    private float currentPosition = 1.0f;//当前位置
    /**
     * Set in onPause. handleMessage checks it, so a message that slips through after pausing
     * clears the queue instead of running.
     */
    private boolean isPause = false;
    /**
     * Last count seen at each row position, used to flag rows whose value changed between result
     * polls.
     */
    private List<Integer> countList = new ArrayList<>();


    /**
     * Bound to the looper of the thread that builds the activity, so every case below runs on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Firing one message removes any other queued copies of the same code, so duplicate
            // schedules collapse into this run.
            handler.removeMessages(msg.what);
            if (isPause) {
                handler.removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case MSG_GETPROGRESS:
                    getProgress();
                    // Keeps the progress poll going on its own; success2Do also queues it again
                    // while progress is below 100.
                    handler.sendEmptyMessageDelayed(msg.what, DELAYTIME);
                    break;
                case MSG_GETTESTRESULLT:
                    // The Boolean is the isCover flag captured in sendGetTestingResultMsg when the
                    // message was built.
                    if (msg.obj instanceof Boolean) {
                        getTestingResult((Boolean) msg.obj);
                    }
                    break;
                case MSG_ANIM:
                    // Restarts the typing animation; onCompile queues this one second after each
                    // pass ends.
                    mDataBinding.superTextView.start();
                    break;
                case MSG_PROGRESS: {
                    //每隔两秒进度+10
                    count++;
                    // count starts at 1 and onResume shows 10%, so ticks give 20, 30 and so on.
                    // The ninth tick reaches 90, which changes the status text, and the tenth
                    // reaches 100.
                    curProgress = count * 10;
                    setProgress();
                    if (curProgress == 90) {
                        mDataBinding.testingTv.setText("分析完成，正在生成报告");
                    } else if (curProgress >= 100) {
                        // Returning here skips the reschedule below, ending the tick chain; the
                        // result request then carries isCover true.
                        sendGetTestingResultMsg(1000);
                        return;
                    }
                    handler.sendEmptyMessageDelayed(msg.what, 1000 * 2);
                    break;
                }
            }
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_testing;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initView() {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mDataBinding.setListener(this);
        if (baseApp.userInfo.userType == CommonConstants.Member) {
            mDataBinding.testingHeadImg.setImageResource(R.mipmap.img_onvip_head);
        }
        showGuideView();
        mDataBinding.superTextView.setOnDynamicListener(new SuperTextView.OnDynamicListener() {
            @Override
            public void onChange(int currentIndex) {
            }

            @Override
            public void onCompile() {//显示完一次1s后再来一次
                // Any pending restart is removed first so only one MSG_ANIM is ever queued from
                // here.
                if (handler.hasMessages(MSG_ANIM)) {
                    handler.removeMessages(MSG_ANIM);
                }
                handler.sendEmptyMessageDelayed(MSG_ANIM, 1000);
            }
        });

        mDataBinding.superTextView.setDynamicStyle(SuperTextView.DynamicStyle.TYPEWRITING);
        mDataBinding.superTextView.setDynamicText("...");
        mDataBinding.superTextView.setDuration(800);
        // The white and red skins get dark text; other skins keep the layout colour.
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE || baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
            mDataBinding.superTextView.setTextColor(Color.parseColor("#333333"));
        }
        mDataBinding.superTextView.start();

        mDataBinding.testingObject.setText(getIntent().getStringExtra(EXT_TESTINGOBJ));
        mProRealId = getIntent().getIntExtra(EXT_TESTINPROREALID, 0);

        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Full screen width in pixels; setProgress uses it as the track length when placing the
        // percentage label.
        screenWidth = metrics.widthPixels;
        ViewTreeObserver observer = mDataBinding.testingProgressBar.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDataBinding.testingProgressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        if (baseApp.curSkinIndex == CommonConstants.SKIN_DEFAULT) {
            Glide.with(this).load(R.drawable.testing).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mDataBinding.testingAnim);
        } else if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
            Glide.with(this).load(R.drawable.testing_white).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mDataBinding.testingAnim);
        } else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
            Glide.with(this).load(R.drawable.testing_red).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mDataBinding.testingAnim);
        }

        // Four-column grid showing eight placeholder sources with zero counts, until the first
        // non-empty result map replaces them.
        mDataBinding.testingResultRv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        beanList.add(new MediaBean("新闻", 0, false));
        beanList.add(new MediaBean("新浪微博", 0, false));
        beanList.add(new MediaBean("贴吧", 0, false));
        beanList.add(new MediaBean("留言板", 0, false));
        beanList.add(new MediaBean("论坛", 0, false));
        beanList.add(new MediaBean("微信", 0, false));
        beanList.add(new MediaBean("平媒", 0, false));
        beanList.add(new MediaBean("中正云搜", 0, false));
        adapter = new BaseRecycleAdapter(TestingActivity.this, beanList) {
            @Override
            public BaseViewHolder getMyViewHolder() {
                return new MediaItemView(View.inflate(TestingActivity.this, R.layout.item_testing, null));
            }
        };
        mDataBinding.testingResultRv.setAdapter(adapter);
    }


    /**
     * 获取安全进度
     */
    private void getProgress() {
        // Asynchronous; the outcome arrives in success2Do or onFail under TAG_GETPROGRESS.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getSafetyProgress(baseApp.userInfo.userId), RequestType.init, this, TAG_GETPROGRESS);
    }

    /**
     * 查看测试结果
     *
     * @param isCover true代表覆盖，false代表新保存
     */
    private void getTestingResult(boolean isCover) {
        // isCover is passed straight to the API. It is true only when the request was queued after
        // progress reached 100.
        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class).getTestResult(mProRealId, baseApp.userInfo.userId, isCover), RequestType.init, this, TAG_GETTESTINGRESULT);
    }



    /**
     * 成功获取数据
     */
    @Override
    public void success2Do(BaseResponse response, RequestType requestType, String tag) {
        switch (tag) {
            case TAG_GETPROGRESS://安全进度状态
                if (response.data instanceof SafetyProgressEntity) {
                    // proScore becomes the displayed progress; below 100 another poll is queued,
                    // otherwise polling stops and the result request is queued after 2 s.
                    curProgress = ((SafetyProgressEntity) response.data).proScore;
                    if (curProgress < 100) {
                        handler.sendEmptyMessageDelayed(MSG_GETPROGRESS, DELAYTIME);
                    } else {
                        mDataBinding.testingTv.setText("分析完成，正在生成报告");
                        handler.removeMessages(MSG_GETPROGRESS);
                        sendGetTestingResultMsg(1000 * 2);
                    }
                    setProgress();
                }
                break;
            case TAG_GETTESTINGRESULT://安全结果
                // response.data is serialized back to JSON and parsed as a String-to-Integer map,
                // so every value must be a whole number.
                String json = new Gson().toJson(response.data);
                Map<String, Integer> map = new Gson().fromJson(json, new TypeToken<Map<String, Integer>>() {
                }.getType());
                if (map.size() > 0) {
                    buildTestResultView(map);
                }
                // The result poll repeats every DELAYTIME whether or not the map had entries.
                sendGetTestingResultMsg(DELAYTIME);
                break;
            default:
                break;
        }

    }


    @Override
    public void onFail(String msg, RequestType requestType, String tag, int status) {
        switch (tag) {
            case TAG_GETPROGRESS://安全进度状态
                // A failed progress request is retried after the normal interval.
                handler.sendEmptyMessageDelayed(MSG_GETPROGRESS, DELAYTIME);
                break;
            case TAG_GETTESTINGRESULT:
                // A failed result request is queued again with no delay.
                sendGetTestingResultMsg(0);
                break;
            default:
                break;
        }
    }


    @Override
    public void finishAct(View view) {
        showBackTipsDialog();
    }

    /**
     * 见更多历史测试
     */
    public void jump2HistoryTest(View view) {
        jump2Act(RecordSearchActivity.class, null, 0);
    }

    public void hideGuide(View view) {
        mDataBinding.testingGuideLayout.setVisibility(View.GONE);
    }

    /**
     * 弹对话框
     */
    private void showBackTipsDialog() {
        SPreferenceTools preferenceTools = SPreferenceTools.getInstance(this);
        // The tip dialog appears only on the first back press ever; the preference is written
        // immediately, so every later press just finishes.
        boolean isNeedShow = preferenceTools.readPreferences("testingBack", false);
        if (isNeedShow) {
            finish();
        } else {
            preferenceTools.writePreferences("testingBack", true);
            CommonTipsDialog<String> dialog = new CommonTipsDialog<>(this, R.style.push_animation_dialog_style);
            dialog.setWidth((int) DensityUtil.dip2px2float(this, 217));
            dialog.show();
            dialog.setContent("您可以在历史测评中查看本次测试的结果哦！");
            dialog.setLeftBtnGone();
            dialog.setRightBtn("我知道了");
            dialog.setOnEventListener(this);
            dialog.setBackground(R.mipmap.sorrypopup_iknow);
        }
    }


    @Override
    public void okClick(Object object) {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackTipsDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 发送开始查看测试结果的Msg
     *
     * @param on 延时毫秒数
     */
    private void sendGetTestingResultMsg(long on) {
        // Only one pending result request is kept; a new schedule replaces the old one.
        handler.removeMessages(MSG_GETTESTRESULLT);
        Message message = new Message();
        message.what = MSG_GETTESTRESULLT;
        // isCover is captured now, not when the message fires, so a request queued while progress
        // is below 100 sends false.
        message.obj = curProgress >= 100;
        handler.sendMessageDelayed(message, on);
    }

    /**
     * 建立监测数据view
     */
    private void buildTestResultView(Map<String, Integer> beanList) {
        int userId = 0;
        // A map only counts as final when progress is at least 100 and it holds a non-zero
        // userRealId; otherwise it just refreshes the grid.
        if (curProgress >= 100) {
            if (beanList.get("userRealId") != null && beanList.get("userRealId") != 0) {
                userId = beanList.get("userRealId");
                userRealId = userId;
                int isUpdate = 0;
                try {
                    // Unboxing throws if isUpdate is missing; the catch leaves it at 0.
                    isUpdate = beanList.get("isUpdate");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jumpToTestReport(isUpdate);
                return;
            }
        }
        this.beanList.clear();
        int index = 0;
        // Rows are matched to countList by position, so change flags depend on entries arriving in
        // the same order each poll. For example, a stored [3, 5] and incoming 3, 7 flag the second
        // row and store [3, 7].
        for (Map.Entry<String, Integer> entry : beanList.entrySet()) {
            String name = entry.getKey();
            if (name.equals("userRealId")) {
                continue;
            }

            int value = entry.getValue();

            boolean isChange = false;
            // The first time a position is seen, it is recorded and never flagged.
            if (index < countList.size()) {
                if (countList.get(index) != value) {
                    isChange = true;
                    countList.remove(index);
                    countList.add(index, value);
                }
            } else {
                isChange = false;
                countList.add(value);
            }

            this.beanList.add(new MediaBean(name, value, isChange));
            index++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // Drops the animation restart, both polls and any simulated ticks; onResume queues them
        // again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a pause, the typewriter restart that the pause dropped is queued again.
        if (isPause) {
            handler.sendEmptyMessage(MSG_ANIM);
        }
        isPause = false;
        // The extra is read on every resume, so the chosen mode restarts each time the screen
        // returns to the foreground.
        int isBack = getIntent().getIntExtra(EXT_TESTINGEXITED, -1);
        switch (isBack) {
            case 0:
                getProgress();
                break;
            case 1:
                // Only before the first tick does the simulation show 10% and the "analysing"
                // text.
                if (count == 1) {
                    curProgress = 10;
                    mDataBinding.testingTv.setText("分析中");
                }
                handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000 * 2);
                setProgress();
                break;
            default:
                showCenterToast("参数传送有误");
                break;
        }
        // Each resume starts the result poll with isCover false.
        getTestingResult(false);
    }


    /**
     * 进度修改
     */
    private void setProgress() {

        // The UI update is posted from a background thread; the 80 ms sleep runs after posting and
        // delays nothing on screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // curProgress is clamped to 100 in place, so callers see the clamped value
                        // afterwards.
                        if (curProgress > 100) {
                            curProgress = 100;
                        }
                        mDataBinding.testingProgressBar.setProgress(curProgress);
                        mDataBinding.testingProgressValue.setText(curProgress + "%");
                        tvWidth = mDataBinding.testingProgressValue.getWidth();
                        // The label position is clamped to 10–90% so it stays on screen. With
                        // screenWidth 1080, progress 50 and a 120 px label: 1080 × 50 / 100 − 120
                        // = 420. At 5% it uses 10: 108 − 120 = −12.
                        int tmpProgress = curProgress > 90 ? 90 : curProgress < 10 ? 10 : curProgress;
                        //按进度把百分比文字移到进度条对应位置
                        currentPosition = screenWidth * tmpProgress / 100 - tvWidth;
                        mDataBinding.testingProgressValue.setTranslationX(currentPosition);
                    }
                });
                try {
                    Thread.sleep(80);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 跳转到检测报告
     *
     * @param isUpdate
     */
    private void jumpToTestReport(int isUpdate) {
        // All queued polls are cancelled before leaving, and the two events tell other screens to
        // refresh.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().post(new MessageEvent("ACTION_UPDATA_MAIN"));
        EventBus.getDefault().post(new MessageEvent("ACTION_CHANGE_MYINFO"));
        handler.removeMessages(MSG_GETTESTRESULLT);
        Intent intent = new Intent();
        intent.putExtra("id", userRealId);
        intent.putExtra(EXT_TESTINGOBJ, mDataBinding.testingObject.getText().toString());
        intent.putExtra(EXT_TESTINPROREALID, mProRealId);
        intent.putExtra("isUpdate", isUpdate);
        intent.putExtra(EXT_TESTINGOBJ, mDataBinding.testingObject.getText().toString());
        jump2Act(TestReportActivity.class, intent, 0);
        finish();
    }

    /**
     * 第一次进测试显示引导页
     */
    private void showGuideView() {
        SPreferenceTools preferenceTools = SPreferenceTools.getInstance(this);
        // The guide overlay shows only on the first visit; the flag is cleared as soon as it is
        // shown.
        boolean isFirst = preferenceTools.readPreferences("firstToTesting", true);
        if (isFirst) {
            preferenceTools.writePreferences("firstToTesting", false);
            mDataBinding.testingGuideLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent messageEvent) {
        String eventFlag = messageEvent.getMessage();
        switch (eventFlag) {
            // Lets any other screen close this one by posting this event.
            case "ACTION_FINISH_TESTING":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出异常提示框
     */
    private void showErrorDialog(boolean hasHis) {
        // Without history, only the retest button gets a label. The dialog cannot be cancelled, so
        // the user must pick a button.
        CommonTipsDialog<String> dialog = new CommonTipsDialog<>(this, R.style.push_animation_dialog_style);
        dialog.setWidth((int) DensityUtil.dip2px2float(this, 217));
        dialog.show();
        dialog.setTitle("很抱歉");
        if (hasHis) {
            dialog.setContent("本次测试数据获取失败！\n您可以选择重新测试或者查看上次测试结果。");
            dialog.setLeftBtn("查看");
        } else {
            dialog.setContent("本次测试数据获取失败！");
        }
        dialog.setRightBtn("重测");
        dialog.setOnSpecialListener(this);
        dialog.setCancelable(false);
    }

    @Override
    public void dialogSpecialClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_commonTips_close:
                finish();
                break;
            case R.id.dialog_commonTips_cancel:
                if (v instanceof TextView) {
                    String text = ((TextView) v).getText().toString();
                    if (text.equals("查看")) {
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.dialog_commonTips_sure:
                // Retest resets progress, tick count and report id, then restarts the progress
                // poll and the result poll.
                curProgress = 0;
                count = 1;
                userRealId = 0;
                getProgress();
                getTestingResult(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView.
        EventBus.getDefault().unregister(this);
    }

}
