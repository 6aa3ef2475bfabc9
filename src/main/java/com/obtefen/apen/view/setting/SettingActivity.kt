/*
 * Settings screen that shows the installed version and sends taps on its rows to a policy page,
 * the ban and block lists, a share dialog, a contact page and a logout confirmation. initView sets
 * the toolbar title and version text, and onClick dispatches on the tapped view's id. Confirming
 * logout clears every stored user value and opens onboarding with previous screens cleaned up.
 */
package com.obtefen.apen.view.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivitySettingBinding
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.navigateToActivityWithCleanUpPrevious
import com.obtefen.apen.helper.extens.navigateToWebPage
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.dialog.BaseNormalConfirmDialogFragment
import com.obtefen.apen.view.onboarding.OnboardingActivity
import com.obtefen.apen.view.profile.BanListActivity

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun getLayoutId() = R.layout.activity_setting

    /**
     * The screen has nothing to fetch, so refresh requests are ignored.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun initView() {
        initToolbar()

        // If the package info lookup fails, the trace is printed and the version text keeps the
        // layout's value.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
            mBinding.txtVersion.text = "目前版本 ${packageInfo.versionName}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_policy -> {
                navigateToWebPage("http://eula.example/?page_id=3370")
            }
            R.id.txt_ban_list -> {
                navigateToActivity(BanListActivity::class.java)
            }
            R.id.txt_block_list -> {
                navigateToActivity(BlockListActivity::class.java)
            }
            R.id.txt_share -> {
                DialogLogic.showShareDialogFragment(this)
            }
            R.id.txt_contact -> {
                // Prefer the Facebook app when it is installed and enabled, otherwise open the web page
                try {
                    val packageManager = this.packageManager
                    // When the app is not installed, this throws, and the empty catch falls
                    // through to the web page below.
                    val info = packageManager.getApplicationInfo("com.facebook.katana", 0)
                    if (info.enabled) {
                        val uri = Uri.parse("fb://page/000000000000000")
                        this.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        // Returning here skips the web page fallback; a disabled app reaches it
                        // instead.
                        return
                    }
                } catch (e: Exception) {
                }
                navigateToWebPage("https://www.facebook.com/example.page")
            }
            R.id.txt_logout -> {
                DialogLogic.showNormalConfirmDialog(this, true, "登出", "確定離開APEN?",
                        resources.getString(R.string.cancel),
                        resources.getString(R.string.confirm),
                        object : BaseNormalConfirmDialogFragment.NormalConfirmListener {
                            // Stored user values are cleared before navigating, so onboarding
                            // starts without the old session.
                            override fun onClickRightBtn() {
                                PreferenceLogic.getInstance().clearUserAllValues()
                                navigateToActivityWithCleanUpPrevious(OnboardingActivity::class.java)
                            }

                            // The bottom and left buttons do nothing, so declining leaves the user
                            // signed in.
                            override fun onClickBottomBtn() {

                            }

                            override fun onClickLeftBtn() {

                            }

                        })
            }
        }
    }

    private fun initToolbar() {
        mBinding.toolbar.toolbarTxtTitle.text = "設定"
    }
}
