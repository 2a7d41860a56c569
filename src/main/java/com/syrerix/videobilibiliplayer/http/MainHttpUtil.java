/*
 * Keeps a static base URL that can be changed, and sends the ad config request. getConfig issues
 * an OkGo GET to the AppConfig domain plus "config" with five query parameters. It passes the
 * response to the given HttpCallback, which parses it as an ADConfigBean.
 */
package com.syrerix.videobilibiliplayer.http;

import com.lzy.okgo.OkGo;
import com.syrerix.videobilibiliplayer.config.AppConfig;
import com.syrerix.videobilibiliplayer.constant.HttpUrlConstants;
import com.syrerix.videobilibiliplayer.model.ADConfigBean;

public class MainHttpUtil {

    /**
     * Set from HttpUrlConstants once, when the class loads. setHttpUrl replaces it for every later
     * caller of getHttpUrl.
     */
    private static String HttpUrl = HttpUrlConstants.getHttpUrl();

    public static String getHttpUrl() {
        return HttpUrl;
    }

    public static void setHttpUrl(String httpUrl) {
        HttpUrl = httpUrl;
    }

    public static void getConfig(String device_id, String action, String position, String channel, String appname, HttpCallback<ADConfigBean> callback) {
        OkGo.<ADConfigBean>get(AppConfig.getDomain() + "config")
                .params("device_id", device_id, new boolean[0])
                .params("action", action, new boolean[0])
                .params("position", position, new boolean[0])
                .params("channel", channel, new boolean[0])
                .params("appname", appname, new boolean[0])
                .execute(callback);
    }
}
