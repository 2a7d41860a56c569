package com.syrerix.videobilibiliplayer.model;

/**
 * The envelope of every server answer: data holds the RSA-encrypted payload (Base64), which the
 * callers decrypt with the server's public key.
 */
public class UnEncodeModel {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
