/*
 * Base FrameLayout for ad views. It loads its ad config from a server, keeps the result in adInfo,
 * and handles taps on an ad. fetchAd collects a hashed device id, the channel and the app name,
 * then calls fetchAdConfig, which sends a timestamped GET with a token header through OkHttp. The
 * response's data field is RSA-decrypted and parsed into adInfo before callback.success() fires; a
 * network failure or a decoding failure calls error() instead. Subclasses supply show() and hide()
 * and may override click().
 */
package com.syrerix.videobilibiliplayer.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.privalio.sdk.baseutils.appinfo.AppInfoUtils
import com.privalio.sdk.baseutils.md5.MD5Util
import com.google.gson.Gson
import com.syrerix.videobilibiliplayer.callback.OnAdCallback
import com.syrerix.videobilibiliplayer.config.AppConfig
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.UnEncodeModel
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.ui.fragment.LandingFragment
import com.syrerix.videobilibiliplayer.utils.GenerateToken
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils
import java.io.IOException
import java.util.Calendar
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Null until a config response has been decrypted and parsed without error.
     */
    protected var adInfo: ADConfigBean.AppBean? = null

    abstract fun show()

    abstract fun hide()

    /**
     * Does nothing when adInfo is null. It tracks a click event first. For target_type "1" it
     * opens a LandingFragment built from the ad's fields; any other type opens url with a VIEW
     * intent. Any exception is caught and printed, including a failed cast when the context is not
     * an AppCompatActivity.
     */
    open fun click(adInfo: ADConfigBean.AppBean?, adPosition:String) {
        adInfo?.apply {
            try {
                SensorsDataUtil.trackAppCustom(ManifestValueUtil.getREPL_CHANNEL_NAME(context), "adclick", this.adid, "7", context)
                if (target_type == "1") {
                    val landingFragment = LandingFragment()
                    val bundle = Bundle()
                    bundle.putString("appLogoUrl", icon)
                    bundle.putString("coverImage", "")
                    bundle.putString("appName", title)
                    bundle.putString("appDescribe", desc)
                    bundle.putString("appDownloadUrl", url)
                    bundle.putString("appId", app_id)
                    bundle.putInt("localIcon", local_icon)
                    landingFragment.arguments = bundle
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .run {
                            // Added by tag with no container id, so the fragment is not placed
                            // inside any view of this layout. commitAllowingStateLoss still
                            // commits after the activity has saved its state.
                            add(landingFragment, "LandingFragment")
                            commitAllowingStateLoss()
                        }
                } else {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns at once. The result comes later through callback, because the request runs
     * asynchronously.
     */
    fun fetchAd(adPosition:String, callback: OnAdCallback?) {
        // 1. 获取设备ID
        val deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(context))
        val channelName = ManifestValueUtil.getREPL_CHANNEL_NAME(context)
        val appName = AppInfoUtils.getAppName(context)
        fetchAdConfig(deviceId, channelName, appName, adPosition, callback)
    }

    private fun fetchAdConfig(deviceId: String, channelName: String, appName: String, position: String, callback: OnAdCallback?) {
        // One timestamp is shared by the URL and the signed query string, so the token matches the
        // parameters actually sent.
        val time = System.currentTimeMillis()
        val domain = AppConfig.getDomain()
        val url =
             domain + "config?device_id=$deviceId&action=&position=$position&channel=$channelName&appname=$appName&t=$time"
        Log.e("11111111111111","url = $url")
        // Holds the same parameters as the URL, sorted alphabetically by key. The token is
        // computed from this string, so any change to the URL's parameters has to be made here
        // too.
        val queryString = "action=&appname=$appName&channel=$channelName&device_id=$deviceId&position=$position&t=$time"
        SensorsDataUtil.trackAdRequest(position)
        // 使用OkHttp发送请求
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(queryString))
            .get()
            .build()
        // OkHttp calls these methods on its own worker thread, not the main thread. Callers that
        // change views inside success() or error() need to switch threads first.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 处理请求失败的情况
                callback?.error()
            }

            override fun onResponse(call: Call, response: Response) {
                // Runs for any HTTP status, so this tracks every server reply, not only replies
                // that decode correctly.
                SensorsDataUtil.trackAdRequestSuccess(position)
                // 处理请求成功的情况
                val gson = Gson()
                val responseJson = response.body!!.string()
                try {
                    val unEncodeModel = gson.fromJson(responseJson, UnEncodeModel::class.java)
                    val data = unEncodeModel.data
                    val data1 = RSAUtils.decryptByPublicKey(data, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB")
                    // The decrypted text is inserted unquoted as the value of data, so it must be
                    // valid JSON itself. Gson's lenient parsing accepts the unquoted key.
                    val json = "{data:$data1}"
                    Log.e("11111111111111","decodeJson1 =   $json")
                    // adInfo changes only when decryption and both parses succeed. If any of them
                    // throws, error() is called instead of success().
                    adInfo = gson.fromJson(json, ADConfigBean::class.java).data.app
                    callback?.success()
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.error()
                }
            }
        })
    }

    /**
     *  谷歌广告
     */
    fun showGoogleAd(): Boolean {
        // Uses the device's local hour: hours 8 through 21 return true. For example, 21:59 gives
        // true and 22:00 gives false.
        val calendar: Calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        return hour >= 8 && hour <=21
    }
}
