/*
 * Holds an evaluation label: description, value and a flag for a new word.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @overview	测评返回正负面标签实体类
 */

public class EvaluateLabelEntity implements Serializable{

    public String des;
    public String value;

    public int isNew;//是否为新词 0：否，1：新字

    /**
     * Returns des alone, so a null des gives null rather than a text.
     */
    @Override
    public String toString() {
        return des;
    }
}
