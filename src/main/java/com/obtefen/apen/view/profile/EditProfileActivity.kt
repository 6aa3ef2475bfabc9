/*
 * Shows the user's profile for editing and sends each tapped row to the screen that edits it.
 * initView binds EditProfileViewModel, colours the gender text and fills the department,
 * verified-department and badge fields from the user stored in PreferenceLogic. Tapping "add
 * verified department" shows a progress dialog and requests specialty applications from
 * CategoryListViewModel. The observer of those applications closes the dialog and passes the list
 * to ApenSpecialtyUtils. onResume reloads the profile each time the screen comes back to the
 * front.
 */
package com.obtefen.apen.view.profile

import android.content.Intent
import android.view.View
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityEditProfileBinding
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.observe
import com.obtefen.apen.helper.extens.clickWithTrigger
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.navigateToEditProfileInfoActivity
import com.obtefen.apen.model.api.data.SubmitSpecialResp
import com.obtefen.apen.utils.ApenSpecialtyUtils
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.category.viewmodel.CategoryListViewModel
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.profile.viewmodel.EditProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>() {
    private var mProgressDialog: ProgressDialogFragment ?= null

    val mViewModel: EditProfileViewModel by viewModel { parametersOf() }
    private val mCategoryViewModel: CategoryListViewModel by viewModel { parametersOf() }

    override fun initView() {
        initToolbar()
        mBinding.vm = mViewModel

        // Only "Male" and "Female" get a colour; any other value or a null gender leaves the
        // layout's default colour.
        if (mViewModel.user.get() != null && mViewModel.user.get()!!.gender != null) {
            val gender = mViewModel.user.get()!!.gender
            when (gender) {
                "Male" -> mBinding.txtGenderContent.setTextColor(resources.getColor(R.color.colorPrimary))
                "Female" -> mBinding.txtGenderContent.setTextColor(resources.getColor(R.color.female))
            }
        }

        val localUser = PreferenceLogic.getInstance().user
        localUser?.let {
            if (it.specialties.isNotEmpty()) {
                mBinding.txtVerifiedDepartmentContent.visibility = View.VISIBLE
            }
            // Each specialty whose key is in DataUtils.departments adds its name plus a newline to
            // the current text. With two known specialties the text becomes "<name1>\n<name2>\n",
            // trailing newline included.
            it.specialties.forEach { s ->
                if (DataUtils.departments.containsKey(s.specialty)) {
                    mBinding.txtVerifiedDepartmentContent.text = mBinding.txtVerifiedDepartmentContent.text.toString() + DataUtils.departments[s.specialty] + "\n"
                }
            }
            // If the key is not in the map, the lookup is null and the TextView shows empty text.
            mBinding.txtDepartmentContent.text = DataUtils.departments[ApenUtils.getDepartmentKey(it)]

            val specialtyBadge = it.specialtyBadge
            // The badge image is replaced only when a resource id comes back; otherwise the
            // layout's image stays.
            val verificationResId = ApenSpecialtyUtils.getSpecialtyVerificationIcon(specialtyBadge)
            if (verificationResId != null) {
                mBinding.imgBadge.setImageResource(verificationResId)
            }
        }

        // Hides the field both when no user is stored and when the user has no specialties.
        if (localUser == null || localUser.specialties.isEmpty()) {
            mBinding.txtVerifiedDepartmentContent.visibility = View.GONE
        }

        mBinding.txtAddVerifiedDepartment.clickWithTrigger {
            // The dialog is kept so checkMySpecialApplication can close it when the applications
            // arrive.
            mProgressDialog = DialogLogic.showProgressDialogFragment(this)
            mCategoryViewModel.getMyApplications(CategoryType.SPECIALTY) }
        // Registered once in initView, so every new value of applications runs
        // checkMySpecialApplication.
        this.observe(mCategoryViewModel.applications, this::checkMySpecialApplication)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first start included, so the profile is fetched again whenever
        // the screen returns to the front.
        mViewModel.loadData()
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile
    override fun loadData(isRefresh: Boolean) {}

    //region toolbar
    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text = "個人資料"
    }
    //endregion

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_name -> navigateToActivity(this, EditProfileBasicInfoActivity::class.java, EditProfileBasicInfoActivity.EDIT_TYPE.NAME)
            R.id.layout_intro -> navigateToActivity(this, EditProfileBasicInfoActivity::class.java, EditProfileBasicInfoActivity.EDIT_TYPE.INTRO)
            R.id.layout_link -> navigateToActivity(this, EditProfileBasicInfoActivity::class.java, EditProfileBasicInfoActivity.EDIT_TYPE.LINK)
            // Passes the current value from the view model's user, which is null if the user is
            // not loaded yet.
            R.id.layout_school -> navigateToEditProfileInfoActivity(this, "school", mViewModel.user.get()?.almaMater)
            R.id.layout_work -> navigateToEditProfileInfoActivity(this, "work", mViewModel.user.get()?.facility)
            R.id.layout_department -> {
                val localUser = PreferenceLogic.getInstance().user
                // The department opens for editing only when the user has no specialties;
                // otherwise the tap does nothing.
                if (localUser.specialties.isEmpty()) {
                    navigateToEditProfileInfoActivity(this, "department", mViewModel.user.get()?.department) }
            }
            R.id.layout_level -> navigateToEditProfileInfoActivity(this, "level", mViewModel.user.get()?.position)
        }
    }

    //region apply apen specialty
    private fun checkMySpecialApplication(t: List<SubmitSpecialResp>) {
        // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
        // saved.
        mProgressDialog?.dismissAllowingStateLoss()
        ApenSpecialtyUtils.handleMySpecialApplication(this, CategoryType.SPECIALTY, t)
    }
    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result to each attached fragment in turn. An exception from any fragment
        // stops forwarding to the rest and is ignored.
        try {
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                fragment!!.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) { }
    }
}
