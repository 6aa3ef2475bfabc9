/*
 * Runs the login screen. On first creation it shows OnboardingFragment, whose button calls login,
 * and that hands the work to a presenter built from this view and the injected repository. The
 * presenter answers through the AuthView methods: showProgress, then onLoginSucceed or
 * onLoginFailed. Activity results are passed on to it, and onDestroy hands it its own onDestroy.
 */
package com.obtefen.apen.view.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.databinding.ActivityOnboardingBinding
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.business.DialogLogic
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.switchFragment
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.base.BaseActivity
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.onboarding.auth.impl.AuthPresenterImpl
import com.obtefen.apen.view.onboarding.auth.interfaces.AuthContract
import com.obtefen.apen.view.verifying.VerifyingActivity
import com.obtefen.apen.view.verifying.VerifyingEditProfileActivity
import com.obtefen.apen.view.verifying.data.VerifyingEditProfileData
import org.koin.android.ext.android.inject

/**
 * Hosts the onboarding pages and runs the Facebook login through AuthPresenterImpl, then routes by
 * the login result.
 */
class OnboardingActivity : BaseActivity<ActivityOnboardingBinding>(), AuthContract.AuthView {

    private val mRepo: ApenRepository by inject()
    /**
     * Kotlin's lazy creates it on first use, whether that is login, onActivityResult or onDestroy.
     */
    private val mPresenter: AuthContract.AuthPresenter by lazy { AuthPresenterImpl(this, mRepo) }
    /**
     * The progress dialog now shown, or null; kept so the next showProgress call can dismiss it.
     */
    private var mProgress: ProgressDialogFragment? = null

    override fun getLayoutId() = R.layout.activity_onboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            switchFragment(null, OnboardingFragment.newInstance())
        }
    }

    override fun initView() {
    }

    override fun loadData(isRefresh: Boolean) {
    }

    /** Called by OnboardingFragment's login button. */
    fun login() = mPresenter.onAuthClick(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook login result reaches the presenter's callback manager only through here.
        mPresenter.setActivityResult(requestCode, resultCode, data)
    }

    /**
     * True only while the activity is neither finishing nor destroyed.
     */
    override fun isActive() = !isFinishing && !isDestroyed

    override fun showProgress(show: Boolean) {
        // Any dialog already up is dismissed first, so repeated calls replace the spinner rather
        // than stack them; dismissAllowingStateLoss does not throw once state has been saved.
        mProgress?.dismissAllowingStateLoss()
        mProgress = if (show) DialogLogic.showProgressDialogFragment(this) else null
    }

    override fun onLoginSucceed(status: String) {
        // Only the status "passed" opens the main screen; any other status opens the verifying
        // screen. finish keeps onboarding out of the back stack.
        navigateToActivity(if (status == "passed") MainActivity::class.java else VerifyingActivity::class.java)
        finish()
    }

    override fun onLoginFailed(reason: AuthContract.FailedReason, customErrorDisplayText: String?) {
        when (reason) {
            // No account yet: sign up with the Facebook token, passed in the second argument.
            AuthContract.FailedReason.NEED_SIGNUP -> {
                val data = VerifyingEditProfileData().apply {
                    isInProgress = true
                    fbToken = customErrorDisplayText
                }
                // The data goes to navigateToActivity as a Gson JSON string; unlike
                // onLoginSucceed, this branch does not finish the screen.
                navigateToActivity(VerifyingEditProfileActivity::class.java, Gson().toJson(data))
            }
            AuthContract.FailedReason.CUSTOM_FAIL ->
                toast(this, customErrorDisplayText ?: getString(R.string.network_unstable_error), Toast.LENGTH_SHORT, ToastType.ERROR)
            AuthContract.FailedReason.COMMON ->
                toast(this, "登入失敗，請再試一次", Toast.LENGTH_SHORT, ToastType.ERROR)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; if the presenter was never used, lazy creates it here just
        // to call this.
        mPresenter.onDestroy()
    }
}
