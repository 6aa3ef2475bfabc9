/*
 * Loads coupon banners into a bindable list of item view models, driving the paged base's loading
 * and empty flags.
 */
package com.obtefen.apen.view.coupon.viewmodel

import androidx.databinding.ObservableArrayList

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.repository.ApenRepository

import io.reactivex.Single

class CouponViewModel(private val repo: ApenRepository) : PagedViewModel() {

    val list = ObservableArrayList<CouponItemViewModel>()


    fun loadBannerData(isRefresh: Boolean): Single<Boolean> {

        if (isRefresh) list.clear()

        return repo.getCouponBanners()
                .async()
                .map {
                    // The result of addAll is the emitted Boolean, false when no banners came
                    // back.
                    list.addAll(it.map {
                        CouponItemViewModel(it)
                    })

                }
                .doOnSubscribe {
                    startLoad()
                }
                .doAfterTerminate {
                    stopLoad()
                    // Runs after success or error, so empty also counts rows kept from earlier
                    // loads.
                    empty.set(list.isEmpty())
                }

    }
}
