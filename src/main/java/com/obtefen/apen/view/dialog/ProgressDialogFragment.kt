package com.obtefen.apen.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogProgressBinding
import com.obtefen.apen.view.base.BaseDialogFragment

/**
 * A spinner over the screen while a request runs; DialogLogic shows it, the caller dismisses it.
 */
class ProgressDialogFragment : BaseDialogFragment<DialogProgressBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_progress

    override fun initView() {
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
