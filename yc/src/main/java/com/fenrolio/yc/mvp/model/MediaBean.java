/*
 * Holds a media name, its count and an animation flag; the constructor sets all three together.
 */
package com.fenrolio.yc.mvp.model;

public class MediaBean {

    public String mediaName;
    public int mediaCount;
    public boolean isAnim;

    public MediaBean(String mediaName, int mediaCount, boolean isAnim) {
        this.mediaName = mediaName;
        this.mediaCount = mediaCount;
        this.isAnim = isAnim;
    }
}
