/*
 * Holds one consume record from the list that ApiService.getConsumeRecord returns. Gson fills the
 * public fields, and the getters and toString only read them back.
 */
package com.fenrolio.yc.mvp.model.vip;

import java.io.Serializable;

public class ConsumeRecordEntity implements Serializable {
    public long id;
    public long userId;
    /**
     * The three time fields keep the server's text as it came; nothing here parses or checks them.
     */
    public String createTime;
    public String endTime;
    public String startTime;
    public String orderNumber;
    public String orderName;
    /**
     * A primitive int, so it reads 0 when the JSON has no overdue value.
     */
    public int overdue;
    /**
     * A boxed Float stays null when the JSON omits the price, so toString prints null and any
     * caller that unboxes it must check for null first.
     */
    public Float orderPrice;

    public long getId() {
        return id;
    }


    public long getUserId() {
        return userId;
    }


    public String getCreateTime() {
        return createTime;
    }


    public String getEndTime() {
        return endTime;
    }


    public String getStartTime() {
        return startTime;
    }


    public String getOrderNumber() {
        return orderNumber;
    }


    public String getOrderName() {
        return orderName;
    }


    public int getOverdue() {
        return overdue;
    }


    public Float getOrderPrice() {
        return orderPrice;
    }


    @Override
    public String toString() {
        return "ConsumeRecordEntity{" +
                "id=" + id +
                ", userId=" + userId +
                ", createTime='" + createTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", orderName='" + orderName + '\'' +
                ", overdue=" + overdue +
                ", orderPrice=" + orderPrice +
                '}';
    }
}
