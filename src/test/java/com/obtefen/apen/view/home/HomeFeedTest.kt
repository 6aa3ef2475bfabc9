/*
 * Tests the home feed pages inside MainActivity against the test server. feed() launches a fresh
 * MainActivity and finds the page fragment whose arguments carry the given type, searching nested
 * fragments too. It waits for that page's first load; row 0 of each list is the banner row and
 * posts start at row 1. Rows are read through row(), which scrolls first, and each action is
 * checked both in the views and on the server through repo.
 */
package com.obtefen.apen.view.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.CommentRequest
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.model.api.data.VoteReq
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.dialog.ArticleActionDialogFragment
import com.obtefen.apen.view.category.CategoryArticleActivity
import com.obtefen.apen.view.comment.CommentActivity
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : AppTest() {
    /**
     * Set by each feed() call and used afterwards by tests that look for dialogs on the running
     * activity.
     */
    private lateinit var main: MainActivity

    /**
     * Posts to the Medical category; a poll is attached only when options are passed.
     */
    private fun post(text: String, anonymous: Boolean = false, vararg poll: String) = repo.postArticle(PostArticleRequest().apply {
        setText(text); category = "Medical"; setIsAnonymous(anonymous)
        if (poll.isNotEmpty()) { isContainsPoll = true; pollDuration = 3600; pollOptions = poll.toList() }
    }).blockingGet()

    /**
     * Depth first, with each fragment before its own children, so pages nested in other fragments
     * are found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Opens the app on its home tab and returns the list of the feed page of this type once its first page shows. */
    private fun feed(type: String, rows: Int): RecyclerView {
        main = launch(Intent(app, MainActivity::class.java))
        // The page and its view may be made again while the tabs settle, so both are looked up afresh each time.
        val list = { main.supportFragmentManager.all().firstOrNull { it.arguments?.getString("KEY_HOME_PAGER_TYPE") == type }?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        // The count is the posts plus the banner row, and childCount above 1 means rows past the
        // first are laid out. With 21 posts and a page of 20, the count reached is 21.
        waitFor { list()?.let { it.adapter!!.itemCount == rows + 1 && it.childCount > 1 } == true }
        return list()!!
    }

    /**
     * Scrolls first, because a holder exists only for a row that has been laid out.
     */
    private fun RecyclerView.row(i: Int): View { scrollToPosition(i); waitFor { findViewHolderForAdapterPosition(i) != null }; return findViewHolderForAdapterPosition(i)!!.itemView }
    private fun RecyclerView.text(i: Int) = row(i).findViewById<TextView>(R.id.txt_content).text.toString()

    @Test
    fun feedPagesRefreshesAndOpensBanner() {
        signUp("fb-home", "passed")
        // 21 posts are one more than a page, so the second page holds only post 0.
        repeat(21) { post("home feed post number $it") }
        val now = System.currentTimeMillis() / 1000
        server.addBanner("homepage", "banner.png", "https://example.com/event", 1, now - 60, now + 3600)
        val list = feed("new", 20)
        // Newest first: the last post made sits at row 1.
        assertEquals("home feed post number 20", list.text(1))

        // The banner row is bound again when the banners arrive, so its pages are looked up afresh each time; a
        // layout request dropped while the feed was laying out is asked again, as the next frame would on a device.
        val pages = { (list.row(0).findViewById<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup }
        waitFor { pages().also { if (it.childCount == 0) it.requestLayout() }.childCount == 1 }
        pages().getChildAt(0).performClick()
        assertEquals("https://example.com/event", nextStarted().dataString)

        // Reaching the last row of the first page loads the next one: 20 posts plus post 0 plus
        // the banner row make 22.
        list.row(20)
        waitFor { list.adapter!!.itemCount == 22 }
        assertEquals("home feed post number 0", list.text(21))

        // Refresh starts over with one page: 20 of the 22 posts plus the banner row make 21, with
        // the newest at row 1.
        post("a post written after the first load")
        pullToRefresh(list.parent)
        waitFor { list.adapter!!.itemCount == 21 && list.text(1) == "a post written after the first load" }
    }

    @Test
    fun hotRanksByActivityWhereNewRanksByTime() {
        signUp("fb-ranker", "passed")
        post("an older post that drew a comment")
        // Only one post exists at this point, so single() picks it.
        repo.comment(CommentRequest().apply { text = "busy"; postId = repo.getMyArticles(null).blockingGet().single().postId }).blockingGet()
        post("a newer post nobody answered")
        // Each feed call launches its own MainActivity, so each ranking is read from a freshly
        // loaded page.
        assertEquals("an older post that drew a comment", feed("hot", 2).text(1))
        assertEquals("a newer post nobody answered", feed("new", 2).text(1))
    }

    @Test
    fun rowActionsReachTheServerAndOpenTheirScreens() {
        // The returned account is kept to check the id that the profile click passes on.
        val author = signUp("fb-author", "passed")
        post("which do you take on a night shift?", false, "coffee", "tea")
        val postId = repo.getMyArticles(null).blockingGet().single().postId
        signUp("fb-reader", "passed")
        val list = feed("hot", 1)
        val row = list.row(1)

        row.findViewById<View>(R.id.click_thumb).performClick()
        waitFor { repo.getArticle(postId).blockingGet().upvote == 1 }
        assertEquals("+1", row.findViewById<TextView>(R.id.txt_thumb).text.toString())
        row.findViewById<View>(R.id.click_collect).performClick()
        waitFor { repo.getMyCollectArticles(null).blockingGet().any { it.postId == postId } }
        waitFor { row.findViewById<TextView>(R.id.txt_behavior).text.contains("收藏 1") }

        // Child 1 of the poll layout is the second option; the row is looked up afresh while
        // waiting for the vote count.
        row.findViewById<LinearLayout>(R.id.layoutPoll).getChildAt(1).findViewById<View>(R.id.layoutRoot).performClick()
        waitFor { list.row(1).findViewById<LinearLayout>(R.id.layoutPoll).getChildAt(1).findViewById<TextView>(R.id.tvVotedCount)?.text == "1票" }
        assertTrue(repo.getArticle(postId).blockingGet().poll[1].voted)

        row.findViewById<View>(R.id.layout_post_root).performLongClick()
        assertEquals("which do you take on a night shift?", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        row.findViewById<View>(R.id.txt_content).performClick()
        // Tapping the content is expected to log an analytics event whose extra holds the post id.
        waitFor { server.analyticsLogs().any { it.getAsJsonObject("extra")["post_id"].asString == postId } }

        row.findViewById<View>(R.id.img_profile).performClick()
        nextStarted().let { assertEquals(UserProfileActivity::class.java.name, it.component!!.className); assertEquals(author.userId, it.getStringExtra("serializable")) }
        row.findViewById<View>(R.id.click_comment).performClick()
        nextStarted().let { assertEquals(CommentActivity::class.java.name, it.component!!.className); assertEquals(postId, it.getStringExtra("serializable")) }
        // The category arrives as an ArticleCategory in JSON under "serializable"; launching
        // CategoryArticleActivity with it must not finish it at once.
        row.findViewById<View>(R.id.txt_type).performClick()
        val category = nextStarted()
        assertEquals("Medical", Gson().fromJson(category.getStringExtra("serializable"), ArticleCategory::class.java).id)
        assertFalse(launch<CategoryArticleActivity>(category).isFinishing)
        row.findViewById<View>(R.id.img_action).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is ArticleActionDialogFragment } }
    }

    @Test
    fun bannersAnsweringAfterThePostsLeaveEachRowOnItsOwnPost() {
        signUp("fb-late-banners", "passed")
        post("an older post")
        post("a newer post")
        // Holds the banners request so the posts show first; release() lets its answer through
        // afterwards.
        server.hold("GET api/banners/homepage")
        // Both posts are bound at rows 0 and 1 before the banners' reply puts its row in front of them.
        val list = feed("hot", 1)
        server.release()
        waitFor { list.adapter!!.itemCount == 3 }
        // The long press must copy the text that this same row shows.
        val row = list.row(2)
        row.findViewById<View>(R.id.layout_post_root).performLongClick()
        assertEquals(row.findViewById<TextView>(R.id.txt_content).text.toString(), app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun collectTappedTwiceBeforeTheAnswerCountsOnce() {
        signUp("fb-collector", "passed")
        post("a post worth keeping")
        val row = feed("hot", 1).row(1)
        row.findViewById<View>(R.id.click_collect).performClick()
        row.findViewById<View>(R.id.click_collect).performClick()
        // waitFor is used here as a one-second pause for the answers to come back.
        val answered = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > answered }
        // The post stays collected and the count reads 1, even though it was tapped twice.
        assertTrue(repo.getMyCollectArticles(null).blockingGet().isNotEmpty())
        assertTrue(row.findViewById<TextView>(R.id.txt_behavior).text.endsWith("收藏 1"))
    }

    @Test
    fun rowShowsTheTitleOfATopicTheCategoriesPageListed() {
        signUp("fb-night", "passed")
        // A topic with id Night_shift and its own title; categoriesTab(0) loads the categories
        // page before the post is made.
        server.addTopic("Night_shift", "夜班", "", "standard", false)
        categoriesTab(0)
        repo.postArticle(PostArticleRequest().apply { text = "who else is on call tonight?"; category = "Night_shift" }).blockingGet()
        // The row shows the topic's title, not its id.
        assertEquals("夜班", feed("new", 1).row(1).findViewById<TextView>(R.id.txt_type).text.toString())
    }

    @Test
    fun failedVoteClosesTheProgressAndKeepsTheOptions() {
        signUp("fb-poller", "passed")
        post("tea or coffee before a long surgery?", false, "tea", "coffee")
        val postId = repo.getMyArticles(null).blockingGet().single().postId
        signUp("fb-voter", "passed")
        val row = feed("hot", 1).row(1)
        // The voter votes for option 0 through repo after the row is already shown, so the later
        // click on option 1 is the vote expected to fail.
        repo.vote(postId, VoteReq(listOf(repo.getArticle(postId).blockingGet().poll[0].id))).blockingGet()
        var shown = false
        // Records whether a ProgressDialogFragment was ever attached to the top-level manager,
        // since it may appear and vanish between polls.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { shown = shown || f is ProgressDialogFragment }
        }, false)
        row.findViewById<LinearLayout>(R.id.layoutPoll).getChildAt(1).findViewById<View>(R.id.layoutRoot).performClick()
        waitFor { shown && main.supportFragmentManager.fragments.none { it is ProgressDialogFragment } }
        assertEquals("coffee", row.findViewById<LinearLayout>(R.id.layoutPoll).getChildAt(1).findViewById<TextView>(R.id.tvOptionCenter).text)
    }

    @Test
    fun anonymousAuthorIsNotOpened() {
        signUp("fb-anonymous", "passed")
        post("a question asked without a name", true)
        val row = feed("hot", 1).row(1)
        // The post is anonymous, so tapping the profile image must start nothing;
        // nextStartedActivity is null when no activity was started.
        row.findViewById<View>(R.id.img_profile).performClick()
        waitFor { true }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
