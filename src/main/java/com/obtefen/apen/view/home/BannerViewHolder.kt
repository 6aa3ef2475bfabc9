/*
 * Fills one banner page by handing the page's ImageView and the banner's picture to
 * bindBannerImageUrl; position and pageSize are not used.
 */
package com.obtefen.apen.view.home

import android.view.View
import android.widget.ImageView
import com.obtefen.apen.R
import com.obtefen.apen.helper.binds.bindBannerImageUrl
import com.obtefen.apen.model.api.data.Banner
import com.zhpan.bannerview.BaseViewHolder

/**
 * One home banner page: the banner picture.
 */
class BannerViewHolder(itemView: View) : BaseViewHolder<Banner>(itemView) {
    override fun bindData(data: Banner, position: Int, pageSize: Int) {
        bindBannerImageUrl(itemView.findViewById<ImageView>(R.id.img_banner)!!, data.picture)
    }
}
