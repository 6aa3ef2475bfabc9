/*
 * Shows a pull-to-refresh post list from HomePagerViewModel, with a banner header row when the
 * first list entry is not an ArticleItemViewModel. initView connects the refresh gesture and the
 * adapter, starts the banner load and observes the banner and vote streams. onBannerUpdated
 * filters banners by mType into mBannerList and sends them to the banner pager. The pager is set
 * up the first time a header view is bound, and it takes any banners that are already waiting.
 * Tapping a poll option shows a progress dialog and calls vote. onVoting then dismisses the dialog
 * and updates the counts in the row on screen.
 */
package com.obtefen.apen.view.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ditclear.paonet.helper.adapter.recyclerview.BindingViewHolder
import com.matisse.utils.UIUtils
import com.obtefen.apen.R
import com.obtefen.apen.databinding.BannerHeaderBinding
import com.obtefen.apen.databinding.FragmentHomePagerBinding
import com.obtefen.apen.databinding.ItemPostBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.ItemDecorator
import com.obtefen.apen.helper.adapter.recyclerview.MultiTypeAdapter
import com.obtefen.apen.helper.annotation.ItemType
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.navigateToWebPage
import com.obtefen.apen.helper.extens.observe
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.helper.view.ExpandableTextView
import com.obtefen.apen.model.api.data.Banner
import com.obtefen.apen.model.api.data.VoteResItem
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.ArticleUtils
import com.obtefen.apen.utils.bindPollOptions
import com.obtefen.apen.utils.handlePollInfo
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel
import com.obtefen.apen.view.base.BaseFragment
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.home.viewmodel.HomePagerViewModel
import com.zhpan.bannerview.BannerViewPager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Home feed page: an optional banner header followed by the list of posts.
 */
class HomePagerFragment : BaseFragment<FragmentHomePagerBinding>() , ItemClickPresenter<Any> {
    /**
     * Both values come lazily through autoWired on first use and go to the view model as
     * parameters. mType also decides which banners are kept in onBannerUpdated.
     */
    private val mType by lazy { autoWired<String>("KEY_HOME_PAGER_TYPE") }
    private val mValue by lazy { autoWired<String>("KEY_HOME_PAGER_VALUE") }
    private val mRepo : ApenRepository by inject()
    /**
     * Created on first use with activity!!, so that first use needs an attached activity.
     */
    private val mArticleUtils : ArticleUtils by lazy { ArticleUtils(activity!! , mRepo) }
    /**
     * Holds the pager of the header view bound most recently. While it is null, the pager calls in
     * onBannerUpdated do nothing, and the decorator supplies the banners later.
     */
    var mViewPager : BannerViewPager<Banner , BannerViewHolder> ?= null
    /**
     * Set when a poll option is tapped and dismissed when the next vote result reaches onVoting.
     */
    var mProgress : ProgressDialogFragment ?= null

    /**
     * Resolved through Koin on first access, with mType and mValue as constructor parameters.
     */
    internal val mViewModel : HomePagerViewModel by viewModel {
        parametersOf(mType, mValue)
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // A pull reloads both the list (as a refresh) and the banners, so the header and the posts
        // stay in step.
        mBinding.layoutRefresh.setOnRefreshListener {
            loadData(true)
            mViewModel.loadBannerData()
        }
        mBinding.layoutRefresh.setColorSchemeResources(R.color.colorPrimary)
        mBinding.recyclerview.adapter = mAdapter
        mViewModel.loadBannerData()

        // The banners stream feeds the header. The options stream carries vote results back from
        // mViewModel.vote.
        observe(mViewModel.banners, ::onBannerUpdated)
        observe(mViewModel.options, ::onVoting)
    }

    override fun loadData(isRefresh: Boolean) {
        // Success is ignored because the adapter reads mViewModel.list directly. Errors become a
        // failure toast, and the stream is tied to this fragment's lifecycle.
        mViewModel.loadData(isRefresh)
                .bindLifeCycle(this)
                .subscribe({}, { toastFailure(it) })
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_pager

    /**
     * Shared by onBannerUpdated, the page click listener and the header decorator. It holds only
     * the banners that passed the mType filter.
     */
    internal val mBannerList = arrayListOf<Banner>()
    /**
     * The adapter wraps mViewModel.list itself, so each entry in that list is one row and the
     * typer chooses its layout.
     */
    val mAdapter : MultiTypeAdapter by lazy { MultiTypeAdapter(mContext , mViewModel.list , object: MultiTypeAdapter.MultiViewTyper{
            override fun getViewType(item: Any): Int {
                // HEADER (banner header) applies only to the first list entry that is not an
                // ArticleItemViewModel; every post row is ITEM. indexOf scans the list on each
                // call and matches the first equal entry.
                return if(mViewModel.list.indexOf(item) == 0 && item !is ArticleItemViewModel){
                    ItemType.HEADER
                }else {
                    ItemType.ITEM
                }
            }

        }).apply {
            // HEADER rows use banner_header and ITEM rows use item_post. Clicks from both go to
            // onItemClick through the presenter.
            addViewTypeToLayoutMap(ItemType.HEADER , R.layout.banner_header)
            addViewTypeToLayoutMap(ItemType.ITEM , R.layout.item_post)
            setItemPresenter(this@HomePagerFragment)
            setItemDecorator(object : ItemDecorator {
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, index: Int, type: Int) {
                    (holder?.binding)?.let {binding ->
                        when{
                            type == ItemType.HEADER && binding is BannerHeaderBinding -> {
                                // The pager is set up once per header view, on its first bind.
                                // Later binds of the same view reuse it, so setAdapter and
                                // create() run a single time for each view.
                                if(mViewPager != binding.bannerView) {
                                    @Suppress("UNCHECKED_CAST")
                                    mViewPager = binding.bannerView as BannerViewPager<Banner, BannerViewHolder>

                                    mViewPager?.let {
                                        with(it) {
                                            setAdapter(BannerAdapter())
                                            setAutoPlay(true)
                                            setIndicatorStyle(4)
                                            setIndicatorSlideMode(2)
                                            setOnPageClickListener {
                                                // A click position past the end of mBannerList, for
                                                // example after a refresh left fewer banners, does
                                                // nothing.
                                                if (mBannerList.size > it) {
                                                    this@HomePagerFragment.navigateToWebPage(mBannerList[it].link)
                                                }
                                            }
                                            create()
                                            // Banners that arrived before this header was bound
                                            // found no pager in onBannerUpdated; it takes them now.
                                            if (mBannerList.isNotEmpty()) refreshData(mBannerList)
                                        }
                                    }
                                }

                            }
                            type == ItemType.ITEM && binding is ItemPostBinding -> {
                                // The row's entry is taken at bind time, so the listeners below act on
                                // this row's post even after the banner entry is inserted above it.
                                val entry = mViewModel.list[index]
                                if(entry is ArticleItemViewModel){
                                    // The callback receives the tapped option and votes with its
                                    // id. The result comes back through mViewModel.options into
                                    // onVoting.
                                    binding.layoutPoll.bindPollOptions(entry.item){
                                        mProgress = DialogLogic.showProgressDialogFragment(activity)
                                        mViewModel.vote(entry.item , it.id)
                                    }
                                    binding.tvPollInfo.handlePollInfo(entry.item , resources)
                                }
                                binding.txtContent.setOnStateChangeListener(object : ExpandableTextView.OnStateChangeListener {
                                    override fun onStateChange(isShrink: Boolean) {
                                        // Only article entries have an articleId. For any other
                                        // entry the cast throws and is caught, so nothing is
                                        // reported.
                                        try{
                                            mViewModel.readAnalytic((entry as ArticleItemViewModel).articleId)
                                        }catch (e : Exception){}
                                    }
                                })
                                binding.txtContent.setLongClickListener(object : ExpandableTextView.OnLongClickListener {
                                    override fun onLongClick(view: View) {
                                        if(entry is ArticleItemViewModel){
                                            copyPost(entry)
                                        }
                                    }
                                })

                                // Returning false leaves the long press unconsumed after the post
                                // is copied.
                                binding.layoutPostRoot.setOnLongClickListener { view ->
                                    if(entry is ArticleItemViewModel){
                                        copyPost(entry)
                                    }
                                    false
                                }
                            }
                        }
                    }
                }
            })
        } }

    private fun onBannerUpdated(banners : List<Banner>){
        // An empty list leaves the current banners and pager as they are. Otherwise mBannerList is
        // rebuilt: if 3 banners arrive and 1 passes isHomeBannerVisible for mType, the header
        // shows 1.
        if (banners.isNotEmpty()){
            mBannerList.clear()
            for (banner in banners){
                if (ApenUtils.isHomeBannerVisible(banner.category, mType)){
                    mBannerList.add(banner)
                }
            }

            if (mBannerList.isNotEmpty()) {
                // Registers the header layout again with the adapter before the pager is shown.
                mAdapter.addViewTypeToLayoutMap(ItemType.HEADER, R.layout.banner_header)
                mViewPager?.refreshData(mBannerList)
                mViewPager?.visibility = View.VISIBLE
                try {
                    // Sets the pager to 160dp high with 10dp margins on every side. If the cast to
                    // MarginLayoutParams throws, the catch sets only the height. Assigning
                    // layoutParams again requests a new layout.
                    val param = mViewPager?.layoutParams as ViewGroup.MarginLayoutParams
                    param.height = UIUtils.dp2px(mContext, 160f).toInt()
                    param.setMargins(UIUtils.dp2px(mContext, 10f).toInt(), UIUtils.dp2px(mContext, 10f).toInt(), UIUtils.dp2px(mContext, 10f).toInt(), UIUtils.dp2px(mContext, 10f).toInt())
                    mViewPager?.layoutParams = param
                } catch (e: Exception) {
                    mViewPager?.layoutParams?.height = UIUtils.dp2px(mContext, 160f).toInt()
                    mViewPager?.layoutParams = mViewPager?.layoutParams
                }
            }
        }
    }

    private fun onVoting(result : List<VoteResItem>?){
        // The dialog is dismissed before any checks, so a null or empty result still closes it.
        mProgress?.dismissAllowingStateLoss()
        if (result.isNullOrEmpty()){
            return
        }
        (mViewModel.list.indexOfLast {
            it is ArticleItemViewModel && it.item.postId == result[0].post_id
        }).takeIf {
            it >= 0
        }?.let {index ->
            mBinding.recyclerview.layoutManager?.findViewByPosition(index)?.let { view ->
                val item = (mViewModel.list[index] as ArticleItemViewModel).item
                item.poll.apply {
                    // only the first matching option is counted
                    for (vote in result) {
                        // If the poll ids are [3, 7] and the vote's option_id is 7, optionIndex is
                        // 1. That option's count goes up by one and it is marked as voted.
                        val optionIndex = indexOfFirst { it.id == vote.option_id }
                        if (optionIndex < 0) continue
                        this[optionIndex].apply {
                            this.count = this.count + 1
                            this.voted = true
                        }.let { poll ->
                            this[optionIndex] = poll
                        }
                        break
                    }
                    // The row's poll views are rebuilt directly from the updated item instead of
                    // through the adapter. The empty callback means taps on these rebuilt options
                    // start no vote.
                    item.poll = this
                    view.findViewById<LinearLayout>(R.id.layoutPoll).bindPollOptions(item){}
                    view.findViewById<TextView>(R.id.tvPollInfo).handlePollInfo(item , resources)
                }
            }
        }
    }
    /**
     * Only ArticleItemViewModel items react to clicks, and the clicked view's id chooses the
     * action.
     */
    override fun onItemClick(v: View?, item: Any) {
        if(item is ArticleItemViewModel){
            when(v?.id){
                R.id.img_profile, R.id.txt_name ->  mArticleUtils.goToUserPage(v , item)
                R.id.txt_type -> mArticleUtils.goToCategoryPage(item)
                R.id.click_thumb -> {
                    try {
                        // The position is the item's index in mViewModel.list. If no view holder
                        // exists at that position, !! throws, the catch drops the click and no
                        // upvote is sent.
                        mArticleUtils.upvote(mBinding.recyclerview, mBinding.recyclerview.findViewHolderForAdapterPosition(mViewModel.list.indexOf(item))!!.itemView.findViewById<ImageButton>(R.id.ibtn_thumb), item, mViewModel.list.indexOf(item))
                    }catch (e: Exception){}}
                R.id.click_comment -> mArticleUtils.comment(item)
                R.id.click_collect -> {
                    try {
                        // Uses the same position lookup as the upvote case. A missing view holder
                        // also ends the click here without collecting.
                        mArticleUtils.collect(mBinding.recyclerview.findViewHolderForAdapterPosition(mViewModel.list.indexOf(item))!!.itemView.findViewById<ImageButton>(R.id.ibtn_collect), item, mViewModel.list.indexOf(item), mBinding.recyclerview)
                    }catch (e: Exception){}
                }
                R.id.img_action -> DialogLogic.showArticleActionDialogFragment(activity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ArticleUtils instance when the fragment is destroyed.
        mArticleUtils.release()
    }

    internal fun copyPost(item : ArticleItemViewModel){
        // Copies the post content to the clipboard as plain text and then shows a short
        // confirmation toast on the activity.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", item.content)
        clipboard.setPrimaryClip(clip)
        activity?.toast("複製完成", Toast.LENGTH_SHORT, ToastType.NORMAL)
    }

    companion object {
        val KEY_TYPE : String = "type"

        /**
         * Returns a fragment with no arguments set.
         */
        fun newInstance(): HomePagerFragment {
            return HomePagerFragment()
        }
    }
}
