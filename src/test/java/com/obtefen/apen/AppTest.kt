package com.obtefen.apen

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.view.ViewParent
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.obtefen.apen.databinding.FragmentMainBinding
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.SignupRequest
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.server.ApiServer
import com.obtefen.apen.server.Host
import com.obtefen.apen.view.category.CategoryListFragment
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.main.MainFragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Base of the job tests: the app against the API server stand-in, with helpers to sign up and follow screens. */
abstract class AppTest {
    lateinit var server: ApiServer
    val app get() = RuntimeEnvironment.getApplication()
    val repo: ApenRepository get() = GlobalContext.get().get()

    @Before
    fun startHost() {
        // Each test is a fresh install: the preferences singleton and Firebase are rebuilt on this test's application.
        PreferenceLogic::class.java.getDeclaredField("mLogic").apply { isAccessible = true }.set(null, null)
        FirebaseApp.clearInstancesForTest()
        FirebaseInstanceId.clearInstancesForTest()
        server = Host.start()
    }

    @After
    fun stopHost() {
        server.stop()
        stopKoin()
    }

    /** Signs up through the API as the app does and stores the token and user, as a signed-in install holds them. */
    fun signUp(fbToken: String, reviewStatus: String = "inreview"): User {
        val user = repo.signup(SignupRequest().apply { setFbToken(fbToken); setGender("Male"); setRealId("A123456789") }).blockingGet().data
        if (reviewStatus != "inreview") server.setReviewStatus(user.userId, reviewStatus)
        PreferenceLogic.getInstance().setAccessToken(user.token)
        PreferenceLogic.getInstance().setUser(user.apply { review_status = reviewStatus })
        return user
    }

    fun waitFor(condition: () -> Boolean) = Host.waitFor { condition() }

    /** Waits until the app starts a screen and returns its intent. */
    fun nextStarted(): Intent {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Opens the main shell and taps its bottom tab i (0 home, 1 categories, 2 post, 3 notifications, 4 profile). */
    fun mainTab(i: Int): MainActivity {
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        val tabs = bottomTabs(main)
        waitFor { tabs.childCount == 5 }
        tabs.getChildAt(i).performClick()
        return main
    }

    /** The main shell's bottom bar, MainFragment's own; the home page's tab strip, once shown, holds the same id and comes first. */
    fun bottomTabs(main: MainActivity): ViewGroup =
        DataBindingUtil.getBinding<FragmentMainBinding>(main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView())!!.tab

    /** The main tabs' categories page: its main screen and its list, once the list shows row [row]. */
    fun categoriesTab(row: Int): Pair<MainActivity, RecyclerView> {
        val main = mainTab(1)
        val list = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CategoryListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.findViewHolderForAdapterPosition(row) != null }
        return main to list()!!
    }

    /** Pulls a SwipeRefreshLayout down as a user does: its refresh listener runs. */
    fun pullToRefresh(layout: ViewParent) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Launches the screen an intent names, as the host would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
