/*
 * Binds a feed of video items to RecyclerView rows, each inflated from item_feed_video. Callers
 * fill the list through setData, which replaces its contents and redraws every row.
 * onBindViewHolder fills only VideoModel.DataBean entries: author, title, counts and Glide-loaded
 * images, plus a row and cover sized from the video's width and height. Taps are not handled here.
 * Each tappable view forwards its row position, and sometimes its views, to the
 * OnItemClickListener given at construction, then reports the click to the Sensors Data analytics
 * SDK.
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
import com.syrerix.videobilibiliplayer.widget.BlurView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Random

import jp.wasabeef.glide.transformations.BlurTransformation

class SupportAdapter(context: Context, onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<SupportAdapter.Holder>() {


    var adConfigData: ADConfigBean? = null
    var showNum = 0
    var adTitle = ""
    var adContent = ""
    var adLink = ""
    var adIcon = ""
    var adOpenType = ""
    var adId = ""
    var bigIcon = ""
    var appId = ""

    /**
     * Can hold any item type. Only VideoModel.DataBean entries are drawn, but every entry counts
     * toward getItemCount.
     */
    var list: MutableList<Any> = mutableListOf()
    /**
     * Read during binding so DensityUtil can get the window width and convert 360 dp to pixels.
     */
    var context: Context? = context

    /**
     * Every listener set in onBindViewHolder calls through this with ?., so clearing it to null
     * makes taps do nothing but the analytics report.
     */
    var onItemClickListener: OnItemClickListener? = onItemClickListener


    /**
     * The row position each callback receives is the one the row was bound at. Some callbacks also
     * get the row's views so the implementer can change them directly.
     */
    interface OnItemClickListener {
        fun itemShare(position: Int)
        fun itemSupport(position: Int, image: ImageView, textView: TextView)
        fun itemComment(position: Int, videoView: ListVideoView, videoParent: RelativeLayout)
        fun itemClick(position: Int)
        fun videoClick(position: Int, videoView: ListVideoView)
        fun pauseClick(position: Int, image: ImageView)
        fun avatarClick(position: Int)
        fun performClick(position: Int)
        fun adClick(position: Int, adModel: ADConfigBean)
    }

    /**
     * Clears and refills the same list instance rather than replacing it, so other references to
     * list see the new items.
     */
    fun setData(data: List<Any>?) {
        if (data != null) {
            this.list.clear()
        }
        list.addAll(data!!)
        // The new list may be longer or shorter than the old, so every row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Looks up every view once, when the row is inflated, so later binds reuse the references.
     * Binding asserts most of them with !!, so the layout must contain each id it uses; blurView
     * is the only one checked for null.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var blurView: BlurView? = itemView.findViewById<BlurView>(R.id.blurView)
        var parent: RelativeLayout? = itemView.findViewById<RelativeLayout>(R.id.parent)
        var ivComment: ImageView? = itemView.findViewById<ImageView>(R.id.ivComment)
        var share: ImageView? = itemView.findViewById<ImageView>(R.id.share)
        var videoView: ListVideoView? = itemView.findViewById<ListVideoView>(R.id.videoView)
        var coverImage: ImageView? = itemView.findViewById<ImageView>(R.id.coverImage)
        var blurImage: ImageView? = itemView.findViewById<ImageView>(R.id.blurImage)
        var header: ImageView? = itemView.findViewById<ImageView>(R.id.header)
        var author: TextView? = itemView.findViewById<TextView>(R.id.author)
        var content: TextView? = itemView.findViewById<TextView>(R.id.content)
        var support: TextView? = itemView.findViewById<TextView>(R.id.support)
        var comment: TextView? = itemView.findViewById<TextView>(R.id.comment)
        var zf: TextView? = itemView.findViewById<TextView>(R.id.zf)
        var ivSupport: ImageView? = itemView.findViewById<ImageView>(R.id.ivSupport)
        var playState: ImageView? = itemView.findViewById<ImageView>(R.id.playState)
        var footer: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.footer)
        var adFooter: ConstraintLayout? = itemView.findViewById<ConstraintLayout>(R.id.adFooter)
        var performClick: View? = itemView.findViewById<View>(R.id.performClick)
        var layoutSupport: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.layoutSupport)
        var layoutComment: RelativeLayout? = itemView.findViewById<RelativeLayout>(R.id.layoutComment)
        var layoutShare: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.layoutShare)
        var redPot: View? = itemView.findViewById<View>(R.id.redPot)
    }

    /**
     * Every row uses the same layout whatever the viewType. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feed_video, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // For items of any other type this method changes nothing.
        if (list[position] is VideoModel.DataBean) {
            // Visibility is set on every bind because holders are recycled between rows.
            holder.videoView!!.visibility = View.VISIBLE
            holder.footer!!.visibility = View.VISIBLE
            holder.adFooter!!.visibility = View.GONE
            val bean = list[position] as VideoModel.DataBean

            // Reset on each bind so a reused video view does not keep a full-screen state.
            holder.videoView!!.setFullScreen(false)

            val width = bean.media_width
            val height = bean.media_height
            val realWidth = DensityUtil.getWindowWidth(context).toFloat()

            val maxHeight = DensityUtil.dip2px(context, 360f).toFloat()//竖直视频最大高度
            //判断是否显示模糊视图
            val index: Int
            // The blur overlay is shown, with the cover image URL, only when the view exists and
            // its isShowBlur() returns true.
            if (null != holder.blurView && holder.blurView!!.isShowBlur()) {
                holder.blurView?.visibility = View.VISIBLE
                holder.blurView?.setImageUrl(bean.video_img)
            } else {
                holder.blurView?.visibility = View.GONE
            }

            // Rows alternate background by position: even positions get the first color, odd the
            // second.
            index = if (position % 2 == 0) {
                Color.parseColor("#F1D8E0")
            } else {
                Color.parseColor("#D0C7C1")
            }
            holder.parent!!.setBackgroundColor(index)

            holder.author!!.text = bean.userinfo.nickname
            holder.content!!.text = bean.title
            holder.support!!.text = NumberUtil.number2String(bean.likes)
            // With zero comments the label text is shown instead of a number.
            holder.comment!!.text = if (bean.comments == 0) { //评论数
                "评论"
            } else {
                NumberUtil.number2String(bean.comments)
            }

            // nextInt(4) + 1 equals 1 about one time in four, so the red dot appears at random on
            // roughly a quarter of binds for videos with comments. A rebind can change it.
            if (Random().nextInt(4) + 1 == 1 && bean.comments > 0) {//是否有新评论
                holder.redPot!!.visibility = View.VISIBLE
            } else {
                holder.redPot!!.visibility = View.GONE
            }


            holder.zf!!.text = NumberUtil.number2String(bean.watchs)//播放量
            // is_like equal to 1 shows the filled like icon; any other value shows the plain one.
            if (bean.is_like == 1) {
                holder.ivSupport!!.setImageResource(R.mipmap.icon_feed_dz1)
            } else {
                holder.ivSupport!!.setImageResource(R.mipmap.icon_dz_feed)
            }
            Glide.with(holder.header!!.context).load(Uri.parse(bean.userinfo.headpic))
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.header!!)
            // The same cover image is loaded twice: here blurred (radius 24, sampling 5) as a
            // backdrop, and below unblurred as the cover.
            Glide.with(holder.blurImage!!.context)
                .load(Uri.parse(bean.video_img))
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(24, 5)))
                .into(holder.blurImage!!)
            Glide.with(holder.coverImage!!.context)
                .load(Uri.parse(bean.video_img))
                .fitCenter()
                .listener(object : RequestListener<Drawable> {

                    // The cover's size is set only once the image has loaded, centered in the
                    // parent.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        val layoutParams =
                            holder.coverImage!!.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        // Compares the video's height-to-width ratio with the space's. If
                        // maxHeight and realWidth both came to 1080 px, the limit is 1.0. A
                        // 720x1280 video (1.78) takes the first branch: width 720*1080/1280 = 607,
                        // height 1080. A 1920x1080 video (0.5625) takes the second: width 1080,
                        // height 1080*1080/1920 = 607.
                        if (maxHeight / realWidth <= height / width.toFloat()) {
                            //竖直方向超出正常比例，优先处理竖直方向
                            layoutParams.width = (width * maxHeight / height).toInt()
                            layoutParams.height = maxHeight.toInt()
                        } else {
                            layoutParams.width = realWidth.toInt()
                            layoutParams.height = (realWidth * height / width).toInt()
                        }
                        holder.coverImage!!.layoutParams = layoutParams

                        // Returning false lets Glide still put the drawable into coverImage.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide's default behavior.
                        return false
                    }

                })
                .into(holder.coverImage!!)

            //设置容器大小
            val layoutParams = holder.parent!!.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            // Uses the same ratio test as the cover, so the container's height matches the
            // cover's. The container always fills the parent's width, leaving room around a narrow
            // vertical cover.
            if (maxHeight / realWidth <= height / width.toFloat()) {
                //竖直方向超出正常比例，优先处理竖直方向
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = maxHeight.toInt()
            } else {
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = (realWidth * height / width).toInt()
            }
            holder.parent!!.layoutParams = layoutParams

            // Each listener captures the position of this bind, not the holder's current position.
            holder.videoView!!.setOnClickListener { view ->
                onItemClickListener?.videoClick(position, holder.videoView!!)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // Passes the like icon and count text so the implementer can update them in place.
            holder.layoutSupport!!.setOnClickListener { view ->
                onItemClickListener?.itemSupport(
                    position, holder.ivSupport!!, holder.support!!
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Passes the video view and its container along with the position.
            holder.layoutComment!!.setOnClickListener { view ->
                onItemClickListener?.itemComment(position, holder.videoView!!, holder.parent!!)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            holder.layoutShare!!.setOnClickListener { view ->
                onItemClickListener?.itemShare(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // The play-state icon is hidden before the callback runs.
            holder.performClick!!.setOnClickListener { view ->
                holder.playState!!.visibility = View.INVISIBLE
                onItemClickListener?.performClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Tapping the avatar or the author name (below) both lead to avatarClick.
            holder.header!!.setOnClickListener { view ->
                onItemClickListener?.avatarClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            holder.author!!.setOnClickListener { view ->
                onItemClickListener?.avatarClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // The whole row reports itemClick; taps on the child views above go to their own
            // listeners.
            holder.itemView.setOnClickListener { view ->
                onItemClickListener?.itemClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * Counts every entry, including ones onBindViewHolder leaves unbound.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
