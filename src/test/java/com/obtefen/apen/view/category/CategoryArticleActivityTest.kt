/*
 * Opens CategoryArticleActivity for a specialty category, passed as Gson JSON in the
 * "serializable" extra. It checks that the feed and title follow the departments chosen in
 * MedicalExtraActivity. Three posts are made first, so the unfiltered feed holds 3 and a
 * department filter can narrow it. The last step opens the post dialog from the toolbar and waits
 * for its category to be filled in.
 */
package com.obtefen.apen.view.category

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.view.article.MedicalExtraActivity
import com.obtefen.apen.view.article.PostArticleDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryArticleActivityTest : AppTest() {

    @Test
    fun theFeedFollowsThePickedDepartmentAndPostsIntoTheCategory() {
        server.addTopic("Medical", "醫療", "", "specialty", false)
        signUp("fb-c2", "passed")
        for ((text, tag) in listOf("plain medical post" to null, "heart post" to "Cardiology", "lung post" to "Pulmonology"))
            // listOfNotNull turns the null tag into an empty list, so the first post carries no
            // department.
            repo.postArticle(PostArticleRequest().apply { this.text = text; category = "Medical"; setDepartmentsTag(listOfNotNull(tag)) }).blockingGet()
        val category = ArticleCategory(2).apply { id = "Medical"; title = "醫療"; type = CategoryType.SPECIALTY }
        val feed = launch<CategoryArticleActivity>(Intent(app, CategoryArticleActivity::class.java).putExtra("serializable", Gson().toJson(category)))
        val list = feed.findViewById<RecyclerView>(R.id.recyclerview)
        val title = feed.findViewById<TextView>(R.id.toolbar_txt_title)
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals("醫療", title.text.toString())

        feed.findViewById<View>(R.id.toolbar_img_right2).performClick()
        val pick = shadowOf(feed).nextStartedActivityForResult
        val picker = launch<MedicalExtraActivity>(pick.intent)
        val departments = picker.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { departments.findViewHolderForAdapterPosition(4) != null }
        // Rows 4 and then 3 are tapped. The title then names one department through
        // medical_title_with_department, and the feed narrows from 3 articles to 1.
        for (i in listOf(4, 3)) departments.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.txt_title).performClick()
        picker.findViewById<View>(R.id.toolbar_txt_right).performClick()
        // The picker's own result is delivered to the feed activity, which started it for a
        // result.
        shadowOf(feed).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(app.getString(R.string.medical_title_with_department, "胸腔科"), title.text.toString())
        waitFor { list.adapter!!.itemCount == 1 }

        feed.findViewById<View>(R.id.toolbar_img_right).performClick()
        val dialog = feed.supportFragmentManager.fragments.filterIsInstance<PostArticleDialogFragment>().single()
        // The dialog opened from this feed comes up with its category text already filled in.
        waitFor { dialog.requireView().findViewById<TextView>(R.id.txt_category).text.isNotEmpty() }
    }
}
