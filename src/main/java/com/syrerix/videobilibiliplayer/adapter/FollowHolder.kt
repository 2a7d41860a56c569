/*
 * Bare view holder for FollowAdapter rows, which look up views on each bind.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FollowHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
}
