/*
 * Checks the category list on the main screen's tab 2. Rows take their view types from the topic
 * type, and a new-post badge clears once a category is opened. A restricted category opens
 * SpecialVerifyingDialogFragment until the user's special application passes. opened() reads back
 * an opened feed: it asserts the next started activity is CategoryArticleActivity and parses the
 * category JSON from its "serializable" extra.
 */
package com.obtefen.apen.view.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.model.api.data.UpdateSpecialRequest
import com.obtefen.apen.view.main.MainActivity
import com.obtefen.apen.view.special.SpecialVerifyingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryListFragmentTest : AppTest() {
    private lateinit var main: MainActivity

    /**
     * Sets main as a side effect, so categories() must run before anything uses main.
     */
    private fun categories() = categoriesTab(2).let { main = it.first; it.second }

    /**
     * Returns null while the row is not laid out, which lets waitFor conditions try again.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)?.itemView

    private fun opened() = Gson().fromJson(nextStarted().also { assertEquals(CategoryArticleActivity::class.java.name, it.component!!.className) }
        .getStringExtra("serializable"), ArticleCategory::class.java).id

    @Test
    fun topicsShowByTypeAndATapOpensTheFeedOrTheApplicationUntilItPasses() {
        server.addTopic("Coronavirus", "疫情", "", "top", false)
        server.addTopic("Medical", "醫師", "", "specialty", true)
        server.addTopic("Gossip", "八卦", "", "standard", false)
        val me = signUp("fb-c1", "passed")
        repo.postArticle(PostArticleRequest().apply { text = "news in gossip"; category = "Gossip" }).blockingGet()

        val list = categories()
        waitFor { list.row(2)?.findViewById<View>(R.id.img_new)?.visibility == View.VISIBLE }
        // Added in the order top, specialty, standard, the rows take view types 1, 2 and 3.
        assertEquals(listOf(1, 2, 3), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals(R.drawable.icon_consultation, ((list.adapter as BaseQuickAdapter<*, *>).getItem(1) as ArticleCategory).img)

        list.row(2)!!.performClick()
        assertEquals("Gossip", opened())
        // Opening a category records a read time, and the new-post badge then hides.
        assertTrue(PreferenceLogic.getInstance().getCategoryReadTime("Gossip") > 0)
        waitFor { list.row(2)?.findViewById<View>(R.id.img_new)?.visibility == View.GONE }

        list.row(1)!!.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is SpecialVerifyingDialogFragment } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<SpecialVerifyingDialogFragment>().single()
        // The restricted specialty row opens the verifying dialog with the department type instead
        // of a feed.
        assertEquals(SpecialVerifyingDialogFragment.SPECIAL_TYPE_DEPARTMENT, dialog.requireArguments().getInt("KEY_SPECIAL"))

        val application = repo.submitMySpecialApplication(UpdateSpecialRequest("licence.png", me.userId)).blockingGet()
        // The application is passed on the server side; the client learns of it only through the
        // reload below.
        server.setApplicationStatus(application.id, "passed")
        // A pull to refresh reloads the categories, and the restricted one now opens.
        pullToRefresh(list.parent)
        waitFor { ((list.adapter as BaseQuickAdapter<*, *>).getItem(1) as ArticleCategory).restricted == false }
        list.row(1)!!.performClick()
        assertEquals("Medical", opened())
    }
}
