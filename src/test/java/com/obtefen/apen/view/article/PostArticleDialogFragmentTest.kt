/*
 * Drives PostArticleDialogFragment as it opens from MainActivity and checks what reaches the
 * server through the repository. openDialog must run first in every test: it adds two topics,
 * signs up a passed user and opens tab 2. It fills the main and dialog fields once the fragment
 * and its second category row exist. Results from the gallery and the department picker go to
 * MainActivity, which hosts the fragment, through Robolectric's receiveResult. The tests cover a
 * full post, the refusals checked before sending, poll row editing after a delete, and failed
 * upload and post requests.
 */
package com.obtefen.apen.view.article

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.adapter.PollAdapter
import com.obtefen.apen.view.dialog.PollDurationPicker
import com.obtefen.apen.view.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PostArticleDialogFragmentTest : AppTest() {
    private lateinit var main: MainActivity
    private lateinit var dialog: PostArticleDialogFragment

    /**
     * requireView throws if the dialog's view does not exist yet, so this helper only works after
     * openDialog.
     */
    private fun <T : View> view(id: Int): T = dialog.requireView().findViewById(id)

    /** Opens the post dialog as the main screen's centre tab does and waits for its categories. */
    private fun openDialog() {
        server.addTopic("Gossip", "八卦", "", "standard", false)
        // Topics appear in the order added here: category position 0 posts into "Gossip" and
        // position 1 into "Medical", as the later assertions show.
        server.addTopic("Medical", "醫療", "", "specialty", false)
        signUp("fb-c5", "passed")
        main = mainTab(2)
        waitFor { main.supportFragmentManager.fragments.any { it is PostArticleDialogFragment } }
        dialog = main.supportFragmentManager.fragments.filterIsInstance<PostArticleDialogFragment>().single()
        // Waiting for position 1 to be bound lets pickCategory find either row; its !! fails if
        // the row is not laid out.
        waitFor { view<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(1) != null }
    }

    private fun pickCategory(position: Int) =
        view<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tg_category).performClick()

    /** Picks one small picture for the post, as the gallery returns it. */
    private fun pickPicture() {
        // Storage permissions are granted before the tap, and the tap is expected to start an
        // activity for a result, which is taken next.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        view<View>(R.id.img_picture).performClick()
        // A 2×2 PNG is written to the cache so the returned URI points at a real, decodable file.
        val file = File(app.cacheDir, "one.png").apply { outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val gallery = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { view<RecyclerView>(R.id.list).adapter!!.itemCount >= 1 }
    }

    private fun submitToast(): String {
        view<View>(R.id.toolbar_txt_right).performClick()
        // The toast is read right after the tap, so this suits only refusals shown during the
        // click, before any network reply.
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun aPostWithImagesPollAnonymityAndDepartmentsReachesTheServer() {
        openDialog()
        pickCategory(1)
        val text = "a question for every department here"
        view<EditText>(R.id.edt_post).setText(text)

        view<View>(R.id.txt_category).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        // The intent the dialog started for MedicalExtraActivity is launched for real so its
        // department list can be tapped.
        val picker = launch<MedicalExtraActivity>(pick.intent)
        val departments = picker.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { departments.findViewHolderForAdapterPosition(5) != null }
        for (i in 2..5) departments.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.txt_title).performClick()
        picker.findViewById<View>(R.id.toolbar_txt_right).performClick()
        // The picker's own result code and intent are handed back to the main activity, as the
        // system would do when the picker finishes.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        view<View>(R.id.img_picture).performClick()
        val files = (1..2).map { n ->
            File(app.cacheDir, "post$n.png").apply { outputStream().use { Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }
        // Two files, 1×1 and 2×2, are returned as one ClipData so the dialog takes a multiple
        // selection.
        val images = Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) } }
        val gallery = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, images)
        waitFor { view<RecyclerView>(R.id.list).adapter!!.itemCount >= 2 }

        view<View>(R.id.img_vote).performClick()
        val options = view<RecyclerView>(R.id.list_vote)
        waitFor { options.findViewHolderForAdapterPosition(1) != null }
        for (i in 0..1) options.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.edt).setText("option $i")
        view<View>(R.id.tvTime).performClick()
        val duration = ShadowDialog.getLatestDialog() as PollDurationPicker
        // all collects a view and every descendant depth first, which yields the NumberPickers in
        // layout order.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val pickers = all(duration.window!!.decorView)
        // zip pairs the pickers in order with 1, 2 and 30 and stops at the shorter list. The
        // dialog must hold exactly one Button for single to click.
        pickers.filterIsInstance<NumberPicker>().zip(listOf(1, 2, 30)).forEach { (p, v) -> p.value = v }
        pickers.filterIsInstance<Button>().single().performClick()
        // Picker values 1, 2 and 30 read as one day, two hours and thirty minutes in the shown
        // text.
        assertEquals("1天2小時30分鐘", view<TextView>(R.id.tvTime).text.toString())
        view<CompoundButton>(R.id.switch_anonymous).isChecked = true

        view<View>(R.id.toolbar_txt_right).performClick()
        // The post is sent in the background, so the category feed is polled until it holds the
        // new article.
        waitFor { repo.getCategoryArticles("Medical", Int.MAX_VALUE.toString()).blockingGet().isNotEmpty() }
        val post = repo.getCategoryArticles("Medical", Int.MAX_VALUE.toString()).blockingGet().single()
        assertEquals(text, post.text)
        assertTrue(post.isAnonymous)
        assertEquals(listOf("Internal_medicine", "Pulmonology", "Cardiology"), post.departmentsTag)
        assertEquals(listOf("option 0", "option 1"), post.poll.map { it.option })
        // The remaining time is at least 1 and at most 86400 + 2 × 3600 + 30 × 60 = 95400 seconds,
        // the chosen duration.
        assertTrue(post.pollRemainingTime in 1..(86400L + 2 * 3600 + 30 * 60))
        assertEquals(2, post.medias.size)
        post.medias.forEach { assertTrue(URL(it).readBytes().isNotEmpty()) }
    }

    @Test
    fun noCategoryShortTextAndAnIncompletePollAreRefused() {
        openDialog()
        view<EditText>(R.id.edt_post).setText("long enough text for a post here")
        // Checks run in this order. A missing category is refused even with 32 characters of text.
        // Then the 9 characters of "too short" are refused against a minimum of 20. Last comes an
        // open poll whose options are empty.
        assertTrue(submitToast().contains("尚未選擇類別"))
        pickCategory(0)
        view<EditText>(R.id.edt_post).setText("too short")
        assertTrue(submitToast().contains("發文失敗，請至少輸入20字"))
        view<EditText>(R.id.edt_post).setText("long enough text for a post here")
        view<View>(R.id.img_vote).performClick()
        assertTrue(submitToast().contains("投票選項尚未完成"))
        // None of the refused attempts reached the server.
        assertTrue(repo.getCategoryArticles("Gossip", Int.MAX_VALUE.toString()).blockingGet().isEmpty())
    }

    @Test
    fun aDeletedPollOptionLeavesTheLaterRowsWritingTheirOwnOptions() {
        openDialog()
        view<View>(R.id.img_vote).performClick()
        val options = view<RecyclerView>(R.id.list_vote)
        fun row(i: Int) = options.findViewHolderForAdapterPosition(i)!!.itemView
        waitFor { options.findViewHolderForAdapterPosition(2) != null }
        // The add button sits on the row at position 2, and tapping it adds a row at position 3.
        row(2).findViewById<View>(R.id.btnAdd).performClick()
        waitFor { options.findViewHolderForAdapterPosition(3) != null }
        for (i in 0..2) row(i).findViewById<EditText>(R.id.edt).setText("option $i")
        // Deleting the first option leaves three rows, while getData below holds two options, so
        // one row is not an option. With two options left, the delete icon of row 1 is hidden.
        row(0).findViewById<View>(R.id.imgDelete).performClick()
        waitFor { options.adapter!!.itemCount == 3 && options.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.imgDelete)?.visibility == View.GONE }
        // Row 1 now shows the former third option. Its edit must write to its own entry, giving
        // "option 1" then "last option".
        row(1).findViewById<EditText>(R.id.edt).setText("last option")
        assertEquals(listOf("option 1", "last option"), (options.adapter as PollAdapter).getData().map { it.content })
    }

    @Test
    fun aFailedUploadIsToldAndCanBeTriedAgain() {
        openDialog()
        pickCategory(0)
        view<EditText>(R.id.edt_post).setText("a post with one picture in it")
        pickPicture()
        // Only the next upload fails: the error toast starts with ✖, the dialog stays added and no
        // article exists.
        server.failNext("POST api/upload")
        view<View>(R.id.toolbar_txt_right).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("✖") == true }
        assertTrue(dialog.isAdded)
        assertTrue(repo.getCategoryArticles("Gossip", Int.MAX_VALUE.toString()).blockingGet().isEmpty())

        // Submitting again with the same picture succeeds, and the post's single media URL
        // downloads as non-empty bytes.
        view<View>(R.id.toolbar_txt_right).performClick()
        waitFor { repo.getCategoryArticles("Gossip", Int.MAX_VALUE.toString()).blockingGet().isNotEmpty() }
        val post = repo.getCategoryArticles("Gossip", Int.MAX_VALUE.toString()).blockingGet().single()
        assertTrue(URL(post.medias.single()).readBytes().isNotEmpty())
    }

    @Test
    fun aFailedPostIsTold() {
        openDialog()
        pickCategory(0)
        view<EditText>(R.id.edt_post).setText("a post the server refuses to take")
        // No picture is picked, so the failure hits the post request itself; the ✖ toast shows and
        // nothing is stored.
        server.failNext("POST api/posts")
        view<View>(R.id.toolbar_txt_right).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("✖") == true }
        assertTrue(repo.getCategoryArticles("Gossip", Int.MAX_VALUE.toString()).blockingGet().isEmpty())
    }
}
