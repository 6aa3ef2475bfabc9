/*
 * Wraps one Banner, exposing its picture and link for binding.
 */
package com.obtefen.apen.view.coupon.viewmodel

import com.obtefen.apen.model.api.data.Banner

open class CouponItemViewModel(val item: Banner) {
    val picture = item.picture

    val link = item.link

}
