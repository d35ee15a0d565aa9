/*
 * Carries the reply of ApiService.postOpenVip and updateAutoPay; toString prints four of the five
 * fields and leaves out autoPay.
 */
package com.fenrolio.yc.mvp.model.vip;

import java.io.Serializable;

public class OpenVipEntity implements Serializable {
    public int testNum;
    public String startTime;
    public int userType;
    public String endTime;
    /**
     * Starts at 0 and stays 0 when the JSON has no autoPay value.
     */
    public int autoPay = 0;

    @Override
    public String toString() {
        return "OpenVipEntity{" +
                "testNum=" + testNum +
                ", startTime='" + startTime + '\'' +
                ", userType=" + userType +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
