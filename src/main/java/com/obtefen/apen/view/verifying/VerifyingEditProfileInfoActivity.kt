/*
 * Shows one step of a profile-entry flow, picked by mType: the view model lists key/value options,
 * and tapping one saves it to the matching user field, both remotely through the repository and in
 * the stored user, before moving on. mType also picks the next screen in goToNext, so every step
 * runs this same activity with a different type until "level" hands off to VerifyingActivity. The
 * progress bar doubles as a busy flag that keeps a second tap from sending another update.
 */
package com.obtefen.apen.view.verifying

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityVerifyingEditProfileInfoBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.profile.viewmodel.EditProfileInfoViewModel
import com.obtefen.apen.view.profile.viewmodel.KeyValueItemViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VerifyingEditProfileInfoActivity : BaseActivity<ActivityVerifyingEditProfileInfoBinding>(), ItemClickPresenter<KeyValueItemViewModel> {
    val mRepo: ApenRepository by inject()
    /**
     * Read lazily from the "serializable" extra; it picks the view model's options, the user field
     * written in onItemClick and the next step.
     */
    val mType: String? by lazy { autoWired<String>("serializable") }
    /**
     * mType is passed as the view model's parameter, so the options listed depend on the step.
     */
    val mViewModel: EditProfileInfoViewModel by viewModel { parametersOf(mType) }
    /**
     * Shares mViewModel.list, so selectStatus changes in the view model show in this adapter; item
     * taps come back to onItemClick.
     */
    private val mAdapter: SingleTypeAdapter<KeyValueItemViewModel> by lazy {
        SingleTypeAdapter<KeyValueItemViewModel>(mContext, R.layout.item_edit_profile_info, mViewModel.list)
                .apply { setItemPresenter(this@VerifyingEditProfileInfoActivity) }
    }

    var mSelected: String? = null

    val LAYOUT_SPAN_SIZE = 3

    override fun initView() {
        initToolbar()
        mBinding.recyclerview.adapter = mAdapter
        // equals on a null mType gives false, so a missing type falls back to the linear list.
        if (mType.equals("department")) {
            // Department options sit three to a row, because each item spans 1 of the 3 columns;
            // other steps show one option per row.
            val manager = GridLayoutManager(this, LAYOUT_SPAN_SIZE)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
            mBinding.recyclerview.layoutManager = manager
        } else mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData()
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_verifying_edit_profile_info
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.visibility = View.GONE
        mBinding.toolbar.toolbarTxtRight.text = "跳過"
        mBinding.toolbar.toolbarTxtRight.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_txt_right -> goToNext()
        }
    }

    override fun onItemClick(v: View?, item: KeyValueItemViewModel) {
        // A visible progress bar means an update is in flight, so taps are ignored until onSuccess
        // or onError hides it.
        if (mBinding.progressbar.progressbar.visibility == View.VISIBLE) {
            return
        }
        mBinding.progressbar.progressbar.visibility = View.VISIBLE

        mViewModel.selectStatus(item.key)
        mSelected = item.key
        // The stored user is changed in memory here but saved only in onSuccess.
        val user = PreferenceLogic.getInstance().getUser()
        val update = UpdateUserRequest()
        var updater = UpdateUserRequest.Updater()
        // Any other mType leaves the updater empty, yet the request is still sent.
        when (mType) {
            "school" -> {
                updater.almaMater = mSelected
                user.almaMater = mSelected
            }
            "work" -> {
                updater.facility = mSelected
                user.facility = mSelected
            }
            "level" -> {
                updater.position = mSelected
                user.position = mSelected
            }
            "department" -> {
                updater.department = mSelected
                user.department = mSelected
            }
        }
        update.updater = updater

        mRepo.updateMyInfo(update).async().subscribe(object : SingleObserver<SuccessResponse> {
            override fun onSuccess(t: SuccessResponse) {
                PreferenceLogic.getInstance().setUser(user)
                mBinding.progressbar.progressbar.visibility = View.GONE
                goToNext()
            }

            override fun onSubscribe(d: Disposable) {
            }

            // A failed update hides the progress bar, shows the failure and moves on to the next
            // step, as 跳過 does. setUser is not called here, so the stored user is written only on
            // success.
            override fun onError(e: Throwable) {
                mBinding.progressbar.progressbar.visibility = View.GONE
                toastFailure(e)
                goToNext()
            }
        })
    }

    // Step order: school -> work -> department -> level
    private fun getNext(): String? {
        // "level" gives null because it is the last step; goToNext never asks for its next type.
        when(mType) {
            "school" -> return "work"
            "work" -> return "department"
            "department" -> return "level"
            else -> return null
        }
    }

    private fun goToNext() {
        // For example, on "work" the next screen opens with "department"; any unknown or null
        // mType opens nothing, and finish still closes this screen.
        when (mType) {
            "school" -> navigateToActivity(VerifyingEditProfileInfoActivity::class.java, getNext())
            "work" -> navigateToActivity(VerifyingEditProfileInfoActivity::class.java, getNext())
            "level" -> navigateToActivity(VerifyingActivity::class.java)
            "department" -> navigateToActivity(VerifyingEditProfileInfoActivity::class.java, getNext())
        }
        // Closing each step as the next opens keeps earlier steps from piling up behind it.
        finish()
    }
}
