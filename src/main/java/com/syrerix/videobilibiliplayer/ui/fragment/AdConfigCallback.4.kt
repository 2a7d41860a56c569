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
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AdConfigCallback constructor(
    private val fragment: FeedYzFragment,
    private val position: String,
    private val deviceId: String
):Callback{


    /**
     * A failure is only logged: the slot keeps its current visibility and no request event is
     * tracked.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.d("CommentDialog", "onFailure: ")
    }

    override fun onResponse(call: Call, response: Response) {
        // OkHttp calls onResponse for any HTTP status, so an error status is still counted as a
        // successful ad request here, before the body is read.
        SensorsDataUtil.trackAdRequestSuccess(position)
        val gson = Gson()
        try {
            val json = response.body!!.string()
            val unEncodeModel = gson.fromJson(json, UnEncodeModel::class.java)
            // Code 201 hides the ad slot and skips decryption, so fragment.adModel keeps whatever
            // it held before.
            if (unEncodeModel.code == 201){
                // OkHttp runs callbacks off the main thread, so every view change is posted to the
                // UI thread.
                fragment.activity?.runOnUiThread {
                    fragment.binding?.adLayout?.visibility = View.GONE
                }
            }else{
                var key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                var data =
                    RSAUtils.decryptByPublicKey(
                        unEncodeModel.data,
                        key
                    )
                // Wrap the decrypted payload so it maps onto ADConfigBean.data
                var datatemp = data
                // Wraps the decrypted text in an object so it fills ADConfigBean.data. For
                // example, a payload of {"app":{...}} becomes {data:{"app":{...}}}.
                // fragment.adModel changes only if this parse succeeds.
                datatemp = "{data:" + datatemp + "}"
                fragment.adModel = gson.fromJson(datatemp, ADConfigBean::class.java)
                // requireActivity() throws on this network thread if the fragment is detached; the
                // outer catch absorbs it and the views stay untouched.
                fragment.requireActivity().runOnUiThread {

                    if (fragment.adModel?.data != null){
                        val httpPost = HttpPost()
                        httpPost.adPost("show", deviceId, fragment.adModel!!.data.app.adid)
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                            "adshow",
                            fragment.adModel!!.data.app.adid,
                            "5",
                            fragment.context
                        )
                        var title = fragment.adModel!!.data.app.title
                        if (!TextUtils.isEmpty(title)){

                            // For example, "Play {{appname}}" shows the app_name string in place
                            // of the placeholder.
                            if (title.contains("{{appname}}")){
                                val appName = fragment.getString(R.string.app_name)
                                title = title.replace("{{appname}}", appName)
                            }
                            fragment.binding!!.adTitle.text = title
                        }
                        // local_icon == 1 uses the bundled drawable instead of loading the remote
                        // icon.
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
                        // The listener reads fragment.adModel at click time, not at bind time, so
                        // a later response that replaces the model also changes the click target.
                        fragment.binding!!.adLayout.setOnClickListener { view ->
                            if (fragment.adModel != null) {
                                try {
                                    val httpPost = HttpPost()
                                    httpPost.adPost("click", deviceId, fragment.adModel!!.data.app.adid)
                                    // Target type "1" opens the in-app LandingFragment. Any other
                                    // value sends the url to an ACTION_VIEW intent.
                                    if (fragment.adModel!!.data.app.target_type == "1") {
                                        val landingFragment = LandingFragment()
                                        val bundle = Bundle()
                                        bundle.putString("appLogoUrl", fragment.adModel!!.data.app.icon)
                                        bundle.putString("coverImage", "")
                                        val appName =
                                            if (fragment.adModel!!.data.app.title.contains("{{appname}}")) {
                                                fragment.adModel!!.data.app.title.replace(
                                                    "{{appname}}",
                                                    fragment.context!!.getString(R.string.app_name)
                                                )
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
                                        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                                        transaction.add(landingFragment, "LandingFragment")
                                        // Allowing state loss avoids a throw after
                                        // onSaveInstanceState, but the landing fragment may then
                                        // be dropped on restore.
                                        transaction.commitAllowingStateLoss()
                                    } else {
                                        val intent = Intent()
                                        intent.action = "android.intent.action.VIEW"
                                        intent.data = Uri.parse(fragment.adModel!!.data.app.url)
                                        fragment.startActivity(intent)
                                    }
                                    SensorsDataUtil.trackAppCustom(
                                        ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                                        "adclick",
                                        fragment.adModel!!.data.app.adid,
                                        "5",
                                        fragment.context
                                    )
                                } catch (e: Exception) {
                                    // A failed click is only printed. trackViewOnClick below still
                                    // runs.
                                    e.printStackTrace()
                                }

                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                    }else{
                        // A decrypted payload without data hides the ad slot.
                        fragment.binding!!.adLayout.visibility = View.GONE
                    }
                }

            }

        } catch (e: Exception) {
            // A read, decrypt or parse failure is only printed, leaving the views as they were.
            e.printStackTrace()
        }
    }

}
