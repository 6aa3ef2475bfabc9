/*
 * Shows a dialog with a RecyclerView of BravoItemViewModel rows taken from BravoListViewModel's
 * list, using this fragment as the adapter's item presenter. initView binds the view model and
 * attaches the adapter. loadData starts the view model's load. onStart then sizes the window to
 * 80% of the screen, centred, and lets a tap outside close it; item clicks and plain clicks do
 * nothing.
 */
package com.obtefen.apen.view.profile

import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogBravoBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.view.base.BaseDialogFragment
import com.obtefen.apen.view.profile.viewmodel.BravoItemViewModel
import com.obtefen.apen.view.profile.viewmodel.BravoListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.view.Gravity
import android.view.View

class BravoDialogFragment : BaseDialogFragment<DialogBravoBinding>(), ItemClickPresenter<BravoItemViewModel> {
    private val mViewModel: BravoListViewModel by viewModel { parametersOf() }
    private val mAdapter: SingleTypeAdapter<BravoItemViewModel> by lazy {
        // The adapter is built on first use in initView and is handed mViewModel.list directly,
        // with this fragment set as its item presenter.
        SingleTypeAdapter<BravoItemViewModel>(mContext, R.layout.item_bravo, mViewModel.list).apply { itemPresenter = this@BravoDialogFragment }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerview.adapter = mAdapter
    }

    override fun loadData(isRefresh: Boolean) {
        // The load is bound to this fragment with bindLifeCycle, and both callbacks are empty, so
        // results and errors are both ignored here.
        mViewModel.loadData().bindLifeCycle(this).subscribe({}, {})
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setGravity(Gravity.CENTER)
            // On a 1080×1920 px display this gives 864 px wide and 1536 px high.
            val width = (mDisplayMetrics.widthPixels * 0.8).toInt()
            val height = (mDisplayMetrics.heightPixels * 0.8).toInt()
            it.window!!.setLayout(width, height)
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_bravo

    override fun onItemClick(v: View?, item: BravoItemViewModel) {}
    override fun onClick(v: View?) {}
}
