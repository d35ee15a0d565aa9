/*
 * Collects share settings: WeChat and QQ app credentials, plus the share link, title and
 * description text.
 */
package com.fenrolio.yc.ljinterface;

import com.fenrolio.yc.constant.HttpConstants;

/**
 * @describe:分享存在的变量
 */

public interface ShareConstants {

    String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    String WX_APP_KEY = "WX_APP_KEY_PLACEHOLDER";

    String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    String QQ_APP_KEY = "QQ_APP_KEY_PLACEHOLDER";

    /**
     * This is not a compile-time constant, so it is built from HttpConstants.getDomain() once,
     * when the interface is first initialized.
     */
    String ShareSysVersion = HttpConstants.getDomain()+"usercenter/product/downloadApk";//分享地址
    String ShareSysVersionTitle = "欢迎您关注云测舆情管家,";
    String ShareSysVersionDes = "让个人网信数据管理变得更智能、更简单。";

}
