package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:测评风险详情新闻集合实体
 */

public class TestReportNewsEntity implements Serializable {


    /**
     * Serializable, so it can sit in TestReportEntity.personalRiskData when that report is
     * serialized.
     */
    public String title;  //新闻标题
    public String id;  //新闻id
    public String publishDate; //发布时间
    public String sourceName; //来源

    public float riskValue; // 风险值, 保二位小数
    /**
     * A String code, so compare it as text.
     */
    public String warnLevel; //舆情分析图标标识  0 1 2 3  看情况来显示 失败 或者 成功  还有 加载中图片

    public String warnLabel;  //预警标签
    public String appraise;    //情感正面负面中性
    public String author;
    public String url; //原文Url

    public float heat; //热度值

}
