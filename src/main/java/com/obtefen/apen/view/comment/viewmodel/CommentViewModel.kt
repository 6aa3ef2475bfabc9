/*
 * Backs the comment screen for one article: it loads the article, pages its comments into an
 * observable list of item view models, and posts, upvotes and deletes comments. Every server call
 * goes through the repository with async() and reports back in a SingleObserver, except loadData,
 * which hands back its Single for the caller to subscribe. `before` is shared paging state;
 * loadData advances it and a refresh resets it. Upvote and delete change the list before the
 * server answers and undo the change if the call fails.
 */
package com.obtefen.apen.view.comment.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.Constants
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.model.api.data.Comment
import com.obtefen.apen.model.api.data.CommentRequest
import com.obtefen.apen.model.api.data.CommentResponse
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpvoteRequest
import com.obtefen.apen.model.repository.ApenRepository
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class CommentViewModel(private val repo: ApenRepository) : PagedViewModel() {
    /**
     * Cursor sent with each page request; Int.MAX_VALUE as text makes the first page start from
     * the newest comments.
     */
    var before: String? = Int.MAX_VALUE.toString()

    var article = MutableLiveData<Article>()

    /** The error of a failed article load or comment post, for the screen to tell. */
    val failure = MutableLiveData<Throwable>()

    var articleContent = ObservableField<String>()

    var articleMedia = ObservableField<String>()

    val list = ObservableArrayList<CommentItemViewModel>()

    /**
     * On success, fills article, articleContent and articleMedia, with only the first media or
     * null when there is none; on error, puts the error in failure.
     */
    fun loadArticleData(postId: String) {
        repo.getArticle(postId).async()
                .subscribe(object : SingleObserver<Article> {

                    override fun onSuccess(t: Article) {
                        article.postValue(t)
                        articleContent.set(t.text)
                        articleMedia.set(if (t.medias.isNotEmpty()) {
                            t.medias[0]
                        } else {
                            null
                        })
                    }

                    override fun onError(e: Throwable) {
                        failure.value = e
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * The Single emits the result of list.addAll, so an empty page emits false. Example: if the
     * last comment of a page has createdAt 1500, the next call sends before = "1500".
     */
    fun loadData(isRefresh: Boolean, article: Article): Single<Boolean> {
        if (isRefresh) {
            before = Int.MAX_VALUE.toString()
            list.clear()
        }
        return repo.getArticleComments(article.postId, before).async()
                .map {
                    // A page shorter than Constants.API_COUNT is taken as the last one, turning
                    // loadMore off.
                    loadMore.set(it.size == Constants.API_COUNT)
                    // Paging cursor: creation time of the oldest comment loaded so far
                    it.lastOrNull()?.let { last -> before = last.createdAt.toString() }
                    list.addAll(it.map { CommentItemViewModel(it, article.isAnonymous) })
                }
                .doOnSubscribe {
                    startLoad()
                }
                .doAfterTerminate {
                    stopLoad()
                    // Runs after both success and error, so empty tracks the list even when a load
                    // fails.
                    empty.set(list.isEmpty())
                }
    }

    /**
     * filename is the only media in the request; a null filename sends an empty media list.
     */
    fun comment(article: Article, content: String, isAnonymous: Boolean, filename: String?, filePath: String?) {

        val request = CommentRequest()
        request.text = content
        request.isAnonymous = isAnonymous
        request.medias = ArrayList<String>().apply {
            filename?.let { add(it) }
        }
        request.postId = article.postId

        repo.comment(request).async().subscribe(object : SingleObserver<CommentResponse> {
            override fun onSuccess(t: CommentResponse) {

                val mediaList = ArrayList<String>()
                filePath?.let { mediaList.add(it) }

                // Index 0 keeps the new comment at the top, ahead of the older comments that
                // loadData appends.
                list.add(0, CommentItemViewModel(getCommentObject(t), article.isAnonymous))

            }

            override fun onError(e: Throwable) {
                failure.value = e
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Flips the vote locally first, then tells the server. An item no longer in the list is
     * ignored, and no request is sent when commentId is null.
     */
    fun commentUpvote(item: CommentItemViewModel, article: Article) {

        val request = UpvoteRequest()

        var index = list.indexOf(item)

        if (index < 0) {
            return
        }

        if (item.isUpvote) {
            item.item.upvote -= 1
            item.item.isUpvoted = false
        } else {
            item.item.upvote += 1
            item.item.isUpvoted = true
        }
        request.count = if (item.isUpvote) 0 else 1

        // A new wrapper around the same Comment replaces the old row, so list observers get a
        // change at that index.
        val viewModel = CommentItemViewModel(item.item, article.isAnonymous)
        list[index] = viewModel

        item.item.commentId?.let {
            repo.commentUpvote(it, request).async().subscribe(object : SingleObserver<SuccessResponse> {
                override fun onSuccess(t: SuccessResponse) {

                }

                override fun onError(e: Throwable) {
                    // The server kept the old vote, so the local toggle is undone.
                    viewModel.item.upvote += if (viewModel.item.isUpvoted) -1 else 1
                    viewModel.item.isUpvoted = !viewModel.item.isUpvoted
                    // The row is looked up again because the list may have changed meanwhile; if
                    // it is gone, only the Comment is reverted.
                    list.indexOf(viewModel).takeIf { it >= 0 }?.let { list[it] = CommentItemViewModel(viewModel.item, article.isAnonymous) }
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        }
    }

    fun commentDelete(item: CommentItemViewModel) {

        val commentId = item.item.commentId
        // A null or empty id leaves the list unchanged and sends nothing; otherwise the row is
        // removed before the server replies, and put back if the delete fails.
        val index = list.indexOf(item)
        if (commentId.isNullOrEmpty()) {
            return
        } else {
            list.remove(item)
        }

        repo.commentDelete(commentId).async().subscribe(object : SingleObserver<SuccessResponse> {
            override fun onSuccess(t: SuccessResponse) {

            }

            override fun onError(e: Throwable) {
                // Restores the row at its old place, clamped to the current size. Example: removed
                // at index 5 while the list now has 3 rows, it is added at index 3, the end.
                if (index >= 0) list.add(minOf(index, list.size), item)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Copies the server's reply field by field into a Comment; isUpvoted starts false.
     */
    private fun getCommentObject(res: CommentResponse): Comment {

        val comment = Comment()
        comment.let {
            it.author = res.author
            it.authorId = res.author_id
            it.commentId = res.comment_id
            it.isAnonymous = res.is_anonymous
            it.isUpvoted = false
            // The post the server filed the comment under.
            it.postId = res.post_id
            it.text = res.text
            it.upvote = res.upvote
            it.createdAt = res.created_at
            it.medias = res.medias
            it.isAuthor = res.is_author
            it.isSelf = res.is_self
        }
        return comment
    }
}
