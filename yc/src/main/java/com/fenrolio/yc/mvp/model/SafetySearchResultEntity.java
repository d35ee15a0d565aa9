/*
 * Holds one risk pie-chart slice: risk value, risk category, nickname and id. All four are private
 * and can only be read through getters.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:. 测评结果风险饼图
 * riskValue	String	否	风险值
 * riskDesc	String	否	风险分类
 */

public class SafetySearchResultEntity implements Serializable{

    private String riskValue;
    private String riskDesc;
    private String nickName;
    private int id;

    @Override
    public String toString() {
        // Leaves out the class name and quotes the int id, so id 5 logs as id='5' inside bare
        // braces.
        return "{" +
                "riskValue='" + riskValue + '\'' +
                ", riskDesc='" + riskDesc + '\'' +
                ", nickName='" + nickName + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    public String getRiskValue() {
        return riskValue;
    }

    public String getRiskDesc() {
        return riskDesc;
    }

    public String getNickName() {
        return nickName;
    }

    public int getId() {
        return id;
    }
}
