/*
 * Holds app-wide switches: video filtering on, a preload count of five, and two base URLs, with
 * getDomain always returning the release one.
 */
package com.syrerix.videobilibiliplayer.config;

public class AppConfig{
    //是否开启过滤视频
    public static final boolean isFilterLookVideo = true;
    //视频预加载数目
    public static final int PreLoadNum = 5;

    public static final String ReleaseUrl = "https://api.video-service.example/v2/";
    public static final String BetaUrl = "https://beta-app.beta-service.example/v2/";
    public static String getDomain() {
        return ReleaseUrl;
    }
}
