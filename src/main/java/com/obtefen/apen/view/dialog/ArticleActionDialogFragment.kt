/*
 * Presents a centred article action dialog. When setArticleId was called, checkType recolours the
 * accuse entry red and relabels it for deletion; tapping it then calls the repository's
 * deleteArticle, notifies the listener and dismisses on success. Without an id, the same tap swaps
 * in the next-step layout instead. The id is read by checkType during initView, so it should be
 * set before that runs.
 */
package com.obtefen.apen.view.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogActionArticleBinding
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.base.BaseDialogFragment

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

class ArticleActionDialogFragment : BaseDialogFragment<DialogActionArticleBinding>() {

    //檢舉 或 刪除  ---> 取得要刪除的文章id
    private var mArticleId: String? = null
        set(value) {
            field = value
        }

    fun setArticleId(id: String) {
        mArticleId = id
    }

    /**
     * 判斷是要檢舉，還是刪除
     * true -> 刪除， false -> 檢舉
     */
    private var isDeletedType: Boolean = false

    private val mRepo: ApenRepository by inject()

    private var mListener: ArticleActionListener? = null
    fun setListener(listener: ArticleActionListener) {
        mListener = listener
    }

    override fun initView() {
        checkType()
    }

    private fun checkType() {
        if (mArticleId != null) {
            //有文章id，故顯示刪除文章的選項
            mBinding.txtAccuse.setTextColor(Color.RED)
            mBinding.txtAccuse.text = "刪除文章"
        }
    }



    override fun loadData(isRefresh: Boolean) {

    }





    override fun onStart() {
        super.onStart()
        // dialog is null until the fragment builds it, and in that case the layout setup is
        // skipped.
        dialog?.run {
            window!!.setGravity(Gravity.CENTER)
            // Width is 85 percent of widthPixels, truncated: 1080 pixels gives 918.
            val width = (mDisplayMetrics.widthPixels * 0.85).toInt()
            window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_action_article
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_cancel -> dismissAllowingStateLoss() //取消
            R.id.txt_accuse -> action() //刪除， 或 檢舉(未開放)
            // These two entries only close the dialog; no request is sent.
            R.id.txt_bad_msg -> dismissAllowingStateLoss()
            R.id.txt_garbage_msg -> dismissAllowingStateLoss()
        }
    }


    private fun action() {
        if (mArticleId != null) {
            // Deletion runs on the io scheduler, and callbacks come back on the main thread, where
            // the listener and dismissal touch the UI.
            mRepo.deleteArticle(mArticleId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<SuccessResponse> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onSuccess(t: SuccessResponse) {
                            mListener?.run {
                                onDeleteArticle()
                            }
                            dismissAllowingStateLoss()
                        }

                        override fun onError(e: Throwable) {
                            // On failure the dialog stays open and only toastFailure runs.
                            toastFailure(e)
                        }


                    })
        } else {
            // Without an id, the accuse row and its separator are hidden and the next-step layout
            // is shown in their place.
            mBinding.txtAccuse.visibility = View.GONE
            mBinding.viewLineSeparation.visibility = View.GONE
            mBinding.layoutNextStep.visibility = View.VISIBLE
        }

    }

    /**
     * Implemented by the host to react after a delete succeeds.
     */
    interface ArticleActionListener {
        fun onDeleteArticle()
    }
}
