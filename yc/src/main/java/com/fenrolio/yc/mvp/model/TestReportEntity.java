package com.fenrolio.yc.mvp.model;

import java.io.Serializable;
import java.util.List;

public class TestReportEntity implements Serializable{


    public String nickName;

    public long testTime; //测评时间
    //相比上次
    public String compareResult;    //相比上次,  "增加3.00&积极词，减少2.00&消极词”
    /**
     * Getters are absent, so read these public fields directly.
     */
    public List<PersonalRiskList> personalRiskList; //个人网信风险等级与占比

    public int oldRiskValue;  //相比上次风险值，"1"
    //风险状态
    public String healthStatus;  //0低风险 1中风险 2高风险

    ///风险评级信息  star_num个人信用星 (1-5) riskValue个人网信分 (1-5)
    public String riskDesc;//"riskDesc": "低风险",
    public int riskValue;//"riskValue": "2"
    public int starNum;// "starNum": "2",

    public List<EvaluateLabelEntity> positiveList;
    public List<EvaluateLabelEntity> negativeList;

    public List<EventData> eventData;

    public List<TestReportNewsEntity> personalRiskData; //个人网信风险等级与占比详情列表

    /**
     * Non-static inner class: each instance keeps a reference to its TestReportEntity, and
     * serializing it writes that object too.
     */
    public class EventData implements Serializable {

        public String newIds; //根据;切割后和ids一致, 如果一致说明是新新闻是旧的
        public int id; //数据ID
        public String eventWords; //事件摘要
        /**
         * A float here but an int in the enclosing report's riskValue.
         */
        public float riskValue; //风险值, 保二位小数
        public String eventTitle; //事件标题
        public String eventAppraise; //情感正面负面中性

        public String ids;

        public int heat;    //热度值
        public float eventHeat; //0.00:0 新闻标题右上角
        public int isNew; //是否是新的事件
        public long testTime; //测评时间: 1588826130111
        public int realId;
    }


    /**
     * Also non-static, so creating one requires an enclosing TestReportEntity instance.
     */
    public class PersonalRiskList implements Serializable {
        public String num;//个数
        public String name;//风险名称
        public int value;//风险数值
        public int isNew; //是否是新词
    }
}
