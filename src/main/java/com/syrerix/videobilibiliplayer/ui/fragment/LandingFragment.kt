package com.syrerix.videobilibiliplayer.ui.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.fh.wifisecretary.utils.SpUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.databinding.FragmentLandingBinding
import com.syrerix.videobilibiliplayer.utils.InstallUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The in-app landing page of an ad whose target_type is "1": the app's icon, name, description
 * and cover, and a download button that fetches the app (appDownloadUrl) with its progress shown.
 * A finished download goes to the installer; where the app may not install packages yet, the
 * path is kept under "startInstallO" for DFTui's resume hook and the permission page is opened.
 */
class LandingFragment : DialogFragment() {

    private var binding: FragmentLandingBinding? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var call: Call? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_landing, container, false)
        val args = arguments ?: Bundle()
        val appLogoUrl = args.getString("appLogoUrl") ?: ""
        val coverImage = args.getString("coverImage") ?: ""
        val downloadUrl = args.getString("appDownloadUrl") ?: ""
        binding!!.appName.text = args.getString("appName") ?: ""
        binding!!.describe.text = args.getString("appDescribe") ?: ""
        if (args.getInt("localIcon", 0) == 1) {
            binding!!.appLogo.setImageResource(R.drawable.icon_tiktok)
        } else if (!TextUtils.isEmpty(appLogoUrl)) {
            Glide.with(this).load(Uri.parse(appLogoUrl)).fitCenter().into(binding!!.appLogo)
        }
        if (!TextUtils.isEmpty(coverImage)) {
            val width = args.getInt("width", 0)
            val height = args.getInt("height", 0)
            if (width > 0 && height > 0) {
                binding!!.coverImage.layoutParams.height =
                    resources.displayMetrics.widthPixels * height / width
            }
            Glide.with(this).load(Uri.parse(coverImage)).centerCrop().into(binding!!.coverImage)
        } else {
            binding!!.coverImage.visibility = View.GONE
        }
        binding!!.progress.visibility = View.GONE
        binding!!.downloadProgress.visibility = View.GONE
        binding!!.close.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding!!.download.setOnClickListener {
            if (call == null && !TextUtils.isEmpty(downloadUrl)) {
                download(downloadUrl, args.getString("appId") ?: "")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            it.attributes = lp
        }
    }

    private fun download(url: String, appId: String) {
        val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: requireContext().filesDir
        val name = (if (appId.isNotEmpty()) appId else url.hashCode().toString()) + ".apk"
        val target = File(dir, name)
        binding?.download?.isEnabled = false
        binding?.progress?.visibility = View.VISIBLE
        binding?.downloadProgress?.visibility = View.VISIBLE
        binding?.downloadProgress?.text = "0%"
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            downloadFailed()
            return
        }
        call = OkHttpClient().newCall(request)
        call!!.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { downloadFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    response.close()
                    mainHandler.post { downloadFailed() }
                    return
                }
                try {
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        FileOutputStream(target).use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                if (total > 0) {
                                    val percent = (done * 100 / total).toInt()
                                    mainHandler.post { showProgress(percent) }
                                }
                            }
                        }
                    }
                    mainHandler.post { downloaded(target) }
                } catch (e: IOException) {
                    target.delete()
                    mainHandler.post { downloadFailed() }
                }
            }
        })
    }

    private fun showProgress(percent: Int) {
        binding?.progress?.progress = percent
        binding?.downloadProgress?.text = "$percent%"
    }

    private fun downloadFailed() {
        call = null
        binding?.download?.isEnabled = true
        binding?.progress?.visibility = View.GONE
        binding?.downloadProgress?.visibility = View.GONE
    }

    private fun downloaded(apk: File) {
        call = null
        showProgress(100)
        val context = context ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            || context.packageManager.canRequestPackageInstalls()) {
            InstallUtil.install(apk.absolutePath)
        } else {
            SpUtil.getInstance().setStringValue("startInstallO", apk.absolutePath)
            startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.packageName)))
        }
    }

    override fun onDestroyView() {
        call?.cancel()
        call = null
        binding = null
        super.onDestroyView()
    }
}
