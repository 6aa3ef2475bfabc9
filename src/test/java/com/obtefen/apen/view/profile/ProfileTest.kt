package com.obtefen.apen.view.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.CollectRequest
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.api.data.UpvoteRequest
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ChatRepository
import com.obtefen.apen.view.chat.ChatActivity
import com.obtefen.apen.view.chat.ChatListActivity
import com.obtefen.apen.view.coupon.CouponListActivity
import com.obtefen.apen.view.dialog.ArticleActionDialogFragment
import com.obtefen.apen.view.dialog.ProfileActionDialogFragment
import com.obtefen.apen.view.dialog.ProgressDialogFragment
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    /**
     * Posts with text only and no category.
     */
    private fun post(text: String) = repo.postArticle(PostArticleRequest().apply { setText(text) }).blockingGet()

    /**
     * A poll post with two options, tea at index 0 and coffee at index 1, open for 3600.
     */
    private fun pollPost(text: String) = repo.postArticle(PostArticleRequest().apply {
        setText(text); isContainsPoll = true; pollDuration = 3600; pollOptions = listOf("tea", "coffee") }).blockingGet()

    /**
     * Returns the clickable root of poll option i in adapter row `row`; the !! throws if that row
     * is not bound yet, so callers wait for the view holder first.
     */
    private fun RecyclerView.option(row: Int, i: Int) =
        findViewHolderForAdapterPosition(row)!!.itemView.findViewById<LinearLayout>(R.id.layoutPoll).getChildAt(i).findViewById<View>(R.id.layoutRoot)

    /**
     * Runs block with the given user's access token and then puts the previous token back, so repo
     * calls inside block are made as that user.
     */
    private fun act(user: User, block: () -> Unit) {
        val token = PreferenceLogic.getInstance().accessToken
        PreferenceLogic.getInstance().setAccessToken(user.token)
        block()
        PreferenceLogic.getInstance().setAccessToken(token)
    }

    /** Another user with a post of their own; then I sign up, named Amy, and post, collect theirs, and they upvote mine. */
    private fun meAndFan(): Pair<User, User> {
        val fan = signUp("fb-fan", "passed")
        repo.updateMyInfo(UpdateUserRequest().apply { updater = UpdateUserRequest.Updater().apply { username = "Ben" } }).blockingGet()
        post("Ben's post about night shifts")
        val me = signUp("fb-me", "passed")
        repo.updateMyInfo(UpdateUserRequest().apply { updater = UpdateUserRequest.Updater().apply { username = "Amy"; bio = "ER nurse" } }).blockingGet()
        post("Amy's post about triage")
        // As me, collects the fan's first listed post; this is the post that later appears in my
        // collected list.
        repo.collect(repo.getUserArticles(fan.userId, null).blockingGet()[0].postId, CollectRequest().apply { isFavorite = true }).blockingGet()
        // The upvote of 3 goes through act with the fan's token, so it lands on my post from
        // another account.
        act(fan) { repo.upvoteArticle(repo.getUserArticles(me.userId, null).blockingGet()[0].postId, UpvoteRequest().apply { count = 3 }).blockingGet() }
        return me to fan
    }

    private fun profileTab(): Pair<MainActivity, ProfileFragment> {
        val main = mainTab(4)
        // The profile page lives in a child fragment manager of a top-level fragment, so the
        // managers are flattened to find it.
        val profile = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ProfileFragment>().firstOrNull() }
        waitFor { profile()?.view != null }
        // Waiting for my name means the user data has loaded, not just the layout.
        waitFor { profile()!!.view!!.findViewById<TextView>(R.id.txt_name).text == "Amy" }
        return main to profile()!!
    }

    private fun rows(page: Fragment) = page.view!!.findViewById<RecyclerView>(R.id.recyclerview)

    /**
     * Waits until a fragment of type T is attached to this activity and returns the first one;
     * reified T lets the type check run at runtime.
     */
    private inline fun <reified T : Fragment> FragmentActivity.dialog(): T {
        waitFor { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun ownProfileTabShowsMeListsMyAndCollectedPostsAndDeletesMine() {
        meAndFan()
        val (main, profile) = profileTab()
        val v = profile.view!!
        assertEquals("ER nurse", v.findViewById<TextView>(R.id.txt_intro).text.toString())
        // "3" matches the fan's upvote count of 3 from meAndFan.
        assertEquals("3", v.findViewById<TextView>(R.id.txt_good_num).text.toString())
        assertEquals("1", v.findViewById<TextView>(R.id.txt_love_num).text.toString())
        val mine = profile.childFragmentManager.fragments.filterIsInstance<ProfileListPagerFragment>().first()
        val collected = profile.childFragmentManager.fragments.filterIsInstance<ProfileCollectPagerFragment>().first()
        waitFor { rows(mine).adapter!!.itemCount == 1 && rows(collected).adapter!!.itemCount == 1 }
        waitFor { rows(mine).findViewHolderForAdapterPosition(0) != null }
        rows(mine).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_action).performClick()
        // On my own post, the action dialog's txt_accuse entry deletes it, and the test then
        // expects both the list and the server to have no posts of mine.
        main.dialog<ArticleActionDialogFragment>().view!!.findViewById<View>(R.id.txt_accuse).performClick()
        waitFor { rows(mine).adapter!!.itemCount == 0 }
        assertTrue(repo.getMyArticles(null).blockingGet().isEmpty())
    }

    @Test
    fun aPollBelowADeletedPostVotesOnItsOwnPostAndAFailedVoteInCollectedClosesTheProgress() {
        val (_, fan) = meAndFan()
        pollPost("tea or coffee on call?")
        post("a post I delete")
        act(fan) { pollPost("tea or coffee after nights?") }
        val theirs = repo.getUserArticles(fan.userId, null).blockingGet()[0].postId
        repo.collect(theirs, CollectRequest().apply { isFavorite = true }).blockingGet()
        val (main, profile) = profileTab()
        val mine = rows(profile.childFragmentManager.fragments.filterIsInstance<ProfileListPagerFragment>().first())
        // With newest first, row 0 is the post to delete, row 1 is the poll and row 2 is my first
        // post.
        waitFor { mine.adapter!!.itemCount == 3 && mine.findViewHolderForAdapterPosition(1) != null }
        // The coffee option view is taken before the deletion; after row 0 goes away, the poll
        // moves up, and clicking this same view must vote on the poll's own post, which the wait
        // then reads as option 1 of my newest article.
        val coffee = mine.option(1, 1)
        mine.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_action).performClick()
        main.dialog<ArticleActionDialogFragment>().view!!.findViewById<View>(R.id.txt_accuse).performClick()
        waitFor { mine.adapter!!.itemCount == 2 }
        coffee.performClick()
        waitFor { repo.getMyArticles(null).blockingGet()[0].poll[1].voted }

        val collected = rows(profile.childFragmentManager.fragments.filterIsInstance<ProfileCollectPagerFragment>().first())
        // The collected list has the fan's first post and the fan's poll; row 0 must be the poll,
        // because option(0, 0) reads a poll layout.
        waitFor { collected.adapter!!.itemCount == 2 && collected.findViewHolderForAdapterPosition(0) != null }
        var shown = false
        // The callback records any ProgressDialogFragment attach, since the dialog can be added
        // and removed between two polls of waitFor.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { shown = shown || f is ProgressDialogFragment }
        }, false)
        // Only the vote on the fan's poll fails, so the progress dialog must open and then close
        // on the error.
        server.failNext("POST api/posts/$theirs/votes")
        collected.option(0, 0).performClick()
        waitFor { shown && main.supportFragmentManager.fragments.none { it is ProgressDialogFragment } }
    }

    @Test
    fun headerOpensEditSettingsChatsCouponsAndTheBravoAndLoveDialogs() {
        meAndFan()
        val (main, profile) = profileTab()
        // Maps each header view to the screen its click must start; each click is checked against
        // the next started intent.
        mapOf(R.id.txt_edit to EditProfileActivity::class.java, R.id.toolbar_img_right to SettingActivity::class.java,
            R.id.txt_noti to ChatListActivity::class.java, R.id.toolbar_img_left to CouponListActivity::class.java).forEach { (id, screen) ->
            profile.view!!.findViewById<View>(id).performClick()
            assertEquals(screen.name, nextStarted().component!!.className)
        }
        profile.view!!.findViewById<View>(R.id.layout_good).performClick()
        val bravo = main.dialog<BravoDialogFragment>()
        // The bravo dialog lists one voter, the fan, and a row with the count 3.
        waitFor { rows(bravo).adapter!!.itemCount == 1 && rows(bravo).findViewHolderForAdapterPosition(0) != null }
        val row = rows(bravo).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewsWithText("Ben").isNotEmpty() && row.findViewsWithText("3").isNotEmpty())
        // The bravo dialog is dismissed before the love dialog opens, so dialog() does not pick up
        // the wrong one.
        bravo.dismissAllowingStateLoss()
        profile.view!!.findViewById<View>(R.id.layout_love).performClick()
        assertEquals("1", main.dialog<LoveDialogFragment>().view!!.findViewById<TextView>(R.id.txt_good).text.toString())
    }

    /**
     * Collects the views under this one that match text, using the framework's text search.
     */
    private fun View.findViewsWithText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun tappingTheAvatarUploadsThePickedPictureAndSetsIt() {
        meAndFan()
        val (main, profile) = profileTab()
        // Storage permissions are granted up front so tapping the avatar can go on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        profile.view!!.findViewById<View>(R.id.img_profile).performClick()
        // Takes started-for-result intents one at a time until the content picker appears; first()
        // throws if the queue runs out without one.
        val pick = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
        // A three-byte file stands in for the picked image, and its file Uri is returned as the
        // picker's result.
        val file = File(app.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The upload has gone through once the server's picture for me ends in ".png".
        waitFor { repo.getMe().blockingGet().data.picture.orEmpty().endsWith(".png") }
    }

    @Test
    fun userProfileShowsThemListsTheirPostsOpensAChatAndBlocks() {
        val (_, fan) = meAndFan()
        // UserProfileActivity takes the id of the user to show in "serializable".
        val page = launch<UserProfileActivity>(Intent(app, UserProfileActivity::class.java).putExtra("serializable", fan.userId))
        waitFor { page.findViewById<TextView>(R.id.txt_name).text == "Ben" }
        page.click(R.id.layout_good)
        // The main looper is drained so any posted dialog would be attached before the check; on
        // another user's profile, tapping the good count opens no bravo dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.none { it is BravoDialogFragment })
        val posts = page.supportFragmentManager.fragments.filterIsInstance<UserProfileListPagerFragment>().first()
        waitFor { rows(posts).adapter!!.itemCount == 1 && rows(posts).findViewHolderForAdapterPosition(0) != null }
        assertTrue(rows(posts).findViewHolderForAdapterPosition(0)!!.itemView.findViewsWithText("Ben's post about night shifts").isNotEmpty())
        page.click(R.id.txt_chat)
        nextStarted().let { assertEquals(ChatActivity::class.java.name, it.component!!.className); assertEquals(fan.userId, it.getStringExtra("serializable")) }
        page.click(R.id.toolbar_img_right)
        page.dialog<ProfileActionDialogFragment>().view!!.findViewById<View>(R.id.txt_ban).performClick()
        // Blocking through the action dialog must leave exactly the fan in my server-side block
        // list.
        waitFor { repo.getMyBlocks().blockingGet().map { it.user_id } == listOf(fan.userId) }
    }

    @Test
    fun aUserWithNoPostsShowsTheEmptyPageWithoutAnError() {
        val other = signUp("fb-other", "passed")
        signUp("fb-me", "passed")
        val page = launch<UserProfileActivity>(Intent(app, UserProfileActivity::class.java).putExtra("serializable", other.userId))
        val posts = page.supportFragmentManager.fragments.filterIsInstance<UserProfileListPagerFragment>().first()
        // The empty page counts as shown when a view with the empty string has a visible parent;
        // the null toast check below means no error message was shown either.
        waitFor { posts.view!!.findViewsWithText(app.getString(R.string.empty)).any { (it.parent as View).visibility == View.VISIBLE } }
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun editProfileRowsSaveNameAndSchoolAndShowThemOnReturn() {
        signUp("fb-me", "passed")
        // The controller is kept so pause and resume can simulate coming back to this screen from
        // the edit pages.
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        edit.get().click(R.id.layout_name)
        val name = launch<EditProfileBasicInfoActivity>(nextStarted())
        name.findViewById<EditText>(R.id.edt_content).setText("Cleo")
        name.click(R.id.toolbar_txt_right)
        // Saving finishes the name page, and the new name must be both on the server and in the
        // stored user.
        waitFor { name.isFinishing }
        assertEquals("Cleo", repo.getMe().blockingGet().data.username)
        assertEquals("Cleo", PreferenceLogic.getInstance().user.username)
        // Pause and resume make the screen read the name again, and the row then shows the new
        // value.
        edit.pause().resume()
        waitFor { edit.get().findViewById<TextView>(R.id.txt_name_content).text == "Cleo" }

        edit.get().click(R.id.layout_school)
        val school = launch<EditProfileInfoActivity>(nextStarted())
        school.click(R.id.toolbar_txt_right)
        // Saving before a school is picked is refused with a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("請先選擇"))
        val list = school.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // Picks the first school row by tapping its title.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_title).performClick()
        school.click(R.id.toolbar_txt_right)
        waitFor { school.isFinishing }
        val picked = repo.getMe().blockingGet().data.almaMater
        // The picked school must be non-empty and the same on the server and in the stored user.
        assertTrue(picked.isNotEmpty() && picked == PreferenceLogic.getInstance().user.almaMater)
        edit.pause().resume()
        waitFor { edit.get().findViewById<TextView>(R.id.txt_school_content).text.isNotEmpty() }
    }

    @Test
    fun banListShowsWhomIBannedFromChatAndUnbansARow() {
        val (_, fan) = meAndFan()
        // The ban is made directly through ChatRepository from Koin, not through the UI.
        GlobalContext.get().get<ChatRepository>().banUser(fan.userId).blockingGet()
        val bans = launch<BanListActivity>(Intent(app, BanListActivity::class.java))
        val list = bans.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val unban = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_ban)
        // Only the first unban request fails; after draining the looper, the row is still listed,
        // and the second click removes it from the list and from the server.
        server.failNext("DELETE chat/blocked_users/${fan.userId}")
        unban.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.adapter!!.itemCount)
        unban.performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        waitFor { GlobalContext.get().get<ChatRepository>().getBanedUsers().blockingGet().isEmpty() }
    }
}
