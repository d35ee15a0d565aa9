/*
 * Records one saved search: id, keywords, a count, creation time, score, an update flag and a
 * progress id.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:个人记录搜索实体
 */
public class RecordSearchEntity implements Serializable{

    public long id;
    public String searchKeys;
    public int num;
    /**
     * This field and score are private with only getters, so outside code can read them but not
     * set them.
     */
    private long createDate;
    private String score;
    public int isUpdate;
    public int proRealId;

    /**
     * Quotes createDate even though it is a long, so 0 prints as createDate='0'. proRealId is not
     * printed.
     */
    @Override
    public String toString() {
        return "RecordSearchEntity{" +
                "id=" + id +
                ", searchKeys='" + searchKeys + '\'' +
                ", num=" + num +
                ", createDate='" + createDate + '\'' +
                ", score=" + score +
                ", isUpdate=" + isUpdate +
                '}';
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public long getId() {
        return id;
    }

    public String getSearchKeys() {
        return searchKeys;
    }

    public int getNum() {
        return num;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getScore() {
        return score;
    }
}
