package com.obtefen.apen.view.home

import android.view.View
import com.obtefen.apen.R
import com.obtefen.apen.model.api.data.Banner
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * Pages of the home banner pager (HomePagerFragment), one `banner` layout per Banner.
 */
class BannerAdapter : BaseBannerAdapter<Banner, BannerViewHolder>() {
    override fun getLayoutId(viewType: Int) = R.layout.banner

    override fun createViewHolder(itemView: View, viewType: Int) = BannerViewHolder(itemView)
}
