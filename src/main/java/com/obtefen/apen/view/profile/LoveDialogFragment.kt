package com.obtefen.apen.view.profile

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogProfileLoveBinding
import com.obtefen.apen.view.base.BaseDialogFragment

class LoveDialogFragment: BaseDialogFragment<DialogProfileLoveBinding>() {

    var mScore: Int? = null

    override fun initView() {
        // The score must be set through setHealingScore before the view is built; its arguments
        // keep it when the system makes the dialog again.
        mBinding.txtGood.text = (mScore ?: arguments?.getInt("healing_score")).toString()
    }

    override fun loadData(isRefresh: Boolean) {
        // Do nothing
    }

    override fun onClick(v: View?) {
        // Do nothing
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            window!!.setGravity(Gravity.CENTER)
            // The dialog takes 80% of the screen in each direction, for example 864 px on a 1080
            // px wide display.
            val dialogWidth = (mDisplayMetrics.widthPixels * 0.80).toInt()
            val dialogHeight = (mDisplayMetrics.heightPixels * 0.80).toInt()
            window!!.setLayout(dialogWidth, dialogHeight)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_profile_love
    }

    fun setHealingScore(score: Int) {
        mScore = score
        arguments = Bundle().apply { putInt("healing_score", score) }
    }

}
