/*
 * Binds a RecyclerView feed of video entries and mixes in one configured ad, drawn into the same
 * item layout. setAdInfo copies the ad settings into fields, updateAdTime can turn ads off based
 * on stored show and click counters, and setData fills the list. onBindViewHolder then decides for
 * each position whether it is an ad slot or a video row. It sets the footers and containers to
 * match, and sizes the cover image to the media's aspect ratio once Glide has loaded it. Each
 * click goes to the OnItemClickListener with the position captured at bind time, and is also
 * reported to SensorsDataAutoTrackHelper.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.VideoModel
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView
import com.syrerix.videobilibiliplayer.utils.DensityUtil
import com.syrerix.videobilibiliplayer.utils.NumberUtil
import com.fh.wifisecretary.utils.SpUtil
import com.syrerix.videobilibiliplayer.widget.BlurView
import com.syrerix.videobilibiliplayer.widget.LiveAdView
import com.syrerix.videobilibiliplayer.widget.PangolinFeedAdView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Random

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Until setAdInfo runs, adConfigData is null, so ad slots are drawn with both containers hidden.
 */
class FeedAdapter(context: Context, onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<FeedAdapter.Holder>() {
    /**
     * Only VideoModel.DataBean entries are drawn as videos. The item count equals this list's
     * size, so ad slots take over indices of this list rather than being added to it.
     */
    var list: MutableList<Any> = mutableListOf()
    var context: Context? = context
    var onItemClickListener: OnItemClickListener? = onItemClickListener
    var adConfigData: ADConfigBean? = null
    /**
     * A value of 1 makes ad rows use the bundled drawable as the header icon instead of loading
     * adIcon.
     */
    var isUseLocalIcon: Int = 0
    var adTitle: String = ""
    var adContent: String = ""
    var adLink: String = ""
    var adIcon: String = ""
    var adOpenType: String = ""
    var adId: String = ""
    var bigIcon: String = ""
    var appId: String = ""
    /**
     * Sets the ad spacing: with the default 3, positions 4, 8, 12 and so on become ad slots. A
     * value of 0 disables ads.
     */
    var showNum: Int = 3
    /**
     * Starts true and is only ever cleared, by updateAdTime; nothing in this class sets it back to
     * true.
     */
    private var adShow: Boolean = true
    /**
     * These limits are compared by updateAdTime against the stored counters; setAdInfo can
     * overwrite both.
     */
    var showLimit: Int = 10
    var clickLimit: Int = 3

    /**
     * Reads the persisted counters feedAdShowTime and feedAdClickTime through SpUtil. Once either
     * reaches its limit (for example 10 shows with the default showLimit), ad slots fall back to
     * ordinary rows. The adapter is not notified, so rows already bound keep their ad until they
     * are bound again.
     */
    fun updateAdTime() {
        var feedAdShowTime = SpUtil.getInstance().geIntValue("feedAdShowTime")
        var feedAdClickTime = SpUtil.getInstance().geIntValue("feedAdClickTime")
        if (feedAdShowTime >= showLimit || feedAdClickTime >= clickLimit) {
            adShow = false
        }
    }

    /**
     * Copies the ad fields from data.app one at a time. A null argument, or any failing access,
     * throws inside the try; the exception is printed and swallowed. Fields assigned before the
     * failure keep their new values, and since adConfigData is stored first, a null argument still
     * clears it.
     */
    fun setAdInfo(adConfigData: ADConfigBean?) {
        try {
            this.adConfigData = adConfigData
            adTitle = adConfigData!!.data.app.title
            // The title may contain a {{appname}} placeholder, which is filled with the app's own
            // name resource.
            if (adTitle.contains("{{appname}}")) {
                adTitle = adTitle.replace("{{appname}}", context!!.getString(R.string.app_name))
            }
            adContent = adConfigData.data.app.desc
            adLink = adConfigData.data.app.url
            adIcon = adConfigData.data.app.icon
            adOpenType = adConfigData.data.app.target_type
            adId = adConfigData.data.app.adid
            bigIcon = adConfigData.data.app.big_icon
            bigIcon = adConfigData.data.app.big_icon
            showNum = adConfigData.data.app.show_num
            appId = adConfigData.data.app.app_id
            showLimit = adConfigData.data.app.show_limit
            clickLimit = adConfigData.data.app.click_limit
            isUseLocalIcon = adConfigData.data.app.local_icon
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A non-null list replaces the contents, and every row is redrawn, whatever the new size. A
     * null argument throws at the addAll.
     */
    fun setData(data: List<Any>?) {
        if (data != null) {
            list.clear()
        }
        list.addAll(data!!)
        notifyDataSetChanged()
    }

    /**
     * Ad and video rows inflate the same item_feed_video layout under a single view type. A
     * recycled holder may therefore switch between ad and video use, which is why the bind code
     * resets visibilities every time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_video, parent, false))
    }

    /**
     * Ad slot example: with showNum 3, showNum + 1 is 4, so positions 4 and 8 pass the modulo
     * test, while 0 is excluded explicitly. The list entry at such a position is not drawn. Once
     * adShow is false, the same positions fall through to the video branch.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every (showNum + 1)-th position shows the configured ad instead of a video
        if (showNum != 0 && position != 0 && position % (showNum + 1) == 0 && adShow) {
            // Without ad config the slot collapses: both the normal container and the pangolin
            // container are hidden, leaving an empty row.
            if (adConfigData == null) {
                holder?.containerLayout?.visibility = View.GONE
                holder?.pangolinContainer?.visibility = View.GONE
                return
            }
            holder?.containerLayout?.visibility = View.VISIBLE
            holder?.pangolinContainer?.visibility = View.GONE
            // The header icon is the bundled drawable when isUseLocalIcon is 1; otherwise adIcon
            // is loaded by Glide and cropped to a circle.
            if (isUseLocalIcon == 1) {
                holder.header!!.setImageResource(R.drawable.icon_tiktok)
            } else {
                Glide.with(holder.header!!.context)
                        .load(Uri.parse(adIcon))
                        .fitCenter()
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(holder.header!!)
            }
            // Once the image is ready, the ad banner is set to full width and 180 dp high. The
            // parent gets the same size immediately below, so the row height does not wait for the
            // load to finish.
            Glide.with(holder.coverImage!!.context)
                    .load(Uri.parse(bigIcon))
                    .fitCenter()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        // Returning false lets Glide still put the drawable into the target; the
                        // listener only adjusts layout.
                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            var layoutParams = holder.coverImage!!.layoutParams as RelativeLayout.LayoutParams
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams.height = DensityUtil.dip2px(context, 180f)
                            holder.coverImage!!.layoutParams = layoutParams
                            return false
                        }
                    })
                    .into(holder.coverImage!!)
            val parentLayoutParams = holder.parent!!.layoutParams as RelativeLayout.LayoutParams
            parentLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            parentLayoutParams.height = DensityUtil.dip2px(context, 180f)
            holder.parent!!.layoutParams = parentLayoutParams
            holder.author!!.text = adTitle
            holder.content!!.text = adContent
            // Ad rows hide the player and swap footers. The regular footer is INVISIBLE rather
            // than GONE, so it keeps its space in the layout.
            holder.videoView!!.visibility = View.GONE
            holder.footer!!.visibility = View.INVISIBLE
            holder.adFooter!!.visibility = View.VISIBLE
            // The click passes the whole ad config to adClick, together with the position captured
            // at this bind.
            holder?.itemView?.setOnClickListener {
                onItemClickListener?.adClick(position, adConfigData!!)
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            return
        }
        // Items of any type other than VideoModel.DataBean leave the holder as it was last bound.
        val any = list[position]
        if (any is VideoModel.DataBean) {
            // Visibilities are reset explicitly because this holder may have been bound as an ad
            // row before.
            holder?.containerLayout?.visibility = View.VISIBLE
            holder?.pangolinContainer?.visibility = View.GONE
            holder.videoView!!.visibility = View.VISIBLE
            holder.footer!!.visibility = View.VISIBLE
            holder.adFooter!!.visibility = View.GONE
            val model = list[position] as VideoModel.DataBean
            holder?.videoView!!.setFullScreen(false)
            // These sizes drive the cover and parent sizing below. The media's height-to-width
            // ratio is compared with a box that spans the full window width and is 360 dp high.
            val videoHeight = model.media_height
            val videoWidth = model.media_width
            val videoHWRate = videoHeight * 1f / videoWidth
            val windowWidth = DensityUtil.getWindowWidth(context) * 1f
            val windowHeight = DensityUtil.dip2px(context, 360f) * 1f
            // The blur overlay is shown only when the BlurView reports that it should blur; it
            // then gets the same video_img URL as the cover.
            if (holder?.blurView != null && holder?.blurView!!.isShowBlur()) {
                holder?.blurView?.visibility = View.VISIBLE
                val imgUrl = model.video_img
                holder?.blurView?.setImageUrl(imgUrl)
            } else {
                holder?.blurView?.visibility = View.GONE
            }
            // Even and odd positions alternate between two fixed background colours.
            var parentBgColor = if (position % 2 == 0) {
                Color.parseColor("#F1D8E0")
            } else {
                Color.parseColor("#D0C7C1")
            }
            holder.parent!!.setBackgroundColor(parentBgColor)
            holder.author!!.text = model.userinfo.nickname
            holder.content!!.text = model.title
            holder.support!!.text = NumberUtil.number2String(model.likes.toInt())
            // A zero comment count shows a fixed text label instead of a number.
            holder.comment!!.text = if (model.comments == 0) "评论" else NumberUtil.number2String(model.comments)
            // ran is uniform in 1..4 and drawn again on every bind. The live badge is always set
            // up at position 0 and elsewhere with a 1-in-4 chance, so the badge and red dot can
            // change when a row is rebound.
            var ran = Random().nextInt(4) + 1
            if (ran == 1 || position == 0) {
                holder?.liveImageLayout?.isBannerView(false)
            } else {
                holder?.liveImageLayout?.visibility = View.GONE
            }
            // The red dot needs both the 1-in-4 draw and at least one comment.
            if (ran == 1 && model.comments.toInt() > 0) {
                holder.redPot!!.visibility = View.VISIBLE
            } else {
                holder.redPot!!.visibility = View.GONE
            }
            holder.zf!!.text = NumberUtil.number2String(model.watchs.toInt())
            if (model.is_like == 1) {
                holder.ivSupport!!.setImageResource(R.mipmap.icon_feed_dz1)
            } else {
                holder.ivSupport!!.setImageResource(R.mipmap.icon_dz_feed)
            }
            Glide.with(holder.header!!.context)
                    .load(Uri.parse(model.userinfo.headpic))
                    .fitCenter()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(holder.header!!)
            // The blurred background copy of the cover uses BlurTransformation with radius 24 and
            // sampling 5.
            Glide.with(holder?.blurImage!!.context)
                    .load(Uri.parse(model.video_img))
                    .fitCenter()
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(24, 5)))
                    .into(holder?.blurImage!!)
            Glide.with(holder?.coverImage!!.context)
                    .load(Uri.parse(model.video_img))
                    .fitCenter()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        // Fits the cover inside the 360 dp box. Example with a 1080 px window and
                        // a 960 px box (ratio 0.89): a 720×1280 video has ratio 1.78, which is at
                        // least 0.89, so height is 960 and width is 720·960/1280 = 540. A
                        // 1920×1080 video has ratio 0.56, so width is 1080 and height is
                        // 1080·1080/1920 = 607.
                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            val layoutParams = holder.coverImage!!.layoutParams as RelativeLayout.LayoutParams
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                            if (windowHeight / windowWidth <= videoHWRate) {
                                layoutParams.width = (videoWidth * windowHeight / videoHeight).toInt()
                                layoutParams.height = windowHeight.toInt()
                            } else {
                                layoutParams.width = windowWidth.toInt()
                                layoutParams.height = (windowWidth * videoHeight / videoWidth).toInt()
                            }
                            holder.coverImage!!.layoutParams = layoutParams
                            return false
                        }
                    })
                    .into(holder.coverImage!!)
            // The parent uses the same case split as the cover but always spans the full width.
            // Its height matches the cover's: either the 360 dp box or the width-scaled video
            // height.
            val layoutParams = holder.parent!!.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            if (windowHeight / windowWidth <= videoHWRate) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = windowHeight.toInt()
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = (windowWidth * videoHeight / videoWidth).toInt()
            }
            holder.parent!!.layoutParams = layoutParams
            // Each listener below captures the position from this bind and is replaced whenever
            // the holder is bound again. With no listener set, only the tracking call runs.
            holder.videoView!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.videoClick(position, holder.videoView!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            holder.layoutSupport!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.itemSupport(position, holder.ivSupport!!, holder.support!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            holder.layoutComment!!.setOnClickListener {
                if (onItemClickListener != null) {
                    // Passes the player and its parent container, so the receiver can act on the
                    // row's video views.
                    onItemClickListener!!.itemComment(position, holder.videoView!!, holder.parent!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            holder.layoutShare!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.itemShare(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            holder.performClick!!.setOnClickListener {
                // Hides the play-state icon before forwarding, so the icon disappears even when no
                // listener is set.
                holder.playState!!.visibility = View.INVISIBLE
                if (onItemClickListener != null) {
                    onItemClickListener!!.performClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            // Both the avatar and the author name report avatarClick.
            holder.header!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.avatarClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            holder.author!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.avatarClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
            // Handles whole-row clicks. On ad rows the same itemView carries the adClick handler
            // instead, because each bind replaces it.
            holder.itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.itemClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }
    }

    /**
     * Counts list entries only; ad slots take the place of entries rather than adding rows.
     */
    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    /**
     * Looks up each child view once per inflated row. Any of them may be null if the layout lacks
     * that id, though the bind code dereferences most of them with !!.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var parent: RelativeLayout? = itemView.findViewById(R.id.parent)
        var blurView: BlurView? = itemView.findViewById(R.id.blurView)
        var ivComment: ImageView? = itemView.findViewById(R.id.ivComment)
        var share: ImageView? = itemView.findViewById(R.id.share)
        var videoView: ListVideoView? = itemView.findViewById(R.id.videoView)
        var coverImage: ImageView? = itemView.findViewById(R.id.coverImage)
        var blurImage: ImageView? = itemView.findViewById(R.id.blurImage)
        var header: ImageView? = itemView.findViewById(R.id.header)
        var author: TextView? = itemView.findViewById(R.id.author)
        var content: TextView? = itemView.findViewById(R.id.content)
        var support: TextView? = itemView.findViewById(R.id.support);
        var comment: TextView? = itemView.findViewById(R.id.comment);
        var zf: TextView? = itemView.findViewById(R.id.zf);
        var ivSupport: ImageView? = itemView.findViewById(R.id.ivSupport)
        var playState: ImageView? = itemView.findViewById(R.id.playState)
        var footer: LinearLayout? = itemView.findViewById(R.id.footer)
        var adFooter: ConstraintLayout? = itemView.findViewById(R.id.adFooter)
        var performClick: View? = itemView.findViewById(R.id.performClick)
        var layoutSupport: LinearLayout? = itemView.findViewById(R.id.layoutSupport)
        var layoutComment: RelativeLayout? = itemView.findViewById(R.id.layoutComment)
        var layoutShare: LinearLayout? = itemView.findViewById(R.id.layoutShare)
        var containerLayout: RelativeLayout? = itemView.findViewById(R.id.containerLayout)
        var redPot: View? = itemView.findViewById(R.id.redPot)
        var liveImageLayout: LiveAdView? = itemView.findViewById(R.id.liveLayout)
        var pangolinContainer: RelativeLayout? = itemView.findViewById(R.id.pangolinContainer)
        var pangolinFeedView: PangolinFeedAdView? = itemView.findViewById(R.id.pangolinFeedView)
    }

    /**
     * Receives row interactions from onBindViewHolder, each with the position captured at bind
     * time. The view arguments let the receiver update the row directly, for example the like icon
     * and count in itemSupport.
     */
    interface OnItemClickListener {
        fun adClick(position: Int, adModel: ADConfigBean)
        fun performClick(position: Int)
        fun avatarClick(position: Int)
        fun itemComment(position: Int, videoView: ListVideoView, videoParent: RelativeLayout)
        fun itemSupport(position: Int, image: ImageView, textView: TextView)
        fun itemShare(position: Int)
        fun videoClick(position: Int, videoView: ListVideoView)
        fun pauseClick(position: Int, image: ImageView)
        fun itemClick(position: Int)
    }
}
