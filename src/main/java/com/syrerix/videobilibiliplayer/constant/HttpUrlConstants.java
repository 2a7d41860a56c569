/*
 * Holds two base URLs set at runtime: HttpUrl is a public field assigned directly, and the static
 * URL changes only through setHttpStaticUrl.
 */
package com.syrerix.videobilibiliplayer.constant;

public class HttpUrlConstants {

    public static String HttpUrl = "";
    private static String HttpStaticUrl = "";
    public static String getHttpUrl(){
        return HttpUrl;
    }
    public static String getHttpStaticUrl(){
        return HttpStaticUrl;
    }
    public static void setHttpStaticUrl(String url){
        HttpStaticUrl = url;
    }



}
