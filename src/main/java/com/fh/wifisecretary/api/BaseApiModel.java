package com.fh.wifisecretary.api;

/**
 * The server's answer envelope: code 200 means ok, otherwise msg says why.
 */
public class BaseApiModel<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
