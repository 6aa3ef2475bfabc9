/*
 * Functional hook to adjust a bound row from its possibly null holder, its position and its view
 * type.
 */
package com.obtefen.apen.helper.adapter.recyclerview

import androidx.databinding.ViewDataBinding

import com.ditclear.paonet.helper.adapter.recyclerview.BindingViewHolder

fun interface ItemDecorator {
  /**
   * Item布局装饰
   *
   * @param holder
   * @param position
   * @param viewType
   */
  fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int)
}
