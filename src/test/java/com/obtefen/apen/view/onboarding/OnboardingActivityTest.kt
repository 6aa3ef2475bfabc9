package com.obtefen.apen.view.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import com.facebook.FacebookActivity
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.facebookLoginResult
import com.google.gson.Gson
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.verifying.VerifyingActivity
import com.obtefen.apen.view.verifying.VerifyingEditProfileActivity
import com.obtefen.apen.view.verifying.data.VerifyingEditProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest : AppTest() {
    private fun onboarding() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    /** Clicks login, answers Facebook's login activity with fbToken as it answers, and returns the screen the app opens next. */
    private fun logIn(fbToken: String): Intent {
        val activity = onboarding()
        activity.findViewById<View>(R.id.btn_login).performClick()
        val facebook = nextStarted()
        assertEquals(FacebookActivity::class.java.name, facebook.component!!.className)
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), shadowOf(activity).nextStartedActivityForResult.requestCode)
        shadowOf(activity).receiveResult(facebook, Activity.RESULT_OK, facebookLoginResult(facebook, fbToken, "fb-uid-1"))
        return nextStarted()
    }

    /** A user whose account exists but is not signed in on this install. */
    private fun account(fbToken: String, reviewStatus: String) = signUp(fbToken, reviewStatus).also { PreferenceLogic.getInstance().clearUserAllValues() }

    @Test
    fun passedUserLogsInWithFacebookAndOpensMain() {
        val user = account("fb-passed", "passed")
        onboarding().findViewById<View>(R.id.txt_policy).performClick()
        assertEquals("http://eula.example/?page_id=3370", nextStarted().dataString)

        assertEquals(MainActivity::class.java.name, logIn("fb-passed").component!!.className)
        assertEquals(user.token, PreferenceLogic.getInstance().accessToken)
        assertEquals(user.userId, PreferenceLogic.getInstance().user.userId)
    }

    @Test
    fun inreviewUserOpensVerifyingAndUnknownUserOpensSignUp() {
        account("fb-inreview", "inreview")
        assertEquals(VerifyingActivity::class.java.name, logIn("fb-inreview").component!!.className)

        val signup = logIn("fb-unknown")
        assertEquals(VerifyingEditProfileActivity::class.java.name, signup.component!!.className)
        val data = Gson().fromJson(signup.getStringExtra("serializable"), VerifyingEditProfileData::class.java)
        assertTrue(data.isInProgress)
        assertEquals("fb-unknown", data.fbToken)
        assertEquals("https://graph.facebook.com/fb-uid-1/picture?type=large", PreferenceLogic.getInstance().user.picture)
    }
}
