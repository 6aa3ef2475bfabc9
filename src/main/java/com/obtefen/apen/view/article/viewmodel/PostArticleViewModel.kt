/*
 * Backs the post-composing screen. It loads categories from the repository into list for
 * selection, keeps the chosen category's label and color in observable fields, and submits the
 * finished post. selectCategory clears list and then refetches every category, passing the chosen
 * key, so each selection rebuilds all item view models with only the matching one marked selected.
 * The user is read from preferences once, at construction.
 */
package com.obtefen.apen.view.article.viewmodel

import android.graphics.Color

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.Category
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.view.profile.data.KeyValueItemData

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PostArticleViewModel(private val repo: ApenRepository) : BaseViewModel() {

    val user: User = PreferenceLogic.getInstance().getUser()

    val category: ObservableField<String> = ObservableField()

    val categoryColor: ObservableField<Int> = ObservableField()

    val list = ObservableArrayList<PostArticleItemViewModel>()

    fun loadData(key: String?, isSpecial: Boolean = false) {
        repo.getCategories()
                .async()
                .subscribe(object : SingleObserver<List<Category>> {
                    override fun onSuccess(t: List<Category>) {
                        t.forEach {
                            // When isSpecial is set, only SPECIALTY and CLINIC categories are
                            // kept. return@forEach skips to the next element rather than leaving
                            // the loop.
                            if (isSpecial && !(it.type == CategoryType.SPECIALTY.type || it.type == CategoryType.CLINIC.type)) {
                                return@forEach//跳过循环
                            }
                            val data = KeyValueItemData()
                            data.key = it.topic
                            data.value = it.title
                            if (key != null) {
                                // This searches the full unfiltered response, so a key can match a
                                // category that the isSpecial filter skipped. first throws if no
                                // topic equals the key. The lookup runs once for every kept item,
                                // each time setting the same category.
                                val category = t.first { topic -> topic.topic == key }
                                setCategory(category)
                                // Every item gets the same extra. PostArticleItemViewModel marks
                                // as selected only the item whose own key equals it.
                                data.extra = key
                            }
                            list.add(PostArticleItemViewModel(data))
                        }
                    }

                    // Errors are ignored, so after selectCategory a failed fetch leaves list
                    // empty.
                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                })
    }

    private fun setCategory(item: Category) {
        // A topic known to DataUtils.categories uses its mapped label, with "+ " prefixed for
        // "Medical". Any other topic shows the server title.
        category.set(if (DataUtils.categories.containsKey(item.topic)) "${if (item.topic == "Medical") "+ " else ""}${DataUtils.categories[item.topic]}" else item.title)
        // An unmapped topic falls back to "#1b1b1d" before parsing.
        categoryColor.set(Color.parseColor(if (DataUtils.categoryColors.containsKey(item.topic)) DataUtils.categoryColors[item.topic] else "#1b1b1d"))
    }


    /**
     * onFailure gets the error of a failed post.
     */
    fun postArticle(request: PostArticleRequest, onFailure: (Throwable) -> Unit) {
        // Success is ignored; only failures reach the caller, through onFailure.
        repo.postArticle(request)
                .async()
                .subscribe(object : SingleObserver<SuccessResponse> {
                    override fun onSuccess(t: SuccessResponse) {
                    }

                    override fun onError(e: Throwable) {
                        onFailure(e)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }

    fun selectCategory(key: String, isSpecial: Boolean = false) {
        // Clearing first stops the reload from duplicating items, but list stays empty until the
        // asynchronous response arrives.
        list.clear()
        loadData(key, isSpecial)
    }
}
