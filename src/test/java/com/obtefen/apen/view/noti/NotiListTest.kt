/*
 * Tests the notification tab end to end: one user's post gets a reply from a second account, the
 * first user's main screen opens tab 3, and the test reads the list, waits for the server badge
 * count to drop to zero, and follows one row to the article and to the replier's profile.
 */
package com.obtefen.apen.view.noti

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.CommentRequest
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.view.article.ArticleDetailActivity
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotiListTest : AppTest() {
    @Test
    fun notificationsShowClearTheBadgeAndOpenArticleOrUser() {
        val me = signUp("fb-noti", "passed")
        repo.postArticle(PostArticleRequest().apply { text = "a post that gets a reply"; category = "Medical" }).blockingGet()
        val postId = repo.getMyArticles(null).blockingGet().single().postId
        val friend = signUp("fb-replier", "passed")
        repo.comment(CommentRequest().apply { text = "my reply"; setPostId(postId) }).blockingGet()
        PreferenceLogic.getInstance().setAccessToken(me.token)
        PreferenceLogic.getInstance().setUser(repo.getMe().blockingGet().data)

        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        // The tab bar is read as child 1 of the root view of the activity's only fragment;
        // single() throws if more than one fragment is attached.
        val tabs = { (main.supportFragmentManager.fragments.single().view as ViewGroup).getChildAt(1) as ViewGroup }
        waitFor { main.supportFragmentManager.fragments.isNotEmpty() && tabs().childCount == 5 }
        tabs().getChildAt(3).performClick()
        // The list is captured inside the wait through also(), because the notification fragment
        // and its RecyclerView only exist after the tab click takes effect; the wait ends once two
        // rows are laid out.
        var list: RecyclerView? = null
        waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NotiListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.also { list = it }?.childCount == 2 }
        val row = list!!.getChildAt(0)
        assertEquals("my reply", row.findViewById<TextView>(R.id.txt_desc).text.toString())
        // The server clears the badge count after the list is opened, so it is polled instead of
        // checked once.
        waitFor { repo.getMe().blockingGet().data.notifBadge == 0 }

        row.findViewById<View>(R.id.layout_root).performClick()
        val detail = launch<ArticleDetailActivity>(nextStarted())
        waitFor { detail.findViewById<RecyclerView>(R.id.recyclerview).childCount == 1 }
        // The same row from the notification list is used again after the article launch: tapping
        // its avatar must open the replier's profile, passing the replier's user id in
        // "serializable".
        row.findViewById<View>(R.id.img_profile).performClick()
        nextStarted().let { assertEquals(UserProfileActivity::class.java.name, it.component!!.className); assertEquals(friend.userId, it.getStringExtra("serializable")) }
    }
}
