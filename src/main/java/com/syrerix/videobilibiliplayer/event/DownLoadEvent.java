/*
 * Carries one int, num, which is read and written through its getter and setter.
 */
package com.syrerix.videobilibiliplayer.event;

public class DownLoadEvent {
    int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
