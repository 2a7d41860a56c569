package com.fh.wifisecretary.model;

/**
 * The device's user at the app's server: its coins and its last login (seconds).
 */
public class UserBean {
    private String device_id;
    private double total_coin;
    private String last_login_time;

    public double getTotal_coin() {
        return total_coin;
    }

    public String getLast_login_time() {
        return last_login_time;
    }
}
