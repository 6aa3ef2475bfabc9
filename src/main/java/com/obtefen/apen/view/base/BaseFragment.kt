package com.obtefen.apen.view.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.obtefen.apen.BR
import com.obtefen.apen.helper.extens.dispatchFailure

/**
 * Base for fragments built on a data-binding layout. The presenter is bound before the first bind;
 * initView and loadData(true) run once the host activity is created.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), Presenter {

    protected lateinit var mContext: Context

    /**
     * Inflated once with no parent, so every onCreateView call returns this same root view.
     */
    protected val mBinding: VB by lazy { DataBindingUtil.inflate<VB>(layoutInflater, getLayoutId(), null, false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding.setVariable(BR.presenter, this)
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireActivity()
        initView()
        loadData(true)
    }

    /** The data-binding layout this fragment shows. */
    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onClick(v: View?) {}

    fun toastFailure(error: Throwable) {
        activity?.dispatchFailure(error)
    }

    /** Results the host activity hands on also reach this fragment's own children. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * The argument under key, or defaultValue when there is none.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> autoWired(key: String, defaultValue: T? = null): T? = arguments?.get(key) as T? ?: defaultValue
}
