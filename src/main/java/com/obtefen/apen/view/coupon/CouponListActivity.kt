/*
 * Screen listing coupons from CouponViewModel. The adapter draws mViewModel.list directly, so rows
 * appear as the view model fills that list. Pull-to-refresh calls loadData(true), which subscribes
 * to loadBannerData for the activity's lifecycle. Tapping a coupon's banner image opens its link
 * in a web page.
 */
package com.obtefen.apen.view.coupon

import android.view.View
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityCouponListBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.navigateToWebPage
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.coupon.viewmodel.CouponItemViewModel
import com.obtefen.apen.view.coupon.viewmodel.CouponViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CouponListActivity : BaseActivity<ActivityCouponListBinding>(), ItemClickPresenter<CouponItemViewModel> {

    private val mViewModel: CouponViewModel by viewModel { parametersOf() }
    /**
     * Lazy, so the adapter is built on first use in initView, after the view model and context are
     * ready.
     */
    private val mAdapter: SingleTypeAdapter<CouponItemViewModel> by lazy {
        SingleTypeAdapter<CouponItemViewModel>(mContext, R.layout.item_coupon, mViewModel.list)
                .apply {
                    setItemPresenter(this@CouponListActivity)
                }
    }

    override fun getLayoutId(): Int = R.layout.activity_coupon_list

    override fun initView() {
        initToolbar()
        mBinding.vm = mViewModel
        mBinding.layoutRefresh.apply {
            setOnRefreshListener {
                loadData(true)
            }
            setColorSchemeResources(R.color.colorPrimary)
        }
        mBinding.list.apply {
            adapter = mAdapter
        }
    }

    /**
     * Both callbacks are empty; results reach the screen only through the view model's list and
     * bound fields.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadBannerData(isRefresh)
                .bindLifeCycle(this)
                .subscribe({

                }, {

                })

    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.visibility = View.VISIBLE
        mBinding.toolbar.toolbarTxtTitle.text = "專屬優惠"
    }

    /**
     * Only taps on img_banner act, and a blank link opens nothing.
     */
    override fun onItemClick(v: View?, item: CouponItemViewModel) {
        when (v?.id) {
            R.id.img_banner -> {
                if (!item.link.isBlank()) {
                    navigateToWebPage(item.link)
                }
            }
        }

    }
}
