package com.obtefen.apen.view.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obtefen.apen.BR
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.extens.dispatchFailure
import com.obtefen.apen.helper.extens.toast

/**
 * Base for activities built on a data-binding layout. onCreate sets the layout, binds this as the
 * presenter, then runs initView and loadData(true).
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), Presenter {

    protected val mBinding: VB by lazy { DataBindingUtil.setContentView<VB>(this, getLayoutId()) }

    protected lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mBinding.setVariable(BR.presenter, this)
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
        initView()
        loadData(true)
    }

    /** The data-binding layout this screen shows. */
    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onClick(v: View?) {}

    fun toastError() = toast(getString(R.string.network_unstable_error), type = ToastType.ERROR)

    fun toastFailure(error: Throwable) = dispatchFailure(error)

    /**
     * The intent extra under key, or defaultValue when it is absent or null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> autoWired(key: String, defaultValue: T? = null): T? = intent?.extras?.get(key) as T? ?: defaultValue

    /** The untyped form, for callers that cast the value themselves. */
    fun autoWired(key: String): Any? = autoWired<Any>(key)

    /**
     * Pickers started from a fragment or dialog through this activity report here, so every
     * fragment gets the result; each checks its own request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
