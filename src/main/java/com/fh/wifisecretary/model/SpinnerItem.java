package com.fh.wifisecretary.model;

/**
 * A content channel: its display name and the channel id the content SDK is asked for.
 */
public class SpinnerItem {
    private final String name;
    private final int id;

    public SpinnerItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
