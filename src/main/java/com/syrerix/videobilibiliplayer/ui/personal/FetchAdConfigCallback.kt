/*
 * Turns an ad-config HTTP response into the ad banner on a SupportFragment. The response is parsed
 * as UnEncodeModel. A code of 201 hides the ad layout; any other code has its data decrypted,
 * wrapped into an ADConfigBean and stored in fragment.adModel. A UI-thread runnable then fills the
 * title, icon and description from that model and installs a click handler that opens either a
 * LandingFragment or a VIEW intent. The callback and the fragment share state only through
 * fragment.adModel and fragment.binding.
 */
package com.syrerix.videobilibiliplayer.ui.personal

import android.util.Log
import android.view.View
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.UnEncodeModel
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.ui.fragment.LandingFragment
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class FetchAdConfigCallback(private val fragment: SupportFragment, private val position: String) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // A failed request is only logged, so the ad layout keeps whatever visibility it already
        // had.
        Log.d("CommentDialog","onFailure: ")
    }

    override fun onResponse(call: Call, response: Response) {
        // This is counted as a success for any HTTP response, before the status or body has been
        // checked.
        SensorsDataUtil.trackAdRequestSuccess(position)
        val gson = Gson()
        try {
            // The body is read once with string(), so it cannot be read again later in this
            // method.
            val model = gson.fromJson(response.body!!.string(), UnEncodeModel::class.java)
            // The value 201 from the server means there is no ad to show, so the banner is hidden
            // instead of being filled.
            if (model.code == 201) {
                // OkHttp delivers this callback on a background thread, so every view change is
                // posted to the activity's UI thread.
                fragment.requireActivity().runOnUiThread(Runnable {
                    fragment.binding!!.adLayout.setVisibility(View.GONE)
                })
            } else {
                val data1 = RSAUtils.decryptByPublicKey(model.data, RSAUtils.PUBLIC_KEY)
                // The decrypted payload is the ad object itself; wrap it so it maps onto ADConfigBean.data
                var json = "{data:$data1}"
                // adModel is written here on the background thread and read later inside the
                // posted runnable and the click listener.
                fragment.adModel = gson.fromJson(json, ADConfigBean::class.java)
                fragment.requireActivity().runOnUiThread(Runnable {
                    // If either the model or its data is null, the else branch hides the banner so
                    // that an empty ad is not shown.
                    if (fragment.adModel != null && fragment.adModel!!.data != null) {
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(fragment.context),
                            "adshow", fragment.adModel!!.data.app.adid,
                            "5", fragment.context
                        )
                        var title = fragment.adModel!!.data.app.title
                        if (!TextUtils.isEmpty(title)) {
                            // The placeholder is replaced with the app name string, for example
                            // "Try {{appname}}" becomes "Try " followed by the app name.
                            if (title.contains("{{appname}}")) {
                                title = title.replace(
                                    "{{appname}}",
                                    fragment.getString(R.string.app_name)
                                )
                            }
                            fragment.binding!!.adTitle.setText(title)
                        }
                        // When local_icon is 1, a bundled drawable is shown; any other value loads
                        // the icon URL through Glide.
                        if(fragment.adModel!!.data.app.local_icon == 1){
                            fragment.binding!!.adImage.setImageResource(R.drawable.icon_tiktok)
                        }else{
                            Glide.with(fragment.requireContext()).load(Uri.parse(fragment.adModel!!.data.app.icon))
                                .fitCenter()
                                .into(fragment.binding!!.adImage)
                        }
                        // An empty description leaves the adContent view's existing text in place.
                        if (!TextUtils.isEmpty(fragment.adModel!!.data.app.desc)) {
                            fragment.binding!!.adContent.setText(fragment.adModel!!.data.app.desc)
                        }
                        // The listener reads fragment.adModel at click time, so it uses whatever
                        // model is current then, not a copy taken when the listener was set.
                        fragment.binding!!.adLayout.setOnClickListener { v ->
                            if (fragment.adModel != null) {
                                try {
                                    // A target_type of "1" opens the in-app landing page; every
                                    // other value hands the url to an ACTION_VIEW intent.
                                    if (fragment.adModel!!.data.app.target_type == "1") {
                                        val landingFragment = LandingFragment()
                                        val bundle = Bundle()
                                        bundle.putString("appLogoUrl", fragment.adModel!!.data.app.icon)
                                        bundle.putString("coverImage", "")
                                        bundle.putString(
                                            "appName",
                                            if (fragment.adModel!!.data.app.title
                                                    .contains("{{appname}}")
                                            ) fragment.adModel!!.data.app.title.replace(
                                                "{{appname}}",
                                                fragment.context!!.getString(
                                                    R.string.app_name
                                                )
                                            ) else fragment.adModel!!.data.app.title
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
                                        // Width and height are passed as 0 along with an empty
                                        // coverImage.
                                        bundle.putInt("width", 0)
                                        bundle.putInt("height", 0)
                                        landingFragment.arguments = bundle
                                        fragment.requireActivity()
                                            .supportFragmentManager.beginTransaction().let {
                                                // The fragment is added by tag only, without a
                                                // container view id.
                                                it.add(landingFragment, "LandingFragment")
                                                // This commit is allowed even after the activity has
                                                // saved its state, at the cost of the transaction
                                                // being lost if that state is restored.
                                                it.commitAllowingStateLoss()
                                            }
                                    } else {
                                        val action = Intent()
                                        action.action = "android.intent.action.VIEW"
                                        action.data = Uri.parse(fragment.adModel!!.data.app.url)
                                        fragment.startActivity(action)
                                    }
                                    // The click is tracked only if the navigation above did not
                                    // throw, because both steps share the same try block.
                                    SensorsDataUtil.trackAppCustom(
                                        ManifestValueUtil.getREPL_CHANNEL_NAME(
                                            fragment.context
                                        ),
                                        "adclick", fragment.adModel!!.data.app.adid,
                                        "5", fragment.context
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        fragment.binding!!.adLayout.setVisibility(View.GONE)
                    }
                })
            }
        } catch (e: Exception) {
            // Parse and decrypt errors end up here, which leaves the banner unchanged; the posted
            // runnable runs later and is not covered by this catch.
            e.printStackTrace()
        }
    }
}
