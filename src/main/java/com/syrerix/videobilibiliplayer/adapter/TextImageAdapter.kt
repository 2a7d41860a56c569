/*
 * Shows CommentMedia entries as rows whose image is loaded from media_url with Glide. Flags given
 * at construction hide one of the two child views in every row, and setData swaps in a whole new
 * list.
 */
package com.syrerix.videobilibiliplayer.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.model.CommentMedia

class TextImageAdapter(private var textOnly:Boolean,private var imageOnly:Boolean,private var list:List<CommentMedia>): RecyclerView.Adapter<MyViewHolder>() {


    /**
     * notifyDataSetChanged rebinds all rows; no diff is computed.
     */
    fun setData(list:List<CommentMedia>){
        this.list=list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_textimage, parent, false)
        val holder= MyViewHolder(view)
        // If both flags are true, only the image is hidden. Setting visibility once per inflated
        // view holds because neither flag changes after construction.
        if (textOnly){
            view.findViewById<ImageView>(R.id.image).visibility=View.GONE
        }else if (imageOnly){
            view.findViewById<TextView>(R.id.text).visibility=View.GONE
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Glide
            .with(holder.itemView)
            .load(Uri.parse(list[position].media_url))
            .fitCenter()
            .into(holder.itemView.findViewById<ImageView>(R.id.image))
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
