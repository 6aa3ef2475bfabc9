/*
 * Shows one user's list of posts, loaded through ProfilePagerViewModel with the "my_list" type and
 * the user id taken from the fragment arguments. The adapter draws each post with item_post and
 * sends taps to onItemClick, which passes category, user, collect, comment and upvote actions to
 * ArticleUtils. Tapping a poll option shows a progress dialog and calls the view model's vote.
 * Results come back through the view model's options stream to onVoting, which closes the dialog
 * and redraws only the poll of the matching row.
 */
package com.obtefen.apen.view.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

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
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserProfileListPagerFragment : BaseFragment<FragmentProfilePagerBinding>(),
    ItemClickPresenter<ArticleItemViewModel> {

    companion object {
        val KEY_USER_ID = "user_id"
        fun newInstance() = UserProfileListPagerFragment ()

        /**
         * Puts uuid under KEY_USER_ID so mUserId can read it back, including after the system
         * recreates the fragment from its arguments.
         */
        fun newInstance(uuid: String) : UserProfileListPagerFragment {
            val bundle = Bundle()
            bundle.putString(KEY_USER_ID, uuid)
            val fragment = UserProfileListPagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_profile_pager

    /**
     * Falls back to an empty string when there are no arguments, as with the no-argument
     * newInstance.
     */
    val mUserId: String by lazy { arguments?.getString(KEY_USER_ID) ?: "" }
    val mType = "my_list"

    private val mRepo by inject<ApenRepository>()
    /**
     * Built on first use; activity!! throws if that first use happens while the fragment is
     * detached.
     */
    private val mArticleUtils: ArticleUtils by lazy { ArticleUtils(activity!!, mRepo) }
    /**
     * mType is handed to the view model's constructor as a Koin parameter.
     */
    private val mViewModel by viewModel<ProfilePagerViewModel>{ parametersOf(mType) }
    private var mProgress: ProgressDialogFragment? = null

    private val mAdapter by lazy {
        var adapter = SingleTypeAdapter<ArticleItemViewModel>(mContext, R.layout.item_post,
            mViewModel.list)
        adapter.setItemPresenter(this@UserProfileListPagerFragment)
        // Runs for each bound row to redraw its poll and poll text. A poll tap keeps the progress
        // dialog in mProgress so onVoting can close it.
        adapter.setItemDecorator(ItemDecorator { view, position, itemType ->
            val binding = view?.binding as ItemPostBinding
            binding.layoutPoll.bindPollOptions(mViewModel.list[position].item) {
                mProgress = DialogLogic.showProgressDialogFragment(activity)
                mViewModel.vote(mViewModel.list[position].item, it.id)
            }
            binding.tvPollInfo.handlePollInfo(mViewModel.list[position].item, resources)
        })
        adapter
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerview.adapter = mAdapter

        // Starts the view model's before value at the largest Int and empties the list whenever
        // the view is built.
        mViewModel.before = Int.MAX_VALUE.toString()
        mViewModel.list.clear()

        observe(mViewModel.options, ::onVoting)
    }

    /**
     * Failures appear as a toast. Nothing runs on success, because the adapter reads
     * mViewModel.list directly.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData(isRefresh,mUserId)
            .bindLifeCycle(this)
            .subscribe({}, { toastFailure(it) })
    }

    override fun onItemClick(view: View?, item: ArticleItemViewModel) {
        when (view?.id) {
            R.id.txt_type -> {
                mArticleUtils.goToCategoryPage(item)
            }
            R.id.img_profile,
            R.id.txt_name -> {
                mArticleUtils.goToUserPage(view, item)
            }
            R.id.img_action -> {
                DialogLogic.showArticleActionDialogFragment(activity)
            }

            R.id.click_collect -> {
                // Finds the row's holder from the item's current index to reach its button. If the
                // row is not laid out, holder is null, and the exception is caught, so the tap
                // does nothing.
                try {
                    val holder =
                        mBinding.recyclerview.findViewHolderForAdapterPosition(mViewModel.list.indexOf(
                            item
                        ))
                    val ibCollect: ImageButton =
                        holder!!.itemView.findViewById(R.id.ibtn_collect)
                    mArticleUtils.collect(
                        ibCollect, item,
                        mViewModel.list.indexOf(item),
                        mBinding.recyclerview
                    )
                } catch (e: Exception) {
                }
            }
            R.id.click_comment -> {
                mArticleUtils.comment(item)
            }
            R.id.click_thumb -> {
                try {
                    val holder =
                        mBinding.recyclerview.findViewHolderForAdapterPosition(
                            mViewModel.list.indexOf(item)
                        )
                    val ib: ImageButton =
                        holder!!.itemView.findViewById(R.id.ibtn_thumb)
                    mArticleUtils.upvote(
                        mBinding.recyclerview,
                        ib, item,
                        mViewModel.list.indexOf(item)
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Updates the local poll counts without reloading the list.
     */
    private fun onVoting(result: List<VoteResItem>) {
        mProgress?.dismissAllowingStateLoss()

        if (result.isNullOrEmpty()) return
        // Matches the row by the post_id of the first result only, searching from the end.
        val index = mViewModel.list.indexOfLast { it.item.postId == result[0].post_id }
        if (index < 0) return
        val lm = mBinding.recyclerview.layoutManager ?: return
        // If the row is off screen, it returns before the counts are changed.
        val view = lm.findViewByPosition(index) ?: return

        val item = mViewModel.list[index]

        val poll = item.item.poll
        // Counts at most one option: the first result whose option_id is in the poll. With results
        // [X, B] and only B in the poll, B gets count+1 and voted, then the loop stops.
        for (resItem in result) {
            val optIndex = poll.indexOfFirst { it.id == resItem.option_id }
            if (optIndex < 0) continue
            poll[optIndex] = poll[optIndex].apply {
                count++
                voted = true
            }
            break
        }
        item.item.poll = poll

        val pollContainer = view.findViewById<LinearLayout>(R.id.layoutPoll)
        // Redraws with an empty click handler, so tapping the redrawn options starts no further
        // vote.
        pollContainer.bindPollOptions(item.item) {}

        val pollInfo = view.findViewById<TextView>(R.id.tvPollInfo)
        pollInfo.handlePollInfo(item.item, resources)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If mArticleUtils was never used, reading it here creates it first, which needs the
        // activity.
        mArticleUtils.release()
    }
}
