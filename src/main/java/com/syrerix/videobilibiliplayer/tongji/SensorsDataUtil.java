/*
 * Static helpers that send analytics events through the shared SensorsDataAPI instance. Each
 * builds a fresh JSONObject of string properties and passes it with an event name, either fixed
 * here (tabShow, adRequest, adRequestSuccess, videoPlayDone) or supplied by the caller. Failures
 * are only printed, so callers never see an exception from building the JSON; which other
 * exceptions are caught differs per method.
 */
package com.syrerix.videobilibiliplayer.tongji;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataUtil {

    /**
     * Event-name strings for callers; no helper in this class reads them, so the event recorded is
     * whatever name the caller passes as eventName or type.
     */
    public static final String commentClick = "commentClick";//        评论子项点击
    public static final String likeClick = "likeClick";//        点赞
    public static final String shareClick = "shareClick";//        分享



    public static final String adclick = "adclick";//        广告点击
    public static final String adshow = "adshow";//        广告展示

    public static final String avatarClick = "avatarClick";//        头像点击

    public static void trackAppInstall(final String channel, Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The install event goes out with an empty property object; this method and trackTab
            // catch every Exception, so runtime failures from the SDK are swallowed too.
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 可以自定义标签
     *
     * @param channel
     * @param eventName 统计标签
     * @param context
     */
    public static void trackAppCustom(final String channel, String eventName, final String ad_id, final String ad_position, Context context) {
        // Only JSONException is caught here, so a runtime exception from the SDK call reaches the
        // caller. A null argument drops that key, because JSONObject.put with a null value removes
        // the mapping.
        try {
            JSONObject properties = new JSONObject();
            properties.put("channel", channel);
            properties.put("ad_id", ad_id);
            properties.put("ad_position", ad_position);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackTab(String name) {
        try {
            JSONObject properties = new JSONObject();
            // Sends the fixed event name tabShow with an empty property object.
            SensorsDataAPI.sharedInstance().track("tabShow", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackAdRequest(String ad_position) {
        try {
            JSONObject properties = new JSONObject();
            // Example: trackAdRequest with position banner records event adRequest with properties
            // {"ad_position":"banner"}; trackAdRequestSuccess builds the same shape under
            // adRequestSuccess.
            properties.put("ad_position", ad_position);
            SensorsDataAPI.sharedInstance().track("adRequest", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void trackAdRequestSuccess(String ad_position) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ad_position", ad_position);
            SensorsDataAPI.sharedInstance().track("adRequestSuccess", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //视频点击
    public static void trackVideoClick(String content_id, String content_name, String channel_name, String author_id, String author_name, String type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("content_id", content_id);
            properties.put("content_name", content_name);
            properties.put("channel_name", channel_name);
            properties.put("author_id", author_id);
            properties.put("author_name", author_name);
            // Unlike the ad helpers, the event name comes from type, and the five content and
            // author fields form the properties; trackVideoPlay sends the same keys under the name
            // in videoplay.
            SensorsDataAPI.sharedInstance().track(type, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @内容：视频详情进入
     */
    public static void trackVideoPlay(String videoplay, String content_id, String content_name, String channel_name, String author_id, String author_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("content_id", content_id);
            properties.put("content_id", content_id);
            properties.put("content_name", content_name);
            properties.put("channel_name", channel_name);
            properties.put("author_id", author_id);
            properties.put("author_name", author_name);
            SensorsDataAPI.sharedInstance().track(videoplay, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @内容：视频播放完成
     */
    public static void trackVideoComplete(String content_id, String content_name, String channel_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("content_id", content_id);
            properties.put("content_name", content_name);
            properties.put("channel_name", channel_name);
            // Completion carries only the content and channel fields, without author data, under
            // the fixed name videoPlayDone.
            SensorsDataAPI.sharedInstance().track("videoPlayDone", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
