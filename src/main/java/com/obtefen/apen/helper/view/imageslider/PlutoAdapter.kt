/*
 * Feeds a mutable item list to the slider's RecyclerView pages. Subclasses create the holder, and
 * each bind fills it from the item and routes a tap on the whole page to the optional listener.
 */
package com.obtefen.apen.helper.view.imageslider

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.helper.view.imageslider.listeners.OnItemClickListener

/** The slides of a PlutoView, one per item; a tap on a slide goes to onItemClickListener. */
abstract class PlutoAdapter<T, VH : PlutoViewHolder<T>>(
    var items: MutableList<T>,
    private val onItemClickListener: OnItemClickListener<T>? = null
) : RecyclerView.Adapter<VH>() {

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = getViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.set(item, position)
        // The lambda captures the item and position of this bind, and a null listener makes the
        // tap do nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClicked(item, position) }
    }

    override fun getItemCount(): Int = items.size
}
