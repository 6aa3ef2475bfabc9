/*
 * Base dialog fragment that inflates a data-binding layout chosen by the subclass and binds itself
 * as the layout's presenter. Once the host activity exists, it runs initView and then either
 * lazyLoad or loadData(true). The binding is created on first access in onCreateView, while
 * mContext is set only in onActivityCreated, so helpers such as toast depend on that order.
 * Dismissal is wrapped so exceptions are printed instead of thrown, and an optional dismiss
 * listener is notified after the framework's own handling. It also offers toast, keyboard,
 * scroll-aware image pausing and typed argument helpers, and logs lifecycle callbacks to
 * "FragmentState" when DEBUG is set.
 */
package com.obtefen.apen.view.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.BR
import com.obtefen.apen.helper.extens.dispatchFailure
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.utils.ApenPicasso

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), Presenter {

    /**
     * Inflated with a null parent the first time it is read, so getLayoutId must return a valid
     * layout by onCreateView; the same binding instance is reused for the fragment's lifetime.
     */
    protected val mBinding: VB by lazy { DataBindingUtil.inflate<VB>(layoutInflater, getLayoutId(), null, false) }

    /**
     * Filled from resources in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var mDisplayMetrics: DisplayMetrics

    protected lateinit var mContext: Context
    /**
     * 是否懒加载
     */
    protected var lazyLoad: Boolean = false
    /**
     * 当前页面是否可见
     * 可见请求当前页面数据
     */
    protected var visible: Boolean = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onActivityCreated")
        }
        super.onActivityCreated(savedInstanceState)
        // mContext is assigned here, so it is not usable before this callback; a null activity
        // throws instead.
        mContext = activity ?: throw Exception("activity 为null")
        retainInstance  = true
        // initView runs before any loading so views exist when loadData or lazyLoad fills them;
        // lazyLoad set to true routes the first load through the lazyLoad hook instead of
        // loadData(true).
        initView()
        if(lazyLoad){
            lazyLoad()
        }else{
            loadData(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onActivityResult")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onCreate")
        }
        // Cached before super.onCreate; activity!! throws if unattached, and hideKeyboard and
        // showKeyboard do nothing while this stays null.
        inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        super.onCreate(savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onCreateDialog")
        }
        return super.onCreateDialog(savedInstanceState)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onCreateView")
        }
        mDisplayMetrics = resources.displayMetrics
        // Exposes this fragment as BR.presenter so layout bindings reach onClick and loadData;
        // executePendingBindings applies it at once, and lifecycleOwner lets LiveData bindings
        // follow this fragment.
        mBinding.setVariable(BR.presenter, this)
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
        return mBinding.root
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the hint becomes true, onVisible runs, which by default calls lazyLoad, so a
        // subclass may see lazyLoad more than once.
        if (userVisibleHint) {
            visible = true
            onVisible()
        } else {
            visible = false
            onInvisible()
        }
    }

    protected open fun onVisible() {
        lazyLoad()
    }

    //子类实现此方法并做延迟加载操作，在首次展示时候，会调用该方法
    open fun lazyLoad() {
    }

    protected fun onInvisible() {

    }


    /*** 布局ID*/
    abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    abstract fun initView()


    fun toast(msg: String) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * toast  Success
     */
    fun toastSuccess(msg: String?) {
        // Nothing happens when msg is null or there is no activity; this uses LENGTH_LONG via the
        // activity, while toast uses LENGTH_SHORT via mContext.
        msg?.also { activity?.also { it.toast(msg, Toast.LENGTH_LONG) } }
    }

    /**
     * toast  Failure
     */
    fun toastFailure(error: Throwable) {
        // Failure display is handed to the activity's dispatchFailure extension and is dropped
        // when detached.
        activity?.also { it.dispatchFailure(error) }
    }


    override fun onCancel(dialog: DialogInterface) {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onCancel")
        }
        super.onCancel(dialog)
    }


    override fun onDestroy() {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onDestroy")
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onDestroyView")
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onDetach")
        }
        super.onDetach()
    }

    override fun onPause() {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onPause")
        }
        super.onPause()
    }

    override fun onResume() {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onResume")
        }
        super.onResume()
    }

    override fun onStart() {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onStart")
        }
        super.onStart()
    }

    override fun onStop() {
        if (DEBUG) {
            Log.d("FragmentState", "$LOGTAG onStop")
        }
        super.onStop()
    }

    /**
     * Set through setOnDismissListener and called from onDismiss.
     */
    protected var dismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        protected var DEBUG: Boolean = false
    }

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        this.dismissListener = dismissListener
    }


    override fun dismiss() {
        try {
            // Dismissal is skipped when not added, and any exception from super.dismiss is printed
            // rather than propagated.
            if (isAdded)
                super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {

        try {
            // Separate try blocks mean a failure in super.onDismiss still lets the external
            // listener run.
            super.onDismiss(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (dismissListener != null) {
                dismissListener!!.onDismiss(dialog)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     *  pause image loading while the list scrolls, resume when idle
     */
    protected fun handlePicassoScrollListener(recycleV: RecyclerView) {
        recycleV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                // Settling and dragging both pause image requests tagged with this listener
                // object, and idle resumes them, so only loads tagged with this same instance are
                // affected.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    ApenPicasso.getInstance().pauseTag(this)
                } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ApenPicasso.getInstance().pauseTag(this)
                } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    ApenPicasso.getInstance().resumeTag(this)
                }
            }
        })
    }


    /**
     * Simple name of the runtime subclass, used as the prefix in lifecycle log lines.
     */
    protected var LOGTAG: String = javaClass.simpleName
    protected var inputMethodManager: InputMethodManager? = null


    protected fun hideKeyboard(editText: EditText?) {
        try {
            if (inputMethodManager != null && editText != null) {
                inputMethodManager!!.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showKeyboard() { // toggle show
        try {
            if (inputMethodManager != null)
                // Toggles rather than only shows, so calling it while the keyboard is up can hide
                // it.
                inputMethodManager!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    protected fun <T> autoWired(key: String, obj: T? = null): T? {
        // Returns null when the fragment has no arguments at all, ignoring obj; for example
        // autoWired("id", 0) gives null with no arguments but 0 when arguments exist without "id".
        return arguments?.run { findWired(this, key, obj) }

    }

    private fun <T> findWired(bundle: Bundle, key: String, obj: T? = null): T? {
        var paramObj = obj
        // A missing or null value keeps the default obj; a present value replaces it, and a
        // ClassCastException yields null rather than the default.
        if (bundle.get(key) != null)
            try {
                paramObj = bundle.get(key) as T
            } catch (e: ClassCastException) {
                paramObj = null
                e.printStackTrace()
            }

        return paramObj
    }
}
