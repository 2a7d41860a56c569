/*
 * Mutable static ad identifiers and the app display name read by the ad code.
 */
package com.fh.wifisecretary.utils;

public class AdConfig {
    public static String POSID_CONTENT = "YOUR_POS_ID";
    public static String XM_APPID = "YOUR_XM_APP_ID";
    public static String XM_APPNAME="WiFi小秘书";
}
