/*
 * Shows article categories in a two-column grid that can be refreshed by a swipe. loadData fetches
 * categories through the view model, saves them as JSON in preferences, maps each one to an
 * ArticleCategory and passes the list to showCategories. showCategories displays the list at once,
 * then fills in saved read times from the repository on the main thread. Tapping a restricted
 * category opens a progress dialog and asks the view model for the user's clinic or specialty
 * applications, and the observers set up in initView close it. Tapping an open category starts
 * CategoryArticleActivity with the category as JSON, and both branches then stamp the category's
 * read time.
 */
package com.obtefen.apen.view.category

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.databinding.FragmentCategoryListBinding
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.annotation.CategoryViewType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.observe
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.Category
import com.obtefen.apen.model.api.data.CategoryReadTime
import com.obtefen.apen.model.api.data.SubmitSpecialResp
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenSpecialtyUtils
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.view.base.BaseFragment
import com.obtefen.apen.view.category.viewmodel.CategoryListViewModel
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.search.SearchActivity
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryListFragment() : BaseFragment<FragmentCategoryListBinding>() {
    /**
     * Read from preferences on first access, which happens when the adapter is first built in
     * initView.
     */
    private val mUser: User by lazy {
        PreferenceLogic.getInstance().user
    }
    private val mAdapter: CategoryListAdapter by lazy { CategoryListAdapter(mUser) }
    private val mViewModel: CategoryListViewModel by viewModel()
    val mRepo: ApenRepository by inject()
    /**
     * Null until the first tap on a restricted category. Each such tap replaces it, so the
     * observers and the failure handler only dismiss the latest dialog.
     */
    private var mProgressDialog: ProgressDialogFragment? = null

    companion object {
        fun newInstance(): CategoryListFragment {
            return CategoryListFragment()
        }
    }

    override fun initView() {
        mBinding.apply {
            layoutRefresh.setColorSchemeResources(R.color.colorPrimary)
            layoutRefresh.setOnRefreshListener {
                loadData(true)
            }
            val manager = GridLayoutManager(activity, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // the first two items take the full row width
                    return if (position == 0 || position == 1) 2 else 1
                }
            }
            list.layoutManager = manager
            list.setHasFixedSize(true)
            list.adapter = mAdapter
            mAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
                ) {
                    try {
                        val category = mAdapter.getItem(i)
                        if (category.restricted) {
                            // Clinic and specialty categories each start a request whose result
                            // closes this dialog. Any other restricted type makes no request, so
                            // the dialog is dismissed straight away instead of staying open.
                            mProgressDialog = DialogLogic.showProgressDialogFragment(activity)
                            if (category.type == CategoryType.CLINIC)
                                mViewModel.getMyApplications(CategoryType.CLINIC)
                            else if (category.type == CategoryType.SPECIALTY)
                                mViewModel.getMyApplications(CategoryType.SPECIALTY)
                            else
                                mProgressDialog?.dismissAllowingStateLoss()
                        } else
                            activity?.apply {
                                navigateToActivity(
                                    CategoryArticleActivity::class.java,
                                    Gson().toJson(category)
                                )
                            }
                        // The current time is stored under category.id, which is the topic string
                        // set in loadData, and then read back. The row therefore shows exactly
                        // what preferences hold, and notifyItemChanged redraws only that row.
                        PreferenceLogic.getInstance().setCategoryReadTime(System.currentTimeMillis(),category.id)
                        category.readTime=PreferenceLogic.getInstance().getCategoryReadTime(category.id)
                        mAdapter.setData(i, category)
                        mAdapter.notifyItemChanged(i)

                    } catch (e: Exception) {

                    }
                }
            })

            txtSearch.setOnClickListener {
                activity?.apply {
                    navigateToActivity(SearchActivity::class.java)
                }
            }
        }
        // Each handler dismisses the progress dialog before passing the applications to
        // ApenSpecialtyUtils, and only while the fragment still has an activity. A failed request
        // only dismisses it.
        observe(this, mViewModel.applications, this::checkMySpecialApplication)
        observe(this, mViewModel.clinicApplications, this::checkMyClinicApplication)
        observe(this, mViewModel.applicationsFailed) { mProgressDialog?.dismissAllowingStateLoss() }
    }

    private fun showCategories(result: List<ArticleCategory>) {
        // toMutableList copies the list but not its elements, so the adapter holds the same
        // ArticleCategory objects as result. Setting readTime on result's items in onSuccess
        // changes what the adapter shows, which is why notifyDataSetChanged alone is enough.
        mAdapter.setNewData(result.toMutableList())
        mRepo.categoryReadTimes
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<CategoryReadTime>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(t: List<CategoryReadTime>) {
                    t.forEach { time ->
                        result.find { it.id==time.category }?.apply {
                            this.readTime=time.timestamp
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }

                // On failure the list stays on screen without read times.
                override fun onError(e: Throwable) {
                }
            })
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is not used, so a swipe refresh runs the same fetch as any other call.
        mViewModel.loadData()
            .subscribe(object : SingleObserver<List<Category>> {
                override fun onSuccess(t: List<Category>) {
                    // The refresh spinner is stopped on both success and error, so a swipe never
                    // leaves it spinning.
                    mBinding.layoutRefresh.isRefreshing = false

                    PreferenceLogic.getInstance().setCategories(Gson().toJson(t))

                    val articleCategories = ArrayList<ArticleCategory>()
                    t.forEach {
                        // The raw type string picks the row layout. For example, a category whose
                        // type equals CategoryType.CLINIC.type becomes ITEM_SPECIAL, and any
                        // unmatched type becomes ITEM_NORMAL.
                        val category = when (it.type) {
                            CategoryType.TOP.type -> ArticleCategory(CategoryViewType.ITEM_TOP)
                            CategoryType.SPECIALTY.type, CategoryType.CLINIC.type -> ArticleCategory(
                                CategoryViewType.ITEM_SPECIAL
                            )
                            else -> ArticleCategory(CategoryViewType.ITEM_NORMAL)
                        }

                        // Only these two topics get custom artwork: "Coronavirus" sets both
                        // background and icon, and "Medical" sets only the icon. All other topics
                        // keep ArticleCategory's defaults.
                        when (it.topic) {
                            "Coronavirus" -> {
                                category.bgImg = R.drawable.browse_btn_bg2
                                category.img = R.drawable.icon_covid19
                            }
                            "Medical" -> category.img =
                                R.drawable.icon_consultation
                        }

                        // valueof is called only after confirming that some CategoryType has this
                        // type string. An unknown type therefore leaves category.type at its
                        // default, and such a category matches neither CLINIC nor SPECIALTY in the
                        // click handler.
                        if (CategoryType.values().find { type -> type.type == it.type } != null)
                            category.type = CategoryType.valueof(it.type)
                        // The topic becomes the id, which is then used to match read times and to
                        // store them on tap.
                        category.id = it.topic
                        category.restricted = it.restricted
                        category.title = it.title
                        // The description and colour are looked up by topic rather than taken from
                        // the server response.
                        category.desc = DataUtils.categoryDescs[it.topic]
                        category.color = DataUtils.categoryColors[it.topic]
                        articleCategories.add(category)
                    }
                    // Categories are shown in the order the server returned them, so the first
                    // two, which fill full rows, are the first two received.
                    showCategories(articleCategories)
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    mBinding.layoutRefresh.isRefreshing = false
                }
            })
    }

    private fun checkMyClinicApplication(t: List<SubmitSpecialResp>) {
        mProgressDialog?.dismissAllowingStateLoss()
        activity?.let { ApenSpecialtyUtils.handleMySpecialApplication(it, CategoryType.CLINIC, t) }
    }

    private fun checkMySpecialApplication(t: List<SubmitSpecialResp>) {
        mProgressDialog?.dismissAllowingStateLoss()
        activity?.let { ApenSpecialtyUtils.handleMySpecialApplication(it, CategoryType.SPECIALTY, t) }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_category_list
    }
}
