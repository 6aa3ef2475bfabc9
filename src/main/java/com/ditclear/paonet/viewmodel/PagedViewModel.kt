package com.ditclear.paonet.viewmodel

import androidx.databinding.ObservableBoolean

/**
 * Paging state for list screens: a load in flight, an empty result, and whether another page may follow.
 */
open class PagedViewModel : BaseViewModel() {

    val loading = ObservableBoolean(false)

    val empty = ObservableBoolean(false)

    val loadMore = ObservableBoolean(false)

    fun startLoad() = loading.set(true)

    fun stopLoad() = loading.set(false)
}
