/*
 * Binds a feed of one user's videos into RecyclerView rows and forwards taps on each row to a
 * host-supplied OnItemClickListener. setData replaces the backing list and forces a full rebind.
 * onBindViewHolder fills a row only when its entry is a VideoModel.DataBean, sizing the cover and
 * the row box to fit a full-width, 360dp-tall player area. Author name and avatar come from the
 * single userInfo set through setUserInfo, not from each video, so it should be set before rows
 * bind. Holder caches every child view once per inflated row.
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
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.VideoModel
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView
import com.syrerix.videobilibiliplayer.utils.DensityUtil
import com.syrerix.videobilibiliplayer.utils.NumberUtil
import com.syrerix.videobilibiliplayer.widget.BlurView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Random

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The constructor arguments are copied into nullable properties by the init block below, so
 * callers can later swap the listener or context.
 */
class PersonalAdapter(context: Context, onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<PersonalAdapter.Holder>() {

    /**
     * Holds mixed entries; only VideoModel.DataBean entries get their views filled in
     * onBindViewHolder, any other type binds nothing.
     */
    var list: MutableList<Any> = mutableListOf()
    var context: Context? = null
    var onItemClickListener: OnItemClickListener? = null


    /**
     * Shared by every row: each bound row shows this user's nickname and head picture whatever
     * video it holds.
     */
    private var userInfo: VideoModel.DataBean.UserBean? = null
    fun setUserInfo(userInfo: VideoModel.DataBean.UserBean) {
        this.userInfo = userInfo
    }

    init {
        this.context = context
        this.onItemClickListener = onItemClickListener
    }

    var adConfigData: ADConfigBean? = null
    var showNum: Int = 0
    var adTitle: String = ""
    var adContent: String = ""
    var adLink: String = ""
    var adIcon: String = ""
    var adOpenType: String = ""
    var adId: String = ""
    var bigIcon: String = ""
    var appId: String = ""


    /**
     * Replaces the whole list and rebinds every row; a null argument skips the clear and then
     * throws NullPointerException at data!!.
     */
    fun setData(data: List<Any>?) {
        data?.let {
            list.clear()
        }
        list.addAll(data!!)
        notifyDataSetChanged()
    }


    /**
     * Every row inflates the same layout, since no view type is distinguished.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_video, parent, false))
    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (list[position] is VideoModel.DataBean) {
            holder.videoView!!.visibility = View.VISIBLE
            holder.footer!!.visibility = View.VISIBLE
            holder.adFooter!!.visibility = View.GONE
            var video = list[position] as VideoModel.DataBean
            holder.videoView!!.setFullScreen(false)

            // heightRatio is height over width, e.g. a 1080x1920 video gives 1.78 and a 1920x1080
            // one gives 0.5625; playerWidth is the window width in pixels and playerHeight is
            // 360dp converted to pixels.
            val videoWidth = video.media_width
            val videoHeight = video.media_height
            val playerWidth = DensityUtil.getWindowWidth(context).toFloat()
            val playerHeight = DensityUtil.dip2px(context, 360f).toFloat()
            val heightRatio = videoHeight.toFloat() / videoWidth.toFloat()

            // The blur layer shows only when the layout has a blurView and it reports blur
            // enabled; otherwise it is hidden so a recycled row does not keep it.
            if (holder.blurView != null && holder.blurView!!.isShowBlur()) {
                holder.blurView?.visibility = View.VISIBLE
                holder.blurView?.setImageUrl(video.video_img)
            } else {
                holder.blurView?.visibility = View.GONE
            }


            // Alternates the row background by position parity: even rows get the first colour,
            // odd rows the second.
            val backgroundColor = if (position % 2 == 0) {
                Color.parseColor("#F1D8E0")
            } else {
                Color.parseColor("#D0C7C1")
            }
            holder.parent!!.setBackgroundColor(backgroundColor)


            holder.author!!.text = userInfo?.nickname
            holder.content!!.text = video.title
            holder.support!!.text = NumberUtil.number2String(video.likes.toInt())
            // A zero comment count shows the word 评论 instead of the number 0.
            if (video.comments != null && video.comments.toInt() == 0) {
                holder.comment!!.text = "评论"
            } else {
                holder.comment!!.text = NumberUtil.number2String(video.comments)
            }
            // nextInt(4) + 1 yields 1 to 4, so a row with comments shows the red dot on about one
            // bind in four, re-rolled on every rebind.
            val random = Random().nextInt(4) + 1

            if (random == 1 && video.comments.toInt() > 0) {
                holder.redPot!!.visibility = View.VISIBLE
            } else {
                holder.redPot!!.visibility = View.GONE
            }

            holder.zf!!.text = NumberUtil.number2String(video.watchs.toInt())
            if (video.is_like == 1) {
                holder.ivSupport!!.setImageResource(R.mipmap.icon_feed_dz1)
            } else {
                holder.ivSupport!!.setImageResource(R.mipmap.icon_dz_feed)
            }

            // The avatar is circle-cropped, and its URL also comes from userInfo rather than the
            // video.
            Glide.with(holder.header!!.context).load(Uri.parse(userInfo?.headpic)).fitCenter().apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.header!!)

            // The same cover URL is loaded a second time, blurred with radius 24 and downsampling
            // 5, to fill the background behind the sharp cover.
            Glide.with(holder.blurImage!!.context).load(Uri.parse(video.video_img)).fitCenter().apply(RequestOptions.bitmapTransform(BlurTransformation(24, 5))).into(holder.blurImage!!)

            Glide.with(holder.coverImage!!.context).load(Uri.parse(video.video_img)).fitCenter().listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    //比较第一帧视频和播放器的大小，来决定是将视频填充还是切割
                    val imageRatio = playerHeight / playerWidth
                    // The cast requires coverImage to sit inside a RelativeLayout; centring keeps
                    // the scaled cover in the middle of the player area.
                    val getParams = holder.coverImage!!.layoutParams as RelativeLayout.LayoutParams
                    getParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    if (imageRatio <= heightRatio) {  //填充
                        getParams.width = (videoWidth * playerHeight / videoHeight).toInt()
                        getParams.height = playerHeight.toInt()
                    } else {  //切割
                        getParams.width = playerWidth.toInt()
                        getParams.height = ((playerWidth * videoHeight / videoWidth).toInt())
                    }
                    holder.coverImage!!.layoutParams = getParams
                    // Returning false lets Glide still place the drawable into coverImage after
                    // the size change.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

            }).into(holder.coverImage!!)

            // The row box uses the same comparison as the cover: videos taller than the player
            // area get the full player height, wider ones shrink to their scaled height, so the
            // box hugs the cover in the cut case; width always matches the parent.
            val parentParams = holder.parent!!.layoutParams as RelativeLayout.LayoutParams
            parentParams.addRule(RelativeLayout.CENTER_IN_PARENT)

            if (playerHeight / playerWidth <= heightRatio) { //填充
                parentParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                parentParams.height = playerHeight.toInt()
            } else { //切割
                parentParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                parentParams.height = ((playerWidth * videoHeight / videoWidth).toInt())
            }
            holder.parent!!.layoutParams = parentParams

            // Each handler captures the position at bind time, calls the listener if one is set,
            // then reports the click to SensorsDataAutoTrackHelper.
            holder.videoView!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.videoClick(position, holder.videoView!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            holder.layoutSupport!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.itemSupport(position, holder.ivSupport!!, holder.support!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            holder.layoutComment!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.itemComment(position, holder.videoView!!, holder.parent!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            holder.layoutShare!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.itemShare(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // The play-state icon is hidden before the callback; INVISIBLE keeps its layout space
            // so the row does not shift.
            holder.performClick!!.setOnClickListener {
                holder.playState!!.visibility = View.INVISIBLE

                if (onItemClickListener != null) {
                    onItemClickListener?.performClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // The avatar and the author name both route to avatarClick.
            holder.header!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.avatarClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            holder.author!!.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.avatarClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            holder.itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.itemClick(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

        }


    }

    /**
     * Callbacks receive the row position plus, where the host needs them, the row's own views,
     * e.g. itemSupport gets the like icon and count text so the host can update them after a like.
     */
    interface OnItemClickListener {
        fun pauseClick(position: Int, image: ImageView)
        fun adClick(position: Int, adModel: ADConfigBean?)
        fun performClick(position: Int)
        fun videoClick(position: Int, videoView: ListVideoView)
        fun itemComment(position: Int, videoView: ListVideoView, videoParent: RelativeLayout)
        fun itemSupport(position: Int, image: ImageView, textView: TextView)
        fun itemShare(position: Int)
        fun avatarClick(position: Int)
        fun itemClick(position: Int)
    }

    override fun getItemCount(): Int {
        // Counts every entry, including ones of non-video type that bind empty.
        return list?.size ?: 0
    }


    /**
     * Looks up all child views once per inflated row; the fields are nullable because findViewById
     * returns null for a missing id, but binding dereferences most with !!, so item_feed_video
     * must contain them, only blurView being null-checked.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var blurView: BlurView? = null
        var parent: RelativeLayout?
        var ivComment: ImageView?
        var share: ImageView?
        var videoView: ListVideoView?
        var coverImage: ImageView?
        var blurImage: ImageView?
        var header: ImageView?
        var author: TextView?
        var content: TextView?
        var support: TextView?
        var comment: TextView?
        var zf: TextView?
        var ivSupport: ImageView?
        var playState: ImageView?
        var footer: LinearLayout?
        var adFooter: ConstraintLayout?
        var performClick: View?
        var layoutSupport: LinearLayout?
        var layoutComment: RelativeLayout?
        var layoutShare: LinearLayout?

        var redPot: View? = null


        init {
            blurView = itemView.findViewById(R.id.blurView);
            parent = itemView.findViewById(R.id.parent)
            ivComment = itemView.findViewById(R.id.ivComment)
            share = itemView.findViewById(R.id.share)
            videoView = itemView.findViewById(R.id.videoView)
            coverImage = itemView.findViewById(R.id.coverImage)
            blurImage = itemView.findViewById(R.id.blurImage)
            header = itemView.findViewById(R.id.header)
            author = itemView.findViewById(R.id.author)
            content = itemView.findViewById(R.id.content)
            support = itemView.findViewById(R.id.support)
            comment = itemView.findViewById(R.id.comment)
            zf = itemView.findViewById(R.id.zf)
            ivSupport = itemView.findViewById(R.id.ivSupport)
            playState = itemView.findViewById(R.id.playState)
            footer = itemView.findViewById(R.id.footer)
            adFooter = itemView.findViewById(R.id.adFooter)
            performClick = itemView.findViewById(R.id.performClick)

            layoutSupport = itemView.findViewById(R.id.layoutSupport)
            layoutComment = itemView.findViewById(R.id.layoutComment)
            layoutShare = itemView.findViewById(R.id.layoutShare)
            redPot = itemView.findViewById(R.id.redPot)
        }

    }
}
