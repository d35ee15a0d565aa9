/*
 * Carries a monitoring task's completion score and task id. Both are ints that default to 0, with
 * getters and a toString.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @overview 监测页面完成百分比数据实体
 */

public class SafetyProgressEntity implements Serializable {

    public int proScore;
    public int taskId;

    public int getProScore() {
        return proScore;
    }

    public int getTaskId() {
        return taskId;
    }

    @Override
    public String toString() {
        return "SafetyProgressEntity{" +
                "proScore=" + proScore +
                ", taskId=" + taskId +
                '}';
    }
}
