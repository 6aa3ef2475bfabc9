/*
 * Loads pages of articles for one category, or for a department when one is given, and appends
 * each page to a shared observable list of item view models. The before cursor carries the last
 * loaded article's createdAt into the next request. A refresh resets the cursor and clears the
 * list before the request is built, so paging restarts from the top. The same class also sends a
 * read analytics event for a post and submits a vote, publishing the vote result through options.
 */
package com.obtefen.apen.view.category.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.Constants
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.AnalysisRequest
import com.obtefen.apen.model.api.data.Article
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

class CategoryArticleViewModel(val category: String, private val repo: ApenRepository) : PagedViewModel() {

    /**
     * Cursor sent as the before argument on every request. It starts as Int.MAX_VALUE in text
     * form, and after each non-empty page it becomes that page's last createdAt.
     */
    var before: String? = Int.MAX_VALUE.toString()
    val list = ObservableArrayList<ArticleItemViewModel>()

    val options = MutableLiveData<List<VoteResItem>>()

    /**
     * Nothing runs until the returned Single is subscribed, because all state changes happen
     * inside map. A non-null department picks the department endpoint and otherwise the category
     * endpoint is used.
     */
    fun loadData(isRefresh: Boolean, department: String? = null): Single<Boolean> {
        if (isRefresh) {
            before = Int.MAX_VALUE.toString()
            list.clear()
        }


        department?.let {

            return repo.getDepartmentArticles(it, before)
                    .async()
                    .map {
                        // More pages are expected only when a full page of exactly API_COUNT items
                        // arrived. A shorter page ends paging.
                        loadMore.set(it.size == Constants.API_COUNT)

                        // An empty page leaves the cursor unchanged, so a retry asks for the same
                        // range.
                        if (it.isNotEmpty()) {
                            before = it.last().createdAt.toString()
                        }
                        // addAll's Boolean is the lambda's result and so becomes the Single's
                        // value: it is false when the page was empty.
                        list.addAll(it.map { ArticleItemViewModel(it) })

                    }
                    .doOnSubscribe { startLoad() }
                    .doAfterTerminate {
                        stopLoad()
                        // This runs after success or error, so empty reflects every page loaded so
                        // far.
                        empty.set(list.isEmpty())
                    }
        } ?: let {
            return repo.getCategoryArticles(category, before)
                    .async()
                    .map {
                        loadMore.set(it.size == Constants.API_COUNT)

                        if (it.isNotEmpty()) {
                            before = it.last().createdAt.toString()
                        }
                        list.addAll(it.map { ArticleItemViewModel(it) })

                    }
                    .doOnSubscribe { startLoad() }
                    .doAfterTerminate {
                        stopLoad()
                        empty.set(list.isEmpty())
                    }
        }



    }


    /**
     *  统计用户阅读了文章
     */
    fun readAnalytic(postId: String) {

        // Sends a read event stamped with the current epoch milliseconds, with the post id in
        // extra. The subscription is not kept, and both callbacks do nothing.
        repo.postAnalytics(AnalysisRequest(
                System.currentTimeMillis(),
                "read",
                extra = Extra(postId),
                module = "post")
        )
                .async()
                .subscribe(object : SingleObserver<SuccessResponse> {
                    override fun onError(e: Throwable) {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(it: SuccessResponse) {


                    }

                })

    }

    /**
     * Votes for the single option votedId. Success posts the result to options and an error posts
     * null, so observers can tell the two apart.
     */
    fun vote(article: Article, votedId: String) {
        repo.vote(article.postId, VoteReq(votes = listOf(votedId)))
                .async()
                .subscribe(object : SingleObserver<VoteRes> {
                    override fun onSuccess(t: VoteRes) {
                        options.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        options.postValue(null)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }
}
