/*
 * Stand-in for the indexlib library (letter index bar and section headers), which no registry
 * serves: a list item that belongs to the index section named by its tag.
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

import java.io.Serializable;

public abstract class BaseIndexBean implements Serializable {

    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public boolean isShowSuspension() {
        return true;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
