/*
 * Holds a verification code string in its single private field.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @overview	返回验证码实体类
 */
public class GetCodeEntity implements Serializable{
    private String validCode;
}
