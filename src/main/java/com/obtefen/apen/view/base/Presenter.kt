package com.obtefen.apen.view.base

import android.view.View

/**
 * Click and data-loading contract. With lazyLoad false, setup calls loadData(true).
 */
interface Presenter : View.OnClickListener {

    override fun onClick(v: View?)

    /**
     * load data
     * @param isRefresh :refresh or not
     */
    fun loadData(isRefresh: Boolean)
}
