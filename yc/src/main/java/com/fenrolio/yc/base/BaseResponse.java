package com.fenrolio.yc.base;

/**
 * The server's envelope: status 1 is success, 2 an invalid session, anything else a failure
 * explained by message. newCount counts the items that are new since the last look.
 */
public class BaseResponse<T> {
    public int status;
    public String message;
    public T data;
    public int newCount;

    public String getMessage() {
        return message;
    }
}
