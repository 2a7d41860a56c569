package com.fh.wifisecretary.model;

/**
 * One step of a permission guide: its text and a picture of the settings screen (-1: none).
 */
public class GuidePermissionModel {
    private final int src;
    private final String msg;

    public GuidePermissionModel(int src, String msg) {
        this.src = src;
        this.msg = msg;
    }

    public int getSrc() {
        return src;
    }

    public String getMsg() {
        return msg;
    }
}
