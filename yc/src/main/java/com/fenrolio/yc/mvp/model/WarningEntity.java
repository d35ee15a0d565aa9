/*
 * Holds my and other warning task lists with a type code: 0 list, 1 and 2 add success or failure,
 * 3 and 4 delete success or failure.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;
import java.util.List;

public class WarningEntity implements Serializable{

    public List<WarnTaskBean> myList;
    public List<WarnTaskBean> otherList;
    public int type;//0 返回列表 1 添加成功 2 添加失败  3 删除成功 4 删除失败
}
