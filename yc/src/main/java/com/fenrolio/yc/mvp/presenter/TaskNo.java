/*
 * Holds the relative endpoint paths used in the ApiService annotations. As interface fields they
 * are implicitly static final constants, which annotation values require. Retrofit resolves each
 * path against the domain that was given to the Retrofit builder.
 */
package com.fenrolio.yc.mvp.presenter;

public interface TaskNo {
    String GetCode = "usercenter/user/sendMsg";  // 获取验证码

    String Login = "usercenter/user/login";  // 登录

    String MineInfo = "usercenter/user/selectUserById";  // 带用户信息登录

    String LoginOut = "usercenter/user/loginout";  // 登出

    String ChangeMineInfo = "usercenter/user/updateUserById";  // 修改用户

    /**
     * Has the same path as warnList, so getDangerList and getWarnList reach one endpoint.
     */
    String DangerList = "warns/warnList"; // 查询数据（未读一级/未读二级/未读三级）

    String WarnDetail = "search/dataInfo/list/data/update";  // app修改事件状态

    String Progress = "healthmaster/task/indexProgress"; // 健康大师任务进度

    String Search = "healthmaster/search"; // 健康大师开始搜索

    String History = "healthmaster/task/search/history"; // 健康大师历史搜索

    String Delete = "healthmaster/task/search/delete"; // 健康大师删除历史搜索

    String getEventList = "healthrisk/evaluateResult/getEvent"; // 查询最新事件

    String getEventDetails = "healthrisk/evaluateResult/getEventDetails";// 查询最新事件详情

    String TestReport = "healthrisk/evaluateResult/selectDataById"; // 健康检测预测

    String TestReportNews = "healthrisk/evaluateResult/selectNewsById";  // 健康检测新闻

    String ReportLabel = "healthrisk/evaluateResult/selectAllIdsById";  // 健康检测标签

    String SearchResultList = "search/dataInfo/list"; // 首页数据查询结果列表

    String SearchResultDetail = "search/dataInfo/list/data";// 首页数据查询结果详情

    String SysVersion = "usercenter/product/downloadApk"; // 获取服务器版本号

    String SysVerInfo = "usercenter/product/inspect"; // 获取服务器版本信息

    String DelMessageList = "healthrisk/manage/deleteManageMessageInfo"; // 删除消息

    String MessageInfoList = "healthrisk/manage/findManageMessageInfo"; // 消息列表

    String ReadNum = "warns/unread"; // 未读数量

    String warnLabel = "warns/warnLabel"; // 一级标签

    String warnList = "warns/warnList"; // 根据一级查询二三级列表

    String testResult = "healthmaster/task/getCounter"; // 測試結果

    /**
     * A leading '/' makes Retrofit resolve the path from the host root and drop any path in the
     * base URL; getTestData and the four payment order and status paths do the same.
     */
    String getShareImage = "/usercenter/qrcode/generateqrcode"; // 获取二维码

    String Feedback = "healthrisk/manage/userFeedback"; // app用户反馈

    /**
     * Ends in healthmaster/search like Search, but sits under /api from the host root.
     */
    String getTestData = "/api/healthmaster/search"; // 健康检测预测(New)

    String startUpSuccess = "healthrisk/startUpSuccess"; // 超级碗标签，预测幸运儿

    String OpenTestPackage = "usercenter/vip/buytimes";  // 开通测试列表

    String OpenVip = "usercenter/open/vip"; // 开通vip

    String upApk = "usercenter/apk/upApk";

    String GoodsList = "zzpay/commodity/selectDataFromRedis";

    /**
     * The payment order and status paths sit under /api/zzpay, while the other zzpay paths have no
     * leading slash and resolve under the base URL.
     */
    String aliPayOrderInfo = "/api/zzpay/initiate/pay";

    String aliPayStatus = "/api/zzpay/order/status";

    String weChatPayOrderInfo = "/api/zzpay/wx/pay";

    String weChatPayStatus = "/api/zzpay/wx/order/confirm";

    /**
     * Used by updateAutoPay, which sends any autoPay value the caller gives to this path.
     */
    String cancelAutoPay = "usercenter/user/updateAutoPayById";

    String createOrder = "zzpay/createOrder";

    String checkAliPayBind = "zzpay/checkali";

    String getAliPayAuthInfo = "zzpay/aliInfoStr";

    String bindAlipay = "zzpay/boundAlipay";

    String cashOutRecord = "zzpay/listOfUserOut";

    String ConsumeRecord = "zzpay/consumeRecord/selectDataByUserId";
}
