/*
 * String constants used as storage keys for user info, display settings, a notice flag, a reminder
 * time and a set of first-visit guide flags; every value is a distinct literal, so no two settings
 * share a key, and changing a value means data stored under the old key is no longer found.
 */
package com.fenrolio.yc.constant;

public class SPreferenceConstants {

    //用户信息
    public static final String USERINFO_USERINFO = "userInfo";

    //首次引导
    public static final String GUIDE_ISFIRST = "isfirst";

    //设置字体大小下标
    public static final String TEXTSIZEINDEX = "textSizeIndex";

    //下拉进入设置皮肤哪一个页面
    public static final String INTOSKINSET = "intoSkinSet";


    //是否接受新品APP快报
    public static final String SETTING_ISRECEVE = "isReceive";

    //客诉通知提醒
    public static final String TIPS_WARNING_ADDINFO_TIME = "AddInfoTipsTime";

    //先关新手引导
    public static final String FIRST_TESTREPORT = "firstToTestReport";
    /**
     * Its stored name is testingBack and lacks the firstTo prefix of the neighbouring guide keys,
     * so refer to it through this constant, not by a name pattern.
     */
    public static final String FIRST_TESTING_BACK = "testingBack";
    //新手指导
    public static final String FIRST_HOME = "firstToHome";
    /**
     * 风险预警任务信息页 - 首次进入
     */
    public static final String FIRST_WARNING_TASK = "firstToWarningTask";
    /**
     * 风险预警页 - 首次进入
     */
    public static final String FIRST_EARLYWARN = "firstToEarlyWarning";
    /**
     * 风险预警页 - 一键已读 - 首次点击
     */
    public static final String FIRST_WARNING_READALL = "firstToWarningReadAll";
    /**
     * 源数据页 - 风险检测tab - 首次点击
     */
    public static final String FIRST_TESTING = "firstToTesting";
    /**
     * 历史检测任务列表页 - 首次点击
     */
    public static final String FIRST_HISTORYTEST = "firstToHistoryTest";
    /**
     * 源数据页 - 进入源数据tab - 首页进入
     */
    public static final String FIRST_DATA = "firstToData";



}
