/*
 * Callback for a tapped slide, with its item and position.
 */
package com.obtefen.apen.helper.view.imageslider.listeners

interface OnItemClickListener<T> {
    fun onItemClicked(item: T, position: Int)
}
