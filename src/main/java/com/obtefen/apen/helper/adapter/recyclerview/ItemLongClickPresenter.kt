/*
 * Long-click callback that receives only the item of type T, with no view.
 */
package com.obtefen.apen.helper.adapter.recyclerview

interface ItemLongClickPresenter<in T> {
  fun onItemLongClick(item: T)
}
