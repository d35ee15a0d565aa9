/*
 * Describes one negative event in an evaluation result. It holds a risk value code with its text
 * label, an icon mark, the event type, and the source and author names as single strings.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

public class ResultNegativeEntity implements Serializable{
    public String id;//	String	否	事件id
    public String imie;//	String	否	舆情分析图标标识
    public String indexType;//	String	否	负面事件类型
    /**
     * Per the note, the code runs 1 low, 2 medium, 3 high. riskLevel carries the matching text, so
     * riskValue "3" pairs with the high-risk label.
     */
    public String riskValue;//	String	否	风险值 1:低，2：中，3：高）
    public String riskLevel;//	String	否	风险等级 text（风险值中文）
    /**
     * This is a single String, whereas DTo carries sources as a list of description and value
     * items.
     */
    public String sourceNames;//	String	否	数据源名称
    public String authors;//	String	否	自媒体名称

    @Override
    public String toString() {
        return "ResultNegativeEntity{" +
                "id='" + id + '\'' +
                ", imie='" + imie + '\'' +
                ", indexType='" + indexType + '\'' +
                ", riskValue='" + riskValue + '\'' +
                ", riskLevel='" + riskLevel + '\'' +
                ", sourceNames='" + sourceNames + '\'' +
                ", authors='" + authors + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getImie() {
        return imie;
    }

    public String getIndexType() {
        return indexType;
    }

    public String getRiskValue() {
        return riskValue;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getSourceNames() {
        return sourceNames;
    }

    public String getAuthors() {
        return authors;
    }
}
