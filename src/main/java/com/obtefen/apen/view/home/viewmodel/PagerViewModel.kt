/*
 * Pages article lists like the home feed variant, but without banners, votes or analytics.
 * loadData chooses a repository query by type, fetches the page older than before, wraps every
 * article in an ArticleItemViewModel, appends it to list and moves the cursor forward.
 */
package com.obtefen.apen.view.home.viewmodel

import androidx.databinding.ObservableArrayList

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.Constants
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel

import io.reactivex.Single

class PagerViewModel(private var type: String? = "hot",
                     private val repo: ApenRepository) : PagedViewModel() {

    // Paging cursor: timestamp of the last loaded article
    var before: String = Int.MAX_VALUE.toString()

    /**
     * Typed to ArticleItemViewModel because only article rows are ever added here.
     */
    val list: ObservableArrayList<ArticleItemViewModel> = ObservableArrayList()

    /**
     * Always an empty string, and that is what the user, department, category and filter queries
     * receive.
     */
    val value: String = ""

    fun loadData(isRefresh: Boolean, userId: String? = null): Single<Boolean> {
        if (isRefresh) {
            before = Int.MAX_VALUE.toString()
            list.clear()
        }

        val single = when (type) {
            "new" -> repo.getNewArticles(before)
            "user" -> repo.getUserFavoriteArticles(value, before)
            "my_list" -> {
                if(userId.isNullOrEmpty()) repo.getMyArticles(before) else repo.getUserArticles(userId, before)
            }
            "my_collect" -> repo.getMyCollectArticles(before)
            "department" -> repo.getDepartmentArticles(value, before)
            "category" -> repo.getCategoryArticles(value, before)
            "filter" -> repo.getFilterArticles(value, before)
            else -> repo.getHotArticles(before)
        }

        return single.async()
                .map {
                    loadMore.set(it.size == Constants.API_COUNT)
                    // An empty page keeps the old cursor; user pages advance by favoritedAt and
                    // the others by createdAt.
                    before = (if (type == "user") it.lastOrNull()?.favoritedAt else it.lastOrNull()?.createdAt)?.toString() ?: before
                    // No postId filter is applied here, so every returned article becomes a row.
                    list.addAll(it.map { ArticleItemViewModel(it)  })
                }
                .doOnSubscribe { startLoad() }
                .doAfterTerminate {
                    stopLoad()
                    empty.set(list.isEmpty())
                }
    }


}
