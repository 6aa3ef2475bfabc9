/*
 * Shows another user's profile. The id read from the intent under "serializable" creates the
 * UserProfileViewModel and a single page of that user's posts. loadData reloads the header and, on
 * refresh, the posts page once it is added. Clicks open a chat with the id, the user action
 * dialog, the healing score dialog, or a full-screen viewer of the avatar.
 */
package com.obtefen.apen.view.profile

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityUserProfileBinding
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.view.mediaslider.MediaViewerActivity
import com.obtefen.apen.view.article.data.MediaEntity
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.base.Presenter
import com.obtefen.apen.view.base.TabPagerAdapter
import com.obtefen.apen.view.chat.ChatActivity
import com.obtefen.apen.view.profile.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Another user's profile (id under "serializable"): header from GET users/{id}, their posts, chat
 * with them, and the action dialog to block them.
 */
class UserProfileActivity : BaseActivity<ActivityUserProfileBinding>() {

    /**
     * Lazy, so the intent is read on first use; a missing id becomes an empty string, which both
     * the view model and the posts page then receive.
     */
    private val mUserId: String by lazy { autoWired<String>("serializable") ?: "" }
    private val mViewModel: UserProfileViewModel by viewModel { parametersOf(mUserId) }
    private val mPagerAdapter by lazy {
        TabPagerAdapter(supportFragmentManager, listOf("文章" to UserProfileListPagerFragment.newInstance(mUserId)))
    }

    override fun getLayoutId() = R.layout.activity_user_profile

    override fun initView() {
        mBinding.vm = mViewModel
        // Made visible in code; its click opens the user action dialog with this id.
        mBinding.toolbar.toolbarImgRight.visibility = View.VISIBLE
        mBinding.layoutRefresh.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                loadData(true)
                // Cleared at once; the spinner does not follow the requests.
                isRefreshing = false
            }
        }
        mBinding.viewpager.adapter = mPagerAdapter
        mBinding.tab.setViewPager(mBinding.viewpager)
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData()
        // The adapter has just one page, so position 0 is always the posts list.
        if (isRefresh && mPagerAdapter.getItem(0).isAdded) {
            (mPagerAdapter.getItem(0) as? Presenter)?.loadData(true)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_chat -> navigateToActivity(ChatActivity::class.java, mUserId)
            R.id.toolbar_img_right -> DialogLogic.showUserActionDialogFragment(this, mUserId)
            R.id.layout_love -> DialogLogic.showProfileLoveDialogFragment(this, mViewModel.user.value?.healingScore ?: 0)
            // With no user or no picture, nothing opens.
            R.id.img_profile -> mViewModel.user.value?.picture?.let {
                // The viewer gets a JSON list of MediaEntity under "serializable" and a start
                // index; the list holds only the avatar, so the index is 0.
                startActivity(Intent(this, MediaViewerActivity::class.java)
                    .putExtra("serializable", Gson().toJson(listOf(MediaEntity(it))))
                    .putExtra("start_position", 0))
            }
        }
    }
}
