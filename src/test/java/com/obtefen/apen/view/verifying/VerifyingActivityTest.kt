/*
 * Tests VerifyingActivity, the screen shown while a user is in review. It covers the countdown
 * from sign-up time, the policy link, and the local "verifying" broadcasts that pass or reject a
 * user. It also covers how the resend flag changes the reject view and the countdown, and the
 * resend path through VerifyingEditProfileActivity. push sends the broadcast with a KEY_EVENT
 * extra. Most tests keep the Robolectric controller so they can pause, resume and destroy the
 * activity.
 */
package com.obtefen.apen.view.verifying

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerifyingActivityTest : AppTest() {
    private val prefs get() = PreferenceLogic.getInstance()
    private fun verifying() = Robolectric.buildActivity(VerifyingActivity::class.java).setup()
    private fun Activity.time() = findViewById<TextView>(R.id.txt_time)
    private fun Activity.rejectShown() = findViewById<View>(R.id.txt_reject).visibility == View.VISIBLE
    /**
     * The action "verifying" and the extra key must match what the screen registers for, or
     * LocalBroadcastManager delivers the event to no one.
     */
    private fun push(event: String) = LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("verifying").putExtra("KEY_EVENT", event))

    @Test
    fun inreviewCountsDownFromSignUpUntilPassOpensMain() {
        signUp("fb-wait")
        // signupTime is set one hour back (3,600,000 ms). The expected prefix 70:59: is what a
        // 72-hour countdown shows a moment after 71:00:00 remains.
        prefs.signupTime = System.currentTimeMillis() - 3_600_000
        val screen = verifying().get()
        waitFor { screen.time().text.startsWith("70:59:") }
        screen.findViewById<View>(R.id.txt_policy).performClick()
        assertEquals("http://eula.example/?page_id=3370", nextStarted().dataString)

        push("pass_user")
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // A pass event also stores passed as the review status of the saved user.
        assertEquals("passed", prefs.user.review_status)
    }

    @Test
    fun rejectionShowsTheRejectViewAndResendOpensOnlyOnce() {
        signUp("fb-inreview")
        val screen = verifying().get()
        push("reject_user")
        waitFor { screen.rejectShown() }
        // The rejected state hides the countdown.
        assertEquals(View.GONE, screen.time().visibility)

        signUp("fb-resent", "rejected")
        prefs.reSendIdentityVerification = true
        // With reSendIdentityVerification set, a rejected user sees the reject view but no edit
        // screen is started. In the last test the flag is unset and the edit screen opens at once.
        assertEquals(true, verifying().get().rejectShown())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun onlyTheFirstResumeBackInReviewRestartsTheCountdownAndNoOldTimerRuns() {
        val user = signUp("fb-back", "rejected")
        prefs.reSendIdentityVerification = true
        server.setReviewStatus(user.userId, "inreview")
        val controller = verifying()
        // The wait lets the screen's refresh put the server's inreview status into prefs before
        // the resumes below.
        waitFor { prefs.user.review_status == "inreview" }
        // The first resume back in review resets signupTime; the value written after it must
        // survive a second resume unchanged.
        controller.pause().resume()
        val signupTime = System.currentTimeMillis() - 3_600_000
        prefs.signupTime = signupTime
        controller.pause().resume()
        assertEquals(signupTime, prefs.signupTime)

        val screen = controller.pause().stop().destroy().get()
        screen.time().text = "stopped"
        // Two seconds of main-looper time would tick a running timer. The text set by the test
        // staying the same shows the destroyed screen left no countdown behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("stopped", screen.time().text.toString())
    }

    @Test
    fun rejectedUserResendsIdNumberAndReturnsToReview() {
        signUp("fb-rejected", "rejected")
        val controller = verifying()
        assertEquals(true, controller.get().rejectShown())
        // Without the resend flag, a rejected user is sent straight to the edit screen, whose
        // right toolbar button reads as the done action.
        val screen = launch<VerifyingEditProfileActivity>(nextStarted())
        assertEquals("完成", screen.findViewById<TextView>(R.id.toolbar_txt_right).text)
        screen.findViewById<EditText>(R.id.edt_identity).setText("B223456789")
        screen.findViewById<View>(R.id.txt_male).performClick()
        screen.findViewById<View>(R.id.toolbar_txt_right).performClick()
        waitFor { screen.isFinishing }
        assertEquals("inreview", repo.getMe().blockingGet().data.review_status)
        assertEquals("Male", PreferenceLogic.getInstance().user.gender)
        // Sending sets the resend flag, which on the next resume switches the screen from the
        // reject view back to the countdown.
        assertTrue(PreferenceLogic.getInstance().reSendIdentityVerification)
        val returned = controller.pause().resume().get()
        waitFor { !returned.rejectShown() }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.txt_time, R.id.txt_verifying).map { returned.findViewById<View>(it).visibility })
    }
}
