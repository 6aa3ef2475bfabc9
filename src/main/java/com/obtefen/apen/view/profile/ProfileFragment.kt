/*
 * Builds the profile tab on a ProfileViewModel bound into the layout, with a pager of two pages,
 * my posts and my collected posts, under a tab strip. loadData runs at creation and on pull to
 * refresh; on resume, once a user is loaded, only the view model reloads. A refresh also reloads
 * the visible page if it is added and a Presenter. An avatar change runs in order: storage
 * permissions, the picker, its result under request code 100, the upload, and only on success the
 * view model's update and the new picture.
 */
package com.obtefen.apen.view.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.matisse.Matisse
import com.obtefen.apen.R
import com.obtefen.apen.databinding.FragmentProfileBinding
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.bindLifeCycle
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.PictureSelectorUtils
import com.obtefen.apen.view.base.BaseFragment
import com.obtefen.apen.view.base.Presenter
import com.obtefen.apen.view.base.TabPagerAdapter
import com.obtefen.apen.view.chat.ChatListActivity
import com.obtefen.apen.view.coupon.CouponListActivity
import com.obtefen.apen.view.profile.viewmodel.ProfileViewModel
import com.obtefen.apen.view.setting.SettingActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Profile tab: my profile header (GET me), my posts and my collected posts, and the ways out to
 * edit profile, chats, coupons, settings, the bravo ranking and my healing score. Tapping the
 * avatar picks, uploads and sets a new one.
 */
class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    private val mViewModel: ProfileViewModel by viewModel()
    private val mRepo: ApenRepository by inject()
    /**
     * Lazy, so the two page fragments are made once, and getItem returns those same instances
     * every time.
     */
    private val mPagerAdapter by lazy {
        TabPagerAdapter(childFragmentManager, listOf(
            "我的文章" to ProfileListPagerFragment.newInstance(),
            "我的收藏" to ProfileCollectPagerFragment.newInstance()))
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.layoutRefresh.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                loadData(true)
                // The spinner is cleared at once instead of when loading ends.
                isRefreshing = false
            }
        }
        mBinding.viewpager.adapter = mPagerAdapter
        mBinding.tab.setViewPager(mBinding.viewpager)
        // The binding gives these two no click; they open the bravo ranking and the healing score.
        mBinding.layoutGood.setOnClickListener(this)
        mBinding.layoutLove.setOnClickListener(this)
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData()
        // Example: with 我的收藏 selected, currentItem is 1, so only ProfileCollectPagerFragment
        // reloads. A page not yet added is skipped, since BaseFragment runs its loadData(true)
        // when it is created.
        if (isRefresh && mPagerAdapter.getItem(mBinding.viewpager.currentItem).isAdded) {
            (mPagerAdapter.getItem(mBinding.viewpager.currentItem) as? Presenter)?.loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from editing the profile: show what was saved.
        if (mViewModel.user.value != null) {
            mViewModel.loadData()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_edit -> activity?.navigateToActivity(EditProfileActivity::class.java)
            R.id.img_profile, R.id.img_profile_edit -> pickAvatar()
            R.id.txt_noti -> activity?.navigateToActivity(ChatListActivity::class.java)
            R.id.toolbar_img_left -> activity?.navigateToActivity(CouponListActivity::class.java)
            R.id.toolbar_img_right -> activity?.navigateToActivity(SettingActivity::class.java)
            R.id.layout_good -> DialogLogic.showProfileBravoDialogFragment(activity)
            // With no user loaded, the dialog gets a score of 0.
            R.id.layout_love -> DialogLogic.showProfileLoveDialogFragment(activity, mViewModel.user.value?.healingScore ?: 0)
        }
    }

    private fun pickAvatar() {
        RxPermissions(requireActivity())
            .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { if (it.granted) PictureSelectorUtils.pictureForAvatar(this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code this handler takes for the avatar picker. BaseActivity forwards
        // every result to all of its fragments, so any other code is ignored here.
        if (requestCode != 100 || resultCode != Activity.RESULT_OK || data == null) return
        // Only the first picked path is used; an empty or null result does nothing.
        val path = Matisse.obtainPathResult(data)?.firstOrNull() ?: return
        // Uploaded under a random name with the picked file's extension, as other uploads are.
        val fileName = ApenUtils.getUUIDString() + path.substring(path.lastIndexOf("."))
        val file = MultipartBody.Part.createFormData("file", fileName,
            RequestBody.create(MediaType.parse("multipart/form-data"), File(path)))
        // The file part and the fileName part carry the same generated name, and on success that
        // name is passed to updateAvatar.
        mRepo.upload(file, MultipartBody.Part.createFormData("fileName", fileName))
            .async()
            .bindLifeCycle(this)
            .subscribe({
                mViewModel.updateAvatar(fileName)
                // Shown from the local file, so the new picture appears without fetching the
                // upload back.
                Glide.with(this).load(path).into(mBinding.imgProfile)
            }, { toastFailure(it) })
    }

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
