package com.syrerix.videobilibiliplayer.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.UnEncodeModel
import com.syrerix.videobilibiliplayer.network.HttpPost
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 获取广告数据的回调
 */
class AdConfigCallback internal constructor(
    private val fragment: FeedYs1Fragment,
    private val position: String,
    private val deviceId: String
) : Callback {

    /**
     * A network failure is only logged. The ad layout keeps whatever state it already had.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.d("CommentDialog", "onFailure: ")
    }

    override fun onResponse(call: Call, response: Response) {
        // Recorded before the body is read, so any HTTP response counts as a successful ad
        // request, including code 201 and bodies that later fail to parse.
        SensorsDataUtil.trackAdRequestSuccess(position)
        val gson = Gson()
        try {
            val json = response.body!!.string()
            val model = gson.fromJson(json, UnEncodeModel::class.java)
            // Code 201 means no ad is shown. The layout is hidden and nothing is decoded.
            if (model.code == 201) {
                fragment.activity?.runOnUiThread {
                    fragment.binding?.adLayout?.setVisibility(View.GONE)
                }
            } else {
                val decodeData = RSAUtils.decryptByPublicKey(
                    model.data,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                )
                // Wraps the result as the value of a "data" key so it parses into ADConfigBean.
                // The key is unquoted, which Gson's lenient default reader accepts.
                val intactData = "{data:$decodeData}"

                // 设置数据
                val model1: ADConfigBean = gson.fromJson(intactData, ADConfigBean::class.java)
                fragment.adModel = model1
                // OkHttp runs this callback off the main thread, so all view changes are posted to
                // the UI thread.
                fragment.requireActivity().runOnUiThread {
                    if (fragment.adModel?.data != null) {
                        val httpPost = HttpPost()
                        httpPost.adPost(
                            "show",
                            deviceId,
                            fragment.adModel!!.data.app.adid
                        )
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                            "adshow",
                            fragment.adModel!!.data.app.adid,
                            "5", fragment.context
                        )
                        var adTitle: String? = fragment.adModel!!.data.app.title
                        if (!TextUtils.isEmpty(adTitle)) {
                            // The "{{appname}}" placeholder is replaced with this app's own name.
                            // A title without it is shown unchanged.
                            if (adTitle!!.contains("{{appname}}")) {
                                val appName =
                                    fragment.getString(R.string.app_name)
                                adTitle = adTitle.replace("{{appname}}", appName)
                            }
                            fragment.binding!!.adTitle.text = adTitle
                        }
                        // Only a local_icon value of 1 uses the bundled drawable. Any other value
                        // loads the remote icon URL.
                        if (fragment.adModel!!.data.app.local_icon == 1) {
                            fragment.binding!!.adImage.setImageResource(R.drawable.icon_tiktok)
                        } else {
                            Glide.with(fragment.requireContext())
                                .load(Uri.parse(fragment.adModel!!.data.app.icon))
                                .fitCenter()
                                .into(fragment.binding!!.adImage)
                        }
                        if (!TextUtils.isEmpty(fragment.adModel!!.data.app.desc)) {
                            fragment.binding!!.adContent.text = fragment.adModel!!.data.app.desc
                        }
                        // Each successful response replaces the click listener. Clicks read
                        // adModel at click time, not at bind time.
                        fragment.binding!!.adLayout.setOnClickListener(View.OnClickListener {
                            if (fragment.adModel != null) {
                                // Catches failures such as startActivity finding no handler. The
                                // adclick event is then not tracked.
                                try {
                                    val httpPost = HttpPost()
                                    httpPost.adPost("click", deviceId,
                                        fragment.adModel!!.data.app.adid)
                                    // Only target_type "1" opens the in-app landing page. Every
                                    // other value hands the URL to ACTION_VIEW.
                                    if (fragment.adModel!!.data.app.target_type == "1") {
                                        val landingFragment = LandingFragment()
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "appLogoUrl",
                                            fragment.adModel!!.data.app.icon
                                        )
                                        bundle.putString("coverImage", "")
                                        val APP_NAME: String =
                                            if (fragment.adModel!!.data.app.title.contains(
                                                    "{{appname}}"
                                                )
                                            ) fragment.adModel!!.data.app.title.replace(
                                                "{{appname}}",
                                                fragment.context!!.getString(R.string.app_name)
                                            ) else fragment.adModel!!.data.app.title
                                        bundle.putString("appName", APP_NAME)
                                        bundle.putString(
                                            "appDescribe",
                                            fragment.adModel!!.data.app.desc
                                        )
                                        bundle.putString(
                                            "appDownloadUrl",
                                            fragment.adModel!!.data.app.url
                                        )
                                        bundle.putString("appId", fragment.adModel!!.data.app.app_id)
                                        bundle.putInt(
                                            "localIcon",
                                            fragment.adModel!!.data.app.local_icon
                                        )
                                        bundle.putInt("width", 0)
                                        bundle.putInt("height", 0)
                                        landingFragment.arguments = bundle
                                        val ft =
                                            fragment.requireActivity().supportFragmentManager.beginTransaction()
                                        ft.add(landingFragment, "LandingFragment")
                                        // Allows the commit after the activity has saved its
                                        // state, where commit() would throw.
                                        ft.commitAllowingStateLoss()
                                    } else {
                                        val intent = Intent()
                                        intent.action = "android.intent.action.VIEW"
                                        intent.data = Uri.parse(fragment.adModel!!.data.app.url)
                                        fragment.startActivity(intent)
                                    }
                                    SensorsDataUtil.trackAppCustom(
                                        ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                                        "adclick",
                                        fragment.adModel!!.data.app.adid, "5", fragment.context
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    } else {
                        fragment.binding!!.adLayout.setVisibility(View.GONE)
                    }
                }
            }
        } catch (e: Exception) {
            // Parse or decode errors are dropped here. The layout is not hidden and adModel keeps
            // its earlier value.
            e.printStackTrace()
        }
    }
}
