/*
 * Displays the ban list and lets each entry be unbanned from its row. The view model's list backs
 * a SingleTypeAdapter, so changes to that list reach the RecyclerView, and the activity acts as
 * the adapter's item presenter. loadData subscribes to the view model's load, tied to the activity
 * lifecycle, and a click on an item's txt_ban view calls unbanUser.
 */
package com.obtefen.apen.view.profile

import android.view.View

import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityBanListBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.profile.viewmodel.BanListViewModel
import com.obtefen.apen.view.profile.viewmodel.ChatBanItemViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * @description 封鎖名單
 */
class BanListActivity : BaseActivity<ActivityBanListBinding>(), ItemClickPresenter<ChatBanItemViewModel> {
    /**
     * parametersOf() passes an empty parameter set to the Koin definition.
     */
    private val mViewModel by viewModel<BanListViewModel> { parametersOf() }

    /**
     * Built on first use in initView and shares mViewModel.list, so the adapter shows what the
     * view model loads.
     */
    private val mAdapter: SingleTypeAdapter<ChatBanItemViewModel> by lazy {
        SingleTypeAdapter<ChatBanItemViewModel>(mContext, R.layout.item_ban_list, mViewModel.list).apply { setItemPresenter(this@BanListActivity) }
    }

    override fun getLayoutId() = R.layout.activity_ban_list

    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData()
                .bindLifeCycle(this)
                .subscribe({}, {})
    }

    override fun initView() {
        initToolbar()
        // Binds the view model to the layout's vm variable.
        mBinding.vm = mViewModel
        mBinding.recyclerview.adapter = mAdapter
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.apply {
            text = "封鎖名單"
            visibility = View.VISIBLE
        }
    }

    override fun onItemClick(v: View?, item: ChatBanItemViewModel) {
        when (v?.id) {
            // Only the row's txt_ban view triggers an action; other clicks are ignored.
            R.id.txt_ban -> mViewModel.unbanUser(item)
        }
    }

    override fun onClick(v: View?) {
    }

    companion object {
        fun newInstance(): BanListActivity {
            return BanListActivity()
        }
    }

}
