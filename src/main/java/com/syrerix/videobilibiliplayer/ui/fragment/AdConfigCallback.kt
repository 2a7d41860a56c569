/*
 * Loads the comment-panel ad of a feed fragment from an OkHttp response and binds it to that
 * fragment's ad views. The private primary constructor takes lambdas that read the views and read
 * or write the ad model, and the four public constructors build these lambdas for each fragment
 * type, so the rest of the class works against any of them. A failed call, a 201 code or an
 * exception while reading, decrypting or parsing hides the ad layout. Otherwise the decoded model
 * is stored on the fragment, a show event is reported, the views are filled on the UI thread, and
 * a click listener reports clicks and opens the ad's target.
 */
package com.syrerix.videobilibiliplayer.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.UnEncodeModel
import com.syrerix.videobilibiliplayer.network.HttpPost
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The comment-panel ad (position 5) of a feed tab: FeedGx1, FeedXq1, FeedYs1 or FeedYz. Each
 * constructor hands over its fragment's ad views and adModel, read below as fragment.binding and
 * fragment.adModel.
 */
internal class AdConfigCallback private constructor(
    private val fragment: Fragment,
    private val position: String,
    private val deviceId: String,
    private val views: () -> AdViews?,
    private val getAd: () -> ADConfigBean?,
    private val setAd: (ADConfigBean?) -> Unit
) : Callback {

    /**
     * Each lambda reads the fragment's binding or adModel each time it is called, not once at
     * construction, so a binding that has gone null yields a null AdViews and the callers' safe
     * calls skip the views.
     */
    constructor(fragment: FeedGx1Fragment, position: String, deviceId: String) : this(fragment, position, deviceId,
        { fragment.binding?.let { AdViews(it.adLayout, it.adTitle, it.adImage, it.adContent) } },
        { fragment.adModel }, { fragment.adModel = it })

    constructor(fragment: FeedXq1Fragment, position: String, deviceId: String) : this(fragment, position, deviceId,
        { fragment.binding?.let { AdViews(it.adLayout, it.adTitle, it.adImage, it.adContent) } },
        { fragment.adModel }, { fragment.adModel = it })

    constructor(fragment: FeedYs1Fragment, position: String, deviceId: String) : this(fragment, position, deviceId,
        { fragment.binding?.let { AdViews(it.adLayout, it.adTitle, it.adImage, it.adContent) } },
        { fragment.adModel }, { fragment.adModel = it })

    /**
     * Here binding is read with a plain let instead of a safe call, so this lambda always builds
     * an AdViews from whatever binding returns.
     */
    constructor(fragment: FeedYzFragment, position: String, deviceId: String) : this(fragment, position, deviceId,
        { fragment.binding.let { AdViews(it.adLayout, it.adTitle, it.adImage, it.adContent) } },
        { fragment.adModel }, { fragment.adModel = it })

    /** The ad views of a feed fragment's comment panel. */
    class AdViews(val adLayout: View, val adTitle: TextView, val adImage: ImageView, val adContent: TextView)

    /**
     * The receiver is not used: the getter always calls views(), so fragment.binding inside this
     * class means the views of the constructor's fragment.
     */
    private val Fragment.binding: AdViews? get() = views()

    /**
     * As with binding, the receiver is ignored, and reads and writes go through getAd and setAd to
     * the wrapped fragment's own adModel field.
     */
    private var Fragment.adModel: ADConfigBean?
        get() = getAd()
        set(value) = setAd(value)

    /**
     * OkHttp calls this off the main thread, so hiding goes through hideAd, which posts to the UI
     * thread.
     */
    override fun onFailure(call: Call, e: IOException) {
        // 请求失败时的处理
        Log.d("CommentDialog", "onFailure: ")
        hideAd()
    }

    private fun hideAd() {
        // If the fragment is detached, activity is null and nothing is hidden.
        fragment.activity?.runOnUiThread { fragment.binding?.adLayout?.visibility = View.GONE }
    }

    override fun onResponse(call: Call, response: Response) {
        // 收到广告配置响应
        SensorsDataUtil.trackAdRequestSuccess(position)
        val gson = Gson()
        try {
            // The body can be read only once. A null body throws here, and the outer catch hides
            // the ad layout.
            val json: String = response.body!!.string()
            val unEncodeModel = gson.fromJson(json, UnEncodeModel::class.java)
            // 201 is the only code checked; any other code goes on to decryption.
            if (unEncodeModel.code == 201) {
                // 返回码201时隐藏广告
                fragment.activity?.runOnUiThread {
                    fragment.binding?.adLayout?.visibility = View.GONE
                }
            } else {
                // 解密广告数据
                val jsonData = RSAUtils.decryptByPublicKey(
                    unEncodeModel.data,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                )
                // The decrypted text is wrapped as the value of an unquoted data key, which Gson's
                // lenient string parsing accepts. For example, a decrypted {"app":{...}} becomes
                // {data:{"app":{...}}} and fills ADConfigBean.data.
                val fullJsonData = "{data:$jsonData}"
                // The model is stored from the network thread before the UI runnable reads it back
                // through getAd.
                fragment.adModel = gson.fromJson(fullJsonData, ADConfigBean::class.java)

                // requireActivity throws when the fragment is detached, and the outer catch
                // handles that. Code inside this runnable runs later on the UI thread, so that
                // try/catch does not cover it.
                fragment.requireActivity().runOnUiThread {
                    if (fragment.adModel == null || fragment.adModel?.data == null) {
                        fragment.binding!!.adLayout.visibility = View.GONE
                    } else {
                        // 广告展示上报
                        HttpPost().adPost(
                            "show",
                            deviceId,
                            fragment.adModel!!.data.app.adid
                        )
                        // "5" is the position value this panel reports for its show and click
                        // events.
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                            "adshow",
                            fragment.adModel!!.data.app.adid,
                            "5",
                            fragment.context
                        )

                        // 设置广告标题
                        var title = fragment.adModel!!.data.app.title
                        // An empty or null title leaves whatever text the title view already had.
                        if (!TextUtils.isEmpty(title)) {
                            if (title.contains("{{appname}}")) {
                                // For example, "Try {{appname}} today" becomes "Try " plus the
                                // app_name string plus " today".
                                title = title.replace(
                                    "{{appname}}",
                                    fragment.getString(R.string.app_name)
                                )
                            }
                            fragment.binding!!.adTitle.setText(title)
                        }

                        // 设置广告图标
                        if (fragment.adModel!!.data.app.local_icon == 1) {
                            fragment.binding!!.adImage.setImageResource(R.drawable.icon_tiktok)
                        } else {
                            Glide.with(fragment.requireContext())
                                .load(Uri.parse(fragment.adModel!!.data.app.icon))
                                .fitCenter()
                                .into(fragment.binding!!.adImage)
                        }

                        // 设置广告内容
                        if (!TextUtils.isEmpty(fragment.adModel!!.data.app.desc)) {
                            // As with the title, an empty description keeps the previous text.
                            fragment.binding!!.adContent.text = fragment.adModel!!.data.app.desc
                        }

                        // 设置广告点击事件
                        fragment.binding!!.adLayout.setOnClickListener(object : View.OnClickListener {
                            // adModel is read when the click happens, not when the listener is
                            // set, so a later response that replaces the model changes what a
                            // click reports and opens.
                            override fun onClick(v: View?) {
                                // 如果广告模型不为空
                                if (fragment.adModel != null) {
                                    // This catches errors such as ActivityNotFoundException when
                                    // no app handles the URL. The click tracking at the end of the
                                    // block is then skipped.
                                    try {
                                        // 通过HTTP POST上报广告点击事件
                                        HttpPost().adPost(
                                            "click",
                                            deviceId,
                                            fragment.adModel!!.data.app.adid
                                        )

                                        // 如果目标类型为1
                                        if (fragment.adModel!!.data.app.target_type == "1") {
                                            // 创建一个新的LandingFragment实例并设置相关参数
                                            val landingFragment = LandingFragment()
                                            val bundle = Bundle()
                                            bundle.putString("appLogoUrl", fragment.adModel!!.data.app.icon)
                                            bundle.putString("coverImage", "")
                                            // This is the same placeholder substitution as the
                                            // title view, but it reads the string through
                                            // fragment.context.
                                            val appName = if (fragment.adModel!!.data.app.title.contains("{{appname}}")) {
                                                fragment.adModel!!.data.app.title.replace("{{appname}}", fragment.context!!.getString(R.string.app_name))
                                            } else {
                                                fragment.adModel!!.data.app.title
                                            }
                                            bundle.putString("appName", appName)
                                            bundle.putString("appDescribe", fragment.adModel!!.data.app.desc)
                                            bundle.putString("appDownloadUrl", fragment.adModel!!.data.app.url)
                                            bundle.putString("appId", fragment.adModel!!.data.app.app_id)
                                            bundle.putInt("localIcon", fragment.adModel!!.data.app.local_icon)
                                            bundle.putInt("width", 0)
                                            bundle.putInt("height", 0)
                                            landingFragment.arguments = bundle

                                            // 开启一个新的Fragment
                                            val manager = fragment.requireActivity().supportFragmentManager
                                            val fragmentTransaction = manager.beginTransaction()
                                            // The fragment is added by tag alone, with no
                                            // container view id.
                                            fragmentTransaction.add(landingFragment, "LandingFragment")
                                            // The commit is still allowed after the activity's
                                            // state has been saved, though the transaction can
                                            // then be lost when the state is restored.
                                            fragmentTransaction.commitAllowingStateLoss()
                                        } else {
                                            // 如果目标类型不为1，跳转到指定的URL
                                            val intent = Intent()
                                            // This string equals Intent.ACTION_VIEW.
                                            intent.action = "android.intent.action.VIEW"
                                            intent.data = Uri.parse(fragment.adModel!!.data.app.url)
                                            fragment.startActivity(intent)
                                        }

                                        // 发送广告点击事件
                                        SensorsDataUtil.trackAppCustom(
                                            ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                                            "adclick",
                                            fragment.adModel!!.data.app.adid,
                                            "5",
                                            fragment.context
                                        )
                                    } catch (e: Exception) {
                                        // 如果发生异常，打印错误信息
                                        e.printStackTrace()
                                    }
                                }
                                // This runs on every click, whether or not a model exists or an
                                // exception was caught.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            }
                        })
                    }
                }
            }
        } catch (e: Exception) {
            // Parse, decrypt and view errors all end here, and the ad layout is hidden.
            e.printStackTrace()
            // Hiding also applies when requireActivity threw on a detached fragment, but hideAd
            // then finds no activity and does nothing.
            hideAd()
        }
    }
}
