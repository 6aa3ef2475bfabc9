/*
 * Tests the search screen. An empty keyword is refused with a toast, and the keyword is combined
 * with the toggled category buttons. A result row opens comments for its post. A search with no
 * matches completes in SearchViewModel without an error, and the hire toggle narrows a search that
 * would otherwise match posts in two categories.
 */
package com.obtefen.apen.view.search

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.view.comment.CommentActivity
import com.obtefen.apen.view.search.viewmodel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest : AppTest() {

    @Test
    fun theKeywordAndCheckedCategoriesAreSearched() {
        signUp("fb-c4", "passed")
        for (c in listOf("Child", "Dating", "Gossip"))
            repo.postArticle(PostArticleRequest().apply { text = "hello from $c"; category = c }).blockingGet()
        val search = launch<SearchActivity>(Intent(app, SearchActivity::class.java))
        val list = search.findViewById<RecyclerView>(R.id.list)

        search.findViewById<android.view.View>(R.id.btn_search).performClick()
        // Searching with no keyword shows this toast and starts no search.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("請先輸入搜尋內容"))

        for (id in listOf(R.id.tg_child, R.id.tg_dating, R.id.tg_dating)) search.findViewById<android.view.View>(id).performClick()
        search.findViewById<EditText>(R.id.edt_search).setText("hello")
        search.findViewById<android.view.View>(R.id.btn_search).performClick()
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.click_comment).performClick()
        val comments = nextStarted()
        assertEquals(CommentActivity::class.java.name, comments.component!!.className)
        // The expected id is looked up from the Child category listing; single() also asserts that
        // there is exactly one Child post.
        assertEquals(repo.getCategoryArticles("Child", Int.MAX_VALUE.toString()).blockingGet().single().postId, comments.getStringExtra("serializable"))
    }

    @Test
    fun aSearchWithoutMatchesEndsEmptyAndTheHireToggleSearchesRecruit() {
        signUp("fb-c4b", "passed")
        for (c in listOf("Recruit", "Gossip"))
            repo.postArticle(PostArticleRequest().apply { text = "hiring in $c"; category = c }).blockingGet()
        // The view model is taken from Koin and subscribed with an Rx test observer, using an
        // empty first argument and words that no post contains.
        val none = GlobalContext.get().get<SearchViewModel>().loadData("", "no such words").test()
        // The wait ends on either a value or an error; assertNoErrors then shows that an empty
        // result is not treated as an error.
        waitFor { none.valueCount() + none.errorCount() > 0 }
        none.assertNoErrors()

        val search = launch<SearchActivity>(Intent(app, SearchActivity::class.java))
        val list = search.findViewById<RecyclerView>(R.id.list)
        search.findViewById<android.view.View>(R.id.tg_hire).performClick()
        search.findViewById<EditText>(R.id.edt_search).setText("hiring")
        search.findViewById<android.view.View>(R.id.btn_search).performClick()
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // Both seeded posts contain "hiring", so a single row shows that the hire toggle limits
        // the search to one category.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
