/*
 * Holds one cash-out record: creation time, origin, amount as text, order and business numbers,
 * record id, status code and user id.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @overview 提现记录
 */

public class CashOutRecordEntity implements Serializable{

    public String createTime;
    public String fromWhere;
    public String money;
    public String orderId;
    public String outBizNo;
    public String reId;
    public int reStatus;
    public String userId;
}
