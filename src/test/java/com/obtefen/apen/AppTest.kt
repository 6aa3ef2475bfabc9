package com.obtefen.apen

import android.app.Activity
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.SignupRequest
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.server.ApiServer
import com.obtefen.apen.server.Host
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Base of the job tests: the app against the API server stand-in, with helpers to sign up and follow screens. */
abstract class AppTest {
    lateinit var server: ApiServer
    val app get() = RuntimeEnvironment.getApplication()
    val repo: ApenRepository get() = GlobalContext.get().get()

    @Before
    fun startHost() {
        // Each test is a fresh install: the preferences singleton and Firebase are rebuilt on this test's application.
        PreferenceLogic::class.java.getDeclaredField("mLogic").apply { isAccessible = true }.set(null, null)
        FirebaseApp.clearInstancesForTest()
        server = Host.start()
    }

    @After
    fun stopHost() {
        server.stop()
        stopKoin()
    }

    /** Signs up through the API as the app does and stores the token and user, as a signed-in install holds them. */
    fun signUp(fbToken: String, reviewStatus: String = "inreview"): User {
        val user = repo.signup(SignupRequest().apply { setFbToken(fbToken); setGender("Male"); setRealId("A123456789") }).blockingGet().data
        if (reviewStatus != "inreview") server.setReviewStatus(user.userId, reviewStatus)
        PreferenceLogic.getInstance().setAccessToken(user.token)
        PreferenceLogic.getInstance().setUser(user.apply { review_status = reviewStatus })
        return user
    }

    fun waitFor(condition: () -> Boolean) = Host.waitFor { condition() }

    /** Waits until the app starts a screen and returns its intent. */
    fun nextStarted(): Intent {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Launches the screen an intent names, as the host would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
