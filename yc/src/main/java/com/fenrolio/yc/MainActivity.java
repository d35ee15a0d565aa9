package com.fenrolio.yc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityMainBinding;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.WarnTaskBean;
import com.fenrolio.yc.mvp.model.WarningEntity;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.fragment.DataFragment;
import com.fenrolio.yc.view.fragment.HomeFragment;
import com.fenrolio.yc.view.fragment.MineFragment;
import com.fenrolio.yc.view.fragment.WarningFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The main screen: four tabs, 0 Home, 1 Warning, 2 Data and 3 Mine, shown and hidden in one
 * container, and the count of unread warnings on the Warning tab.
 */
public class MainActivity extends NewBaseActivity<ActivityMainBinding> {
    public static MainActivity instance;
    /**
     * The warning labels, loaded at start and shared with the warning, task and data screens.
     */
    public WarningEntity labelEntity;
    /**
     * Unread warnings of the current task selection.
     */
    public int number;
    private final Fragment[] fragments = {new HomeFragment(), new WarningFragment(), new DataFragment(), new MineFragment()};
    private TextView[] tabs;
    private String realList = "";
    private int warnLevel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initView() {
        instance = this;
        mDataBinding.setListener(this);
        tabs = new TextView[]{mDataBinding.mainTabHome, mDataBinding.mainTabWarning, mDataBinding.mainTabData, mDataBinding.mainTabMine};
        EventBus.getDefault().register(this);
        showTab(0);
        requestLabels();
    }

    public void tabClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != fragments[index] && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_content, fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        setCurIndex(index);
    }

    /**
     * Marks the tab of the shown page; each page calls it when it comes into view.
     */
    public void setCurIndex(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Selecting the tab's box selects its icon and its text together.
            ((View) tabs[i].getParent()).setSelected(i == index);
            tabs[i].setTextColor(i == index ? 0xff1e82d2 : 0xff999999);
        }
    }

    private void requestLabels() {
        if (baseApp.userInfo != null) {
            RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class)
                    .getWarnLabel(baseApp.userInfo.userId, baseApp.userInfo.name), RequestType.init, this, WarningFragment.TAG_WARNLABEL);
        }
    }

    private void requestUnread() {
        if (baseApp.userInfo != null) {
            RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class)
                    .getReadNum(realList, baseApp.userInfo.userId, warnLevel), RequestType.init, this, "ReadNum");
        }
    }

    @Override
    public void success2Do(BaseResponse response, RequestType type, String tag) {
        if (WarningFragment.TAG_WARNLABEL.equals(tag)) {
            if (response.data instanceof WarningEntity) {
                labelEntity = (WarningEntity) response.data;
                if (realList.isEmpty() && labelEntity.otherList != null) {
                    StringBuilder ids = new StringBuilder();
                    for (WarnTaskBean task : labelEntity.otherList) {
                        ids.append(ids.length() > 0 ? "," : "").append(task.realId);
                    }
                    realList = ids.toString();
                }
            }
            requestUnread();
            return;
        }
        number = response.data instanceof Number ? ((Number) response.data).intValue() : 0;
        mDataBinding.mainUnread.setText(number > 99 ? "99+" : String.valueOf(number));
        mDataBinding.mainUnread.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFail(String msg, RequestType type, String tag, int code) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "ACTION_UPDATA_MAIN":
                labelEntity = null;
                requestLabels();
                break;
            case "ACTION_ONLY_UNREAD_UPDATA_MAIN":
                realList = event.msgContent;
                warnLevel = event.leavel;
                requestUnread();
                break;
            case "ACTION_UPDATA_UNREADCOUNT":
                requestUnread();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
