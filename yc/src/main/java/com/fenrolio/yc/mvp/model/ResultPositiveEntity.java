/*
 * Holds one evaluation result: ids, creation time, search id, icon mark, risk value and risk
 * category. For positive results it also holds a nickname, a positive-word string and a tagged
 * word list. Each field has a getter.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @describe:. 测评结果接口
 */

public class ResultPositiveEntity implements Serializable{

    public String id;
    public String createTime;
    public String searchId;
    public String imie;
    public String riskValue;
    public String riskDesc;

    /**
     * Per the notes, this field and the next two come back only for positive results; otherwise
     * they keep Java's default of null.
     */
    public String nickName; //(仅限正面返回)
    public String positiveWords;//	String	否	积极词（仅限正面返回)
    /**
     * When this object is logged, each item prints through PositiveWordsEntity.toString.
     */
    public ArrayList<PositiveWordsEntity> positiveWordsList;//	Positive[PositiveWords]	否	标签词（仅限正面返回）

    @Override
    public String toString() {
        // Prints every field. A null quoted value shows as text, e.g. nickName='null'.
        return "ResultPositiveEntity{" +
                "id='" + id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", searchId='" + searchId + '\'' +
                ", imie='" + imie + '\'' +
                ", riskValue='" + riskValue + '\'' +
                ", riskDesc='" + riskDesc + '\'' +
                ", nickName='" + nickName + '\'' +
                ", positiveWords='" + positiveWords + '\'' +
                ", positiveWordsList=" + positiveWordsList +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getImie() {
        return imie;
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

    public String getPositiveWords() {
        return positiveWords;
    }

    public ArrayList<PositiveWordsEntity> getPositiveWordsList() {
        return positiveWordsList;
    }
}
