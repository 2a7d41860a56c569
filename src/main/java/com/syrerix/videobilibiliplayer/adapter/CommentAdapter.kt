/*
 * Binds a list of comment records to comment rows in a RecyclerView and diffs submitted lists with
 * DiffCallback. For each row, onBindViewHolder chooses a media layout: nothing, one image, or a
 * three-column grid. It then loads the round avatar with Glide and fills the nickname, quoted
 * parent comment, reply count, like state and text. It also wires the like, reply and avatar taps
 * to the OnItemClickListener passed in. The adapter keeps no row state itself: every view is
 * looked up by id on each bind.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.CommentDataBean
import com.syrerix.videobilibiliplayer.model.CommentMedia

class CommentAdapter(private var context: Context, private var onItemClickListener: OnItemClickListener):
    ListAdapter<CommentDataBean, Holder>(DiffCallback) {

    private var adapter: TextImageAdapter? = null
    /**
     * Diff rules for submitList: items match only when they are the same object, and their
     * contents count as equal when comment_id matches.
     */
    object DiffCallback : DiffUtil.ItemCallback<CommentDataBean>() {
        override fun areItemsTheSame(oldItem: CommentDataBean, newItem: CommentDataBean): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: CommentDataBean, newItem: CommentDataBean): Boolean {
            return oldItem.comment_id == newItem.comment_id
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false)
     return Holder(itemView).apply {
         itemView.findViewById<RelativeLayout>(R.id.reply).setOnClickListener {
         }
     }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each branch sets both the single image and the grid, because a recycled holder may still
        // show the views of the item it held before.
        if(getItem(position).media.isEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.image).visibility = View.GONE
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }
        else if(getItem(position).media.size ==1) {
            holder.itemView.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            // With exactly one media item, its media_url goes into the single ImageView, scaled to
            // fit.
            Glide.with(holder.itemView).load(Uri.parse((getItem(position).media[0] as CommentMedia).media_url))
                .fitCenter().into(holder.itemView.findViewById(R.id.image))
        } else if(getItem(position).media.size >1) {
            holder.itemView.findViewById<ImageView>(R.id.image).visibility = View.GONE
            // With two or more items, a new grid adapter is built on each bind; for example, five
            // items fill one row of three and one of two.
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
                visibility = View.VISIBLE
                adapter = TextImageAdapter(false, true, getItem(position).media)
                layoutManager = GridLayoutManager(this.context, 3)
            }
        }
        // The avatar is loaded from userinfo.headpic and cropped to a circle.
        Glide.with(holder.itemView).load(Uri.parse(getItem(position).userinfo.headpic))
            .fitCenter().apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.itemView.findViewById(R.id.avatar))
        holder.itemView.findViewById<TextView>(R.id.nickName).text = getItem(position).userinfo.nickname
        // The quoted reply shows only when parent_comment exists, has userinfo and has non-empty
        // content, and it reads as nickname, colon, content.
        if(getItem(position).parent_comment != null && getItem(position).parent_comment.userinfo != null && !TextUtils.isEmpty(getItem(position).parent_comment.content)) {
            holder.itemView.findViewById<LinearLayout>(R.id.commentReply).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.replyContent).text = getItem(position).parent_comment.userinfo.nickname+": "+ getItem(position).parent_comment.content
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.commentReply).visibility = View.GONE
        }
        // With no replies the label falls back to the video_reply string and the arrow hides;
        // otherwise a reply_num of 3 reads "3条回复".
        if(getItem(position).reply_num == 0) {
            holder.itemView.findViewById<ImageView>(R.id.replyArrow).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvReply).setText(R.string.video_reply)
        }else {
            holder.itemView.findViewById<ImageView>(R.id.replyArrow).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvReply).text = getItem(position).reply_num.toString()+"条回复"
        }
        // An is_like of 1 picks one icon, and any other value picks the other.
        if(getItem(position).is_like == 1) {
            holder.itemView.findViewById<ImageView>(R.id.like).setImageResource(R.mipmap.icon_feed_dz1)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.like).setImageResource(R.mipmap.icon_dz_feed)
        }
        holder.itemView.findViewById<TextView>(R.id.commentLikes).text = getItem(position).likes.toString()
        // Null or empty content hides the text view instead of leaving a blank line.
        if(TextUtils.isEmpty(getItem(position).content))
            holder.itemView.findViewById<TextView>(R.id.content).visibility = View.GONE
        else {
             holder.itemView.findViewById<TextView>(R.id.content).visibility = View.VISIBLE
             holder.itemView.findViewById<TextView>(R.id.content).text = getItem(position).content
        }
        // Listeners are replaced on every bind and report the position captured at that bind. The
        // like callback also gets the icon and count views, so the caller can update them without
        // a rebind.
        holder.itemView.findViewById<ImageView>(R.id.like).setOnClickListener {
            onItemClickListener?.itemLikes(position, holder.itemView.findViewById(R.id.like), holder.itemView.findViewById(R.id.commentLikes))
        }
        holder.itemView.findViewById<RelativeLayout>(R.id.reply).setOnClickListener {
            onItemClickListener?.itemReply(position)
        }
        holder.itemView.findViewById<ImageView>(R.id.avatar).setOnClickListener{
            onItemClickListener?.avatarClick(position)
        }
    }
    /**
     * Callbacks for row taps; each receives the row position captured when the row was bound.
     */
    interface OnItemClickListener {
        fun itemLikes(position: Int, imageView: ImageView, textView: TextView)
        fun itemReply(position: Int)
        fun avatarClick(position: Int)
    }
}
