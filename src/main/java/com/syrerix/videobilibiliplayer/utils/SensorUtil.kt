/*
 * Wraps the Sensors Data analytics SDK in static helpers. init starts the SDK with a fixed server
 * URL and registers the channel as a super property. Each track helper builds a JSONObject of
 * properties and sends it under an event name, which is often one of the constants in the
 * companion. The tracking helpers all go through SensorsDataAPI.sharedInstance(), the instance
 * that init starts. Each helper wraps its work in try/catch and only prints the stack trace of
 * what it catches.
 */
package com.syrerix.videobilibiliplayer.utils

import android.content.Context

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

/**
 * All members live in the companion object, so callers use them as SensorUtil.init(...) or
 * SensorUtil.trackTab(...) with no instance.
 */
class SensorUtil {
    companion object {
        /**
         * The constant's value, not its name, is what reaches SensorsDataAPI.track; for example,
         * VIDEO_PLAY_COMPLETE sends videoPlayDone.
         */
        const val AVATAR_CLICK = "avatarClick"  //头像
        const val LIKE_CLICK = "likeClick"  //点赞
        const val SHARE_CLICK = "shareClick" //分享
        const val COMMENT_CLICK = "commentClick"  //评论

        const val VIDEO_PLAY = "videoPlay"  //播放
        const val VIDEO_PLAY_COMPLETE = "videoPlayDone"  //播放完成

        /**
         * AD_REQUEST and AD_REQUEST_SUCCESS are special-cased in trackAdCustom, which leaves ad_id
         * out for these two.
         */
        const val AD_REQUEST = "adRequest"
        const val AD_REQUEST_SUCCESS = "adRequestSuccess"
        const val AD_SHOW = "adshow"
        const val AD_CLICK = "adclick"

        /**
         * The VIP and blur dialog names fit trackVipState, which sends whatever event name it is
         * given with an empty property object.
         */
        const val VIP_DIALOG_SHOW = "vipDialogShow"
        const val VIP_DIALOG_CLICK =  "vipDialogClick"
        const val  VIP_DIALOG_REWARD= "vipDialogReward"
        const val  VIP_DIALOG_FAILED= "vipRewardFailed"

        const val BLUR_DIALOG_SHOW = "blurDialogShow"
        const val BLUR_DIALOG_CLICK =  "blurDialogClick"
        const val BLUR_DIALOG_REWARD =  "blurDialogReward"
        const val BLUR_DIALOG_FAILED =  "blurDialogFailed"


        /**
         * 初始化神策
         * @param channel
         * @param context
         */
        fun init(channel: String, context: Context) {
            val SENSOR_URL = "https://sa.analytics.example/sa.gif?project=newtg&remark="
            // The server URL is the base with the remark value online appended, so the project and
            // remark both travel as query parameters.
            var SAP_URL = SENSOR_URL

            // 现网地址
            SAP_URL += "online"

            val saConfigOptions = SAConfigOptions(SAP_URL)
            //设置全埋点（事件类型位掩码）
            saConfigOptions.setAutoTrackEventType(11).enableLog(true)

            // The SDK has to be started here before registerSuperProperties below, because that
            // call goes through the shared instance this sets up.
            SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)

            //统一公参
            try {
                val properties1 = JSONObject()
                // channel becomes a super property, so it is attached to every event tracked after
                // this point, including those from the helpers below.
                properties1.put("channel", channel)
                SensorsDataAPI.sharedInstance().registerSuperProperties(properties1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 激活事件
         */
        fun trackAppInstall() {
            try {
                val properties: JSONObject = JSONObject()
                // Sends the install event with an empty property object, so only the super
                // properties such as channel go along with it.
                SensorsDataAPI.sharedInstance()
                    .trackAppInstall(properties)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * 广告
         */
        fun trackAdCustom(event: String,adId: String?, adPosition: String) {
            try {
                val jsonObject: JSONObject = JSONObject()
                // For the two request events the adId argument is ignored. trackAdCustom(AD_SHOW,
                // "x", "feed") sends both keys, while AD_REQUEST sends only ad_position. A null
                // adId also leaves ad_id out, since JSONObject.put with null removes the key.
                if (event!= AD_REQUEST && event != AD_REQUEST_SUCCESS){
                    jsonObject.put("ad_id", adId)
                }
                jsonObject.put("ad_position", adPosition)
                SensorsDataAPI.sharedInstance().track(event, jsonObject)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * 埋点 tab出现
         */
        fun trackTab(channelName: String?) {
            try {
                val jsonObject: JSONObject = JSONObject()
                // A null channelName leaves channel_name out, because JSONObject.put with a null
                // value removes the key rather than storing null.
                jsonObject.put("channel_name", channelName)
                SensorsDataAPI.sharedInstance().track("tabShow", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 埋点 播放相关
         */
        fun trackVideoPlay(
            event: String?,
            contentId: String?,
            contentName: String?,
            channelName: String?,
            author_id: String?,
            author_name: String?
        ) {
            try {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("content_id", contentId)
                jsonObject.put("content_id",contentId)
                jsonObject.put("content_name", contentName)
                jsonObject.put("channel_name", channelName)
                jsonObject.put("author_id", author_id)
                jsonObject.put("author_name", author_name)
                SensorsDataAPI.sharedInstance().track(event, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


        /**
         * Takes the event name as the last argument, unlike trackVideoPlay, but sends the same
         * five content keys; a null in any of them drops that key.
         */
        fun trackVideoStateClick(
            content_id: String?,
            content_name: String?,
            channel_name: String?,
            author_id: String?,
            author_name: String?,
            event: String?
        ) {
            try {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("content_id", content_id)
                jsonObject.put("content_name", content_name)
                jsonObject.put("channel_name", channel_name)
                jsonObject.put("author_id", author_id)
                jsonObject.put("author_name", author_name)
                SensorsDataAPI.sharedInstance().track(event, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * 埋点 vip
         */
        fun trackVipState(
            event: String?
        ) {
            // Sends only the event name: the object stays empty, so no event-specific properties
            // go with it.
            try {
                val jsonObject: JSONObject = JSONObject()
                SensorsDataAPI.sharedInstance().track(event, jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }
}
