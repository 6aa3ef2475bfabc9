/*
 * A base fragment that inflates a data-binding layout, binds itself as the layout's presenter and
 * then loads data, either at once or lazily when first shown. Lifecycle order matters: onCreate
 * passes saved state to initArgs, onCreateView builds the binding, and onActivityCreated sets the
 * context, calls initView, marks the fragment prepared and triggers loading. Visibility hints call
 * onVisible, which runs lazyLoad once, only after preparation. Subclasses can read fragment
 * arguments through autoWired.
 */
package com.obtefen.apen.view.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.obtefen.apen.BR
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.extens.dispatchFailure
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel

abstract  class BaseArticleFragment<VB: ViewDataBinding> : Fragment(), Presenter, ItemClickPresenter<ArticleItemViewModel> {

    protected lateinit var mContext: Context

    /**
     * Becomes true only after initView in onActivityCreated, so onVisible cannot load before the
     * views exist.
     */
    protected var isPrepared: Boolean = false

    /**
     * Set on the first lazy load and never reset, so lazyLoad runs at most once per instance.
     */
    protected var hasLoadOnce: Boolean = false
    /**
     * 懒加载
     */
    protected var lazyLoad = false

    /**
     * Holds the last visibility hint this fragment received.
     */
    protected var visible = false




    /**
     * Inflated with no parent in each onCreateView, with that call's inflater, so a retained
     * instance never keeps views made for an earlier activity.
     */
    protected lateinit var mBinding: VB


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fails fast when the fragment is detached; toast needs this context later.
        mContext = activity ?: throw Exception("activity 为null")
        retainInstance = true
        //初始化
        initView()
        isPrepared = true
        // When lazyLoad is set, the lazy load runs here through onVisible(), which runs it once.
        if (lazyLoad) {
            onVisible()
        }else{
            // Without lazy loading, data loads as a first load rather than a refresh.
            loadData(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate<VB>(
            inflater, getLayoutId(),
            null, false
        )
        // The presenter variable is set before the pending bindings run, so layout expressions see
        // it.
        mBinding.setVariable(BR.presenter, this)
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hint can arrive before onActivityCreated; onVisible then does nothing, and the
        // onActivityCreated path does the loading.
        if (userVisibleHint){
            visible = true
            onVisible()
        }else{
            visible = false
            onInvisible()
        }
    }

    /**
     * 当界面可见时的操作
     */
    protected open fun onVisible(){
        // Runs once, and only after onActivityCreated has made the views and context ready.
        if (isPrepared && !hasLoadOnce) {
            hasLoadOnce = true
            lazyLoad()
        }
    }

    /**
     * 当界面不可见时的操作
     */
    protected fun onInvisible() {}

    /**
     * 初始化参数
     */
    open  fun initArgs(savedInstanceState: Bundle?){

    }

    /*
     * 获取 Fragment 布局文件ID
     */
    abstract fun getLayoutId() :Int

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 懒加载
     */
    open fun lazyLoad(){

    }


    /**
     * 加载数据
     */
    abstract override fun loadData(isRefresh: Boolean)

    override fun onClick(v: View?) {}



    //简单的toast方法
    fun toast(msg:String){
        // Calling this before onActivityCreated throws, because mContext is lateinit.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }

    // 显示成功
    fun toastSuccess(msg: String?) {
        // A null message shows nothing.
        msg?.let {
            activity?.toast(msg, Toast.LENGTH_LONG)
        }
    }

    // 显示失败
    fun toastFailure(error:Throwable) {
        activity?.dispatchFailure(error)
    }

    /**
     * 注入数据
     */
    protected fun <T> autoWired(key: String,  defaultValue: T? = null) : T? {
        // With no arguments bundle this returns null, not defaultValue.
        var t: T? = null
        arguments?.let {
            t = findWired(it, key, defaultValue)
        }
        return t
    }





    private fun<T> findWired(bundle: Bundle, key: String, defaultValue: T? = null): T? {
        var t: T? = defaultValue
        // A missing key or a stored null leaves the default in place; for example, an absent key
        // with a default of 5 returns 5.
        if (bundle.get(key) != null){
            try {
                t = bundle.get(key) as T?
            } catch (e: ClassCastException) {
                e.printStackTrace()
                t = null
            }
        }
        return t
    }
}
