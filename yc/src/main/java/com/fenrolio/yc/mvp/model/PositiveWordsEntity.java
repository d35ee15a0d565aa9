/*
 * Holds a positive-word label as a description and value pair. The pair can be read directly or
 * through getters, and toString formats it for logging.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:正面舆情标签
 */
public class PositiveWordsEntity implements Serializable{

    public String des;
    public String value;

    @Override
    public String toString() {
        return "PositiveWordsEntity{" +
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
