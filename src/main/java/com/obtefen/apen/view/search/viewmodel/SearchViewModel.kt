/*
 * Runs a keyword search through the repository and exposes each result as an ArticleItemViewModel
 * in an observable list for binding. loadData empties the list, fetches one page, sets loadMore
 * and the before cursor, and adds the rows. The loading flag is raised on subscribe and lowered on
 * termination, and then empty is set.
 */
package com.obtefen.apen.view.search.viewmodel

import androidx.databinding.ObservableArrayList
import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.Constants
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel
import io.reactivex.Single

class SearchViewModel(private val repo: ApenRepository) : PagedViewModel() {

    val list = ObservableArrayList<ArticleItemViewModel>()

    var before = Int.MAX_VALUE.toString()

    fun loadData(categories: String, keyword: String): Single<Boolean> {
        // The clear happens when loadData is called, not on subscribe, so old rows vanish even if
        // the returned Single is never subscribed.
        list.clear()
        return repo.searchArticles(categories, keyword).async()
            .map {
                // A short page means no further results, so loadMore becomes false.
                loadMore.set(it.size == Constants.API_COUNT)
                // The last item's createdAt becomes the next before value; an empty page keeps it.
                it.lastOrNull()?.let { last -> before = last.createdAt.toString() }
                list.addAll(it.map { ArticleItemViewModel(it) })
            }
            .doOnSubscribe { startLoad() }
            .doAfterTerminate {
                stopLoad()
                // This runs after success or error, so a failed search leaves empty true because
                // the list was already cleared.
                empty.set(list.isEmpty())
            }
    }
}
