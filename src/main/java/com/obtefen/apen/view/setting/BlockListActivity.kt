/*
 * Shows the user's block list in a RecyclerView and lets a row's ban button unblock that user
 * through the view model. loadData subscribes to the view model's load, tied to this activity's
 * lifecycle, and only toasts on failure. Rows come from the view model's list that the adapter is
 * given, not from the success callback.
 */
package com.obtefen.apen.view.setting

import android.view.View
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityBlockListBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.setting.viewmodel.BlockListItemViewModel
import com.obtefen.apen.view.setting.viewmodel.BlockListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockListActivity : BaseActivity<ActivityBlockListBinding>(), ItemClickPresenter<BlockListItemViewModel> {

    val mViewModel: BlockListViewModel by viewModel()

    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData().bindLifeCycle(this).subscribe({ }, { toastFailure(it) })
    }

    override fun getLayoutId() = R.layout.activity_block_list

    override fun initView() {
        initToolbar()

        mBinding.recyclerview.adapter = mAdapter
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text = "封鎖名單"
    }

    /**
     * Lazy, so it is built on first use in initView, once mViewModel can be resolved, and it reads
     * rows from mViewModel.list.
     */
    private val mAdapter: SingleTypeAdapter<BlockListItemViewModel> by lazy {
        SingleTypeAdapter<BlockListItemViewModel>(mContext, R.layout.item_block_list, mViewModel.list).apply {
            this.setItemPresenter(this@BlockListActivity)
        }
    }

    override fun onItemClick(v: View?, item: BlockListItemViewModel) {
        // Only taps on txt_ban are handled; other views in the row and a null view fall through
        // and do nothing.
        when (v?.id) {
            R.id.txt_ban -> {
                mViewModel.allowUser(item)
            }
        }
    }
}
