/*
 * Offers a per-user action menu as a centred dialog: the ban entry sends a block request for the
 * user set through setUserId, while the accuse and cancel entries only close it. The caller must
 * call setUserId before a ban click, since mUserId is lateinit and reading it unset throws. The
 * request is started and the dialog dismissed at once, without waiting for the reply, and only a
 * failure is surfaced, through the host activity.
 */
package com.obtefen.apen.view.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogActionProfileBinding
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.dispatchFailure
import com.obtefen.apen.model.api.data.BlockUserRequest
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.base.BaseDialogFragment
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

class ProfileActionDialogFragment : BaseDialogFragment<DialogActionProfileBinding>() {
    val mRepo: ApenRepository by inject()
    lateinit var mUserId: String

    fun setUserId(userId: String) {
        this.mUserId = userId
    }

    override fun initView() {

    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun getLayoutId() = R.layout.dialog_action_profile

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_ban -> {
                // An empty id skips the request and also leaves the dialog open, because the
                // dismiss sits inside this check.
                if (mUserId.isNotEmpty()) {
                    val block = BlockUserRequest()
                    block.setBlock(true)
                    // Kept for the failure toast, which comes after this dialog is gone.
                    val host = activity
                    mRepo.blockUser(mUserId, block).async().subscribe(object : SingleObserver<SuccessResponse> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onSuccess(t: SuccessResponse) {

                        }

                        override fun onError(e: Throwable) {
                            host?.dispatchFailure(e)
                        }
                    })
                    // Dismissal follows subscription directly, so the result always arrives after
                    // the dialog is closed, and the subscribe and success callbacks do nothing.
                    dismissAllowingStateLoss()
                }
            }
            R.id.txt_accuse -> {
                dismissAllowingStateLoss()
            }
            R.id.txt_cancel -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            // Dialog width is 85% of the screen width truncated to whole pixels, e.g. 1080 px
            // gives 918, while height follows the content.
            val width = (0.85 * mDisplayMetrics.widthPixels).toInt()

            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCanceledOnTouchOutside(true)
        }
    }
}
