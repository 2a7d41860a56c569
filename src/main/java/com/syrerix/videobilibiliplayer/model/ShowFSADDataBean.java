/*
 * Carries a single int field, fx_sdk, which is read and written through accessors and printed by
 * toString.
 */
package com.syrerix.videobilibiliplayer.model;

public class ShowFSADDataBean {

    private int fx_sdk;

    public int getFx_sdk() {
        return fx_sdk;
    }

    public void setFx_sdk(int fx_sdk) {
        this.fx_sdk = fx_sdk;
    }

    @Override
    public String toString() {
        return "ShowFSADDataBean{" +
                "fx_sdk=" + fx_sdk +
                '}';
    }
}
