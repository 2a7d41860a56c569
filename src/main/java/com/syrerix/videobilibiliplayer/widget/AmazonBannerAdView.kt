/*
 * Banner with fixed content that never reads the fetched ad config. init inflates the layout and
 * keeps the banner GONE. show() then applies fixed styling, icon and texts, plays an entry
 * animation and sets a click listener that opens a fixed web page. hide() only makes the view
 * INVISIBLE, so it still takes up layout space.
 */
package com.syrerix.videobilibiliplayer.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.utils.CountDownUtils
import com.syrerix.videobilibiliplayer.utils.DensityUtil

/**
 *  亚马逊 banner
 */
class AmazonBannerAdView(context: Context, attrs: AttributeSet? = null) : AdView(context, attrs) {

    private var hasAnimateColor = true
    private var countDownUtils: CountDownUtils? = null

    private var adIcon: ImageView? = null
    private var adTitle: TextView? = null
    private var adContent: TextView? = null
    private var tvDown: TextView? = null
    private var tvDown1: TextView? = null

    private var normalAdLayout: ConstraintLayout? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_amazon_banner, this, true).apply {
            adIcon = findViewById(R.id.adIcon)
            adTitle = findViewById(com.fh.wifisecretary.R.id.adTitle)
            adContent = findViewById(com.fh.wifisecretary.R.id.adContent)
            tvDown = findViewById(R.id.tvDown)
            tvDown1 = findViewById(R.id.tvDown1)
            // Only the inner layout is forced visible here; whether the banner shows is decided by
            // this view's own visibility.
            normalAdLayout = findViewById<ConstraintLayout>(R.id.normalAdLayout)?.apply {
                visibility = View.VISIBLE
            }
        }
        visibility = View.GONE
    }


    /**
     * Ignores both arguments and skips the base class's click tracking. It always launches a VIEW
     * intent for the fixed URL, with no try/catch, so startActivity throws if no app can handle
     * it.
     */
    override fun click(adInfo: ADConfigBean.AppBean?, adPosition:String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse("https://www.amazon.cn")
        context.startActivity(intent)
    }

    override fun show() {
        visibility = View.VISIBLE
        // Each call to show() replaces the previous click listener.
        setOnClickListener {
            click(null,"1")
        }
        hasAnimateColor = true
        tvDown?.visibility = View.VISIBLE
        tvDown1?.visibility = View.GONE
        setBackgroundResource(R.drawable.dialog_banner_bg)

        adTitle?.setTextColor(Color.parseColor("#ffffff"))
        adContent?.setTextColor(Color.parseColor("#ffffff"))

        tvDown?.setBackgroundResource(R.drawable.dialog_banner_download)


        // The cast needs adIcon to exist and to sit in a ConstraintLayout; otherwise it throws.
        // The new 38dp size, converted to pixels, is applied at the next layout pass.
        val params = adIcon?.layoutParams as ConstraintLayout.LayoutParams
        params.width = DensityUtil.dip2px(context, 38F)
        params.height = DensityUtil.dip2px(context, 38F)
        adIcon?.setImageResource(R.mipmap.amazon)

        // Starts the entry animation on the whole banner each time show() runs.
        val load = AnimationUtils.loadAnimation(context, R.anim.ad_anim)
        startAnimation(load)
        visibility = View.VISIBLE

        adTitle?.setText("购物就上亚马逊")
        adContent?.setText("全球商品 正品价优 海外购免邮")

    }

    override fun hide() {
        visibility = View.INVISIBLE
    }

}
