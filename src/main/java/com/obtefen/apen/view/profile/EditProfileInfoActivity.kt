/*
 * Lets the user pick one value for a profile field, chosen by the passed type ("school", "level",
 * "work" or "department"), and saves it to the server and the stored user. The JSON extra is
 * parsed into data, whose type builds the view model, whose list feeds the adapter. Item clicks
 * move the selection between rows. The right toolbar button sends the update and, only on success,
 * writes the changed user to preferences and closes.
 */
package com.obtefen.apen.view.profile

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityEditProfileInfoBinding
import com.obtefen.apen.helper.adapter.recyclerview.ItemClickPresenter
import com.obtefen.apen.helper.adapter.recyclerview.SingleTypeAdapter
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.profile.data.ProfileInfoData
import com.obtefen.apen.view.profile.viewmodel.EditProfileInfoViewModel
import com.obtefen.apen.view.profile.viewmodel.KeyValueItemViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Acts as its own item click presenter, so row taps in the adapter come back to onItemClick.
 */
class EditProfileInfoActivity : BaseActivity<ActivityEditProfileInfoBinding>(), ItemClickPresenter<KeyValueItemViewModel> {

    val mRepo: ApenRepository by inject()

    /**
     * Parsed lazily on first access from the JSON string passed in under "serializable", so the
     * view model below can read data.type when it is created.
     */
    val data: ProfileInfoData by lazy { Gson().fromJson(autoWired("serializable") as String?, ProfileInfoData::class.java) }

    val mViewModel: EditProfileInfoViewModel by viewModel(clazz = EditProfileInfoViewModel::class, parameters = { parametersOf(data.type) })

    private val mAdapter by lazy {
        // Bound to the view model's list, so rows show whatever that list holds.
        SingleTypeAdapter<KeyValueItemViewModel>(mContext, R.layout.item_edit_profile_info, mViewModel.list).apply {
            itemPresenter = this@EditProfileInfoActivity
        }
    }

    /**
     * Key of the chosen row; it starts as data.defaultKey when that is non-empty, so pressing the
     * button without tapping sends the default.
     */
    var mSelected: String? = null

    /**
     * Row view tapped last; it stays null until the first tap, so the default row's background is
     * never reset here.
     */
    var mSelectedView: View? = null

    val LAYOUT_SPAN_SIZE = 3

    override fun initView() {
        initToolbar()
        mBinding.recyclerview.adapter = mAdapter
        // Only "department" is shown as a grid; each item takes 1 of the 3 spans, so rows hold
        // three items, while other types get a one-column list.
        if (data.type == "department") {
            mBinding.recyclerview.layoutManager = GridLayoutManager(this, LAYOUT_SPAN_SIZE).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                }
            }
        } else {
            mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        }
        if (!data.defaultKey.isNullOrEmpty()) {
            mSelected = data.defaultKey
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadData(data.defaultKey)
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.visibility = View.GONE
        mBinding.toolbar.toolbarTxtRight.text = "完成"
        mBinding.toolbar.toolbarTxtRight.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_txt_right -> {
                // Blocks the request when nothing is chosen and there is no default key.
                if (mSelected.isNullOrEmpty()) {
                    toast(this, "請先選擇", Toast.LENGTH_SHORT, ToastType.WARNING)
                    return
                }
                mBinding.progressbar.progressbar.visibility = View.VISIBLE
                // The user is changed locally alongside the request but saved only in onSuccess;
                // any other type leaves both the updater and the user unchanged.
                val user = PreferenceLogic.getInstance().getUser()
                mRepo.updateMyInfo(UpdateUserRequest().apply {
                    updater = UpdateUserRequest.Updater().apply {
                        when (data.type) {
                            "school" -> {
                                almaMater = mSelected
                                user.almaMater = mSelected
                            }
                            "level" -> {
                                position = mSelected
                                user.position = mSelected
                            }
                            "work" -> {
                                facility = mSelected
                                user.facility = mSelected
                            }
                            "department" -> {
                                department = mSelected
                                user.department = mSelected
                            }
                        }
                    }
                })
                        .async()
                        .subscribe(object : SingleObserver<SuccessResponse> {
                            override fun onSubscribe(d: Disposable) {}

                            // The stored user is left as it was and the screen stays open, so the
                            // button can be pressed again.
                            override fun onError(e: Throwable) {
                                toast(this@EditProfileInfoActivity, getString(R.string.network_unstable_error), Toast.LENGTH_SHORT, ToastType.ERROR)
                                mBinding.progressbar.progressbar.visibility = View.GONE
                            }

                            override fun onSuccess(t: SuccessResponse) {
                                // Saving only after the server accepts keeps preferences in line
                                // with the server.
                                PreferenceLogic.getInstance().setUser(user)
                                finish()
                                mBinding.progressbar.progressbar.visibility = View.GONE
                            }

                        })
            }
        }
    }

    override fun onItemClick(v: View?, item: KeyValueItemViewModel) {
        // Example: default "A", tap "B": no view yet, so no recolor; "A" is reset, "B" selected.
        // Then tap "C": B's view is recolored, "B" is reset, "C" selected.
        if (mSelected != null) mSelectedView?.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
        if (!mSelected.isNullOrEmpty()) mViewModel.resetSelectedStatus(mSelected!!)
        mViewModel.selectStatus(item.key)
        mSelectedView = v
        mSelected = item.key
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile_info
    }

}
