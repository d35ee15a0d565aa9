package com.fenrolio.yc.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrolio.yc.constant.RequestType;
import com.fenrolio.yc.mvp.presenter.RetrofitPresenter;

/**
 * Base tab on data binding: the layout of getLayoutId() is bound to mDataBinding, then initView()
 * runs. Successful responses go to success2Do, failures show a toast.
 */
public abstract class NewBaseFragment<B extends ViewDataBinding> extends Fragment implements RetrofitPresenter.IResponseListener {
    protected B mDataBinding;
    public YcptApp baseApp = YcptApp.getInstance();

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onSuccess(Object response, RequestType type, String tag) {
        success2Do((BaseResponse) response, type, tag);
    }

    protected void success2Do(BaseResponse response, RequestType type, String tag) {
    }

    @Override
    public void onFail(String msg, RequestType type, String tag, int code) {
        showCenterToast(msg);
    }

    public void showCenterToast(String tip) {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).showCenterToast(tip);
        }
    }

    /**
     * Starts through the host screen, keeping the extras and flags of intent.
     */
    public void jump2Act(int requestCode, Class<? extends Context> class1, Intent intent) {
        if (getActivity() instanceof NewBaseActivity) {
            ((NewBaseActivity) getActivity()).jump2Act(class1, intent, requestCode);
        }
    }
}
