package com.syrerix.videobilibiliplayer.model;

import java.io.Serializable;

/**
 * One record of the coin detail list: what was earned (title), how many coins and when.
 */
public class DetailedEntity implements Serializable {
    private String title;
    private String coin;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
