package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * One row of the user's message list.
 */
public class MessageListEntity implements Serializable {
    public String id;
    public String title;
    public String message;
    public String createTime;
    /**
     * Local tick state of the manage mode; neither sent nor stored.
     */
    private transient boolean chooseIndex;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean getChooseIndex() {
        return chooseIndex;
    }

    public void setChooseIndex(boolean chooseIndex) {
        this.chooseIndex = chooseIndex;
    }
}
