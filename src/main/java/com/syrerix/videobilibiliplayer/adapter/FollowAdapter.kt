/*
 * Shows a list of user records, each with a round avatar, a nickname and a follow checkbox. Avatar
 * and checkbox taps go to the OnItemClickListener given to the constructor. DiffCallback diffs
 * submitted lists, and each bind looks up the row views by id.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.FollowDataBean
import com.fh.wifisecretary.utils.SpUtil

class FollowAdapter(private var onItemClickListener: OnItemClickListener):
    ListAdapter<FollowDataBean, FollowHolder>(
        DiffCallback
    ) {
    /**
     * Items match only by object identity, and contents compare by master_id.
     */
    object DiffCallback : DiffUtil.ItemCallback<FollowDataBean>() {
        override fun areItemsTheSame(oldItem: FollowDataBean, newItem: FollowDataBean): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: FollowDataBean, newItem: FollowDataBean): Boolean {
            return oldItem.master_id == newItem.master_id
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_follow, parent, false)
     return FollowHolder(itemView).apply {
     }
    }

    override fun onBindViewHolder(holder: FollowHolder, position: Int) {
        Glide.with(holder.itemView).load(Uri.parse(getItem(position).headpic))
            .centerCrop().apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.itemView.findViewById(R.id.avatar))
        holder.itemView.findViewById<TextView>(R.id.nickName).text = getItem(position).nickname
        // A row whose master_id equals the stored "selfMasterId" value hides the checkbox with
        // INVISIBLE, so the row keeps its layout width; every other row shows it again, which
        // recycled holders need.
        if(getItem(position).master_id == SpUtil
                .getInstance().getStringValue(
                    "selfMasterId")){
            holder.itemView.findViewById<CheckBox>(R.id.follow).visibility = View.INVISIBLE
        }else {
            holder.itemView.findViewById<CheckBox>(R.id.follow).visibility = View.VISIBLE
        }
        // An is_follow of 1 checks the box, and any other value leaves it unchecked.
        val isFollow = getItem(position).is_follow == 1
        holder.itemView.findViewById<CheckBox>(R.id.follow).isChecked = isFollow
        holder.itemView.findViewById<ImageView>(R.id.avatar).setOnClickListener{
            onItemClickListener?.avatarClick(position)
        }
        // A CheckBox toggles itself before its click listener runs, so the callback sees the new
        // checked state and gets the box itself to read or reset.
        holder.itemView.findViewById<CheckBox>(R.id.follow).setOnClickListener{
            onItemClickListener?.followClick(position, holder.itemView.findViewById(R.id.follow))
        }
    }
    /**
     * Tap callbacks, each given the position captured when the row was bound.
     */
    interface OnItemClickListener {
        fun avatarClick(position: Int)
        fun followClick(position: Int, checkBox: CheckBox)
    }
}
