/*
 * Drives CommentActivity under Robolectric against the test server. One user seeds a post and its
 * comments through repo, and a second user opens the screen with the post id in the "serializable"
 * extra. A picture reaches a comment only in this order: the picture click starts a picker, a
 * faked result hands over a PNG, the server serves the uploaded file, and the private isUploaded
 * flag turns true before send is pressed. Each sent comment is then checked against the copy the
 * server stored.
 */
package com.obtefen.apen.view.comment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.view.mediaslider.MediaViewerActivity
import com.obtefen.apen.model.api.data.CommentRequest
import com.obtefen.apen.model.api.data.PostArticleRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommentActivityTest : AppTest() {
    /** Send waits for the app to take the upload's answer, not only for the server to hold the file. */
    private fun waitForUpload(screen: CommentActivity) =
        waitFor { CommentActivity::class.java.getDeclaredField("isUploaded").apply { isAccessible = true }.getBoolean(screen) }

    /**
     * Covers paging, a send with and without a picture, an upvote, opening the media viewer and
     * deletion, all on one anonymous post with 21 earlier comments.
     */
    @Test
    fun commentsPageSendWithPictureUpvoteDeleteAndView() {
        signUp("fb-op", "passed")
        repo.postArticle(PostArticleRequest().apply { text = "my anonymous question"; category = "Gossip"; setIsAnonymous(true) }).blockingGet()
        val postId = repo.getCategoryArticles("Gossip", Int.MAX_VALUE.toString()).blockingGet().single().postId
        // 21 comments are one more than the first page, so 20 rows load at once and the 21st
        // arrives only with the older page.
        repeat(21) { i -> repo.comment(CommentRequest().apply { text = "earlier $i"; this.postId = postId }).blockingGet() }
        fun serverComments() = repo.getArticleComments(postId, Int.MAX_VALUE.toString(), 50).blockingGet()
        signUp("fb-c6", "passed")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val screen = launch<CommentActivity>(Intent(app, CommentActivity::class.java).putExtra("serializable", postId))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // The reversed list shows the newest page at the bottom; the older page loads only once
        // the list is scrolled up to its top.
        waitFor { list.adapter!!.itemCount == 20 }
        // About 300 ms of idling with no scroll; the count must stay at 20, which shows the older
        // page is not fetched on its own.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertEquals(20, list.adapter!!.itemCount)
        // In the reversed list, position 19 is the oldest loaded row and sits at the top of the
        // screen.
        list.scrollToPosition(19)
        waitFor { list.adapter!!.itemCount == 21 }
        assertEquals("my anonymous question", screen.findViewById<TextView>(R.id.txt_content).text.toString())

        screen.findViewById<View>(R.id.img_my_profile).performClick()
        screen.findViewById<View>(R.id.img_picture).performClick()
        // The bytes of this 4×4 PNG are later compared with what the server serves for the
        // comment's media.
        val file = File(app.cacheDir, "pic.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The picker's intent is taken from the started-for-result queue and answered with
        // RESULT_OK and the file's URI, as if a user had chosen it.
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Polls the API URL with api/ swapped for files/, followed by mFileName. runCatching turns
        // each failed fetch into another try, until the server holds the file.
        waitFor { runCatching { URL(server.apiUrl().replace("api/", "files/") + screen.mFileName).readBytes() }.isSuccess }
        waitForUpload(screen)
        // Types the text, presses send and waits for exactly one more row. It then scrolls to
        // position 0, where the newest comment shows, waits for that row to show the text, and
        // returns the server's comment with that text; first throws if there is none.
        val sent = { text: String ->
            screen.findViewById<EditText>(R.id.edt_comment).setText(text)
            val count = list.adapter!!.itemCount
            screen.findViewById<View>(R.id.btn_send).performClick()
            waitFor { list.adapter!!.itemCount == count + 1 }
            list.scrollToPosition(0)
            waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txt_content)?.text == text }
            serverComments().first { it.text == text }
        }
        val withPicture = sent("see the picture")
        assertTrue(withPicture.isAnonymous)
        assertArrayEquals(file.readBytes(), URL(withPicture.medias.single()).readBytes())
        // The commenter is not the post's author, so the row's name carries no author suffix.
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_name).text.endsWith(" (原PO)"))
        // No new picture was picked, so the second comment has no media.
        assertTrue(sent("no picture this time").medias.isEmpty())

        // Looked up afresh on each call; after the two sends, position 1 holds "see the picture".
        fun row() = list.findViewHolderForAdapterPosition(1)!!.itemView
        row().findViewById<View>(R.id.txt_good).performClick()
        waitFor { serverComments().first { it.text == "see the picture" }.upvote == 1 }

        row().findViewById<View>(R.id.img_content).performClick()
        assertEquals(MediaViewerActivity::class.java.name, nextStarted().component!!.className)

        // A long press opens a confirmation; the last DialogFragment is taken as the one just
        // shown, and its right button confirms the deletion.
        row().performLongClick()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        confirm.requireView().findViewById<View>(R.id.fragment_dailog_right_btn).performClick()
        waitFor { serverComments().none { it.text == "see the picture" } }
        // 21 seeded comments plus 2 sent, minus 1 deleted, leaves 22 rows.
        assertEquals(22, list.adapter!!.itemCount)
    }

    /**
     * Checks that a file with no extension still uploads and attaches, and that the comment sent
     * after a failed upload goes out without media.
     */
    @Test
    fun aPictureWithoutExtensionIsSentAndAFailedUploadIsNot() {
        signUp("fb-c6b", "passed")
        repo.postArticle(PostArticleRequest().apply { text = "a plain question"; category = "Gossip" }).blockingGet()
        val postId = repo.getCategoryArticles("Gossip", Int.MAX_VALUE.toString()).blockingGet().single().postId
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = launch<CommentActivity>(Intent(app, CommentActivity::class.java).putExtra("serializable", postId))
        waitFor { screen.findViewById<TextView>(R.id.txt_content).text.toString() == "a plain question" }
        val file = File(app.cacheDir, "picture").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val pick = {
            screen.findViewById<View>(R.id.img_picture).performClick()
            val picker = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        val sent = { text: String ->
            screen.findViewById<EditText>(R.id.edt_comment).setText(text)
            screen.findViewById<View>(R.id.btn_send).performClick()
            waitFor { repo.getArticleComments(postId, Int.MAX_VALUE.toString(), 50).blockingGet().any { it.text == text } }
            repo.getArticleComments(postId, Int.MAX_VALUE.toString(), 50).blockingGet().first { it.text == text }
        }
        pick()
        // The stored name has no path separator, so it is not the file's local path.
        assertFalse(screen.mFileName!!.contains("/"))
        waitFor { runCatching { URL(server.apiUrl().replace("api/", "files/") + screen.mFileName).readBytes() }.isSuccess }
        waitForUpload(screen)
        assertArrayEquals(file.readBytes(), URL(sent("with a picture").medias.single()).readBytes())

        server.failNext("POST api/upload")
        pick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("✖") == true }
        // After the failed upload, the comment has no media, not even the earlier picture.
        assertTrue(sent("the upload failed").medias.isEmpty())
    }
}
