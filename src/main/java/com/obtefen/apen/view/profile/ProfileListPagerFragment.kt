/*
 * Shows one user's posts in a paged list where each row can be opened, upvoted, commented,
 * collected, deleted or voted on in its poll. initView hands the view model's list to a
 * SingleTypeAdapter, whose decorator binds each row's poll, and loadData asks the view model for a
 * page for the user id in the arguments. Row clicks go through onItemClick to ArticleUtils or a
 * delete dialog. A poll click shows a progress dialog and calls vote; the result comes back
 * through the observed options and onVoting, which dismisses that dialog and updates the row.
 */
package com.obtefen.apen.view.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.ditclear.paonet.helper.adapter.recyclerview.BindingViewHolder
import com.obtefen.apen.R
import com.obtefen.apen.databinding.FragmentProfilePagerBinding
import com.obtefen.apen.databinding.ItemPostBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.ItemDecorator
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.observe
import com.obtefen.apen.model.api.data.VoteResItem
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ArticleUtils
import com.obtefen.apen.utils.bindPollOptions
import com.obtefen.apen.utils.handlePollInfo
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel
import com.obtefen.apen.view.base.BaseFragment
import com.obtefen.apen.view.dialog.ArticleActionDialogFragment
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileListPagerFragment : BaseFragment<FragmentProfilePagerBinding>(), ItemClickPresenter<ArticleItemViewModel> {
    override fun getLayoutId(): Int = R.layout.fragment_profile_pager

    /**
     * Set by a poll option click in the decorator and dismissed at the start of onVoting.
     */
    private var mProgress: ProgressDialogFragment? = null

    companion object {
        var KEY_USER_ID = "user_id"

        /**
         * The id is stored under KEY_USER_ID as given, null included.
         */
        fun newInstance(user_id: String?): ProfileListPagerFragment =
            ProfileListPagerFragment().apply {
                val data = Bundle()
                data.putString(KEY_USER_ID, user_id)
                arguments = data
            }

        fun newInstance(): ProfileListPagerFragment =
            ProfileListPagerFragment()
    }

    /**
     * Read lazily on the first loadData, so the arguments must be set before the data loads.
     */
    private val mUserId by lazy { autoWired<String>(KEY_USER_ID) }
    /**
     * Passed to the view model's constructor through parametersOf, and the same for every
     * instance.
     */
    private val mType = "my_list"

    private val mRepo: ApenRepository by inject()
    /**
     * Created on first use, either by a click or by onDestroy, and needs the fragment attached to
     * an activity at that moment.
     */
    private val mArticleUtils by lazy { ArticleUtils(activity!!, mRepo) }
    private val mViewModel: ProfilePagerViewModel by viewModel { parametersOf(mType) }
    private val mAdapter by lazy {
        // The adapter is given the view model's own list, so adding to or removing from
        // mViewModel.list changes the rows it shows.
        SingleTypeAdapter(mContext, R.layout.item_post, mViewModel.list)
            .apply {
                itemPresenter = this@ProfileListPagerFragment
                itemDecorator = object : ItemDecorator {
                    // Runs each time a row is bound; the cast expects the item_post layout used
                    // above.
                    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, type: Int) {

                        (holder?.binding as ItemPostBinding).let {
                            // The article is taken at bind time, so the click votes on this row's post
                            // even after rows above it were removed.
                            val article = mViewModel.list[position].item
                            it.layoutPoll.bindPollOptions(article) { option ->
                                mProgress = DialogLogic.showProgressDialogFragment(activity)
                                mViewModel.vote(article, option.id)
                            }
                            it.tvPollInfo.handlePollInfo(mViewModel.list[position].item, resources)

                        }

                    }
                }
            }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerview.adapter = mAdapter

        // Sets before to Int.MAX_VALUE as a string ("2147483647") and empties the list, so a
        // recreated view starts again from a first page.
        mViewModel.before = Int.MAX_VALUE.toString()
        mViewModel.list.clear()
        // Vote results from the view model arrive in onVoting.
        observe(mViewModel.options, ::onVoting)
    }

    override fun loadData(isRefresh: Boolean) {
        // Both callbacks are empty: rows reach the list through the view model, and errors are
        // dropped. bindLifeCycle ties the request to this fragment.
        mViewModel.loadData(isRefresh, mUserId).bindLifeCycle(this)
            .subscribe({

            }, {

            })
    }

    override fun onItemClick(v: View?, item: ArticleItemViewModel) {
        // Clicks on any other view id are ignored.
        when (v?.id) {
            R.id.img_profile, R.id.txt_name -> {
                mArticleUtils.goToUserPage(v, item)
            }
            R.id.txt_type -> {
                mArticleUtils.goToCategoryPage(item)
            }
            R.id.click_thumb -> {
                // The row is found through indexOf(item). If its view holder is not laid out, the
                // null hits !!, the exception is caught, and the click does nothing.
                try {
                    mArticleUtils.upvote(
                        mBinding.recyclerview,
                        mBinding.recyclerview
                            .findViewHolderForAdapterPosition(mViewModel.list.indexOf(item))
                            ?.itemView!!.findViewById<ImageButton>(R.id.ibtn_thumb),
                        item, mViewModel.list.indexOf(item)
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
                        mBinding.recyclerview
                            .findViewHolderForAdapterPosition(mViewModel.list.indexOf(item))
                            ?.itemView!!.findViewById<ImageButton>(R.id.ibtn_collect)
                        , item, mViewModel.list.indexOf(item), mBinding.recyclerview
                    )
                } catch (e: Exception) {

                }

            }
            R.id.img_action -> {
                // Removal from the list happens only when the dialog reports a delete.
                DialogLogic.showArticleDeleteActionDialogFragment(activity, item.articleId, object : ArticleActionDialogFragment.ArticleActionListener {
                    override fun onDeleteArticle() {
                        try {
                            mViewModel.list.remove(item)
                        } catch (e: Exception) {
                        }

                    }
                })

            }
        }
    }

    private fun onVoting(result: List<VoteResItem>?) {
        // Runs first so the dialog closes even when the result is empty or matches no row.
        mProgress?.dismissAllowingStateLoss()

        if (result.isNullOrEmpty() ){
            return
        }

        // Matches the post id of the first result entry and takes the last row with that id; if no
        // row has it, the result is -1 and nothing changes.
        val index = mViewModel.list
            .indexOfLast {
                it.item.postId == result[0].post_id
            }

        if (index < 0) return


        mBinding.recyclerview.layoutManager?.run {
            // The model takes the vote whether or not the row's view is on screen; only a row on
            // screen is redrawn here, and one that scrolled away shows the vote when bound again.
            findViewByPosition(index).let {
                mViewModel.list[index].item.let { model ->
                    // Only the first voted option that exists in the poll is counted
                    val polls = model.poll
                    // Example: result option ids [7, 3] with a poll holding only option 3 skip 7,
                    // raise option 3's count by one, mark it voted, then stop.
                    for (option in result) {
                        val pollIndex = polls.indexOfFirst { poll -> poll.id == option.option_id }
                        if (pollIndex < 0)
                            continue

                        polls[pollIndex] = polls[pollIndex].apply {
                            count++
                            voted = true
                        }
                        break
                    }
                    // Writes the updated options back to the row's model, which the decorator
                    // reads on the next bind.
                    model.poll = polls

                    it?.findViewById<LinearLayout>(R.id.layoutPoll)
                        ?.bindPollOptions(model) { }
                    it?.findViewById<TextView>(R.id.tvPollInfo)
                        ?.handlePollInfo(model, this@ProfileListPagerFragment.resources)
                }

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ArticleUtils; if it was never used, this access creates it first.
        mArticleUtils.release()

    }


}
