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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException

class AdConfigCallback(
    private val fragment: FeedXq1Fragment,
    private val position: String,
    private val deviceId: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Log.d("CommentDialog", "onFailure: ")
    }

    override fun onResponse(call: Call, response: Response) {
        // Counted as a successful request before the body is parsed, so malformed or undecryptable
        // bodies still count here.
        SensorsDataUtil.trackAdRequestSuccess(position)
        val gson = Gson()
        try {
            // Code 201 means no ad; any other code is treated as carrying encrypted ad data.
            val model = gson.fromJson(response.body!!.string(), UnEncodeModel::class.java)
            if (model.code == 201) {
                // OkHttp calls back on a worker thread, so view changes are posted to the UI
                // thread; a detached fragment skips the hide.
                fragment.activity?.runOnUiThread {
                    fragment.binding?.adLayout?.visibility = View.GONE
                }
            } else {
                // The payload is decrypted with the embedded public key, so the server side must
                // produce it with the matching private key.
                val decode = RSAUtils.decryptByPublicKey(
                    model.data,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                )
                // Wraps the decrypted JSON under a "data" field to match ADConfigBean. The
                // unquoted key parses because Gson's fromJson reads leniently.
                val model1 = "{data:$decode}"
                fragment.adModel = gson.fromJson(model1, ADConfigBean::class.java)
                // requireActivity throws if the fragment is detached. The outer catch absorbs it,
                // and the ad view is left untouched.
                fragment.requireActivity().runOnUiThread {
                    // The show report and tracking fire only when the bean parsed with data;
                    // otherwise the ad area is hidden.
                    if (fragment.adModel != null && fragment.adModel?.data != null) {
                        HttpPost().adPost("show", deviceId, fragment.adModel!!.data.app.adid)
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                            "adshow", fragment.adModel!!.data.app.adid, "5", fragment.context
                        )
                        var adTitle = fragment.adModel!!.data.app.title
                        if (!TextUtils.isEmpty(adTitle)) {
                            // Substitutes the app label, e.g. "Try {{appname}}" becomes "Try "
                            // followed by the string app_name.
                            if (adTitle.contains("{{appname}}")) {
                                val app_name = fragment.getString(R.string.app_name)
                                adTitle = adTitle.replace("{{appname}}", app_name)
                            }
                            fragment.binding!!.adTitle.text = adTitle
                        }
                        // A local_icon of 1 uses the bundled drawable instead of loading the
                        // remote icon URL.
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
                        // 广告点击跳转
                        fragment.binding!!.adLayout.setOnClickListener {
                            // The model is re-read at click time, so a later response that
                            // replaces adModel changes what this click reports and opens.
                            if (fragment.adModel != null) {
                                try {
                                    // 广告点击上报
                                    HttpPost().adPost(
                                        "click",
                                        deviceId,
                                        fragment.adModel!!.data.app.adid
                                    )
                                    // Target type "1" opens the in-app landing fragment. Any other
                                    // value hands the URL to an ACTION_VIEW intent.
                                    if (fragment.adModel!!.data.app.target_type == "1") {
                                        val landingFragment = LandingFragment()
                                        val bundle = Bundle()
                                        bundle.putString("appLogoUrl", fragment.adModel!!.data.app.icon)
                                        bundle.putString("coverImage", "")
                                        bundle.putString(
                                            "appName",
                                            if (fragment.adModel!!.data.app.title.contains("{{appname}}")) {
                                                fragment.adModel!!.data.app.title.replace(
                                                    "{{appname}}",
                                                    fragment.context!!.getString(R.string.app_name)
                                                )
                                            } else {
                                                fragment.adModel!!.data.app.title
                                            }
                                        )
                                        bundle.putString(
                                            "appDescribe",
                                            fragment.adModel!!.data.app.desc
                                        )
                                        bundle.putString(
                                            "appDownloadUrl",
                                            fragment.adModel!!.data.app.url
                                        )
                                        bundle.putString(
                                            "appId",
                                            fragment.adModel!!.data.app.app_id
                                        )
                                        bundle.putInt(
                                            "localIcon",
                                            fragment.adModel!!.data.app.local_icon
                                        )
                                        bundle.putInt("width", 0)
                                        bundle.putInt("height", 0)
                                        landingFragment.arguments = bundle
                                        val fm = fragment.requireActivity().supportFragmentManager
                                        val transaction = fm.beginTransaction()
                                        transaction.add(landingFragment, "LandingFragment")
                                        // Allows state loss so a click after state is saved
                                        // doesn't throw, though the fragment may not survive
                                        // restoration.
                                        transaction.commitAllowingStateLoss()
                                    } else {
                                        val intent = Intent()
                                        intent.action = "android.intent.action.VIEW"
                                        intent.data = Uri.parse(fragment.adModel!!.data.app.url)
                                        // If no activity handles the URL, the catch skips the
                                        // adclick event, while the click report above was already
                                        // sent.
                                        fragment.startActivity(intent)
                                    }
                                    SensorsDataUtil.trackAppCustom(
                                        ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                                        "adclick", fragment.adModel!!.data.app.adid, "5",
                                        fragment.context
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Auto-track runs for every click, even when adModel is null.
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    } else {
                        fragment.binding!!.adLayout.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // Parse and decrypt errors are only printed, so the ad area keeps its previous state.
            e.printStackTrace()
        }
    }

}
