/*
 * Tests the main screen under Robolectric against the test server: push extras that open comments
 * or an article, the five bottom tabs with the notification badge, push token upload, pressing
 * back twice to exit, and the reject broadcast that sends the user to verifying. Each test first
 * seeds data through repo and then launches MainActivity through main(). tab(i) and page() then
 * read the tab views and the page that is showing.
 */
package com.obtefen.apen.view.main

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.iid.cacheInstanceIdToken
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.CommentRequest
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.view.article.ArticleDetailActivity
import com.obtefen.apen.view.article.PostArticleDialogFragment
import com.obtefen.apen.view.category.CategoryListFragment
import com.obtefen.apen.view.comment.CommentActivity
import com.obtefen.apen.view.home.HomeFragment
import com.obtefen.apen.view.noti.NotiListFragment
import com.obtefen.apen.view.profile.ProfileFragment
import com.obtefen.apen.view.verifying.VerifyingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    /**
     * Launches the screen, with a plain launch intent by default, and waits until fragments are
     * attached and the tab bar has five children, so later lookups by tab index do not run against
     * a half-built layout.
     */
    private fun main(intent: Intent = Intent(app, MainActivity::class.java)) =
        launch<MainActivity>(intent).also { waitFor { it.supportFragmentManager.fragments.isNotEmpty() && it.tabs().childCount == 5 } }

    private fun MainActivity.tabs() = bottomTabs(this)

    /**
     * The tab at index i; in these tests, child 1 of a tab is the badge whose visibility is
     * checked.
     */
    private fun MainActivity.tab(i: Int) = tabs().getChildAt(i) as ViewGroup
    /**
     * Returns the visible child page of the only MainFragment; both single() calls throw unless
     * there is exactly one MainFragment and exactly one visible page.
     */
    private fun MainActivity.page() = supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        .childFragmentManager.fragments.single { it.isVisible }

    @Test
    fun tabsSwitchBadgeShowsAndPushExtraOpensComments() {
        val me = signUp("fb-main", "passed")
        repo.postArticle(PostArticleRequest().apply { text = "a question for the main shell"; category = "Medical" }).blockingGet()
        val postId = repo.getMyArticles(null).blockingGet().single().postId
        signUp("fb-friend", "passed")
        repo.comment(CommentRequest().apply { text = "an answer"; setPostId(postId) }).blockingGet()
        // The friend's comment was made after the friend signed up, so the access token and stored
        // user are set back to me before launching; the screen then shows the account whose post
        // has a reply.
        PreferenceLogic.getInstance().setAccessToken(me.token)
        PreferenceLogic.getInstance().setUser(repo.getMe().blockingGet().data)
        // The push token is cached before launch so the upload can be checked after the screen
        // starts.
        cacheInstanceIdToken("push-main")

        // With the post_reply event and a post id, the screen starts CommentActivity right away
        // and passes the id in the "serializable" extra, while the home page stays shown
        // underneath.
        val main = main(Intent(app, MainActivity::class.java).putExtra("KEY_EVENT", "post_reply").putExtra("KEY_POST", postId))
        val opened = nextStarted()
        assertEquals(CommentActivity::class.java.name, opened.component!!.className)
        assertEquals(postId, opened.getStringExtra("serializable"))
        assertTrue(main.page() is HomeFragment)
        assertEquals(View.VISIBLE, main.tab(3).getChildAt(1).visibility)
        // The token reaches the server asynchronously, so the server is polled before the values
        // are compared.
        waitFor { server.pushToken(me.userId) != null }
        assertEquals("push-main", server.pushToken(me.userId))
        assertEquals("push-main", PreferenceLogic.getInstance().fcmToken)

        main.tab(1).performClick()
        waitFor { main.page() is CategoryListFragment }
        // Tab 2 does not switch pages: it adds PostArticleDialogFragment on top, so the visible
        // page is still the categories page.
        main.tab(2).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is PostArticleDialogFragment } }
        assertTrue(main.page() is CategoryListFragment)
        main.tab(3).performClick()
        waitFor { main.page() is NotiListFragment }
        // Opening the notification tab hides the badge that was visible at launch.
        assertEquals(View.GONE, main.tab(3).getChildAt(1).visibility)
        main.tab(4).performClick()
        waitFor { main.page() is ProfileFragment }
    }

    @Test
    fun newPostPushOpensTheArticle() {
        signUp("fb-pushed", "passed")
        repo.postArticle(PostArticleRequest().apply { text = "a post announced by a push"; category = "Medical" }).blockingGet()
        val postId = repo.getMyArticles(null).blockingGet().single().postId
        main(Intent(app, MainActivity::class.java).putExtra("KEY_EVENT", "new_post").putExtra("KEY_POST", postId))
        // The intent started by the new_post event is launched as a real activity so its list can
        // load the post.
        val detail = launch<ArticleDetailActivity>(nextStarted())
        val list = detail.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.childCount == 1 }
        assertEquals("a post announced by a push", list.getChildAt(0).findViewById<TextView>(R.id.txt_content).text.toString())
    }

    @Test
    fun rejectionOpensVerifyingAndBackTwiceExits() {
        signUp("fb-rejected", "passed")
        val first = main()
        // The first back press leaves the screen running and the second one finishes it.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertFalse(first.isFinishing)
        first.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertTrue(first.isFinishing)

        val main = main()
        // A "verifying" broadcast with reject_user makes the screen start VerifyingActivity,
        // finish itself and store the status "rejected" on the local user.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("verifying").putExtra("KEY_EVENT", "reject_user"))
        assertEquals(VerifyingActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(main.isFinishing)
        assertEquals("rejected", PreferenceLogic.getInstance().user.reviewStatus)
    }
}
