/*
 * Holds Alipay order data: the order string, order number, order id and signature string.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

public class AliPayOrderInfoEntity implements Serializable{
    public String orderStr;//	String
    public String orderNo;//	String
    public String orderId;//String
    public String signstr;
}
