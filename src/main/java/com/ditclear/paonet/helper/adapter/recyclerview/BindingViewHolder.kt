/*
 * Keeps a row's binding; the holder's item view is that binding's root.
 */
package com.ditclear.paonet.helper.adapter.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
