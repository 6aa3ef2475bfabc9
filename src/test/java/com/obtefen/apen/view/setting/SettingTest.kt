/*
 * Drives SettingActivity under Robolectric as a signed-up user. It checks the version label, the
 * links and screens its rows open, and logging out through a confirm dialog. It checks each share
 * target with and without its app installed, and unblocking a user from the block list. Two
 * private helpers wait for a dialog fragment's view to exist and run one share pick to its end.
 * The tests read started intents one at a time through nextStarted, so clicks and reads must
 * alternate in the order the screen starts them.
 */
package com.obtefen.apen.view.setting

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.BlockUserRequest
import com.obtefen.apen.view.dialog.NormalConfirmDialogFragment
import com.obtefen.apen.view.dialog.ShareDialogFragment
import com.obtefen.apen.view.onboarding.OnboardingActivity
import com.obtefen.apen.view.profile.BanListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingTest : AppTest() {

    /**
     * Launches with a plain explicit intent; each test here calls signUp before this.
     */
    private fun setting() = launch<SettingActivity>(Intent(app, SettingActivity::class.java))

    private inline fun <reified T : DialogFragment> FragmentActivity.dialogView(): View {
        // Fragment transactions commit asynchronously, so right after a click the fragment or its
        // view can still be missing. Waiting on both the type and a non-null view lets the !!
        // below hold. If several T instances are attached, the first in manager order wins.
        waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first().view!!
    }

    private fun FragmentActivity.share(target: Int) {
        findViewById<View>(R.id.txt_share).performClick()
        dialogView<ShareDialogFragment>().findViewById<View>(target).performClick()
        // Waiting until the share dialog is gone keeps the next share call from finding this one's
        // stale dialog as its first ShareDialogFragment.
        waitFor { supportFragmentManager.fragments.none { it is ShareDialogFragment } }
    }

    @Test
    fun settingsShowTheVersionOpenPolicyContactAndBanListAndLogOutAfterTheConfirm() {
        signUp("fb-me", "passed")
        val setting = setting()
        assertEquals("目前版本 1.0", setting.findViewById<TextView>(R.id.txt_version).text.toString())
        assertEquals(View.GONE, setting.findViewById<View>(R.id.toolbar_img_left).visibility)
        // Each row must start an ACTION_VIEW intent for exactly its URL. Each pair is checked
        // right after its click, so nextStarted matches the row just tapped.
        mapOf(R.id.txt_policy to "http://eula.example/?page_id=3370", R.id.txt_contact to "https://www.facebook.com/example.page").forEach { (id, url) ->
            setting.findViewById<View>(id).performClick()
            nextStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(url, it.dataString) }
        }
        setting.findViewById<View>(R.id.txt_ban_list).performClick()
        assertEquals(BanListActivity::class.java.name, nextStarted().component!!.className)
        setting.findViewById<View>(R.id.txt_logout).performClick()
        // The logout row only opens the confirm dialog; the onboarding intent is read only after
        // its right button is pressed.
        setting.dialogView<NormalConfirmDialogFragment>().findViewById<View>(R.id.fragment_dailog_right_btn).performClick()
        val onboarding = nextStarted()
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the existing task, this screen included, is
        // dropped when onboarding starts.
        assertTrue(onboarding.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(PreferenceLogic.getInstance().user)
    }

    @Test
    fun shareTargetsToastWhenTheirAppIsMissingAndOpenItWhenInstalled() {
        signUp("fb-me", "passed")
        val setting = setting()
        val content = app.getString(R.string.share_content)
        val targets = listOf(Triple(R.id.txt_messenger, "com.facebook.orca", "FACEBOOK MESSENGER"),
            Triple(R.id.txt_facebook, "com.facebook.katana", "FACEBOOK"), Triple(R.id.txt_line, "jp.naver.line.android", "LINE"))
        // With checkActivities(true), Robolectric throws for an intent no registered activity
        // resolves, so the first pass over the targets runs with none of their apps present.
        shadowOf(app).checkActivities(true)
        targets.forEach { (id, _, name) ->
            setting.share(id)
            // endsWith allows text ahead of the formatted no_installed string, which takes the
            // target's display name, for example LINE.
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(app.getString(R.string.no_installed, name)))
        }
        targets.forEach { (id, pkg, _) ->
            val component = ComponentName(pkg, "$pkg.Share")
            // A fake activity in the target package with an ACTION_SEND text/plain filter makes
            // the share resolvable. Targets are added one at a time and never removed, so earlier
            // ones stay installed while later ones are tried.
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component,
                IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
            setting.share(id)
            val sent = nextStarted()
            // The share intent may name the target by package or by explicit component; either way
            // it must point at the target package.
            assertEquals(pkg, sent.`package` ?: sent.component!!.packageName)
            assertEquals(content, sent.getStringExtra(Intent.EXTRA_TEXT))
        }
        // The link target copies the share text to the clipboard instead of starting an activity.
        setting.share(R.id.txt_link)
        assertEquals(content, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun blockListShowsWhomIBlockedAndUnblocksARow() {
        val other = signUp("fb-other", "passed")
        signUp("fb-me", "passed")
        // blockingGet makes the block reach the server before the setting screen opens, so the
        // list is expected to hold exactly one row.
        repo.blockUser(other.userId, BlockUserRequest().apply { block = true }).blockingGet()
        setting().findViewById<View>(R.id.txt_block_list).performClick()
        // Robolectric only records started activities, so the intent the block-list row started is
        // launched by hand.
        val blocks = launch<BlockListActivity>(nextStarted())
        val list = blocks.findViewById<RecyclerView>(R.id.recyclerview)
        // Both conditions are needed: the adapter can report the row before layout has created a
        // holder for position 0.
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_ban).performClick()
        // The row leaving the list and the server's block list emptying are waited on separately,
        // since the list can change before the server call finishes.
        waitFor { list.adapter!!.itemCount == 0 }
        waitFor { repo.getMyBlocks().blockingGet().isEmpty() }
    }
}
