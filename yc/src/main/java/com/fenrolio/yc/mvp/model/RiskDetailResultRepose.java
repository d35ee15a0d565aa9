package com.fenrolio.yc.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @describe:. 测评结果负面事件详情网络请求返回类
 */

public class RiskDetailResultRepose implements Serializable{
//    id	String	否	事件id
//    imie	String	否	舆情分析图标标识
//    indexType	String	否	负面事件类型
//    riskValue	String	否	风险值 1:低，2：中，3：高）
//    riskLevel	String	否	风险等级 text（风险值中文）

//    sourceNamesList	Array[RiskDetailResultEntity]	否	数据源名称
//    authorsNamesList	Array[RiskDetailResultEntity]	否	自媒体名称
    public String id;
    public String imie;
    public String indexType;
    /**
     * A String code, "1" to "3", kept alongside riskLevel's text form.
     */
    public String riskValue;
    public String riskLevel;
    //1-来源，2-作者
    public ArrayList<RiskDetailResultEntity> sourceNamesList;//	Array[RiskDetailResultEntity]	否
    public ArrayList<RiskDetailResultEntity> authorsNamesList;//	Array[RiskDetailResultEntity]	否

    @Override
    public String toString() {
        // Prints only the two lists; id, imie, indexType, riskValue and riskLevel are left out of
        // log output.
        return "RiskDetailResultRepose{" +
                "sourceNamesList=" + sourceNamesList +
                ", authorsNamesList=" + authorsNamesList +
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

    public ArrayList<RiskDetailResultEntity> getSourceNamesList() {
        return sourceNamesList;
    }

    public ArrayList<RiskDetailResultEntity> getAuthorsNamesList() {
        return authorsNamesList;
    }
}
