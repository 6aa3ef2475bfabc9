/*
 * Checks where StartActivity sends the user. route() runs it through setup() and reads the class
 * of the next started activity, and each test prepares a different sign-up state first.
 */
package com.obtefen.apen.view

import com.obtefen.apen.AppTest
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.onboarding.OnboardingActivity
import com.obtefen.apen.view.verifying.VerifyingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartActivityTest : AppTest() {
    private fun route(): String {
        Robolectric.buildActivity(StartActivity::class.java).setup()
        return nextStarted().component!!.className
    }

    @Test
    fun noTokenOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, route())
    }

    @Test
    fun cachedPassedUserOpensMain() {
        signUp("fb-passed", "passed")
        assertEquals(MainActivity::class.java.name, route())
    }

    @Test
    fun inreviewUserFromGetMeOpensVerifying() {
        // With no status argument, the account comes back from getMe in review, as the test name
        // says, and routing goes to VerifyingActivity.
        signUp("fb-inreview")
        assertEquals(VerifyingActivity::class.java.name, route())
    }
}
