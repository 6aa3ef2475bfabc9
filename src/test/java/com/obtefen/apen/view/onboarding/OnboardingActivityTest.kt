/*
 * Tests the login screen's Facebook flow. logIn clicks the login button, checks that the Facebook
 * SDK activity was started with the login request code, and sends a faked OK or cancel result back
 * to the screen. account() creates a server user and then clears the local sign-in, so the screen
 * routes by what the server knows. A passed user goes to main, an in-review user goes to
 * verifying, an unknown token goes to sign-up, and a cancel keeps the screen open with a toast.
 */
package com.obtefen.apen.view.onboarding

import android.app.Activity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest : AppTest() {
    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views can be clicked.
     */
    private fun onboarding() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    /** Clicks login and answers Facebook's login activity as it answers: a token for fbToken, or a cancel for null. */
    private fun logIn(fbToken: String?): OnboardingActivity {
        val activity = onboarding()
        activity.findViewById<View>(R.id.btn_login).performClick()
        val facebook = nextStarted()
        assertEquals(FacebookActivity::class.java.name, facebook.component!!.className)
        // The pending request must carry the SDK's login request code; otherwise the SDK callback
        // would not take the result.
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), shadowOf(activity).nextStartedActivityForResult.requestCode)
        // A null token returns RESULT_CANCELED with no data. Any other token returns RESULT_OK
        // with a login result for that token and the uid "fb-uid-1".
        shadowOf(activity).receiveResult(facebook, if (fbToken == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            fbToken?.let { facebookLoginResult(facebook, it, "fb-uid-1") })
        return activity
    }

    /** A user whose account exists but is not signed in on this install. */
    private fun account(fbToken: String, reviewStatus: String) = signUp(fbToken, reviewStatus).also { PreferenceLogic.getInstance().clearUserAllValues() }

    @Test
    fun passedUserLogsInWithFacebookAndOpensMain() {
        val user = account("fb-passed", "passed")
        onboarding().findViewById<View>(R.id.txt_policy).performClick()
        // Tapping the policy text starts a view intent whose data is the policy page address.
        assertEquals("http://eula.example/?page_id=3370", nextStarted().dataString)

        logIn("fb-passed")
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // A successful login stores both the server's access token and the user record locally.
        assertEquals(user.token, PreferenceLogic.getInstance().accessToken)
        assertEquals(user.userId, PreferenceLogic.getInstance().user.userId)
    }

    @Test
    fun inreviewUserOpensVerifyingAndUnknownUserOpensSignUp() {
        account("fb-inreview", "inreview")
        logIn("fb-inreview")
        assertEquals(VerifyingActivity::class.java.name, nextStarted().component!!.className)

        logIn("fb-unknown")
        val signup = nextStarted()
        assertEquals(VerifyingEditProfileActivity::class.java.name, signup.component!!.className)
        // The sign-up data arrives as a JSON string in "serializable", so it is parsed with Gson
        // before the fields are checked.
        val data = Gson().fromJson(signup.getStringExtra("serializable"), VerifyingEditProfileData::class.java)
        assertTrue(data.isInProgress)
        assertEquals("fb-unknown", data.fbToken)
        // The stored picture is the large-picture address built from the uid that logIn puts into
        // the login result.
        assertEquals("https://graph.facebook.com/fb-uid-1/picture?type=large", PreferenceLogic.getInstance().user.picture)
    }

    @Test
    fun cancelledFacebookLoginStaysWithAToast() {
        val screen = logIn(null)
        // The toast appears asynchronously, so the test waits for it; endsWith accepts any text in
        // front of the failure message.
        waitFor { ShadowToast.getTextOfLatestToast()?.endsWith("登入失敗，請再試一次") == true }
        // After a cancel, no further activity is queued and the screen stays open.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(screen.isFinishing)
    }
}
