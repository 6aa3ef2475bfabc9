/*
 * Pages articles from the repository into a bindable list of ArticleItemViewModel. The type chosen
 * at construction picks which repository query to call. Each loadData call passes the `before`
 * cursor and then moves it to the createdAt of the last returned article, so the next call
 * continues after that item. vote sends a single choice for an article and reports the outcome
 * through the options LiveData.
 */
package com.obtefen.apen.view.profile.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.Constants
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.model.api.data.VoteReq
import com.obtefen.apen.model.api.data.VoteRes
import com.obtefen.apen.model.api.data.VoteResItem
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ProfilePagerViewModel(private var type: String? = "hot",
                            private val repo: ApenRepository) : PagedViewModel() {

    /**
     * Paging cursor sent as `before`; Integer.MAX_VALUE ("2147483647") starts the list from the
     * top.
     */
    var before: String = Integer.MAX_VALUE.toString()

    val list = ObservableArrayList<ArticleItemViewModel>()

    val options = MutableLiveData<List<VoteResItem>>()


    fun loadData(isRefresh: Boolean, userId: String? = null): Single<Boolean> {

        // A refresh resets the cursor and empties the list, so the page that follows replaces the
        // old items instead of adding to them.
        if (isRefresh){
            before = Integer.MAX_VALUE.toString()
            list.clear()
        }

        // A null or unknown type falls through to the hot query; "my_list" loads the caller's own
        // articles when userId is null or empty, otherwise that user's articles.
        val single = when(type){
            "new" -> repo.getNewArticles(before = before)
            "my_list" -> if (userId.isNullOrEmpty()) repo.getMyArticles(before) else repo.getUserArticles(userId!!, before)
            "my_collect" -> repo.getMyCollectArticles(before)
            else -> repo.getHotArticles(before = before)
        }

        return single
            .async()
            .map {
                // More pages are offered only when the response held exactly Constants.API_COUNT
                // items; a shorter page ends paging.
                loadMore.set(it.size == Constants.API_COUNT)
                // Example: if the last article has createdAt 1500, the next request sends before
                // "1500"; an empty page leaves the cursor unchanged.
                if (it.isNotEmpty()) before = it.last().createdAt.toString()
                // The mapped Boolean is addAll's result, so an empty page emits false.
                list.addAll(it.map { ArticleItemViewModel(it) })
            }
            .doOnSubscribe { startLoad() }
            .doAfterTerminate {
                stopLoad()
                // Checked after the items are added, so the empty flag reflects the whole list,
                // not just this page.
                empty.set(list.isEmpty())
            }
    }

    fun vote(article: Article, votedId: String){
        repo.vote(postId = article.postId, req = VoteReq(listOf(votedId)))
            .async()
            .subscribe(object : SingleObserver<VoteRes>{
                override fun onSuccess(t: VoteRes) = options.postValue(t)

                // A failed vote posts null, so observers of options must handle a null list.
                override fun onError(e: Throwable) = options.postValue(null)

                override fun onSubscribe(d: Disposable) {

                }

            })
    }
}
