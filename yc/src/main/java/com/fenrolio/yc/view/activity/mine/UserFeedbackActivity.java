/*
 * Collects a feedback message and any chosen preset labels, then submits them with the app version
 * and user id; on success it moves to the shared success screen. Label selection is tracked in a
 * comma-terminated string, which commit turns into the request's label list. The submit button
 * stays disabled from sending until a failure arrives.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityUserFeedbackBinding;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.utils.AppNameUtil;
import com.fenrolio.yc.utils.StringUtils;
import com.fenrolio.yc.utils.ToastUtils;
import com.fenrolio.yc.view.activity.mine.vip.OpenVipSucActivity;
import com.fenrolio.yc.view.diyview.LabelsView;

import java.util.Arrays;
import java.util.List;

public class UserFeedbackActivity extends NewBaseActivity<ActivityUserFeedbackBinding> {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initView() {
        mDataBinding.setListener(this);

        // Only the white and red skins restyle the labels; the default skin keeps the layout's
        // look.
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
            mDataBinding.feedBackLabels.setLabelTextColor(Color.parseColor("#FF141717"));//设置标签文本颜色
            mDataBinding.feedBackLabels.setLabelBackgroundResource(R.drawable.label_white_bg);
        } else if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
            mDataBinding.feedBackLabels.setLabelTextColor(Color.parseColor("#FF141717"));//设置标签文本颜色
            mDataBinding.feedBackLabels.setLabelBackgroundResource(R.drawable.select_evaluate_item_choose_label_red);
        }
        String[] arr = getResources().getStringArray(R.array.feedBackLabels);
        List<String> feedBackLabels=Arrays.asList(arr);
        // Each label shows its array string unchanged.
        mDataBinding.feedBackLabels.setLabels(feedBackLabels, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }

        });
        mDataBinding.feedBackLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // On non-default skins, selected labels get white text and go back to dark text
                // when deselected.
                if (isSelect) {
                    if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
                        mDataBinding.feedBackLabels.setLabelTextColor(Color.parseColor("#FFFFFFFF"), position);//设置标签文本颜色
                    }
                    // Entries are kept in selection order, each followed by a comma; selecting B
                    // then A gives "B,A,".
                    builder.append(data.toString() + ",");
                } else {
                    if (baseApp.curSkinIndex != CommonConstants.SKIN_DEFAULT) {
                        mDataBinding.feedBackLabels.setLabelTextColor(Color.parseColor("#FF141717"), position);//设置标签文本颜色
                    }
                    // Removal deletes the first match of the label plus its comma, which is length
                    // + 1 characters; from "B,A,", dropping B leaves "A,".
                    int start = builder.indexOf(data.toString() +",");
                    builder.delete(start, start + data.toString().length() + 1);
                }
            }

        });
    }
    /**
     * Shared between the selection listener and commit. It is initialized at construction, so it
     * exists before initView registers the listener.
     */
    private StringBuilder builder = new StringBuilder();
    public void commit(View view) {
        String inputContent = "";
        inputContent = mDataBinding.cedtInputContent.getText().toString().trim();
        String labels = builder.toString();
        // Submission needs at least a message or one label; because of the trim, whitespace-only
        // text counts as empty.
        if (StringUtils.isEmpty(inputContent) && StringUtils.isEmpty(labels)) {
            ToastUtils.showShortMessage(this, "您没有输入意见或者建议,也没有选择的标签，这样是不可以提交的喔 ...");
            return;
        }
        // Disabled to stop repeat submits while the request runs; only onFail turns it back on.
        mDataBinding.btnSubmit.setEnabled(false);

        // With "B,A," this yields "B,A".
        if (!TextUtils.isEmpty(labels)) {
            // 去掉末尾的逗号，保留已选标签记录不变
            labels = labels.substring(0, labels.length() - 1);
        }

        loadingDialog.show();

        // The "feedBack" tag and this activity as callback route the result to success2Do or
        // onFail.
        RetrofitPresenter.request(RetrofitPresenter
                .createApi(this, ApiService.class)
                .getSafetyFeedback(inputContent,labels,"APP", AppNameUtil.getAppVersionName(this), baseApp.userInfo.userId),
                RequestType.init, this, "feedBack");
    }

    /************************* 数据回调方法 ************************/
    @Override
    public void success2Do(BaseResponse baseResponse, RequestType requestType, String tag) {
        loadingDialog.dismiss();
        Intent it = new Intent();
        it.putExtra("sucType",OpenVipSucActivity.FEEDSUC);
        jump2Act(OpenVipSucActivity.class,it,0);
        // Finishing after starting the success screen removes the form from the back stack.
        finish();
    }

    @Override
    public void onFail(String tag, RequestType requestType, String message, int code) {
        loadingDialog.dismiss();
        super.onFail(tag, requestType, message, code);
        // Re-enabled so the user can retry; the builder still holds the current selection.
        mDataBinding.btnSubmit.setEnabled(true);
    }
}
