/*
 * Click callback for an item of type T; the view defaults to null.
 */
package com.obtefen.apen.helper.adapter.recyclerview

import android.view.View

interface ItemClickPresenter<in T> {
  fun onItemClick(v: View? = null, item: T)
}
