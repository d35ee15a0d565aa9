/*
 * Shows the user's profile in read-only fields, and one button toggles them into an editable form.
 * A save happens only when the edited values differ from a JSON snapshot taken on entry. Four text
 * fields each pair a focus flag with a text watcher to show a clear icon, and the industry comes
 * from a bottom list dialog. A successful save posts an EventBus notice and closes the screen.
 */
package com.fenrolio.yc.view.activity.mine.vip;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.databinding.ActivityMyInfoBinding;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.mvp.model.vip.IndustryList;
import com.fenrolio.yc.mvp.presenter.ApiService;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;
import com.fenrolio.yc.view.activity.dailog.ListSelectDialog;

import de.greenrobot.event.EventBus;

public class MyInfoActivity extends NewBaseActivity<ActivityMyInfoBinding> implements ListSelectDialog.OnEventListener {

    /**
     * True means view mode; editInfo flips it before acting, so the first press enters editing.
     */
    private boolean isSave = true;
    /**
     * Gson JSON of baseApp.userInfo taken in initView; it stays empty when no user info exists.
     */
    private String originalUserInfo = "";
    /**
     * Each flag mirrors its field's focus, so the clear icon reacts only while that field holds
     * focus and not to text set on an unfocused field, as in setMineInfoData.
     */
    private boolean nickNameHasFocus = false;
    private boolean userNameHasFocus = false;
    private boolean subjectUnitHasFocus = false;
    private boolean jobHasFocus = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initView() {
        mDataBinding.setListener(this);

        // Fields start disabled and unfocused, matching the initial true value of isSave.
        setEdtEnabled(false);

        mDataBinding.edtInfoNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                nickNameHasFocus = hasFocus;
            }
        });
        mDataBinding.edtInfoNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (nickNameHasFocus) {
                    // The icon shows for non-empty text and hides once the field is emptied, for
                    // example after deleting the last character.
                    mDataBinding.myInfoClearNickNameTv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDataBinding.edtInfoUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                userNameHasFocus = hasFocus;
            }
        });
        mDataBinding.edtInfoUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (userNameHasFocus) {
                    mDataBinding.myInfoClearUserNameTv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDataBinding.edtInfoSubjectionUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                subjectUnitHasFocus = hasFocus;
            }
        });
        mDataBinding.edtInfoSubjectionUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (subjectUnitHasFocus) {
                    mDataBinding.myInfoClearSubjectionUnitTv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDataBinding.edtInfoJob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                jobHasFocus = hasFocus;
            }
        });
        mDataBinding.edtInfoJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (jobHasFocus) {
                    mDataBinding.myInfoClearJobTv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (baseApp.userInfo != null){
            Gson gson = new Gson();
            // The snapshot is taken before the fields are filled; editInfo compares against it to
            // skip unchanged saves.
            this.originalUserInfo = gson.toJson(baseApp.userInfo);
            setMineInfoData(baseApp.userInfo);
        }

    }

    /**
     * Blank values are skipped, leaving whatever text the layout supplies for those fields.
     */
    private void setMineInfoData(LoginEntity userInfo) {
        if (!TextUtils.isEmpty(userInfo.nickName)) {
            mDataBinding.edtInfoNickname.setText(userInfo.nickName);
        }
        if (!TextUtils.isEmpty(userInfo.name)) {
            mDataBinding.edtInfoUsername.setText(userInfo.name);
        }
        if (!TextUtils.isEmpty(userInfo.getMobilephone())) {
            mDataBinding.edtInfoUserphone.setText(userInfo.getMobilephone());
        }
        if (!TextUtils.isEmpty(userInfo.company)) {
            mDataBinding.edtInfoSubjectionUnit.setText(userInfo.company);
        }
        if (!TextUtils.isEmpty(userInfo.position)) {
            mDataBinding.edtInfoJob.setText(userInfo.position);
        }
        if (!TextUtils.isEmpty(userInfo.industry)) {
            mDataBinding.edtInfoIndustry.setText(userInfo.industry);
        }
    }

    @Override
    public void selectOver(IndustryList industryList) {
        mDataBinding.edtInfoIndustry.setText(industryList.getName());
    }

    /**
     * 设置输入框是否可用
     * @param enable
     */
    private void setEdtEnabled(boolean enable) {
        // The phone and industry text fields keep their layout state; the industry text changes
        // through selectOver instead.
        mDataBinding.edtInfoUsername.setEnabled(enable);

        if (enable) {
            mDataBinding.edtInfoSubjectionUnit.requestFocus();
            mDataBinding.edtInfoJob.requestFocus();
            mDataBinding.edtInfoUsername.requestFocus();
            mDataBinding.edtInfoNickname.requestFocus();
        } else {
            // Clearing focus fires the focus listeners with false, which resets the focus flags so
            // later setText calls don't toggle the clear icons.
            mDataBinding.edtInfoSubjectionUnit.clearFocus();
            mDataBinding.edtInfoJob.clearFocus();
            mDataBinding.edtInfoUsername.clearFocus();
            mDataBinding.edtInfoNickname.clearFocus();
        }

        mDataBinding.edtInfoNickname.setEnabled(enable);
        mDataBinding.edtInfoSubjectionUnit.setEnabled(enable);
        mDataBinding.edtInfoJob.setEnabled(enable);
        mDataBinding.rltInfoIndustry.setEnabled(enable);
    }

    /**
     * 编辑或保存个人信息
     * @param view
     */
    public void editInfo(View view) {
        // Flipping first means a save press restores view mode even when the early return below
        // skips the request.
        isSave = !isSave;
        if (isSave) {
            mDataBinding.actMyInfoRightTv.setText("编辑");

            setEdtEnabled(false);

            String username = mDataBinding.edtInfoUsername.getText().toString().trim();
            String nickname = mDataBinding.edtInfoNickname.getText().toString().trim();
            String subjectionUnit = mDataBinding.edtInfoSubjectionUnit.getText().toString().trim();
            String job = mDataBinding.edtInfoJob.getText().toString().trim();
            String industry = mDataBinding.edtInfoIndustry.getText().toString().trim();

            // 将输入内容写入当前用户信息的副本，并与原始信息比较；保存成功后由我的页面重新获取
            Gson gson = new Gson();
            // A Gson round trip gives a separate object, so baseApp.userInfo itself is not
            // modified here. Only the five edited fields are overwritten, and both strings come
            // from Gson on the same class, so equal data gives equal JSON. For example, changing
            // just the nickname from "a" to "b" changes the JSON and the save proceeds.
            LoginEntity userInfo = gson.fromJson(gson.toJson(baseApp.userInfo), LoginEntity.class);
            userInfo.name = username;
            userInfo.nickName = nickname;
            userInfo.company = subjectionUnit;
            userInfo.position = job;
            userInfo.industry = industry;
            String newUserInfo = gson.toJson(userInfo);
            // With nothing changed, the fields are already disabled and the button reads 编辑 again,
            // so the user is back in view mode and no request is sent.
            if (newUserInfo.equals(this.originalUserInfo)) {
                showCenterToast("用户数据未修改，无需进行保存");
                return;
            }

            // 调用接口保存信息
            ChangeMineInfo(baseApp.userInfo.userId, baseApp.userInfo.mobilephone, username, nickname, subjectionUnit, job ,industry);
        } else {
            mDataBinding.actMyInfoRightTv.setText("保存");

            setEdtEnabled(true);
        }
    }

    /**
     * 清空昵称
     * @param view
     */
    public void clearNickName(View view) {
        mDataBinding.edtInfoNickname.setText(null);
        mDataBinding.myInfoClearNickNameTv.setVisibility(View.GONE);
        clearText(mDataBinding.edtInfoNickname, mDataBinding.myInfoClearNickNameTv);
    }

    /**
     * 清空用户名
     * @param view
     */
    public void clearUserName(View view) {
        clearText(mDataBinding.edtInfoUsername, mDataBinding.myInfoClearUserNameTv);
    }

    /**
     * 清空所属单位
     * @param view
     */
    public void clearSubjectionUnit(View view) {
        clearText(mDataBinding.edtInfoSubjectionUnit, mDataBinding.myInfoClearSubjectionUnitTv);
    }

    /**
     * 清空职位
     * @param view
     */
    public void clearJob(View view) {
        clearText(mDataBinding.edtInfoJob, mDataBinding.myInfoClearJobTv);
    }

    /**
     * 清空输入框内容
     * @param editText
     * @param tv
     */
    private void clearText(TextView editText, ImageView tv) {
        // setText(null) empties the field and fires its watcher. Hiding the icon directly also
        // covers a field without focus, whose watcher leaves the icon alone.
        editText.setText(null);
        tv.setVisibility(View.GONE);
    }

    /**
     * 选择所属行业
     * @param view
     */
    public void industrySelect(View view) {
        // The dialog opens at the bottom in the current skin and reports the chosen industry back
        // through selectOver.
        ListSelectDialog dialog = new ListSelectDialog(this, R.style.push_animation_dialog_style);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setCurSkinIndex(baseApp.curSkinIndex);
        dialog.setOnEventListener(this);
        dialog.show();
    }

    /**
     * 修改个人信息
     * @param userId
     * @param mobile
     * @param username
     * @param nickname
     * @param subjectionUnit
     * @param job
     * @param industry
     */
    private void ChangeMineInfo(String userId, String mobile, String username, String nickname, String subjectionUnit, String job, String industry) {
        // The tag "updateUserInfo" and this activity as callback deliver the outcome to success2Do
        // or onFail.
        loadingDialog.show();

        RetrofitPresenter.request(RetrofitPresenter.createApi(this, ApiService.class)
                .getChangeMineInfo(userId, mobile, username, nickname, subjectionUnit, job, industry),
                RequestType.init, this, "updateUserInfo");
    }

    @Override
    public void success2Do(BaseResponse data, RequestType requestType, String tag) {
        // Shows the server's message text before the screen closes.
        showCenterToast(data.message);
        loadingDialog.dismiss();

        // 通知其他页面个人信息已修改
        EventBus.getDefault().post(new MessageEvent("ACTION_CHANGE_MYINFO"));

        finish();
    }

    @Override
    public void onFail(String tag, RequestType requestType, String message, int code) {
        // On failure the screen stays open in view mode, with the edited text still shown and the
        // snapshot unchanged, so pressing edit and then save again resubmits the same values.
        super.onFail(tag, requestType, message, code);
        loadingDialog.dismiss();
    }

}
