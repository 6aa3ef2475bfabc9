/*
 * Shows the signed-in profile's list of posts for the type "my_collect" and lets the user act on
 * each row. The adapter reads the view model's list directly, and its decorator binds each row's
 * poll. Row clicks are routed by view id to ArticleUtils. A poll vote opens a progress dialog held
 * in mProgress and goes to the view model. Results arrive through the observed options and reach
 * onVoting, which closes that dialog and applies the vote to the matching post and, if it is laid
 * out, its row.
 */
package com.obtefen.apen.view.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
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
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileCollectPagerFragment : BaseFragment<FragmentProfilePagerBinding>(),
    ItemClickPresenter<ArticleItemViewModel> {

    /**
     * Handed to ProfilePagerViewModel as its construction parameter through parametersOf.
     */
    private val mType: String = "my_collect"

    private val mRepo: ApenRepository by inject()
    /**
     * Lazy, so activity is read on first use rather than at construction, when the fragment has no
     * activity yet.
     */
    private val mArticleUtils: ArticleUtils by lazy {
        ArticleUtils(
            activity!!,
            mRepo
        )
    }
    internal val mViewModel: ProfilePagerViewModel by viewModel { parametersOf(mType) }

    /**
     * Built over mViewModel.list itself, so rows are whatever the view model holds at each bind.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<ArticleItemViewModel>(mContext, R.layout.item_post, mViewModel.list)
            .apply {
                itemPresenter = this@ProfileCollectPagerFragment
                itemDecorator = object : ItemDecorator {
                    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                        with((holder?.binding as ItemPostBinding)) {
                            // The option click shows a progress dialog and sends the vote for this
                            // row's post; the dialog is stored in mProgress so onVoting can
                            // dismiss it.
                            layoutPoll.bindPollOptions(mViewModel.list[position].item) { poll ->
                                mProgress = DialogLogic.showProgressDialogFragment(activity)
                                mViewModel.vote(
                                    mViewModel.list[position].item,
                                    poll.id
                                )


                            }

                            tvPollInfo.handlePollInfo(mViewModel.list[position].item, resources)
                        }
                    }
                }
            }
    }

    private var mProgress: ProgressDialogFragment? = null

    companion object {
        fun newInstance(): ProfileCollectPagerFragment = ProfileCollectPagerFragment()

    }

    override fun getLayoutId(): Int = R.layout.fragment_profile_pager

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerview.adapter = mAdapter
        // Starts paging from a cursor of the largest Int, as text, on an emptied list, so the
        // first load fills the list from nothing.
        mViewModel.before = Integer.MAX_VALUE.toString()
        mViewModel.list.clear()

        // Each value posted to options is handed to onVoting.
        observe(this, mViewModel.options, this::onVoting)
    }

    /**
     * The subscription is tied to this fragment by bindLifeCycle; its success and error handlers
     * do nothing here.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData(isRefresh)
            .bindLifeCycle(this)
            .subscribe({ }, { })
    }

    /**
     * Dispatches on the clicked view's id; any other id, or a null view, falls through with no
     * action.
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
                try {
                    // The row is found by the item's index in the list, and the same index is
                    // passed along with the thumb button inside that row.
                    mArticleUtils.upvote(
                        mBinding.recyclerview,
                        mBinding.recyclerview.findViewHolderForAdapterPosition(
                            mViewModel.list.indexOf(
                                item
                            )
                        )?.itemView!!.findViewById(
                            R.id.ibtn_thumb
                        ), item, mViewModel.list.indexOf(item)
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
                        (mBinding.recyclerview.findViewHolderForAdapterPosition(mViewModel.list.indexOf(item)))?.itemView!!
                            .findViewById(R.id.ibtn_collect),
                        item, mViewModel.list.indexOf(item),
                        mBinding.recyclerview
                    )
                } catch (e: Exception) {

                }
            }
            R.id.img_action -> {
                DialogLogic.showArticleActionDialogFragment(activity)
            }
        }
    }

    private fun onVoting(result: List<VoteResItem>?) {
        // Dismissed before the empty check so the spinner from the poll click always closes; a
        // failed vote posts null.
        mProgress?.dismissAllowingStateLoss()
        if (result.isNullOrEmpty()) {
            return
        }

        // Matches on the first result's post_id and takes the last match: for posts with ids [7,
        // 9, 7] and post_id 7, i is 2.
        val i = mViewModel
            .list
            .indexOfLast { it.item.postId == result[0].post_id }

        if (i < 0) {
            return
        }
        val layoutManager = mBinding.recyclerview.layoutManager ?: return
        // Null for a row that is not laid out: the model still takes the vote and the row shows it
        // when bound again.
        val view = layoutManager.findViewByPosition(i)

        // Update poll data
        val item = mViewModel.list[i].item

        with(item) {
            val polls = poll

            // Applies only the first vote whose option_id exists in the poll, then stops. For
            // results with option ids [99, 3] and poll ids [1, 3], 99 is skipped, and option 3
            // gains one count and is marked voted.
            for (vote in result) {
                val optionIndex = polls
                    .indexOfFirst { it.id == vote.option_id }
                if (optionIndex < 0) continue

                with(polls[optionIndex]) {
                    count++
                    voted = true
                }

                break
            }

            poll = polls
        }


        // Update view
        view?.findViewById<LinearLayout>(R.id.layoutPoll)?.bindPollOptions(item) {}
        view?.findViewById<TextView>(R.id.tvPollInfo)
            ?.handlePollInfo(item, resources)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because mArticleUtils is lazy, this creates it here if no click ever used it.
        mArticleUtils.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
