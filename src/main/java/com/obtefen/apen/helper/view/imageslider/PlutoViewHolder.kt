package com.obtefen.apen.helper.view.imageslider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** One slide, inflated from itemLayoutId; set shows an item in it. */
abstract class PlutoViewHolder<T>(parent: ViewGroup, @LayoutRes itemLayoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)) {

    abstract fun set(item: T, position: Int)
}
