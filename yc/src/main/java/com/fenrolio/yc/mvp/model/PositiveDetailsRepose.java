/*
 * Pairs positive-result news items with a DTo that holds source and author lists. toString embeds
 * the toString output of both.
 */
package com.fenrolio.yc.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PositiveDetailsRepose implements Serializable{
    public ArrayList<DangerListEntity> news;//Array[DangerListEntity]否
    public DTo dto;

    @Override
    public String toString() {
        return "PositiveDetailsRepose{" +
                "news=" + news +
                ", dto=" + dto +
                '}';
    }

    public ArrayList<DangerListEntity> getNews() {
        return news;
    }

    public DTo getDto() {
        return dto;
    }

}
