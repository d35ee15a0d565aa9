/*
 * Stand-in for the indexlib library, which no registry serves: an index item whose tag and sort
 * key come from its target text. Without a pinyin table, the key is the target in upper case and
 * the tag its first letter A-Z, or "#" for anything else (Chinese included).
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }
}
