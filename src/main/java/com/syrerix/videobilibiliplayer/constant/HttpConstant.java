/*
 * Global debug flag, volatile so a change made on one thread is seen by all.
 */
package com.syrerix.videobilibiliplayer.constant;

public class HttpConstant {

    //debug模式
    public static volatile boolean DEBUG_STATUS = true;

}
