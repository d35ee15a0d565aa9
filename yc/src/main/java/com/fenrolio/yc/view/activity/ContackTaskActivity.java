/*
 * Shows a task picker: a RecyclerView list whose first row is a pinned "全部任务" entry, followed by
 * the entries of MainActivity.instance.labelEntity.otherList. The list also drives sticky group
 * headers and a side index bar. The intent sets the mode: a non-empty realList extra marks the
 * screen as opened from somewhere other than the data fragment. A row click posts EventBus
 * messages chosen by that mode and closes the screen.
 */
package com.fenrolio.yc.view.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.databinding.ActivityContacktaskBinding;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.WarnTaskBean;
import com.fenrolio.yc.view.adpater.ContactAdapter;
import com.fenrolio.yc.view.adpater.recyclehelper.DividerItemDecoration;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ContackTaskActivity extends NewBaseActivity<ActivityContacktaskBinding> implements
        ContactAdapter.OnEventListener {

    public static final String EXT_REALLIST = "realList";
    public static final String EXT_CURREALID = "curRealId";
    /**
     * Index tag given to the pinned first row, which the index bar and header decoration receive
     * through the shared list.
     */
    private final String INDEX_STRING_TOP = "↑"; //置顶标签
    /**
     * Stays true unless initView sees a non-empty realList extra, and decides which events
     * contackItemClick posts.
     */
    private boolean isFromDataFrag = true;
    /**
     * Read from the "warnLevel" extra, 0 when absent, and only forwarded with the unread-update
     * event.
     */
    private int warnLevel = 0;

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        String realList = getIntent().getStringExtra(EXT_REALLIST);
        String curRealId = getIntent().getStringExtra(EXT_CURREALID);
        warnLevel = getIntent().getIntExtra("warnLevel", 0);
        List<WarnTaskBean> warnTaskBeanList = new ArrayList<>();
        // With a realList extra, the pinned row carries that value and the screen leaves
        // data-fragment mode; without it, the pinned row carries "0".
        if (!TextUtils.isEmpty(realList)) {
            isFromDataFrag = false;
            warnTaskBeanList.add((WarnTaskBean) new WarnTaskBean("全部任务", realList).setTop(true).
                    setBaseIndexTag(INDEX_STRING_TOP));

        } else {
            warnTaskBeanList.add((WarnTaskBean) new WarnTaskBean("全部任务", "0").setTop(true).
                    setBaseIndexTag(INDEX_STRING_TOP));
        }
        // Reads through the static MainActivity instance, so MainActivity and its labelEntity must
        // already exist when this screen opens.
        warnTaskBeanList.addAll(MainActivity.instance.labelEntity.otherList);
        final LinearLayoutManager mManager = new LinearLayoutManager(this);
        mDataBinding.contactTaskRv.setLayoutManager(mManager);
        final ContactAdapter mAdapter = new ContactAdapter(this, warnTaskBeanList, curRealId, baseApp.curSkinIndex);
        mAdapter.setOnEventListener(this);
        mDataBinding.contactTaskRv.setAdapter(mAdapter);
        // The decoration, adapter and index bar all get the same list object, so headers, rows and
        // index entries line up by position.
        SuspensionDecoration mDecoration = new SuspensionDecoration(this, warnTaskBeanList);
        // Any skin other than the default gets a light grey header background.
        if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
            mDecoration.setColorTitleBg(Color.parseColor("#fff0f0f0"));
        }
        mDataBinding.contactTaskRv.addItemDecoration(mDecoration);
        mDataBinding.contactTaskRv.addItemDecoration(new DividerItemDecoration(this, 1));
        mDataBinding.contactTaskIndexBar.setmPressedShowTextView(mDataBinding.contactTaskTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // Pushes the list to the adapter again once the index bar is wired, then hands the same
        // list to the bar and redraws it.
        mAdapter.setDatas(warnTaskBeanList);
        mAdapter.notifyDataSetChanged();
        mDataBinding.contactTaskIndexBar.setmSourceDatas(warnTaskBeanList).invalidate();
        mDecoration.setmDatas(warnTaskBeanList);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contacktask;
    }

    @Override
    public void contackItemClick(WarnTaskBean data) {
        // Without realList, the choice becomes a task search; otherwise it switches the warning
        // task and sends the row's realId with the intent's warnLevel for the main screen's unread
        // update.
        if (isFromDataFrag) {
            EventBus.getDefault().post(new MessageEvent("ACTION_TASK_SEARCH", data));
        } else {
            EventBus.getDefault().post(new MessageEvent("ACTION_switchWarningTask", data));
            EventBus.getDefault().post(new MessageEvent("ACTION_ONLY_UNREAD_UPDATA_MAIN", data.realId, warnLevel));
        }
        // The screen always closes after a pick; results travel only through EventBus, never as an
        // activity result.
        finish();
    }

}
