/*
 * Runs a search screen where the user picks category toggle buttons and types a query, then lists
 * matching articles. The chosen categories are kept as one comma-joined string in mCategories,
 * which is sent with the query text to SearchViewModel.loadData. The view model's list backs the
 * RecyclerView adapter, so results appear through that shared list. Clicks inside a row come back
 * through onItemClick and are passed on to ArticleUtils. initView has to run before any click,
 * because it fills the button list and the id-to-category map that the handlers read.
 */
package com.obtefen.apen.view.search

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import android.widget.ToggleButton

import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivitySearchBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ArticleUtils
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.search.viewmodel.SearchViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchActivity : BaseActivity<ActivitySearchBinding>(),
    ItemClickPresenter<ArticleItemViewModel> {

    /**
     * Obtained from Koin with no parameters; its list is the same list the adapter shows.
     */
    private val mViewModel: SearchViewModel by viewModel { parametersOf() }
    /**
     * Lazy, so it is first built in initView, after mViewModel exists; registering this activity
     * as presenter routes row clicks to onItemClick.
     */
    private val mAdapter: SingleTypeAdapter<ArticleItemViewModel> by lazy {
        SingleTypeAdapter<ArticleItemViewModel>(
            mContext,
            R.layout.item_post,
            mViewModel.list
        )
            .apply {
                setItemPresenter(this@SearchActivity)
            }
    }

    private var mTgButtonList: ArrayList<ToggleButton> = arrayListOf()
    /**
     * Maps each toggle button's view id to the category name sent with the search; filled in
     * initView.
     */
    private var mCategoryKeys: HashMap<Int, String> = hashMapOf()
    /**
     * Comma-separated selected categories, such as "Child,Dating"; an empty string means none is
     * selected.
     */
    private var mCategories: String = ""

    private val mRepo: ApenRepository by inject()
    /**
     * Lazy because it needs the injected mRepo.
     */
    private val mArticleUtils: ArticleUtils by lazy { ArticleUtils(this, mRepo) }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {

        // The order of this list sets the order in which btnAll appends category names.
        mTgButtonList = arrayListOf(
            mBinding.tgChild, mBinding.tgCovid, mBinding.tgDating, mBinding.tgEmotion,
            mBinding.tgGossip, mBinding.tgHire, mBinding.tgJob, mBinding.tgMedical,
            mBinding.tgMoney, mBinding.tgOpen, mBinding.tgPlay, mBinding.tgTrading
        )

        with(mCategoryKeys) {
            put(mBinding.tgChild.id, "Child")
            put(mBinding.tgCovid.id, "Coronavirus")
            put(mBinding.tgDating.id, "Dating")
            put(mBinding.tgEmotion.id, "Emotion")
            put(mBinding.tgGossip.id, "Gossip")
            put(mBinding.tgHire.id, "Recruit")
            put(mBinding.tgJob.id, "Job")
            put(mBinding.tgMedical.id, "Medical")
            put(mBinding.tgMoney.id, "Money")
            put(mBinding.tgOpen.id, "Business")
            put(mBinding.tgPlay.id, "Play")
            put(mBinding.tgTrading.id, "Trade")
        }

        mBinding.vm = mViewModel
        mBinding.list.adapter = mAdapter

        mBinding.imgClose.setOnClickListener {
            finish()
        }

        // This rebuilds mCategories, so categories checked before are not appended twice.
        mBinding.btnAll.setOnClickListener {
            mCategories = ""
            mTgButtonList.forEach { tgBtn ->
                tgBtn.isChecked = true
                tgBtn.setTextColor(resources.getColor(R.color.white))
                if (mCategoryKeys.containsKey(tgBtn.id)) {
                    mCategoryKeys[tgBtn.id]?.let { cateName ->
                        appendCategoryParams(cateName)
                    }
                }
            }
        }

        // Unchecks every toggle, sets the unchecked text color and clears the selection string.
        mBinding.btnNotAll.setOnClickListener {
            mTgButtonList.forEach { tgBtn ->
                tgBtn.isChecked = false
                tgBtn.setTextColor(Color.parseColor("#c7c7cb"))
            }
            mCategories = ""
        }

        mBinding.btnSearch.setOnClickListener {
            searchAction()
        }

        // Only an Enter key-down starts a search; any other key returns false, so normal typing
        // still reaches the field.
        mBinding.edtSearch.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                searchAction()
                true
            } else {
                false
            }
        }
    }

    private fun searchAction() {
        // Blank input, including whitespace only, is rejected with an error toast before any
        // request is made.
        if (mBinding.edtSearch.text.toString().isNullOrEmpty() || mBinding.edtSearch.text.toString()
                .isNullOrBlank()
        ) {
            toast(this, "請先輸入搜尋內容", Toast.LENGTH_SHORT, ToastType.ERROR)
        } else {
            mBinding.list.visibility = View.VISIBLE
            // bindLifeCycle ties the request to this activity; results arrive through
            // mViewModel.list, so both callbacks are empty.
            mViewModel.loadData(mCategories, mBinding.edtSearch.text.toString()).bindLifeCycle(this)
                .subscribe({
                }, {
                })
        }
    }

    /**
     * Adds a comma only when the string already has content: "" plus "Job" gives "Job", then
     * adding "Play" gives "Job,Play".
     */
    private fun appendCategoryParams(cateName: String) {
        if (mCategories.isNullOrBlank()) {
            mCategories += cateName
        } else {
            mCategories += ",$cateName"
        }
    }

    /**
     * Sets the text color from the checked state, then updates mCategories. An unchecked toggle
     * removes its name by splitting on commas, so "Job,Play" minus "Job" gives "Play". A checked
     * toggle appends its name. For a view that is not a ToggleButton, the safe cast gives null,
     * which is not false, so a mapped id appends.
     */
    fun clickCategory(view: View) {

        if (view is ToggleButton) {
            if (view.isChecked) {
                view.setTextColor(resources.getColor(R.color.white))
            } else {
                view.setTextColor(Color.parseColor("#c7c7cb"))
            }
        }

        if (mCategoryKeys.containsKey(view.id)) {
            mCategoryKeys[view.id]?.let { cateName ->
                if ((view as? ToggleButton)?.isChecked == false)
                    mCategories = mCategories.split(",").minus(cateName).joinToString(",")
                else appendCategoryParams(cateName)
            }
        }

    }

    /**
     * Nothing loads on its own; results come only from searchAction.
     */
    override fun loadData(isRefresh: Boolean) {
        // do nothing
    }

    /**
     * Chooses the action from the id of the child view clicked in the row.
     */
    override fun onItemClick(v: View?, item: ArticleItemViewModel) {
        when (v?.id) {
            R.id.img_profile, R.id.txt_name -> {
                mArticleUtils.goToUserPage(v, item)
            }
            R.id.txt_type -> {
                mArticleUtils.goToCategoryPage(item)
            }

            R.id.click_thumb -> {
                // Upvote needs the thumb button of the row on screen, found from the item's index
                // in the list. If that row has no view holder, !! throws and the catch drops the
                // click.
                try {
                    mArticleUtils.upvote(
                        mBinding.list,
                        mBinding.list.findViewHolderForAdapterPosition(
                            mViewModel.list.indexOf(
                                item
                            )
                        )?.itemView!!
                            .findViewById(R.id.ibtn_thumb),
                        item,
                        mViewModel.list.indexOf(item)
                    )
                } catch (e: Exception) {
                }
            }

            R.id.click_collect -> {
                // Same row lookup as upvote, but collect takes the RecyclerView as its last
                // argument.
                try {
                    mArticleUtils.collect(
                        mBinding.list.findViewHolderForAdapterPosition(mViewModel.list.indexOf(item))?.itemView!!
                            .findViewById(R.id.ibtn_collect),
                        item,
                        mViewModel.list.indexOf(item),
                        mBinding.list
                    )
                } catch (e: Exception) {
                }
            }

            R.id.click_comment -> {
                mArticleUtils.comment(item)
            }

            R.id.img_action -> {
                // Opens the action dialog without passing the clicked item.
                DialogLogic.showArticleActionDialogFragment(this)
            }
        }
    }

}
