/*
 * Builds a centered confirm dialog from fields that callers set before showing it. initView reads
 * the type, strings, spannable and gravity, then picks which button row is visible. Subclasses can
 * swap the content text for their own view through getCustomView. Clicks go through onClick to the
 * NormalConfirmListener and then, while wannaDismiss is true, to dismissAction. onStart sizes the
 * window from displayMetrics, which initView assigns, so initView must run before onStart.
 */
package com.obtefen.apen.view.dialog

import android.os.Bundle
import android.text.Spannable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogNormalConfirmBinding
import com.obtefen.apen.view.base.BaseDialogFragment

abstract class BaseNormalConfirmDialogFragment : BaseDialogFragment<DialogNormalConfirmBinding>(), View.OnClickListener {

    /** 0 不显示按钮 1 显示一个按钮 2 显示两个按钮*/
    var mDialogType: DialogType? = null
    var titleStr: String? = null
    var contentStr: String? = null
    var leftBtnStr: String? = null
    var rightBtnStr: String? = null
    var bottomBtnStr: String? = null

    /**
     * When non-null it replaces the text written from contentStr in initView.
     */
    var mContentSpannable: Spannable? = null
    protected var mContentTextViewGravity: Int = Gravity.CENTER

    protected var displayMetrics: DisplayMetrics? = null

    protected var mContentView: View? = null

    protected var mListener: NormalConfirmListener? = null

    /**
     * False keeps the dialog open after the listener call, so the caller must dismiss it.
     */
    var wannaDismiss = true //按钮点击后是否dismiss


    override fun getLayoutId(): Int = R.layout.dialog_normal_confirm

    /**
     * Return a view to place in contentLayout instead of the content text, or null to keep the
     * text view.
     */
    protected abstract fun getCustomView(): View?

    override fun loadData(isRefresh: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ForceNotifyUIDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Width is three quarters of the screen, so a 1080 px wide screen gives 810 px, and
            // the height wraps the content.
            window!!.setLayout((displayMetrics!!.widthPixels * 0.75).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
            window!!.setGravity(Gravity.CENTER)
        }
    }

    override fun initView() {
        displayMetrics = resources.displayMetrics
        this.setTextViewContentString(mBinding.fragmentDailogContentTxtV, contentStr)
        if (mDialogType == DialogType.NO_BUTTON) {
            mBinding.fragmentDailogHorizontalBtnLayout.visibility = View.GONE
            mBinding.fragmentDailogVerticalBtnLayout.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the divider's space in the layout.
            mBinding.dividerView.visibility = View.INVISIBLE
            setTextViewContentString(mBinding.txtTitle, titleStr)
        } else if (mDialogType == DialogType.ONE_BUTTON) {
            mBinding.fragmentDailogHorizontalBtnLayout.visibility = View.GONE
            mBinding.fragmentDailogVerticalBtnLayout.visibility = View.VISIBLE
            this.setTextViewContentString(mBinding.fragmentDailogBottomBtn, bottomBtnStr)
            this.setTextViewContentString(mBinding.txtTitle, titleStr)
            mBinding.fragmentDailogBottomBtn.setOnClickListener(this)
        } else {
            mBinding.fragmentDailogHorizontalBtnLayout.visibility = View.VISIBLE
            mBinding.fragmentDailogVerticalBtnLayout.visibility = View.GONE
            this.setTextViewContentString(mBinding.fragmentDailogLeftBtn, leftBtnStr)
            this.setTextViewContentString(mBinding.fragmentDailogRightBtn, rightBtnStr)
            this.setTextViewContentString(mBinding.txtTitle, titleStr)
            mBinding.fragmentDailogLeftBtn.setOnClickListener(this)
            mBinding.fragmentDailogRightBtn.setOnClickListener(this)
        }

        if (null == titleStr || "" == titleStr) {
            mBinding.txtTitle.visibility = View.GONE
        }

        mBinding.fragmentDailogContentTxtV.gravity = mContentTextViewGravity
        if (mContentSpannable != null && !"".equals(mContentSpannable)) {
            mBinding.fragmentDailogContentTxtV.text = mContentSpannable
        }

        // This runs after all text is set, so a custom view hides the content text view whatever
        // was written into it.
        mContentView = getCustomView()

        if (mContentView != null) {
            mBinding.contentLayout.addView(mContentView)
            mBinding.fragmentDailogContentTxtV.visibility = View.GONE
        }
    }


    /**
     * Null or empty text clears and hides the view, so an unused button or title takes no space; v
     * must not be null.
     */
    private fun setTextViewContentString(v: TextView?, str: String?) {
        if (str != null && "" != str) {
            v!!.text = str
            v.visibility = View.VISIBLE
        } else {
            v!!.text = ""
            v.visibility = View.GONE
        }
    }

    /**
     * With no listener set, a click does nothing and the dialog stays open, even when wannaDismiss
     * is true.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == R.id.fragment_dailog_left_btn -> {
                if (mListener != null) {
                    mListener!!.onClickLeftBtn()
                    if (wannaDismiss)
                        dismissAction()
                }
            }
            id == R.id.fragment_dailog_right_btn -> {
                if (mListener != null) {
                    mListener!!.onClickRightBtn()
                    if (wannaDismiss)
                        dismissAction()
                }
            }
            id == R.id.fragment_dailog_bottom_btn -> {
                if (mListener != null) {
                    mListener!!.onClickBottomBtn()
                    if (wannaDismiss)
                        dismissAction()
                }
            }
        }
    }

    fun setNormalConfirmListener(l: NormalConfirmListener) {
        mListener = l
    }

    /**
     * 设置内容文本
     * @param text
     */
    fun setContentStr(text: Spannable) {
        // Writes straight to the bound text view when it exists; otherwise the text waits in
        // mContentSpannable for initView.
        if (mBinding.fragmentDailogContentTxtV != null) {
            mBinding.fragmentDailogContentTxtV.text = text
        } else {
            mContentSpannable = text
        }
    }

    fun setDialogType(type: DialogType) {
        mDialogType = type
    }

    fun dismissAction() {
        try {
            // Dismissal is skipped when the fragment is not attached, and any exception is printed
            // and swallowed.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface NormalConfirmListener {
        fun onClickLeftBtn()
        fun onClickRightBtn()
        fun onClickBottomBtn()
    }

    enum class DialogType {
        NO_BUTTON, ONE_BUTTON, TWO_BUTTON
    }

}
