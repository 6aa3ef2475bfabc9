/*
 * Decodes a JSON list from the intent with Gson and shows it in a black ViewPager2, one
 * full-screen image per page, loaded by Glide from each entry's path. A missing extra makes Gson
 * return null, which becomes an empty list, so the pager opens with no pages.
 */
package com.obtefen.apen.helper.view.mediaslider

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtefen.apen.view.article.data.MediaEntity

/**
 * Shows the pictures of the "serializable" extra (a JSON list of MediaEntity) one per page, full
 * screen, starting at the "start_position" extra.
 */
class MediaViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val medias: List<MediaEntity> = Gson().fromJson<List<MediaEntity>>(
            intent.getStringExtra("serializable"), object : TypeToken<List<MediaEntity>>() {}.type
        ) ?: emptyList()
        val pager = ViewPager2(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = MediaAdapter(medias)
        setContentView(pager)
        // Runs after the adapter is set, without animation. ViewPager2 clamps an out-of-range
        // position to the last page.
        pager.setCurrentItem(intent.getIntExtra("start_position", 0), false)
    }

    private class MediaAdapter(private val medias: List<MediaEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Glide binds the request to this view, so when a recycled holder is bound to a new
            // position, the earlier load is replaced.
            Glide.with(holder.itemView).load(medias[position].path).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = medias.size
    }
}
