/*
 * Bare RecyclerView view holder that only wraps an item view and declares no fields.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
