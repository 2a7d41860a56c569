/*
 * Handles the OkHttp response of an ad-config request for a PostFragment. On a network failure or
 * any parse error it hides the fragment's ad layout. On success it decrypts the payload, stores it
 * in the fragment's adModel and fills the ad card's title, icon and description on the UI thread.
 * Clicking the card then either adds a LandingFragment built from the ad's fields or fires a VIEW
 * intent on the ad URL, logging "adclick" afterwards. The position string only tags the
 * request-success analytics event.
 */
package com.syrerix.videobilibiliplayer.ui.personal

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
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.ui.fragment.LandingFragment
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Holds the fragment it writes into and the position label sent to analytics.
 */
class AdConfigCallback(
    private val fragment: PostFragment,
    private val position: String
) : Callback {

    /**
     * OkHttp calls this on its background thread for connection errors, timeouts and cancellation,
     * so the slot is hidden instead of keeping stale content.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.d("CommentDialog", "onFailure: ")
        hideAd()
    }

    private fun hideAd() {
        // Callbacks run off the main thread, so the view change is posted to the UI thread; a
        // detached fragment has no activity and nothing happens.
        fragment.activity?.runOnUiThread { fragment.binding?.adLayout?.visibility = View.GONE }
    }

    override fun onResponse(call: Call, response: Response) {
        // OkHttp calls onResponse for any HTTP status, so this counts even responses that later
        // hide the slot.
        SensorsDataUtil.trackAdRequestSuccess(position)
        val gson = Gson()
        try {
            // A null body, malformed JSON or a failed decrypt all land in the outer catch, which
            // hides the ad slot.
            val model = gson.fromJson(response.body!!.string(), UnEncodeModel::class.java)
            // A code of 201 hides the slot without decoding anything, and adModel keeps whatever
            // value it held before.
            if (model.code == 201) {
                fragment.requireActivity().runOnUiThread { fragment.binding!!.adLayout.visibility = View.GONE }
            } else {
                // model.data is decrypted with the embedded public key, and the result is treated
                // as the JSON body of the ad.
                val data = RSAUtils.decryptByPublicKey(
                    model.data,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                )
                // Wrap the decrypted payload so it maps onto ADConfigBean.data
                val jsontext = "{data:$data}"
                // adModel is assigned on the network thread before the UI block runs, and the
                // click handler reads it again at click time.
                fragment.adModel = gson.fromJson(jsontext, ADConfigBean::class.java)
                fragment.requireActivity().runOnUiThread {
                    if (fragment.adModel?.data != null) {
                        // "adshow" is reported once per successful load, before the views are
                        // filled.
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                            "adshow",
                            fragment.adModel!!.data.app.adid,
                            "5",
                            fragment.context
                        )
                        var title = fragment.adModel!!.data.app.title
                        if (!TextUtils.isEmpty(title)) {
                            // For example, "Try {{appname}}" becomes "Try " followed by the
                            // app_name string resource; an empty title leaves adTitle's old text
                            // in place.
                            if (title.contains("{{appname}}")) {
                                title = title.replace("{{appname}}", fragment.getString(R.string.app_name))
                            }
                            fragment.binding!!.adTitle.text = title
                        }
                        // A local_icon of 1 shows the bundled drawable; any other value loads the
                        // icon URL through Glide with fitCenter.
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
                        // Setting the listener replaces any earlier one, so each successful
                        // response rebinds the click to the current adModel.
                        fragment.binding!!.adLayout.setOnClickListener {
                            try {
                                if (fragment.adModel != null) {
                                    // target_type is compared as a string; only "1" opens the
                                    // landing fragment, and every other value goes to the VIEW
                                    // intent.
                                    if (fragment.adModel!!.data.app.target_type == "1") {
                                        val landingFragment = LandingFragment()
                                        val bundle = Bundle()
                                        bundle.putString("appLogoUrl", fragment.adModel!!.data.app.icon)
                                        bundle.putString("coverImage", "")
                                        // This repeats the title placeholder substitution because
                                        // the raw title is read from adModel again.
                                        bundle.putString(
                                            "appName", if (fragment.adModel!!.data.app.title.contains("{{appname}}"))
                                                fragment.adModel!!.data.app.title.replace("{{appname}}", fragment.context!!.getString(R.string.app_name))
                                            else fragment.adModel!!.data.app.title
                                        )
                                        bundle.putString("appDescribe", fragment.adModel!!.data.app.desc)
                                        bundle.putString("appDownloadUrl", fragment.adModel!!.data.app.url)
                                        bundle.putString("appId", fragment.adModel!!.data.app.app_id)
                                        bundle.putInt("localIcon", fragment.adModel!!.data.app.local_icon)
                                        bundle.putInt("width", 0)
                                        bundle.putInt("height", 0)
                                        landingFragment.arguments = bundle

                                        val manager = fragment.requireActivity().supportFragmentManager
                                        val transition = manager.beginTransaction()
                                        // The fragment is added by tag with no container view;
                                        // commitAllowingStateLoss lets the commit proceed even
                                        // after the activity's state has been saved.
                                        transition.add(landingFragment, "LandingFragment")
                                        transition.commitAllowingStateLoss()

                                    } else {

                                        val intent = Intent()
                                        intent.action = "android.intent.action.VIEW"
                                        val content_url = Uri.parse(fragment.adModel!!.data.app.url)
                                        intent.data = content_url
                                        // If no activity can handle the URL, startActivity throws
                                        // and the catch below swallows it.
                                        fragment.startActivity(intent)
                                    }

                                    // This is reached only when navigation did not throw, so a
                                    // failed click is never logged.
                                    SensorsDataUtil.trackAppCustom(
                                        ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                                        "adclick",
                                        fragment.adModel!!.data.app.adid,
                                        "5",
                                        fragment.context
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // When data is missing, the slot is hidden.
                        fragment.binding!!.adLayout.visibility = View.GONE
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Uses hideAd rather than requireActivity, so a detached fragment does not cause a
            // second exception here.
            hideAd()
        }
    }
}
