package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:登录返回实体类
 */

public class LoginEntity implements Serializable{

    public String uid;
    public String mobilephone;
    public String token;
    public String userId;
    /**
     * Per the notes, testNum includes extraTestNum: testNum 10 with extraTestNum 3 leaves 7
     * regular tests.
     */
    public int testNum;//	Int	总得测评次数（包含测评码的）
    public int extraTestNum;//	Int	测评码的总次数
    public int usedTest;//	Int	已用次数
    public int userType;//	Int	账户类型：0-个人 ，1-机构 ，2-VIP用户
    public int autoPay;//	Int	是否自动续费：0-否 1-是
    public int extraNum;//	Int	可用次数
    public String id;//	String	会员试用信息
    public String endTime;//	String	结束时间
    public String startTime;//	String	开始时间
    /**
     * industry holds "0", "1" or "2" as text, while userType and autoPay are ints.
     */
    public String industry;//	行业： 0 其他，1 媒体，2 舆情监测
    public String company;//	String	公司
    public String position;//	String	职位
    public String name;

    public String nickName;//昵称

    @Override
    public String toString() {
        // Includes token, so logging this object writes the token to the log.
        return "LoginEntity{" +
                "uid='" + uid + '\'' +
                ", mobilephone='" + mobilephone + '\'' +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", testNum=" + testNum +
                ", userType=" + userType +
                '}';
    }

    public String getUid() {
        return uid;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getTestNum() {
        return testNum;
    }

    public int getUserType() {
        return userType;
    }
}
