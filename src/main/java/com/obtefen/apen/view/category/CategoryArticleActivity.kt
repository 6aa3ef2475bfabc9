/*
 * Shows the posts of one article category, which arrives as a JSON string extra, and lets the user
 * refresh, vote in polls, upvote, collect, comment and, for the medical category, filter by
 * department. The category is parsed lazily, and its id is the parameter for the Koin view model,
 * whose list backs the adapter. Each row's poll options call mViewModel.vote, and results come
 * back through the options LiveData into onVoting, which updates the stored poll and redraws the
 * row if it is visible. The toolbar's second button asks MedicalExtraActivity for a department,
 * and onActivityResult retitles the toolbar and reloads with it.
 */
package com.obtefen.apen.view.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.ViewDataBinding

import com.ditclear.paonet.helper.adapter.recyclerview.BindingViewHolder
import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityCategoryArticleBinding
import com.obtefen.apen.databinding.ItemPostBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.ItemDecorator
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.observe
import com.obtefen.apen.helper.view.ExpandableTextView
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.VoteResItem
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ArticleUtils
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.utils.bindPollOptions
import com.obtefen.apen.utils.handlePollInfo
import com.obtefen.apen.view.article.MedicalExtraActivity
import com.obtefen.apen.view.article.data.MedicalExtras
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.category.viewmodel.CategoryArticleViewModel
import com.obtefen.apen.view.dialog.ProgressDialogFragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CategoryArticleActivity :
    BaseActivity<ActivityCategoryArticleBinding>(),
    ItemClickPresenter<ArticleItemViewModel> {
    /**
     * Set when a poll option is tapped, just before the vote request, so onVoting can dismiss it
     * when the result arrives.
     */
    var mProgress: ProgressDialogFragment? = null

    /**
     * Time of the last accepted post-button tap. onClick ignores taps within 2000 ms of it: a tap
     * at 10000 is accepted, one at 11500 is ignored and one at 12100 is accepted.
     */
    private var mClickTime = 0L
    /**
     * Null means no department filter. It is set only in onActivityResult, and every loadData call
     * and setToolbarTitle read it.
     */
    private var mDepartment: String? = null

    /**
     * Parsed on first access from the string autoWired returns for "serializable". Any parse
     * exception gives null, and initView then shows an error toast and finishes.
     */
    private val category: ArticleCategory? by lazy {
        try {
            Gson().fromJson(autoWired<String>("serializable"), ArticleCategory::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    private val mRepo: ApenRepository by inject()


    private val mArticleUtils: ArticleUtils by lazy {
        ArticleUtils(this, mRepo)
    }

    /**
     * The view model is built with the category id as its parameter, so resolving it is one of the
     * places that can trigger the first parse of category.
     */
    internal val mViewModel: CategoryArticleViewModel by viewModel(
        clazz = CategoryArticleViewModel::class,
        parameters = {
            parametersOf(category?.id ?: "")
        }
    )

    /**
     * The adapter shares mViewModel.list, so rows render whatever the view model puts in that
     * list, and the decorator below indexes it by adapter position.
     */
    private val mAdapter: SingleTypeAdapter<ArticleItemViewModel> by lazy {
        SingleTypeAdapter<ArticleItemViewModel>(
            mContext,
            R.layout.item_post,
            mViewModel.list
        ).apply {
            setItemPresenter(this@CategoryArticleActivity)
            setItemDecorator(
                object : ItemDecorator {
                    override fun decorator(
                        holder: BindingViewHolder<out ViewDataBinding>?,
                        position: Int,
                        viewType: Int
                    ) {
                        // The cast relies on every row using item_post, which is the only layout
                        // this adapter is given.
                        val binding = holder?.binding as ItemPostBinding
                        binding.layoutPoll.bindPollOptions(mViewModel.list[position].item) {
                            mProgress =
                                DialogLogic.showProgressDialogFragment(this@CategoryArticleActivity)
                            mViewModel.vote(mViewModel.list[position].item, it.id)
                        }
                        binding.tvPollInfo.handlePollInfo(
                            mViewModel.list[position].item,
                            resources
                        )
                        // Each bind installs a new listener, and every expand or shrink of the
                        // text reports a read of that row's article. Exceptions from the lookup
                        // are swallowed.
                        binding.txtContent.setOnStateChangeListener(object : ExpandableTextView.OnStateChangeListener {
                            override fun onStateChange(isShrink: Boolean) {
                                try {
                                    mViewModel.readAnalytic(mViewModel.list[position].articleId)
                                } catch (ex: Exception) {
                                }
                            }
                        })
                    }
                }
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_category_article
    }

    companion object {
        /**
         * Request code that matches the MedicalExtraActivity result in onActivityResult.
         */
        val REQUEST_MEDICAL_DEPARTMENT: Int = 66

        fun newInstance(): CategoryArticleActivity {
            return CategoryArticleActivity()
        }
    }

    override fun initView() {
        if (category == null) {
            toastError()
            finish()
        }

        initToolbar()

        mBinding.vm = mViewModel
        // Pull-to-refresh reloads from the first page, keeping the current department filter.
        mBinding.layoutRefresh.setOnRefreshListener {
            loadData(true)
        }
        mBinding.layoutRefresh.setColorSchemeResources(R.color.colorPrimary)
        mBinding.recyclerview.adapter = mAdapter
        // Vote results published by the view model reach the rows only through this observer.
        observe(mViewModel.options, ::onVoting)
    }

    override fun loadData(isRefresh: Boolean) {
        // Both callbacks are empty, so any visible effect comes from what the view model's
        // loadData does to its own state. The subscription is tied to this activity's lifecycle.
        mViewModel.loadData(isRefresh, mDepartment)
            .bindLifeCycle(this)
            .subscribe(
                {
                },
                {
                }
            )
    }

    private fun initToolbar() {
        setToolbarTitle()
        // Other Layout Config Actions
        mBinding.toolbar.toolbarImgRight.setImageResource(R.drawable.edit_v2)
        mBinding.toolbar.toolbarImgRight.visibility = View.VISIBLE
        // The department filter button appears only for the category whose id is "Medical".
        if (category?.id == "Medical") {
            mBinding.toolbar.toolbarImgRight2.visibility = View.VISIBLE
        }
    }

    private fun setToolbarTitle() {
        // With a department chosen, its display name is looked up in DataUtils.departments and
        // formatted into the title. Otherwise the category title is used.
        if (mDepartment != null) {
            mBinding.toolbar.toolbarTxtTitle.text =
                String.format(
                    resources.getString(R.string.medical_title_with_department),
                    DataUtils.departments[mDepartment!!]
                )
        } else {
            mBinding.toolbar.toolbarTxtTitle.text = category?.title
        }
    }

    override fun onItemClick(
        v: View?,
        item: ArticleItemViewModel
    ) {
        // A null view matches no branch, so the tap is ignored.
        when (v?.id) {
            R.id.img_profile, R.id.txt_name -> {
                mArticleUtils.goToUserPage(v, item)
            }
            R.id.txt_type -> {
                mArticleUtils.goToCategoryPage(item)
            }
            // indexOf(item) finds the row. If that row is not laid out,
            // findViewHolderForAdapterPosition gives null, the !! throws, the catch swallows it,
            // and the tap does nothing.
            R.id.click_thumb -> {
                try {
                    mArticleUtils.upvote(
                        mBinding.recyclerview,
                        mBinding.recyclerview.findViewHolderForAdapterPosition(mViewModel.list.indexOf(item))?.itemView!!.findViewById<ImageButton>(
                            R.id.ibtn_thumb
                        ),
                        item,
                        mViewModel.list.indexOf(item)
                    )
                } catch (e: Exception) {
                }
            }
            R.id.click_comment -> {
                mArticleUtils.comment(item)
            }
            R.id.click_collect -> {
                try {
                    mArticleUtils.collect(
                        mBinding.recyclerview.findViewHolderForAdapterPosition(mViewModel.list.indexOf(item))?.itemView!!.findViewById<ImageButton>(
                            R.id.ibtn_collect
                        ),
                        item,
                        mViewModel.list.indexOf(item),
                        mBinding.recyclerview
                    )
                } catch (e: Exception) {
                }
            }
            R.id.img_action -> {
                DialogLogic.showArticleActionDialogFragment(this)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_img_right -> {
                if (System.currentTimeMillis() - mClickTime > 2000) {
                    // Specialty and clinic categories open the post dialog with true, and all
                    // other categories with false.
                    if (category?.type != CategoryType.SPECIALTY &&
                        category?.type != CategoryType.CLINIC
                    ) {
                        DialogLogic.showPostArticleDialogFragment(this, category?.id, false)
                    } else {
                        DialogLogic.showPostArticleDialogFragment(this, category?.id, true)
                    }
                    mClickTime = System.currentTimeMillis()
                }
            }
            R.id.toolbar_img_right2 -> {
                val intent = Intent(this, MedicalExtraActivity::class.java)
                val bundle = Bundle()
                // The boolean under "serializable" is handed to MedicalExtraActivity, whose result
                // returns under REQUEST_MEDICAL_DEPARTMENT.
                bundle.putBoolean("serializable", true)
                intent.putExtras(bundle)

                val options =
                    ActivityOptionsCompat.makeCustomAnimation(
                        mContext,
                        R.anim.bottom_in,
                        R.anim.abc_fade_out
                    ).toBundle()
                startActivityForResult(
                    intent,
                    REQUEST_MEDICAL_DEPARTMENT, options
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The article helper is released when the activity is destroyed.
        mArticleUtils.release()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch checks only the request code. Null data, a missing "DEPARTMENTS" string or
        // bad JSON throws inside the try, so the filter and title stay unchanged.
        if (requestCode == REQUEST_MEDICAL_DEPARTMENT) {
            try {
                val gson = Gson()
                val extras = data?.extras!!
                val json = gson.fromJson(
                    extras.getString("DEPARTMENTS"),
                    MedicalExtras::class.java
                )

                // Only the first department is used: ["A","B"] sets "A", and an empty list clears
                // the filter.
                if (json.departments.size > 0) {
                    mDepartment = json.departments[0]
                } else {
                    mDepartment = null
                }

                setToolbarTitle()
                mViewModel.loadData(true, mDepartment)
                    .bindLifeCycle(this)
                    .subscribe(
                        {
                        },
                        {
                        }
                    )
            } catch (ex: Exception) {
            }
        }
    }

    private fun onVoting(result: List<VoteResItem>) {
        mProgress?.dismissAllowingStateLoss()
        if (result.isNullOrEmpty()) return
        // last position in the list whose post matches the voted post
        val last = mViewModel.list.listIterator(mViewModel.list.size).run {
            var index = -1
            while (hasPrevious()) {
                previous().let {
                    // The row is located by the first result's post_id only.
                    if (it.item.postId == result[0].post_id) {
                        index = nextIndex()
                        return@run index
                    }
                }
            }
            return@run index
        }
        if (last < 0) {
            return
        }
        // This is null when the row is not laid out, for example when scrolled off screen. The
        // stored poll counts are still updated, and the row shows them when it binds again.
        val itemView = mBinding.recyclerview.layoutManager?.findViewByPosition(last)
        val article = mViewModel.list[last].item
        val poll = article.poll
        // Only the first result whose option_id exists in the poll is applied, and break stops
        // after it. For results [option 9 (absent), option 4], option 4 gets count+1 and
        // voted=true.
        for (item in result) {
            val index = poll.indexOfFirst { it.id == item.option_id }
            if (index < 0) continue
            poll[index] =
                poll[index].apply {
                    count++
                    voted = true
                }
            break
        }
        // The poll list was changed in place, and assigning it back keeps the stored article
        // holding the updated options for later binds.
        article.poll = poll
        if (itemView != null) {
            val layoutPoll = itemView.findViewById<LinearLayout>(R.id.layoutPoll)
            // The options are redrawn with an empty click handler, so taps on them do nothing
            // until the adapter binds the row again with the voting handler.
            layoutPoll.bindPollOptions(article) {
            }

            val tvPollInfo = itemView.findViewById<TextView>(R.id.tvPollInfo)
            // The poll summary text is recomputed from the updated counts.
            tvPollInfo.handlePollInfo(article, resources)
        }
    }
}
