package com.fenrolio.yc.mvp.model.vip;

/**
 * One industry of the profile's choice list.
 */
public class IndustryList {
    public int id;
    public String name;
    public int state;//0：未选中，1：选中

    public IndustryList(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
