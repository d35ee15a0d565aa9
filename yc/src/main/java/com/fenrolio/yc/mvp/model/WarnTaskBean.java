/*
 * Serves as an index-bar list item for a warning task. searchKeys is the text that gets sorted by
 * pinyin, and top items skip both pinyin conversion and floating headers.
 */
package com.fenrolio.yc.mvp.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class WarnTaskBean extends BaseIndexPinyinBean implements Serializable{

    public boolean isTop;//是否是最上面的 不需要被转化成拼音的
    public String searchKeys;   //标签名
    public String realId;   //id

    public WarnTaskBean(String searchKeys, String realId) {
        this.searchKeys = searchKeys;
        this.realId = realId;
    }

    public WarnTaskBean() {
    }

    /**
     * Returns this so the call can be chained, e.g. new WarnTaskBean(keys, id).setTop(true).
     */
    public WarnTaskBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public String getTarget() {
        return searchKeys;
    }

    /**
     * This override and the next both return the inverse of isTop, so a top item gets neither
     * conversion nor a header.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }
    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }
}
