/*
 * Stand-in for the WeChat OpenSDK, which no registry serves: WeChat's answer, carried to the app's
 * callback activity as the intent extra EXTRA_ERR_CODE.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
    }

    public static final String EXTRA_ERR_CODE = "wx_resp_err_code";

    public int errCode = ErrCode.ERR_COMM;

    public void fromBundle(Bundle bundle) {
        if (bundle != null) {
            errCode = bundle.getInt(EXTRA_ERR_CODE, ErrCode.ERR_COMM);
        }
    }
}
