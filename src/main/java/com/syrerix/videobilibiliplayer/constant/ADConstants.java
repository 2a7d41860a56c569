/*
 * Lists ad slot codes as strings and decides from the local clock hour whether isShowThirdAdView
 * returns true.
 */
package com.syrerix.videobilibiliplayer.constant;

import java.util.Calendar;

/**
 * 广告常量
 */

public class ADConstants {
    //广告位编码
    public static final String AD_POSTION_BANNER = "1";  //banner
    public static final String AD_POSTION_SPLASH = "2";  //开屏
    public static final String AD_POSTION_INTER = "3";  //插屏
    public static final String AD_POSTION_FEED = "4";     //信息流
    public static final String AD_POSITION_LIVE = "7";    //直播
    public static final String AD_POSTION_COMMENT = "5"; //视频评论
    public static final String AD_POSTION_PERSON = "6"; //个人页面
    public static final String AD_POSTION_NEW_BANNER = "8";  //新的单个banner
    public static final String AD_POSTION_NEW_INTER = "9";  //新的单个插屏

    /**
     * Reads the current hour in the default time zone and returns true from 08:00 through 21:59;
     * at 21:30 the hour is 21, so true, and at 22:05 it is 22, so false.
     */
    public static boolean isShowThirdAdView(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 8 && hour <= 21){
            return true;
        }
        return false;
    }
}
