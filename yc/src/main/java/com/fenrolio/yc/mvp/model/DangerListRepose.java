/*
 * Wraps warning results as an overall total count plus a list of DangerListEntity items in
 * warnData.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DangerListRepose implements Serializable{
    //    total	Int	否	总数
    //    warnData	Array[DangerListEntity]	否	事件
    public int total;
    /**
     * Nothing links this list's size to total; each value is set on its own.
     */
    public ArrayList<DangerListEntity> warnData;

    @Override
    public String toString() {
        return "DangerListRepose{" +
                "total=" + total +
                ", warnData=" + warnData +
                '}';
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<DangerListEntity> getWarnData() {
        return warnData;
    }
}
