/*
 * Lists one person's comments, each row pairing the comment text with the video it was posted
 * under. The avatar URL and nickname given to the constructor are drawn on every row, while
 * comment text, video title and thumbnail come from the item at that position. Lists arrive
 * through ListAdapter.submitList and are compared with DiffCallback. Tapping a row's video area
 * passes the bound position to OnItemClickListener and then logs the click for analytics.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.PersonCommentDataBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * avatar and nickName can be reassigned, but rows already on screen keep the old values until they
 * are bound again.
 */
class PersonCommentAdapter(var avatar: String,var nickName: String,context: Context,var onItemClickListener: OnItemClickListener) :
    ListAdapter<PersonCommentDataBean, PersonCommentHolder>(DiffCallback) {

    interface OnItemClickListener{
        fun videoClick(position:Int)
    }

    object DiffCallback : DiffUtil.ItemCallback<PersonCommentDataBean>() {
        // Contents are treated as equal when both comments refer to the same video
        override fun areContentsTheSame(oldItem: PersonCommentDataBean, newItem: PersonCommentDataBean): Boolean {
            return oldItem.videoinfo.video_id == newItem.videoinfo.video_id
        }

        override fun areItemsTheSame(oldItem: PersonCommentDataBean, newItem: PersonCommentDataBean): Boolean {
            // Identity comparison: items from a newly built list never match old ones, so DiffUtil
            // removes and reinserts those rows rather than moving them.
            return oldItem === newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonCommentHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_personal_comment,parent,false)
        return PersonCommentHolder(view)
    }


    override fun onBindViewHolder(holder: PersonCommentHolder, position: Int) {
        // CircleCrop runs as a bitmap transform, so the avatar is shown round.
        Glide
            .with(holder.itemView)
            .load(Uri.parse(avatar))
            .fitCenter()
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.itemView.findViewById<ImageView>(R.id.header))

        holder.itemView.findViewById<TextView>(R.id.author).text=nickName
        holder.itemView.findViewById<TextView>(R.id.content).text=getItem(position).content
        holder.itemView.findViewById<TextView>(R.id.videoContent).text=getItem(position).videoinfo.title
        Glide
            .with(holder.itemView)
            .load(Uri.parse(getItem(position).videoinfo.video_img))
            .centerCrop()
            .into(holder.itemView.findViewById<ImageView>(R.id.videoThumb))

        holder.itemView.findViewById<RelativeLayout>(R.id.videoInfoLayout).setOnClickListener {
            // The position passed is the one captured when this row was bound.
            onItemClickListener.videoClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }
}
