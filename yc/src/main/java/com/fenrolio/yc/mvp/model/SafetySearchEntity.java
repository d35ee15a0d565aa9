/*
 * Holds search state: test count, progress id, date, keywords, ids and an exit flag.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @describe:搜索数据实体
 */
public class SafetySearchEntity implements Serializable{

    /**
     * Starts as true, while the other fields default to 0 or null.
     */
    public boolean canTest = true;
    public int testNum;//测评次数
    public int proRealId;//进度id
    public long date;
    public String keyWords;
    public String id;
    public String userId;
    public int exited;
}
