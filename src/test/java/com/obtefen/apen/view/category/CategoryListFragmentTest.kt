package com.obtefen.apen.view.category

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.view.special.SpecialVerifyingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryListFragmentTest : AppTest() {

    @Test
    fun topicsShowByTypeAndATapOpensTheFeedOrTheApplication() {
        server.addTopic("Coronavirus", "疫情", "", "top", false)
        server.addTopic("Medical", "醫師", "", "specialty", true)
        server.addTopic("Gossip", "八卦", "", "standard", false)
        signUp("fb-c1", "passed")
        repo.postArticle(PostArticleRequest().apply { text = "news in gossip"; category = "Gossip" }).blockingGet()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CategoryListFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView
        waitFor { row(2)?.findViewById<View>(R.id.img_new)?.visibility == View.VISIBLE }
        assertEquals(listOf(1, 2, 3), (0..2).map { list.adapter!!.getItemViewType(it) })

        row(2)!!.performClick()
        val feed = nextStarted()
        assertEquals(CategoryArticleActivity::class.java.name, feed.component!!.className)
        assertEquals("Gossip", Gson().fromJson(feed.getStringExtra("serializable"), ArticleCategory::class.java).id)
        assertTrue(PreferenceLogic.getInstance().getCategoryReadTime("Gossip") > 0)
        waitFor { row(2)?.findViewById<View>(R.id.img_new)?.visibility == View.GONE }

        row(1)!!.performClick()
        waitFor { host.supportFragmentManager.fragments.any { it is SpecialVerifyingDialogFragment } }
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<SpecialVerifyingDialogFragment>().single()
        assertEquals(SpecialVerifyingDialogFragment.SPECIAL_TYPE_DEPARTMENT, dialog.requireArguments().getInt("KEY_SPECIAL"))
    }
}
