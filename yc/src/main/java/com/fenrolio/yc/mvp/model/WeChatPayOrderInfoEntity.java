/*
 * Holds WeChat Pay order parameters: app id, partner id, prepay id, nonce, timestamp and
 * signature, plus an order number.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

public class WeChatPayOrderInfoEntity implements Serializable{

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String orderNo;

}
