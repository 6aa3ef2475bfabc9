/*
 * Shows the notification list in a swipe-to-refresh RecyclerView whose rows come from
 * NotiListViewModel's list, with this fragment acting as the row click presenter. initView wires
 * up the binding, the refresh gesture and the adapter, and tries to clear the host's badge.
 * loadData starts a lifecycle-bound load and then asks the view model to update the badge. Row
 * clicks open the author profile or the article detail, except that anonymous avatars only shake.
 */
package com.obtefen.apen.view.noti

import android.view.View
import android.view.animation.AnimationUtils
import com.obtefen.apen.R
import com.obtefen.apen.databinding.FragmentNotiListBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.view.article.ArticleDetailActivity
import com.obtefen.apen.view.base.BaseFragment
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.noti.viewmodel.NotiItemViewModel
import com.obtefen.apen.view.noti.viewmodel.NotiListViewModel
import com.obtefen.apen.view.profile.UserProfileActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 消息页面
 */
class NotiListFragment :
    BaseFragment<FragmentNotiListBinding>(),
    ItemClickPresenter<NotiItemViewModel> {

    private val mViewModel by viewModel<NotiListViewModel> { parametersOf() }

    /**
     * Created on first access in initView and handed mViewModel.list itself, so the rows show
     * whatever that list holds.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<NotiItemViewModel>(mContext, R.layout.item_noti, mViewModel.list)
                .apply {
                    setItemPresenter(this@NotiListFragment)
                }
    }

    companion object {

        fun newInstance() = NotiListFragment()
    }

    override fun getLayoutId() = R.layout.fragment_noti_list

    override fun initView() {
        initToolbar()
        mBinding.vm = mViewModel
        mBinding.layoutRefresh.setColorSchemeResources(R.color.colorPrimary)
        // A pull gesture always reloads with isRefresh set to true.
        mBinding.layoutRefresh.setOnRefreshListener { loadData(true) }

        mBinding.recyclerview.adapter = mAdapter
        // The cast throws if there is no activity or if it is not a MainActivity; the catch drops
        // that, so the badge is cleared only under MainActivity.
        try {
            (activity as MainActivity).clearNotiBadge()
        } catch (e: Exception) {
            // activity可能为空
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The load is bound to this fragment's lifecycle; success needs no handling here, and
        // failures are shown through toastFailure.
        mViewModel.loadData(isRefresh).bindLifeCycle(this).subscribe({}, { toastFailure(it) })
        // Runs right after subscribing, without waiting for the load to finish.
        mViewModel.updateNotiBadge()
    }

    // 标题栏样式
    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text = "通知"
    }

    override fun onItemClick(v: View?, item: NotiItemViewModel) {
        // A null view gives a null id and falls through to the empty else branch.
        when (v?.id) {
            R.id.img_profile -> {
                // 匿名时不显示用户信息
                if (item.isAnonymous) {
                    val animation = AnimationUtils.loadAnimation(activity, R.anim.shake)
                    v?.startAnimation(animation)
                } else {
                    activity?.navigateToActivity(
                        UserProfileActivity::class.java,
                        item.user.userId
                    )
                }
            }

            R.id.layout_root -> {
                activity?.navigateToActivity(
                    ArticleDetailActivity::class.java,
                    item.articleId
                )
            }

            else -> {
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
