package com.fh.wifisecretary.model;

/**
 * A row of the permission repair list: icon, title, why it is needed, the permission key it opens
 * (FixPermissionActivity's keys) and whether it still needs repair.
 */
public class PermissionModel {
    private final int src;
    private final String title;
    private final String msg;
    private final String permission;
    private final boolean enable;

    /** A granted permission: nothing to open. */
    public PermissionModel(int src, String title, String msg, boolean enable) {
        this(src, title, msg, "", enable);
    }

    public PermissionModel(int src, String title, String msg, String permission, boolean enable) {
        this.src = src;
        this.title = title;
        this.msg = msg;
        this.permission = permission;
        this.enable = enable;
    }

    public int getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isEnable() {
        return enable;
    }
}
