/*
 * Holds a list of LookVideoModel set at construction. The getter and setter store and return the
 * same reference without copying it.
 */
package com.syrerix.videobilibiliplayer.model;

import java.util.List;

public class LookVideoModelResults {

    private List<LookVideoModel> list;

    public LookVideoModelResults(List<LookVideoModel> list) {
        this.list = list;
    }

    public List<LookVideoModel> getList() {
        return list;
    }

    public void setList(List<LookVideoModel> list) {
        this.list = list;
    }
}
