/*
 * A RecyclerView adapter that shows the chosen media entities followed by one extra "add" cell.
 * Both kinds of cell use the same layout and ViewHolder, and onBindViewHolder tells them apart by
 * view type. The add cell calls onAddMedia. A media cell loads a thumbnail with Glide, shows a
 * duration label for videos, and has a delete button. That button reports the entity to
 * OnAddMediaListener, then removes it from the internal list. setData replaces the whole list. An
 * item click listener only affects cells bound after it is set.
 */
package com.obtefen.apen.helper.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.MediaType
import com.obtefen.apen.view.article.data.MediaEntity
import java.text.SimpleDateFormat

class MultiMediaAdapter(private val mOnAddMediaListener: OnAddMediaListener) : RecyclerView.Adapter<MultiMediaAdapter.ViewHolder>() {
    private val mMediaList = ArrayList<MediaEntity>()

    fun getData(): List<MediaEntity> {
        return mMediaList
    }

    fun setData(mediaList: List<MediaEntity>) {
        mMediaList.clear()
        mMediaList.addAll(mediaList)
        notifyDataSetChanged()
    }

    /**
     * Always one more than the list size: 0 items give 1 and 3 items give 4. The extra position is
     * the add cell.
     */
    override fun getItemCount(): Int {
        var size = 1
        if (mMediaList.size != 0) {
            size = mMediaList.size + 1
        }
        return size
    }

    /**
     * With 3 items, positions 0 to 2 are TYPE_MEDIA and position 3 is TYPE_ADD. An empty list
     * yields only position 0, as TYPE_ADD.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == mMediaList.size || mMediaList.size == 0) {
            TYPE_ADD
        } else {
            TYPE_MEDIA
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MultiMediaAdapter.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_media, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MultiMediaAdapter.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Holders are recycled between the two types, so this branch resets the image and
            // hides the delete button.
            viewHolder.ivPicture.setImageResource(R.drawable.addimg_1x)
            viewHolder.ivPicture.setOnClickListener { mOnAddMediaListener.onAddMedia() }
            viewHolder.llDelete.visibility = View.INVISIBLE
        } else {
            viewHolder.llDelete.visibility = View.VISIBLE
            viewHolder.llDelete.setOnClickListener(View.OnClickListener {
                // The position is read at click time rather than captured at bind time, because
                // earlier removals shift positions. -1 means the holder no longer has a position,
                // so the click is ignored.
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition == -1) return@OnClickListener
                // The listener is called before removal, so it receives the entity that is being
                // deleted.
                mOnAddMediaListener.onDeletePicClick(mMediaList[adapterPosition])
                mMediaList.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
                // Rebinds the cells after the removed one, including the add cell, so that they
                // pick up their shifted positions.
                notifyItemRangeChanged(adapterPosition, mMediaList.size)
            })
            val mediaEntity = mMediaList[position]
            val path = mediaEntity.path
            val type = mediaEntity.type
            viewHolder.tvDuration.visibility = if (type == MediaType.VIDEO) View.VISIBLE else View.GONE
            if (type == MediaType.VIDEO) {
                val drawable = ContextCompat.getDrawable(viewHolder.ivPicture.context, R.drawable.phoenix_video_icon)
                modifyTextViewDrawable(viewHolder.tvDuration, drawable!!, 0)
                // timeParse(0) takes the manual branch and gives "00:00".
                viewHolder.tvDuration.text = timeParse(0)
            }
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(viewHolder.itemView.context)
                .load(path)
                .apply(options)
                .into(viewHolder.ivPicture)

            // The click reports the holder's current adapter position, not the position it was
            // bound at.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener { v -> mItemClickListener!!.onItemClick(viewHolder.adapterPosition, v) }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, v: View)
    }

    protected var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mItemClickListener = listener
    }

    interface OnAddMediaListener {
        fun onAddMedia()

        fun onDeletePicClick(media: MediaEntity)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var ivPicture: ImageView = view.findViewById(R.id.ivPicture)
        var llDelete: LinearLayout = view.findViewById(R.id.llDelete)
        var tvDuration: TextView = view.findViewById(R.id.tvDuration)
    }

    /**
     * index 0 puts the drawable on the left, 1 on top, 2 on the right and any other value at the
     * bottom. setBounds is needed because setCompoundDrawables draws using the drawable's own
     * bounds.
     */
    private fun modifyTextViewDrawable(v: TextView, drawable: Drawable, index: Int) {
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        if (index == 0) {
            v.setCompoundDrawables(drawable, null, null, null)
        } else if (index == 1) {
            v.setCompoundDrawables(null, drawable, null, null)
        } else if (index == 2) {
            v.setCompoundDrawables(null, null, drawable, null)
        } else {
            v.setCompoundDrawables(null, null, null, drawable)
        }
    }

    /**
     * Durations above 1000 ms go to timeParseMinute. Shorter ones are built by hand: 600 rounds to
     * 1 second and gives "00:01".
     */
    private fun timeParse(duration: Long): String {
        var time = ""
        if (duration > 1000) {
            time = timeParseMinute(duration)
        } else {
            val minute = duration / 60000
            val seconds = duration % 60000
            val second = Math.round(seconds.toFloat() / 1000).toLong()
            if (minute < 10) {
                time += "0"
            }
            time += minute.toString() + ":"
            if (second < 10) {
                time += "0"
            }
            time += second
        }
        return time
    }

    /**
     * Formats the millisecond value with an mm:ss pattern, so 65000 gives "01:05". It returns
     * "0:00" if formatting throws.
     */
    fun timeParseMinute(duration: Long): String {
        try {
            val sdf = SimpleDateFormat("mm:ss")
            return sdf.format(duration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0:00"
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and checked in onBindViewHolder.
         */
        private var TYPE_ADD = 1
        private var TYPE_MEDIA = 2
    }
}
