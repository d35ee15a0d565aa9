/*
 * Holds one legal-data row: id, title, publish date, summary, source URL and a type code. The note
 * gives the codes as 1 law, 2 regulation, 3 policy.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @overview 数据列表item实体
 */

public class DataListEntity implements Serializable{

    //    id	法规链接id
    //    title	法规标题
    //    publishDate	创建时间
    //    content	法规简介
    //    url	原文链接地址
    //    type	数据类型 1法律：2法规，3政策
    public String id;
    public String title;
    public String publishDate;
    public String content;
    public String url;
    /**
     * Stored as a String, so type codes are compared as text, e.g. "2".equals(type) for a
     * regulation.
     */
    public String type;

    @Override
    public String toString() {
        // Logs only title, date, content and type; id and url do not appear in the output.
        return "DataListEntity{" +
                "title='" + title + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
