/*
 * Backs the article detail screen: it fetches one article by the constructor id and wraps it for
 * binding, records a read event, and submits poll votes. loadData returns a cold Single, so
 * nothing is fetched until a caller subscribes; the loading hooks inherited from the paged base
 * class run on subscribe and on termination. readAnalytic and vote subscribe themselves. Vote
 * results reach observers through options, while list collects the wrapped article for the view.
 */
package com.obtefen.apen.view.article.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.AnalysisRequest
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.model.api.data.Extra
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.VoteReq
import com.obtefen.apen.model.api.data.VoteRes
import com.obtefen.apen.model.api.data.VoteResItem
import com.obtefen.apen.model.repository.ApenRepository

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * @description:文章详情界面的viewmode
 */
class ArticleDetailViewModel(private val id: String,
                             private val repo: ApenRepository) : PagedViewModel() {

    val list = ObservableArrayList<ArticleItemViewModel>()

    val options = MutableLiveData<List<VoteResItem>>()

    fun loadData(isRefresh: Boolean): Single<ArticleItemViewModel> {
        return repo.getArticle(id)
                .async()
                .map {
                    // Each emission appends one wrapper to list and returns a second wrapper built
                    // from the same article; list is never cleared here, so every call adds
                    // another entry.
                    list.add(ArticleItemViewModel(it))
                    ArticleItemViewModel(it)
                }
                .doOnSubscribe {
                    startLoad()
                }
                .doAfterTerminate {
                    stopLoad()
                    // This runs after both success and error, so a failed first load leaves list
                    // empty and sets the inherited empty flag to true.
                    empty.set(list.isEmpty())
                }
    }

    /**
     * 文章阅读统计
     */
    fun readAnalytic(postId: String) {
        // The timestamp is in milliseconds, "read" is the event and "post" is the target kind,
        // with the post id carried in Extra.
        val request = AnalysisRequest(System.currentTimeMillis(),
                "read", Extra(postId), "post")
        // The response and any error are both discarded, so a failed analytics call has no visible
        // effect.
        repo.postAnalytics(request)
                .async()
                .subscribe(object : SingleObserver<SuccessResponse> {
                    override fun onSuccess(t: SuccessResponse) {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }

    /**
     * 调查投票
     */
    fun vote(article: Article, votedId: String) {
        // Each call sends exactly one chosen option id for the article's postId.
        repo.vote(article.postId, VoteReq(listOf(votedId)))
                .async()
                .subscribe(object : SingleObserver<VoteRes> {
                    override fun onSuccess(t: VoteRes) {
                        options.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        // Posting null tells observers the vote failed, so they must handle a null
                        // list.
                        options.postValue(null)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }
}
