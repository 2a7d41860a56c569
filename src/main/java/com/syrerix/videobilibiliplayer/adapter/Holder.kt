/*
 * Bare view holder for CommentAdapter rows, which look up views on each bind.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
}
