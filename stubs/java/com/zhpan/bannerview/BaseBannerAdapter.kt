// Stand-in for BannerViewPager's page adapter and holder base types (com.zhpan.bannerview).
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(data: T, position: Int, pageSize: Int)
}

/** Makes one page per item: a view from getLayoutId, a holder from createViewHolder, filled by onBind. */
abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {
    internal val items = ArrayList<T>()
    internal var onPageClick: ((Int) -> Unit)? = null

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createViewHolder(itemView: View, viewType: Int): VH

    open fun onBind(holder: VH, data: T, position: Int, pageSize: Int) = holder.bindData(data, position, pageSize)

    // A page always fills the pager.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createViewHolder(
        LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
            .apply { layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT) }, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBind(holder, items[position], position, items.size)
        holder.itemView.setOnClickListener { onPageClick?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
