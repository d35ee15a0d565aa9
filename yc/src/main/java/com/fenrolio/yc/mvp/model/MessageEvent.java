/*
 * Carries an event key string with optional detail text, a level number or an arbitrary payload
 * object. Each constructor fills only its own arguments, and every other field keeps null or 0.
 */
package com.fenrolio.yc.mvp.model;

/**
 * 消息事件类
 */
public class MessageEvent{
    public String message;
    public String msgContent;
    public int leavel;
    public Object obj;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message,String msgContent) {
        this.message = message;
        this.msgContent = msgContent;
    }

    public MessageEvent(String message, String msgContent, int leavel) {
        this.message = message;
        this.msgContent = msgContent;
        this.leavel = leavel;
    }

    /**
     * Use this constructor for payload events; msgContent stays null and leavel stays 0.
     */
    public MessageEvent(String message, Object obj) {
        this.message = message;
        this.obj = obj;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
