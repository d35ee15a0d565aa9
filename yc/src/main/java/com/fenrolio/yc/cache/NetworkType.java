package com.fenrolio.yc.cache;

/**
 * 提供用于决策的比较的值，
 * 对于移动网络，必须提供两个状态：移动或成熟的网络；
 * 而再次不同的网络状态为WIFI。
 * <p/>
 * 如用于判断是否下载Apk的用户行为交互提示
 * 如用于判断是否用户可以观看视频，等用户行为
 * 的验证的条件。如1.移动网络下的提示语：
 * <A>您当前处于非WIFI网络下，将会使用流量.</A>
 *
 */
public enum NetworkType {
    /** 当前网络不可用. */
    NETWORKTYPE_INVALID(0),

    /** WIFI网络. */
    NETWORKTYPE_WIFI(2),

    /** 移动网络： 2G|3G|4G 的网络较低分辨率的网络 */
    NETWORKTYPE_2G(2),

    /** 移动网络： 3G 的网络有较高分辨率的视频图像 */
    NETWORKTYPE_3G(3),

    /** 移动网络： 4G 的网络有更高分辨率的视频图像 */
    NETWORKTYPE_4G(4),

    /*/////////////////////内部接口调用，2个渠道的网络////////////////////////////////////////*/
    /** Network type is unknown. */
    TYPE_NONE(0),

    /** Network type is WIFI. */
    TYPE_WIFI(1),

    /** Network type for china mobile, 4G. */
    TYPE_CMCC_4G(2),

    /** Network type for china mobile, 2G. */
    TYPE_CMCC_2G(3),

    /** 其他移动网络. */
    TYPE_OTHER(4);

    /**
     * Codes repeat across and within the two groups, e.g. 0 for both TYPE_NONE and
     * NETWORKTYPE_INVALID, so compare constants, not codes. DeviceTool produces only the TYPE_*
     * constants.
     */
    private int code;

    private NetworkType(int code) {
        this.code = code;
    }

    /**
     * 枚举值对应的int类型逻辑值.
     * @return int类型逻辑值
     */
    public int getCode() {
        return code;
    }
}
