/*
 * Acts as the launch screen: after a one-second delay it sends the user to onboarding, the main
 * screen or the verifying screen, depending on the stored session and the server's answer. If
 * there is no network it only shows an error toast and schedules nothing, so it stays on this
 * screen. When the stored user has already passed review, it opens MainActivity at once. It still
 * fetches the user from the server so the stored copy is refreshed. The local isRedirect flag
 * stops the server callbacks from navigating a second time.
 */
package com.obtefen.apen.view

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obtefen.apen.ApenApplication
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.model.api.data.GetMeUser
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.onboarding.OnboardingActivity
import com.obtefen.apen.view.verifying.VerifyingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class StartActivity : AppCompatActivity() {

    private var mApplication: ApenApplication? = null
    private val mCtx: StartActivity = this

    /**
     * Created without a Looper, so it posts to the thread that builds the activity (the main
     * thread), and the delayed routing runs on the UI thread.
     */
    private val mHandler = Handler()
    /**
     * Delay in milliseconds before gotoPage starts routing.
     */
    private val delayTime = 1000L

    internal val mRepo: ApenRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the status bar, and the status bar is given the toolbar colour
        // on the next line.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = ContextCompat.getColor(this, R.color.toolbar_background)
        setContentView(R.layout.activity_start)

        if(ApenUtils.isNetworkConnected()) {
            // Goto next screens
            gotoPage()
        } else {
            val errorMessage = resources.getString(R.string.network_unstable_error)
            toast(this, errorMessage, Toast.LENGTH_SHORT, ToastType.ERROR)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    private fun gotoPage() {
        mHandler.postDelayed(Runnable {
            try {
                // TextUtils.isEmpty treats both a null and an empty token as missing. Without a
                // token or a stored user, the user goes to onboarding and the server is never
                // called.
                if (TextUtils.isEmpty(PreferenceLogic.getInstance().getAccessToken()) || null == PreferenceLogic.getInstance().getUser()) {
                    navigateToActivity(this, OnboardingActivity::class.java)
                    finish()
                    return@Runnable
                }

                // Redirect Mainactivity.
                var isRedirect = false
                // A stored "passed" status opens MainActivity without waiting for the network. Any
                // other status waits for the server's answer below.
                if (PreferenceLogic.getInstance().getUser()?.review_status == "passed") {
                    navigateToActivity(this, MainActivity::class.java)
                    finish()
                    isRedirect = true
                }

                // Get me from server.
                mRepo.getMe().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<GetMeUser>() {
                        // The stored user is replaced even when the user was already redirected,
                        // so the next launch decides on the refreshed review_status.
                        override fun onSuccess(getUserApiResModel: GetMeUser) {
                            PreferenceLogic.getInstance()
                                .setUser(getUserApiResModel.data)

                            // For example, a stored "pending" user whom the server now reports as
                            // "passed" goes to MainActivity, and any other status goes to
                            // VerifyingActivity.
                            if (!isRedirect) {
                                if (getUserApiResModel.data.review_status == "passed")
                                    navigateToActivity(this@StartActivity, MainActivity::class.java)
                                else
                                    navigateToActivity(this@StartActivity, VerifyingActivity::class.java)
                                finish()
                            }
                        }

                        // A failed fetch only sends the user to onboarding if no redirect has
                        // happened yet. The stored user is left unchanged.
                        override fun onError(e: Throwable) {
                            if (!isRedirect) {
                                navigateToActivity(this@StartActivity, OnboardingActivity::class.java)
                                finish()
                            }
                        }
                    })
            } catch (e: Exception) {
            }
        }, delayTime)
    }

    /**
     * Closes the screen directly, and onDestroy then removes the pending routing callback.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A user who leaves within delayTime is not routed on afterwards.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun finish() {
        super.finish()
    }

}
