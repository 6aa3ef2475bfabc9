/*
 * Handles the taps on an article row: opening the author's profile, the category list or comments,
 * toggling favorite, and batching upvote taps. Upvotes rely on three maps keyed by article id that
 * together track one burst per article: the running like count, the time of the last tap and a
 * 2-second CountDownTimer. Each counted tap raises the count, redraws the row and restarts the
 * timer. When the timer finishes, the total goes to the repository and the timestamp and timer are
 * cleared. release() sends any burst whose timer has not finished yet.
 */
package com.obtefen.apen.utils

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obtefen.apen.R
import com.obtefen.apen.helper.binds.bindCollectStatus
import com.obtefen.apen.helper.binds.bindSuperlikeStatus
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.helper.extens.navigateToActivity
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.CollectRequest
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpvoteRequest
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.view.article.viewmodel.ArticleItemViewModel
import com.obtefen.apen.view.category.CategoryArticleActivity
import com.obtefen.apen.view.comment.CommentActivity
import com.obtefen.apen.view.profile.UserProfileActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ArticleUtils(private val activity: Activity, private val repo: ApenRepository) {

    /**
     * Time in milliseconds of the last counted tap per article; 0 means no burst is open.
     */
    private var mClickUpvoteTimeMap = HashMap<String, Long>()
    /**
     * Pending send timer per article; an entry exists only while a burst is open.
     */
    private var mCountDownTimerMap = HashMap<String, CountDownTimer>()
    /**
     * Likes per article, seeded from myLikeCount on the first tap and kept at most 10; it is not
     * cleared after a send, so a later burst continues from it.
     */
    private var mUpvoteCountMap = HashMap<String, Int>()

    /**
     * Anonymous articles have no profile to open, so the tapped view shakes instead; with a null
     * view nothing happens.
     */
    fun goToUserPage(v: View?, item: ArticleItemViewModel) {
        if (item.isAnonymous) {
            v?.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake))
        } else {
            navigateToActivity(activity, UserProfileActivity::class.java, item.author.userId)
        }
    }

    fun goToCategoryPage(item: ArticleItemViewModel) {
        activity?.let {
            // The category is passed as a JSON ArticleCategory holding only its id and title.
            navigateToActivity(activity, CategoryArticleActivity::class.java, Gson().toJson(ArticleCategory().apply { id = item.category; title = item.categoryText }))
        }
    }

    // Taps are collected per article; the total is sent once no tap has followed for 2 seconds.
    fun upvote(recyclerView: RecyclerView, v: View?, item: ArticleItemViewModel, index: Int) {
        try {
            val postId = item.articleId
            // Articles this user has already liked 10 times ignore further taps.
            if (item.myLikeCount < 10) {
                if (mUpvoteCountMap.containsKey(postId) && mUpvoteCountMap[postId]!! >= 10) {
                    return
                } else {
                    if (!mUpvoteCountMap.containsKey(postId)) {
                        mUpvoteCountMap[postId] = 0
                    }
                    if (!mClickUpvoteTimeMap.containsKey(postId)) {
                        mClickUpvoteTimeMap[postId] = 0
                    }
                    // Seeding example: with myLikeCount 3, the first tap sets the count to 3 and
                    // the increment below makes it 4.
                    if (mUpvoteCountMap[postId]!! < 1) {
                        mUpvoteCountMap[postId] = mUpvoteCountMap[postId]!!.plus(item.myLikeCount)
                    }
                }

                // A tap counts if no burst is open or the previous counted tap was under 2000 ms
                // ago.
                if (mClickUpvoteTimeMap[postId] == 0L || System.currentTimeMillis() - mClickUpvoteTimeMap[postId]!! < 2000) {
                    if (mUpvoteCountMap[postId]!! < 10) {
                        mUpvoteCountMap[postId] = mUpvoteCountMap[postId]!! + 1
                        bindSuperlikeStatus(v!!.findViewById<ImageButton>(R.id.ibtn_thumb), mUpvoteCountMap[postId]!!)
                        // Changes the shared article in place, so upvote rises by one per tap and
                        // isUpvoted takes the running count; a fresh view model then formats the
                        // row texts.
                        val viewModel = ArticleItemViewModel(item.article.also { it.upvote = item.article.upvote + 1; it.setIsUpvoted(mUpvoteCountMap[postId]!!) })
                        // If the row's view holder is null, for example when the row is scrolled
                        // off screen, the !! throws and the catch ends the call before the
                        // timestamp and timer steps.
                        recyclerView.findViewHolderForAdapterPosition(index)?.itemView!!.findViewById<TextView>(R.id.txt_thumb).apply {
                            text = viewModel.myLikeCountText
                        }
                        recyclerView.findViewHolderForAdapterPosition(index)?.itemView!!.findViewById<TextView>(R.id.txt_thumb).apply { visibility = View.VISIBLE }
                        recyclerView.findViewHolderForAdapterPosition(index)?.itemView!!.findViewById<TextView>(R.id.txt_behavior).apply { text = viewModel.behavior }
                        // Restarting an existing timer moves the send to 2 seconds after this
                        // latest tap.
                        if (mCountDownTimerMap.containsKey(postId)) {
                            mCountDownTimerMap[postId]?.cancel()
                            mCountDownTimerMap[postId]?.start()
                        }
                    }
                    mClickUpvoteTimeMap[postId] = System.currentTimeMillis()
                }

                // Created on the first tap of a burst; onFinish sends the count and clears the
                // timestamp and timer, so the next tap opens a new burst.
                if (!mCountDownTimerMap.containsKey(postId)) {
                    mCountDownTimerMap[postId] = object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            upvoteRequest(postId, mUpvoteCountMap[postId]!!)
                            item.article.setIsUpvoted(mUpvoteCountMap[postId]!!)
                            mClickUpvoteTimeMap[postId] = 0
                            mCountDownTimerMap.remove(postId)
                        }
                    }
                    mCountDownTimerMap[postId]?.start()
                }
            } else {
                return
            }
        }
        catch (e: Exception) {

        }
    }

    fun comment(item: ArticleItemViewModel) {
        activity?.let {
            navigateToActivity(activity, CommentActivity::class.java, item.item.postId)
        }
    }

    fun collect(v: View?, item: ArticleItemViewModel, index: Int, recyclerView: RecyclerView) {
        try {
            // Captured before the request, so onSuccess applies the state that was asked for even
            // if isFavited changes in the meantime.
            val targetState = !item.article.isFavited
            repo.collect(item.articleId, CollectRequest().apply { isFavorite = targetState })
                .async()
                .subscribe(object : SingleObserver<SuccessResponse> {
                    override fun onSuccess(t: SuccessResponse) {
                        // The button and the stored flag take the state the server accepted; the
                        // favorite count changes only when the flag does, so a repeated request
                        // for the same state counts once.
                        bindCollectStatus(v as ImageButton, targetState)
                        if (item.article.isFavited != targetState) {
                            item.article.setIsFavited(targetState)
                            item.article.favoriteCount = if (targetState) item.article.favoriteCount + 1 else item.article.favoriteCount - 1
                        }
                        val viewModel = ArticleItemViewModel(item.article)
                        recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<TextView>(R.id.txt_behavior)?.apply { text = viewModel.behavior }
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {

                    }

                })
        } catch (e: Exception) {

        }
    }

    /**
     * Looping over a copy matters, because each onFinish removes its own entry from
     * mCountDownTimerMap during the loop.
     */
    fun release() {
        // Taps still waiting in a burst are sent now: onFinish runs for each cancelled timer.
        mCountDownTimerMap.values.toList().forEach { u ->
            u.cancel()
            u.onFinish()
        }
    }

    private fun upvoteRequest(postId: String, count: Int) {
        val request = UpvoteRequest()
        // The request never carries more than 10, so a count of 12 is sent as 10. Both success and
        // failure are ignored.
        request.count = if (count > 10) 10 else count
        repo.upvoteArticle(postId, request)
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

    private fun collectRequest(postId: String, isCollect: Boolean) {
        repo.collect(postId, CollectRequest().apply { isFavorite = isCollect })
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
}
