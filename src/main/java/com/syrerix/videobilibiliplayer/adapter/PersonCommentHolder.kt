/*
 * Plain holder; adapters find child views by ID on each bind.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PersonCommentHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
}
