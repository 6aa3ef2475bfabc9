package com.obtefen.apen.view.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obtefen.apen.R
import com.obtefen.apen.helper.view.imageslider.PlutoAdapter
import com.obtefen.apen.helper.view.imageslider.PlutoViewHolder
import com.obtefen.apen.helper.view.imageslider.listeners.OnItemClickListener
import com.obtefen.apen.view.article.data.MediaEntity

/**
 * The pictures of a post row, shown in its PlutoView slider.
 */
class HomePostImagesAdapter(items: MutableList<MediaEntity>, onItemClickListener: OnItemClickListener<MediaEntity>) :
    PlutoAdapter<MediaEntity, HomePostImagesAdapter.ViewHolder>(items, onItemClickListener) {

    override fun getViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    class ViewHolder(parent: ViewGroup) : PlutoViewHolder<MediaEntity>(parent, R.layout.adapter_media) {
        private val ivPicture: ImageView = itemView.findViewById<ImageView>(R.id.ivPicture)!!

        init {
            // adapter_media is shared with the post editor; a shown post has no delete button or
            // video length.
            itemView.findViewById<View>(R.id.llDelete)!!.visibility = View.GONE
            itemView.findViewById<View>(R.id.tvDuration)!!.visibility = View.GONE
        }

        override fun set(item: MediaEntity, position: Int) {
            Glide.with(ivPicture.context).load(item.path).placeholder(R.drawable.placeholder).into(ivPicture)
        }
    }
}
