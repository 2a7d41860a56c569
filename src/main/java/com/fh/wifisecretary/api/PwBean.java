/*
 * Carries one password string through a getter and setter.
 */
package com.fh.wifisecretary.api;

public class PwBean {

    String pwd;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }


}
