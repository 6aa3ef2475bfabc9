/*
 * Checks ArticleDetailActivity, opened either from the comments screen or with an article id in
 * its "serializable" extra. One test posts an article, opens CommentActivity for it and taps its
 * content to reach the detail screen, then checks the article is listed exactly once. The other
 * passes an unknown id and waits for the empty text.
 */
package com.obtefen.apen.view.article

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.view.comment.CommentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest : AppTest() {
    @Test
    fun commentsScreenOpensTheArticleOnce() {
        signUp("fb-detail", "passed")
        repo.postArticle(PostArticleRequest().apply { text = "the article behind the comments"; category = "Medical" }).blockingGet()
        // getMyArticles(null) returns just this user's single post, whose postId keys both
        // screens.
        val postId = repo.getMyArticles(null).blockingGet().single().postId
        val comments = launch<CommentActivity>(Intent(app, CommentActivity::class.java).putExtra("serializable", postId))
        waitFor { comments.findViewById<TextView>(R.id.txt_content).text.isNotEmpty() }
        comments.findViewById<View>(R.id.txt_content).performClick()

        val detail = launch<ArticleDetailActivity>(nextStarted())
        val list = detail.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.childCount > 0 }
        // Twenty more waits give any later load time to add a duplicate row before the count is
        // checked.
        repeat(20) { waitFor { true } }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("the article behind the comments", list.getChildAt(0).findViewById<TextView>(R.id.txt_content).text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.txt_empty).visibility)
    }

    @Test
    fun unknownArticleShowsTheEmptyText() {
        signUp("fb-missing", "passed")
        val detail = launch<ArticleDetailActivity>(Intent(app, ArticleDetailActivity::class.java).putExtra("serializable", "p404"))
        waitFor { detail.findViewById<View>(R.id.txt_empty).visibility == View.VISIBLE }
    }
}
