/*
 * Shows a centered, full-window-width dialog offering VIP status through a rewarded ad. Tapping
 * the VIP image adds a GoogleRewardAdView fragment to the host activity and registers a reward
 * callback on it. A successful reward stores the "isVip" flag, notifies VipModel with
 * VipInfo(true) and closes the dialog. Each stage is reported through SensorUtil.
 */
package com.syrerix.videobilibiliplayer.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.callback.OnPangolinRewardCallback
import com.syrerix.videobilibiliplayer.model.VipInfo
import com.syrerix.videobilibiliplayer.model.VipModel
import com.syrerix.videobilibiliplayer.utils.DensityUtil
import com.syrerix.videobilibiliplayer.utils.SensorUtil
import com.fh.wifisecretary.utils.SpUtil

class VipDialog : DialogFragment(), View.OnClickListener {

    private var vipImage: AppCompatImageView? = null

    /**
     * Runs from onViewCreated because the fragment's view is null before then; called earlier,
     * vipImage would stay null and no click listener would be set.
     */
    private fun initView(){
        vipImage = view?.findViewById(R.id.vipImage)
        vipImage?.setOnClickListener(this)
        SensorUtil.trackVipState("vipDialogShow")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setWindowAnimations(R.style.DialogOutAndInStyle)
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.layout_vip,container,false)
    }

    override fun onStart() {
        // The window's attributes are changed in place and then assigned back to the window so the
        // new width, height and gravity take effect.
        dialog?.window?.attributes?.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = DensityUtil.getWindowWidth(requireContext())
            gravity = Gravity.CENTER
            dialog?.window?.attributes = this
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // A missing key counts as false, so the image is made visible unless the VIP flag was
        // stored as true.
        if (!SpUtil.getInstance().getBooleanValue("isVip",false)){
            vipImage?.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // Logged for any clicked view, before its id is checked.
        SensorUtil.trackVipState("vipDialogClick")
        val id = v?.id
        when(id){
            R.id.vipImage -> {
                val googleRewardAdView = GoogleRewardAdView()
                //显示广告弹窗
                (context  as FragmentActivity)
                    .supportFragmentManager.run {
                        val beginTransaction = beginTransaction()
                        beginTransaction.add(googleRewardAdView,"GoogleRewardAdView")
                        // This commit is still allowed after the activity's state has been saved,
                        // at the cost of the change being lost if that state is restored.
                        beginTransaction.commitAllowingStateLoss()
                    }
                googleRewardAdView.setOnPangolinRewardCallback(object : OnPangolinRewardCallback {
                    override fun rewardFailed() {
                        SensorUtil.trackVipState("vipRewardFailed")
                    }

                    // Saves the flag first, then tells VipModel's listeners, then dismisses the
                    // dialog.
                    override fun rewardSuccess() {
                        SensorUtil.trackVipState("vipDialogReward")
                        SpUtil.getInstance().setBooleanValue("isVip",true)
                        VipModel.getInstance().notify(VipInfo(true))
                        dismissAllowingStateLoss()
                    }
                })
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
