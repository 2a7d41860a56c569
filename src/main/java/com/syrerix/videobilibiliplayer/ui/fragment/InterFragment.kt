/*
 * Shows an ad as a centered dialog in one of two layouts, chosen by the "adPosition" argument. The
 * value "3" gives a card filled from the icon, name and text arguments; any other value gives a
 * card with a randomly picked animated image. onCreateView copies the arguments into the public
 * fields, wires the clicks and logs an "adshow" event. onStart then sizes the window, and every
 * content tap ends in onClick, which logs "adclick", opens the ad and dismisses. Only one of the
 * two bindings is ever inflated, and each step re-reads "adPosition" to know which one, so that
 * argument must stay the same for the fragment's lifetime.
 */
package com.syrerix.videobilibiliplayer.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.databinding.DialogInterBinding
import com.syrerix.videobilibiliplayer.databinding.DialogNewInterBinding
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.utils.DensityUtil
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Random

class InterFragment : DialogFragment(), View.OnClickListener {

    /**
     * Inflated only when adPosition is "3", and newBinding only otherwise. Later code tests the
     * argument again rather than which binding is null.
     */
    private var binding: DialogInterBinding? = null
    private var newBinding: DialogNewInterBinding? = null


    var bigIcon = "" //icon
    var appIcon = "" //下载的应用图标
    var appName = ""
    var adContent = ""
    var adLink = ""
    var adOpenType = ""
    var adId = ""
    var appId = ""
    /**
     * Candidate numbers for the animated image's file name. One is drawn at random each time the
     * view is created.
     */
    private var gifIndex= arrayOf(3, 8, 13, 17, 37, 44, 48, 60, 65, 66, 72, 76, 79, 83, 84, 94, 97, 106, 108, 112);

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ColorDrawable with zero alpha makes the window background fully transparent, so only
        // the inflated card is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        dialog!!.window!!.setWindowAnimations(R.style.DialogOutAndInStyle)
        // Kotlin's equals on a nullable String returns false for null, so a missing adPosition
        // selects the second layout.
        if (arguments!!.getString("adPosition").equals("3")) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_inter, container, false)
        } else {
            newBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_new_inter, container, false)
        }
        // Missing string arguments become empty strings, so the TextUtils.isEmpty checks below
        // skip loading an image instead of parsing null.
        bigIcon = arguments!!.getString("bigIcon") ?: ""
        appIcon = arguments!!.getString("appLogoUrl") ?: ""
        appName = arguments!!.getString("appName") ?: ""
        adContent = arguments!!.getString("adContent") ?: ""
        adLink = arguments!!.getString("adLink") ?: ""
        adOpenType = arguments!!.getString("adOpenType") ?: ""
        adId = arguments!!.getString("adId") ?: ""
        appId = arguments!!.getString("appId") ?: ""
        // A value of 1 shows a bundled drawable in place of the appLogoUrl image. Absent means 0,
        // which means the URL is used.
        val localIconOrigin = arguments!!.getInt("localIcon", 0)
        if (arguments!!.getString("adPosition").equals("3")) {
            binding!!.close.setOnClickListener {
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            if (localIconOrigin == 1) {
                binding!!.appImage.setImageResource(R.drawable.icon_tiktok)
            } else {
                if (!TextUtils.isEmpty(appIcon)) {
                    Glide.with(this).load(Uri.parse(appIcon)).fitCenter().into(binding!!.appImage)
                }
            }
            if (!TextUtils.isEmpty(bigIcon)) {
                Glide.with(this).load(Uri.parse(bigIcon)).fitCenter().into(binding!!.image)
            }


            // For example, "Play {{appname}} now" becomes "Play " plus this app's app_name string
            // plus " now". The replaced name is also what onClick passes on to LandingFragment.
            if (appName.contains("{{appname}}")) {
                appName = appName.replace("{{appname}}", context!!.getString(R.string.app_name))
            }
            binding!!.appName.text = appName
            binding!!.content.text = adContent
            // All of these views route to onClick, so a tap anywhere on the card counts as an ad
            // click. Only the close button dismisses without logging one.
            binding!!.image.setOnClickListener(this)
            binding!!.appImage.setOnClickListener(this)
            binding!!.appName.setOnClickListener(this)
            binding!!.content.setOnClickListener(this)
            binding!!.download.setOnClickListener(this)
            binding!!.parent.setOnClickListener(this)
        } else {
            val random = Random()
            // nextInt(size) returns 0 to size-1, so inter is always one of the listed numbers.
            var inter = gifIndex[random.nextInt(gifIndex.size)]
            val imageUrl="https://media.example/yl/zb/${inter}.gif"
            Glide.with(this).load(Uri.parse(imageUrl)).centerCrop().into(newBinding!!.image)
            newBinding!!.cardView.setOnClickListener(this)
            newBinding!!.content.setOnClickListener(this)
            newBinding!!.download.setOnClickListener(this)
            newBinding!!.image.setOnClickListener(this)
            newBinding!!.parent.setOnClickListener(this)
            newBinding!!.close.setOnClickListener {
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // This tap only changes the label. It is not routed to onClick, so it neither logs a
            // click nor dismisses the dialog.
            newBinding!!.googleTip.setOnClickListener {
                newBinding!!.googleTip.text = "Google广告"
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // Runs on every view creation, so a recreated view logs another show event.
        SensorsDataUtil.trackAppCustom(
            ManifestValueUtil.getREPL_CHANNEL_NAME(activity),
            "adshow", adId, arguments!!.getString("adPosition"), null
        )

        return if (arguments!!.getString("adPosition").equals("3")) binding!!.root else newBinding!!.root
    }

    override fun onStart() {
        // Width is the window width minus a margin: 20dp for position "3", otherwise 40dp. For
        // example, on a 1080 px wide window where 20dp is 60 px, the width is 1020 px, or 960 px
        // with 40dp. The attributes are copied back so the window applies the change.
        dialog!!.window!!.apply {
            var params = attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            if (arguments!!.getString("adPosition").equals("3")) {
                params.width = DensityUtil.getWindowWidth(requireContext()) -
                        DensityUtil.dip2px(this@InterFragment.context, 20f)
            } else {
                params.width = DensityUtil.getWindowWidth(requireContext()) -
                        DensityUtil.dip2px(this@InterFragment.context, 40f)
            }
            params.gravity = Gravity.CENTER
            this.attributes = params
        }
        super.onStart()
    }

    override fun onClick(v: View?) {
        SensorsDataUtil.trackAppCustom(
            ManifestValueUtil.getREPL_CHANNEL_NAME(activity),
            "adclick", adId, arguments!!.getString("adPosition"), null
        )
        // Only the exact value "1" opens the in-app landing page. Any other value, including an
        // empty string, sends adLink to a VIEW intent.
        if ("1".equals(adOpenType)) {
            val landFragment = LandingFragment()
            val bunda = Bundle()
            bunda.putString("appLogoUrl", appIcon)
            bunda.putString("coverImage", "")
            bunda.putString("appName", appName)
            bunda.putString("appDescribe", adContent)
            bunda.putString("appDownloadUrl", adLink)
            bunda.putInt("width", 0)
            bunda.putInt("height", 0)
            landFragment.arguments = bunda
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // LandingFragment is added by tag with no container. commitAllowingStateLoss avoids
            // the exception a plain commit throws after the activity's state is saved.
            transaction.add(landFragment, "LandingFragment")
            transaction.commitAllowingStateLoss()
        } else {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(adLink)
            try {
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        // Both branches reach this line, so the ad always closes after a click.
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * These lifecycle overrides only forward visibility and view events to the auto-track helper
     * after the normal handling.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
