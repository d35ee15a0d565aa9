/*
 * Holds one description and value pair in a source or author distribution. Both fields are private
 * and can only be read through the getters.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:. 测评结果负面来源和作者分布实体
 */

public class RiskDetailResultEntity implements Serializable{

    private String des;
    private String value;

    @Override
    public String toString() {
        return "RiskDetailResultEntity{" +
                "des='" + des + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public String getDes() {
        return des;
    }

    public String getValue() {
        return value;
    }
}
