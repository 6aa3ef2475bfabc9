/*
 * Backs a home feed page. loadData picks a repository query from the type string and fetches the
 * page older than the before cursor. It wraps each article in an ArticleItemViewModel, appends it
 * to list and moves the cursor forward. loadBannerData puts the banner list at the front of the
 * same list and also publishes it through banners. vote publishes its result through options, and
 * readAnalytic sends a read event and ignores the outcome.
 */
package com.obtefen.apen.view.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.Constants
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.AnalysisRequest
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.model.api.data.Banner
import com.obtefen.apen.model.api.data.Extra
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.VoteReq
import com.obtefen.apen.model.api.data.VoteRes
import com.obtefen.apen.model.api.data.VoteResItem
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class HomePagerViewModel(private var type: String? = "hot",
                         private val value: String = "",
                         private val repo: ApenRepository) : PagedViewModel() {

    // Paging cursor: timestamp of the last loaded article
    var before: String = Int.MAX_VALUE.toString()

    /**
     * Holds Any because loadBannerData inserts the banner list itself as element 0, ahead of the
     * article rows.
     */
    val list: ObservableArrayList<Any> = ObservableArrayList()

    val banners = MutableLiveData<List<Banner>>()

    val options = MutableLiveData<List<VoteResItem>>()

    /**
     * Emits the result of list.addAll, which is true when at least one article was appended;
     * nothing is fetched until the caller subscribes.
     */
    fun loadData(isRefresh: Boolean, userId: String? = null): Single<Boolean> {
        // Refresh rewinds the cursor and empties the list, which also drops any banner entry
        // inserted earlier.
        if (isRefresh) {
            before = Int.MAX_VALUE.toString()
            list.clear()
        }

        // A null or unknown type falls through to the hot feed; value is passed to the user,
        // department, category and filter queries.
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
                    // A page of exactly Constants.API_COUNT items keeps loadMore on, and any
                    // shorter page turns it off.
                    loadMore.set(it.size == Constants.API_COUNT)
                    // The user feed pages by favoritedAt and the others by createdAt; an empty
                    // page or a null timestamp keeps the old cursor.
                    before = (if (type == "user") it.lastOrNull()?.favoritedAt else it.lastOrNull()?.createdAt)?.toString() ?: before
                    // Articles with a null or empty postId are dropped, but they still count
                    // toward the page-size check above.
                    list.addAll(it.filterNot { it.postId.isNullOrEmpty() }.map { ArticleItemViewModel(it)  })
                }
                .doOnSubscribe { startLoad() }
                .doAfterTerminate {
                    // Runs after success or error, so empty always reflects the list's final
                    // state.
                    stopLoad()
                    empty.set(list.isEmpty())
                }
    }


    fun loadBannerData() {
        repo.getHomeBanners()
            .async()
            .subscribe(object : SingleObserver<List<Banner>> {
                override fun onSuccess(t: List<Banner>) {
                    // Inserted at index 0 on every success, so two calls leave two banner entries
                    // in the list.
                    list.add(0, t)
                    banners.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {

                }
            })
    }


    fun readAnalytic(postId: String) {
        repo.postAnalytics(AnalysisRequest(System.currentTimeMillis(), "read", Extra(postId), "post"))
            .async()
            .subscribe(object : SingleObserver<SuccessResponse> {
                override fun onSuccess(t: SuccessResponse) {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    fun vote(article: Article, votedId: String) {
        repo.vote(article.postId, VoteReq(listOf(votedId)))
            .async()
            .subscribe(object : SingleObserver<VoteRes> {
                override fun onSuccess(t: VoteRes) {
                    // Observers get the server result on success and null on error, so they must
                    // accept null.
                    options.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    options.postValue(null)
                }
            })
    }

}
