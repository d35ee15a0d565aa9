/*
 * Wraps a search result as a total count plus a list of DangerListEntity items.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @overview 搜索的实体结果
 */

public class SearchResultListRepose implements Serializable {

    //    total	Int	否	总数
    //    data	Array[DangerListEntity]	否	事件
    public int total;
    public ArrayList<DangerListEntity> data;

    @Override
    public String toString() {
        return "DangerListRepose{" +
                "total=" + total +
                ", data=" + data +
                '}';
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the data list, under the same getter name that DangerListRepose uses for its
     * warnData list.
     */
    public ArrayList<DangerListEntity> getWarnData() {
        return data;
    }


}
