/*
 * Defines the action strings reported with tracking events: ad request, load, show, impression,
 * click, skip and close steps, app activation and foreground or background changes, and app
 * download and install outcomes. Each constant is a plain string, so a report is keyed by its text
 * value rather than by the field name.
 */
package com.syrerix.videobilibiliplayer.constant;

/**
 * 广告埋点数据  操作action
 */

public class PointAction {
    public static final String ad_request = "ad_request";            //广告请求
    public static final String ad_load_start = "ad_load_start";      //广告数据开始请求
    /**
     * ad_request_fail has no inline note; it is a separate string from ad_load_fail, which marks a
     * failed ad data request.
     */
    public static final String ad_request_fail = "ad_request_fail";

    public static final String ad_load_success = "ad_load_success";  // 广告数据请求成功
    public static final String ad_load_fail = "ad_load_fail";        //广告数据请求失败
    public static final String ad_empty = "ad_empty";               //广告请求空数据
    public static final String ad_show_start = "ad_show_start";      //广告展示
    public static final String ad_show_fail = "ad_show_fail";        //广告展示失败

    /**
     * ad_impression and ad_impression_valid are separate strings, so code that counts impressions
     * must choose which one it matches.
     */
    public static final String ad_impression = "ad_impression";         //广告真正展示
    public static final String ad_impression_valid = "ad_impression_valid";   //广告真正展示
    public static final String ad_click = "ad_click";                //广告点击
    public static final String ad_click_skip = "ad_click_skip";      //跳过广告
    public static final String ad_close = "ad_close";                //关闭广告

    public static final String activate_app = "activate_app";  //激活应用
    public static final String start_app = "start_app";  //打开应用
    public static final String enter_foreground = "enter_foreground";  //进入前台
    public static final String enter_background = "enter_background";  //进入后台

    // 下载相关操作
    public static final String download_app_start = "download_app_start";        //开始下载
    public static final String download_app_finish = "download_app_finish";      //下载完成
    public static final String install_app_fail = "install_app_fail";        //安装失败
    public static final String install_app_finish = "install_app_finish";    //安装完成


    //错误的广告位
    public static final String ad_space_error = "space_error";   //广告位校验失败

}
