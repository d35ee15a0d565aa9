/*
 * Describes one warning list item: id, title, content, source site, author and original URL, plus
 * risk, sentiment and category fields held as text codes. Every field is public and also has a
 * getter, except read and time. toString joins every field except time, for logging.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

public class DangerListEntity implements Serializable{
    public String id;
    public String publishDate;
    /**
     * Per the note, 1 means viewed and 2 means not viewed. There is no getter, so callers read the
     * field directly.
     */
    public int read;//	1：已查看，2：未查看
    public String content;
    public String title;
    public String typeLabel;//	String/Array[String]	否	风险分类标签名
    public String warnLevel;
    public String sourceName;// 网站
    /**
     * Because the value is a String, the 1/2/3 codes must be compared as text, e.g.
     * "3".equals(riskValue) for high.
     */
    public String riskValue;//	String	否	风险标签 1:低，2：中，3：高，
    public String type;//	String/Array[String]	否	风险分类标签ID
    public String appraise;//	String	否	情感 negative：负面，positive：正面，neutral：中性
    public String author;
    public String url;//原文地址
    /**
     * Has no getter and does not appear in toString, so it can only be read as the public field.
     */
    public long time;

    @Override
    public String toString() {
        // Single quotes wrap every value, including the int read, so read=1 prints as read='1'.
        return "DangerListEntity{" +
                "id='" + id + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", read='" + read + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", typeLabel='" + typeLabel + '\'' +
                ", warnLevel='" + warnLevel + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", riskValue='" + riskValue + '\'' +
                ", type='" + type + '\'' +
                ", appraise='" + appraise + '\'' +
                ", author='" + author + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getAuthor() {
        return author;
    }

    public String getRiskValue() {
        return riskValue;
    }

    public String getId() {
        return id;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getWarnLevel() {
        return warnLevel;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getType() {
        return type;
    }

    public String getAppraise() {
        return appraise;
    }

    public String getUrl() {
        return url;
    }
}
