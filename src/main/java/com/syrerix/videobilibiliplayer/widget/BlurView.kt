/*
 * Shows a blurred cover image with a play button and opens a BlurDialog when any part of it is
 * tapped. When the dialog reports an unlock, the view calls its click callback and broadcasts a
 * BlurInfo through the shared BlurModel, and every attached BlurView hides itself on receiving it.
 * As an Observer it also reacts to VipInfo messages by opening the same dialog. It is registered
 * with BlurModel only between attach and detach, and on detach it is also removed from VipModel.
 */
package com.syrerix.videobilibiliplayer.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.mathum.advertisement.callback.OnBlurDialogUnlockCallback
import com.mathum.advertisement.callback.OnBlurImageListener
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.callback.Observer
import com.syrerix.videobilibiliplayer.callback.OnBlurClickCallback
import com.syrerix.videobilibiliplayer.model.BlurInfo
import com.syrerix.videobilibiliplayer.model.BlurModel
import com.syrerix.videobilibiliplayer.model.VipInfo
import com.syrerix.videobilibiliplayer.model.VipModel
import com.fh.wifisecretary.utils.SpUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Calendar

import jp.wasabeef.glide.transformations.BlurTransformation

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    View.OnClickListener,
    Observer {

    /**
     * setImageUrl dereferences this with !!, so it throws if the inflated layout has no
     * R.id.blurImage.
     */
    private var blurImage: AppCompatImageView? = null
    private var onBlurImageListener: OnBlurImageListener? = null
    private var blurModel: BlurModel? = null
    private var onBlurClickCallback: OnBlurClickCallback? = null

    init {
        // attachToRoot is true, so the layout's children are added under this FrameLayout and the
        // lookups below search them.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_blur, this, true)
        val playImage = view.findViewById<AppCompatImageView>(R.id.playImage)
        blurImage = view.findViewById<AppCompatImageView?>(R.id.blurImage)
        // The play button, the image and the view itself share one listener, so a tap anywhere
        // opens the dialog.
        playImage.setOnClickListener(this)
        blurImage?.setOnClickListener(this)
        setOnClickListener(this)

        // One BlurModel instance is shared by all BlurViews; subscribing happens in
        // onAttachedToWindow, not here.
        blurModel = BlurModel.getInstance()
    }

    // Subscribed while attached, so a BlurInfo sent by any BlurView hides this one too, and the
    // shared models let go of the view once its screen is closed. The adapter that registers a
    // row with VipModel does so again when it binds the row.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        blurModel?.add(this)
    }

    override fun onDetachedFromWindow() {
        // Both removals run before super, while the view is still the object the models hold.
        blurModel?.remove(this)
        VipModel.getInstance().remove(this)
        super.onDetachedFromWindow()
    }

    fun setOnBlurClickCallback(onBlurClickCallback: OnBlurClickCallback) {
        this.onBlurClickCallback = onBlurClickCallback
    }

    fun setImageUrl(imageUrl: String) {
        // BlurTransformation(24, 5) blurs with radius 24 after downsampling the image by a factor
        // of 5, and it is applied after centerCrop.
        Glide.with(context)
            .load(imageUrl)
            .centerCrop()
            .apply(RequestOptions.bitmapTransform(BlurTransformation(24,5)))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide; the blur listener is not
                    // told about failures.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false still lets Glide put the drawable into blurImage after the
                    // listener has been told.
                    onBlurImageListener?.loadSuccess()
                    return false
                }

            }).into(blurImage!!)
    }

    fun setOnBlurImageListener(onBlurImageListener: OnBlurImageListener) {
        this.onBlurImageListener = onBlurImageListener
    }

    /**
     * Null is ignored, and any BlurInfo hides the view whatever it carries; types other than
     * BlurInfo and VipInfo do nothing.
     */
    override fun update(message: Any?) {
        if (message == null) {
            return
        }

        if (message is BlurInfo) {
            visibility = View.GONE
        } else if (message is VipInfo) {
            showBlurDialog()
        }
    }

    override fun onClick(v: View?) {
        showBlurDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun showBlurDialog() {
        val blurDialog = BlurDialog()
        // The view's context must be a FragmentActivity, or this cast throws.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(blurDialog, "BlurDialog")
        // The commit is allowed after the activity has saved its state, but the dialog is then not
        // restored. The unlock callback is set after the commit, which still happens before the
        // queued transaction runs.
        transaction.commitAllowingStateLoss()
        blurDialog.setOnBlurDialogUnlockCallback(object : OnBlurDialogUnlockCallback {
            override fun success() {
                onBlurClickCallback?.dismiss()
                // Tell every observer that the blur has been unlocked
                blurModel?.notify(BlurInfo(true))
            }

            override fun failed() {

            }
        })
    }

    fun isShowBlur() : Boolean {
        val cn = Calendar.getInstance()
        val hour = cn.get(Calendar.HOUR_OF_DAY)
        Log.e("11111111111111", "hasBlur = ${SpUtil.getInstance().getBooleanValue("hasVideoBlur", true)}")
        // Returns the stored "hasVideoBlur" flag and defaults to true when it has never been
        // written.
        return SpUtil.getInstance().getBooleanValue("hasVideoBlur", true);
    }

}
