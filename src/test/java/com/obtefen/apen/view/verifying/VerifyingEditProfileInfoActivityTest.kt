/*
 * Walks the profile wizard in VerifyingEditProfileInfoActivity. Each step is named by the
 * serializable extra, and tapping a choice or skipping starts the next step, until the last one
 * opens VerifyingActivity. The server profile must then hold the first entry of each DataUtils map
 * that was picked and an empty facility for the skipped work step.
 */
package com.obtefen.apen.view.verifying

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.utils.DataUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerifyingEditProfileInfoActivityTest : AppTest() {
    /** Opens the step the intent names, taps its first choice (or skips), and returns the screen it opens next. */
    private fun step(intent: Intent, pick: Boolean): Intent {
        val screen = launch<VerifyingEditProfileInfoActivity>(intent)
        // Idling the main looper lets the list load and lay out its rows before getChildAt(0).
        shadowOf(Looper.getMainLooper()).idle()
        if (pick) screen.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).findViewById<View>(R.id.txt_title).performClick()
        else screen.findViewById<View>(R.id.toolbar_txt_right).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        return nextStarted()
    }

    @Test
    fun wizardPatchesEachPickSkipsOnAndEndsInVerifying() {
        signUp("fb-wizard")
        var next = Intent(app, VerifyingEditProfileInfoActivity::class.java).putExtra("serializable", "school")
        // The steps pick school, skip work, pick department and pick level. The extras read back
        // name the following steps, and the last intent has none, which gives null.
        val steps = listOf(true, false, true, true).map { pick -> step(next, pick).also { next = it }.getStringExtra("serializable") }
        assertEquals(listOf("work", "department", "level", null), steps)
        assertEquals(VerifyingActivity::class.java.name, next.component!!.className)

        val me = repo.getMe().blockingGet().data
        assertEquals(DataUtils.schools.keys.first(), me.almaMater)
        // The skipped step stores an empty string, not null.
        assertEquals("", me.facility)
        assertEquals(DataUtils.departments.keys.first(), me.department)
        assertEquals(DataUtils.levelPositions.keys.first(), me.position)
        assertEquals(me.department, PreferenceLogic.getInstance().user.department)
    }
}
