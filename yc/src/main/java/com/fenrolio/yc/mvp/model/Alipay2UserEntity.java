/*
 * Holds an Alipay withdrawal reply: business number, success flag, order id, status code and
 * description.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:支付宝提现返回数据实体类
 */

public class Alipay2UserEntity implements Serializable{
    public String out_biz_no;
    public boolean success;
    public String order_id;
    public int status;
    public String des;
}
