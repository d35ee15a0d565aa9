package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @overview 预警详情实体
 */

public class DangerDetailEntity implements Serializable{
    //id	Long	否	新闻链接id
    //title	String	否	新闻标题
    //publishDate	String	否	创建时间
    //content	String	否	新闻内容
    //url	String	否	原文链接地址
    //read	Int	否	1：已查看，2：未查看
    //appraise	String	否	情感 negative：负面，positive：正面，neutral：中性
    //riskValue	String	否	风险等级
    //typeLabel	String	否	风险分类标签名
    //warnLevel	String	否	风险等级  1-高，2-中，3-低
    //author	String	否	作者名称
    public String appraise;
    /**
     * Fields stay null when the response omits them; the getters return them unchanged.
     */
    public String url;
    public String author;
    public String content;
    public String id;
    public String publishDate;
    /**
     * read is a String here but an int in DangerListEntity, so compare it as text, e.g. "1".
     */
    public String read;
    public String riskValue;
    public String title;
    public String typeLabel;
    /**
     * The notes above order warnLevel from 1 high to 3 low, while DangerListEntity documents
     * riskValue from 1 low to 3 high.
     */
    public String warnLevel;

    @Override
    public String toString() {
        // Includes the full content text, so log lines can get long.
        return "DangerDetailEntity{" +
                "appraise='" + appraise + '\'' +
                ", url='" + url + '\'' +
                ", author='" + author + '\'' +
                ", content='" + content + '\'' +
                ", id='" + id + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", read='" + read + '\'' +
                ", riskValue='" + riskValue + '\'' +
                ", title='" + title + '\'' +
                ", typeLabel='" + typeLabel + '\'' +
                ", warnLevel='" + warnLevel + '\'' +
                '}';
    }

    public String getAppraise() {
        return appraise;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getRead() {
        return read;
    }

    public String getRiskValue() {
        return riskValue;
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

}
