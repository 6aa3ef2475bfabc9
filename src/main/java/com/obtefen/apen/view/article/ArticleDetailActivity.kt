/*
 * Shows an article feed for one article id in a RecyclerView and handles poll votes and item
 * actions on it. The adapter reads `mViewModel.list` directly, and its decorator binds each row's
 * poll, poll info and expand listener. A vote shows a progress dialog and calls `mViewModel.vote`.
 * The result comes back through `mViewModel.options` into `onVoting`, which closes that dialog and
 * patches the poll of the matching row in place. `loadData` only subscribes to the view model's
 * load and shows the empty text on error.
 */
package com.obtefen.apen.view.article

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.ditclear.paonet.helper.adapter.recyclerview.BindingViewHolder
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityArticleDetailBinding
import com.obtefen.apen.databinding.ItemPostBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.ItemDecorator
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.observe
import com.obtefen.apen.helper.view.ExpandableTextView
import com.obtefen.apen.model.api.data.VoteResItem
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ArticleUtils
import com.obtefen.apen.utils.bindPollOptions
import com.obtefen.apen.utils.handlePollInfo
import com.obtefen.apen.view.article.viewmodel.ArticleDetailViewModel
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding>(),
    ItemClickPresenter<ArticleItemViewModel> {
    private var mProgress: ProgressDialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_article_detail
    }

    /**
     * Read lazily from the intent extras under the key "serializable" and may be null; it reaches
     * the view model only through `parametersOf` when the view model is first created.
     */
    private val articleId by lazy { autoWired<String?>("serializable") }


    private val mRepo: ApenRepository by inject()
    /**
     * Built on first use and released in `onDestroy`.
     */
    private val mArticleUtils: ArticleUtils by lazy { ArticleUtils(this, mRepo) }

    private val mViewModel: ArticleDetailViewModel by viewModel { parametersOf(articleId) }

    /**
     * The adapter shares `mViewModel.list` itself, so the decorator's `position` indexes that same
     * list.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<ArticleItemViewModel>(
            mContext,
            R.layout.item_post,
            mViewModel.list
        ).apply {
            setItemPresenter(this@ArticleDetailActivity)
            setItemDecorator(object : ItemDecorator {
                override fun decorator(
                    holder: BindingViewHolder<out ViewDataBinding>?,
                    position: Int,
                    viewType: Int
                ) {
                    // The cast assumes every holder binds `item_post`, which holds for this
                    // single-type adapter; a null holder would throw here.
                    val itemBinding = holder?.binding as ItemPostBinding
                    itemBinding.layoutPoll.bindPollOptions(mViewModel.list[position].item) {
                        // The dialog is kept in `mProgress` so that `onVoting` can dismiss it once
                        // the vote result arrives.
                        mProgress = DialogLogic.showProgressDialogFragment(this@ArticleDetailActivity)
                        mViewModel.vote(mViewModel.list[position].item, it.id)
                    }

                    itemBinding.tvPollInfo.handlePollInfo(mViewModel.list[position].item, resources)

                    // This fires on both expand and shrink; any exception from `readAnalytic` is
                    // dropped.
                    itemBinding.txtContent.setOnStateChangeListener(object:ExpandableTextView.OnStateChangeListener{
                        override fun onStateChange(isShrink: Boolean) {
                            try {
                                mViewModel.readAnalytic(mViewModel.list[position].articleId)
                            } catch (e: Exception) {}
                        }
                    })
                }

            })
        }

    }

    override fun initView() {
        initToolbar()
        mBinding.vm = mViewModel

        mBinding.recyclerview.adapter = mAdapter

        // Every new value of `options` is handed to `onVoting`.
        observe(this, mViewModel.options, ::onVoting)
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData(isRefresh)
            .bindLifeCycle(this)
            .subscribe({}, {
                mBinding.txtEmpty.visibility = View.VISIBLE
            })
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text = "文章"
    }

    override fun onItemClick(v: View?, item: ArticleItemViewModel) {
        when (v?.id) {
            R.id.img_profile, R.id.txt_name -> mArticleUtils.goToUserPage(v, item)

            R.id.txt_type -> mArticleUtils.goToCategoryPage(item)

            // If the item's row is not currently laid out, the `!!` throws and the catch silently
            // drops the tap.
            R.id.click_thumb -> try {
                mArticleUtils.upvote(mBinding.recyclerview,
                    mBinding.recyclerview.findViewHolderForAdapterPosition(
                        mViewModel.list.indexOf(
                            item
                        )
                    )!!.itemView.findViewById(R.id.ibtn_thumb), item, mViewModel.list.indexOf(item)
                )
            }catch (e: Exception) { }

            R.id.click_comment -> mArticleUtils.comment(item)

            R.id.click_collect -> try {
                mArticleUtils.collect(
                    mBinding.recyclerview.findViewHolderForAdapterPosition(
                        mViewModel.list.indexOf(
                            item
                        )
                    )!!.itemView.findViewById(R.id.ibtn_collect), item, mViewModel.list.indexOf(item), mBinding.recyclerview
                )
            }catch (e: Exception) { }
            R.id.img_action -> DialogLogic.showArticleActionDialogFragment(this)
        }
    }

    private fun onVoting(result: List<VoteResItem>?) {
        mProgress?.dismissAllowingStateLoss()

        // The progress dialog is closed first, so an empty or null result still clears it.
        if (result.isNullOrEmpty()) return

        // 找到匹配的 item 位置
        val index = mViewModel.list.indexOfLast { it.item.postId == result[0].post_id }
        if (index < 0) return
        val lm = mBinding.recyclerview.layoutManager ?: return
        // If the matching row is off screen, nothing is updated, not even the model.
        val targetView = lm.findViewByPosition(index) ?: return

        val model = mViewModel.list[index].item

        // `also` changes `model.poll` in place. The `break` stops after the first result entry
        // whose option exists. For example, a result naming options A and B increments only A.
        val newOptions = model.poll.also { opts ->
            for (voteResItem in result) {
                val idx = opts.indexOfFirst { it.id == voteResItem.option_id }
                if (idx < 0) continue
                opts[idx] = opts[idx].apply {
                    count = count + 1
                    voted = true
                }
                break
            }
        }

        model.poll = newOptions

        // This passes an empty callback instead of the vote lambda that the decorator installs.
        targetView.findViewById<LinearLayout>(R.id.layoutPoll).bindPollOptions(model) {}
        targetView.findViewById<TextView>(R.id.tvPollInfo).handlePollInfo(model, resources)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after `super.onDestroy()` so the helper is freed only when the activity is torn
        // down.
        mArticleUtils.release()
    }
}
