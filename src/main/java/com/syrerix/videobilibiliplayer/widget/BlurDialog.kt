/*
 * Centered dialog that offers to remove a video blur in exchange for watching a reward ad.
 * onCreateView inflates the layout, onViewCreated wires the buttons and onStart sizes the window.
 * Cancel only dismisses. Confirm adds a GoogleRewardAdView and waits for its result. A reward
 * clears the stored hasVideoBlur flag, notifies the unlock callback and dismisses; a failure
 * notifies the callback and leaves the dialog open.
 */
package com.syrerix.videobilibiliplayer.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.mathum.advertisement.callback.OnBlurDialogUnlockCallback
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.callback.OnPangolinRewardCallback
import com.syrerix.videobilibiliplayer.utils.DensityUtil
import com.syrerix.videobilibiliplayer.utils.SensorUtil
import com.fh.wifisecretary.utils.SpUtil

class BlurDialog : DialogFragment(), View.OnClickListener {

    private var cancel: TextView? = null
    private var confirm: TextView? = null
    private var cardView: CardView? = null
    /**
     * Optional. If it is not set before confirm is tapped, reward results are tracked and stored
     * but not reported to anyone.
     */
    private var onBlurDialogUnlockCallback: OnBlurDialogUnlockCallback? = null

    fun setOnBlurDialogUnlockCallback(onBlurDialogUnlockCallback: OnBlurDialogUnlockCallback) {
        this.onBlurDialogUnlockCallback = onBlurDialogUnlockCallback
    }

    /**
     * Reads from view, so it only works from onViewCreated onward. It also tracks one show event
     * each time the view is created.
     */
    private fun initView() {
        cancel = view?.findViewById(R.id.cancel)
        confirm = view?.findViewById(R.id.confirm)
        cardView = view?.findViewById(R.id.cardView)
        cancel?.setOnClickListener(this)
        confirm?.setOnClickListener(this)

        SensorUtil.trackVipState("blurDialogShow")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the layout's own card shape show. Touching
        // outside does not dismiss, but the back key is not blocked here.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setWindowAnimations(R.style.DialogOutAndInStyle)
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_blur, container, false)
    }

    /**
     * The attributes are written before super.onStart, so the window opens at 264dp wide, content
     * height and centered.
     */
    override fun onStart() {
        val dialog = dialog
        val window = dialog?.window
        val attributes = window?.attributes
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.width = DensityUtil.dip2px(context, 264F)
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes = attributes
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> {
                dismissAllowingStateLoss()
            }
            R.id.confirm -> {
                SensorUtil.trackVipState("blurDialogClick")
                // Each tap on confirm creates and adds a new reward fragment.
                val googleRewardAdView = GoogleRewardAdView()
                (context as FragmentActivity).supportFragmentManager.beginTransaction()
                    .run {
                        // Added by tag with no container. The context must be a FragmentActivity,
                        // or the cast throws.
                        add(googleRewardAdView, "GoogleRewardAdView")
                        commitAllowingStateLoss()
                    }

                // This is attached after the commit is scheduled. The commit runs later on the
                // main thread, so the callback is already set when the fragment starts.
                googleRewardAdView.setOnPangolinRewardCallback(object : OnPangolinRewardCallback {
                    override fun rewardSuccess() {
                        SensorUtil.trackVipState("blurDialogReward")
                        // Clearing this flag makes the unlock last beyond this dialog.
                        SpUtil.getInstance().setBooleanValue("hasVideoBlur", false)
                        onBlurDialogUnlockCallback?.success()
                        dismissAllowingStateLoss()
                    }

                    // The dialog stays open, so the user can tap confirm again or cancel.
                    override fun rewardFailed() {
                        SensorUtil.trackVipState("blurDialogFailed")
                        onBlurDialogUnlockCallback?.failed()
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
