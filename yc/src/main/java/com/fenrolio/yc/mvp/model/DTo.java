/*
 * Groups two distribution lists of RiskDetailResultEntity items, one for sources and one for
 * authors, with getters for each list and a toString for logging.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DTo implements Serializable{
    //1-来源，2-作者
    public ArrayList<RiskDetailResultEntity> sourceNamesList;//	Array[RiskDetailResultEntity]	否
    public ArrayList<RiskDetailResultEntity> authorsNamesList;//	Array[RiskDetailResultEntity]	否

    @Override
    public String toString() {
        // Concatenation prints a null list as null, and each item prints through
        // RiskDetailResultEntity.toString.
        return "DTo{" +
                "sourceNamesList=" + sourceNamesList +
                ", authorsNamesList=" + authorsNamesList +
                '}';
    }

    public ArrayList<RiskDetailResultEntity> getSourceNamesList() {
        return sourceNamesList;
    }

    public ArrayList<RiskDetailResultEntity> getAuthorsNamesList() {
        return authorsNamesList;
    }
}
