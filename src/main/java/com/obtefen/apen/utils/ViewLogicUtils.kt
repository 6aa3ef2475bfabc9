/*
 * Binds an Article's poll into two views: a LinearLayout with one inflated row per option, and a
 * TextView with the vote total and remaining time. Both views ask ApenUtils for the poll type and
 * switch on it. Rows in VOTING mode take taps. Result rows fill a ProgressView whose maximum is
 * the sum of all option counts. The two private helpers find the leading option and fill a bar,
 * and only bindPollOptions calls them.
 */
package com.obtefen.apen.utils

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.skydoves.progressview.ProgressView
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.PollType
import com.obtefen.apen.helper.extens.clickWithTrigger
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.model.api.data.Poll

/**
 * Hides the container when the poll is null, empty or not flagged on the article. Otherwise it
 * rebuilds every option row from scratch. VOTING rows only show the text and can be tapped. Other
 * types show vote counts and bars.
 */
fun LinearLayout.bindPollOptions(article: Article, clickAction: (poll: Poll) -> Unit) {
    val v = this
    val poll = article.poll
    // 判断投票信息是不是正常
    if (poll.isNullOrEmpty() || !article.isContainsPoll) {
        v.visibility = View.GONE
        return
    }
    // 判断投票的类型
    val pollType = ApenUtils.getInstance().getPollType(article)

    v.visibility = View.VISIBLE
    // Rows are rebuilt on every bind, so clearing first keeps a second bind from adding a second
    // set of rows.
    v.removeAllViews()

    article.poll.forEach { p ->
        val inflate = LayoutInflater.from(v.context)
        val optionView = when (pollType) {
            // 如果投票可用
            PollType.VOTING -> inflate.inflate(R.layout.item_poll_option_actived, null)
            else -> inflate.inflate(R.layout.item_poll_option, null)
        }

        if (pollType == PollType.VOTING) {
            // 填充文字
            val tvOptionCenter = optionView.findViewById<TextView>(R.id.tvOptionCenter)
            tvOptionCenter.text = p.option
            // 添加点击事件
            optionView.findViewById<View>(R.id.layoutRoot).clickWithTrigger { clickAction.invoke(p) }
        } else {
            val imgVoted = optionView.findViewById<ImageView>(R.id.imgVoted)
            imgVoted.visibility = if (p.voted) View.VISIBLE else View.GONE

            val tvVotedCount = optionView.findViewById<TextView>(R.id.tvVotedCount)
            tvVotedCount.text = "${p.count}票"
            tvVotedCount.visibility = View.VISIBLE

            val tvOptionLeft = optionView.findViewById<TextView>(R.id.tvOptionLeft)
            tvOptionLeft.text = p.option
            tvOptionLeft.visibility = View.VISIBLE

            when (pollType) {
                // Once the user has voted, every bar uses the plain background and none is
                // highlighted.
                PollType.VOTED -> handleVoteProgress(
                        optionView.findViewById(R.id.progressBg),
                        article, p
                )
                else -> {
                    // 确定最大值
                    if (p.count >= findLargest(article.poll).count)
                        handleVoteProgress(
                                optionView.findViewById(R.id.progressBgHighlight),
                                article, p
                        )
                    else
                        handleVoteProgress(
                                optionView.findViewById(R.id.progressBg),
                                article, p
                        )
                }
            }
        }


        // Each row is given the container's own layout params object.
        optionView.layoutParams = v.layoutParams
        v.addView(optionView)
    }
}


fun TextView.handlePollInfo(article: Article, resources: Resources) {
    val v = this
    if (!article.isContainsPoll) {
        v.visibility = View.GONE
        return
    }

    val pollType = ApenUtils.getInstance().getPollType(article)
    v.visibility = View.VISIBLE
    when (pollType) {
        PollType.VOTE_END -> {
            // VOTE_END shows only the total vote count.
            v.text = String.format(
                    resources.getString(R.string.poll_info_end),
                    article.poll.sumOf { it.count }
            )
        }
        else -> {
            // pollRemainingTime is read as seconds and split into days, hours and minutes. For
            // example, 93784 gives 1 day, 2 hours and 3 minutes, and the remaining seconds are
            // dropped.
            v.text = String.format(
                    resources.getString(R.string.poll_info),
                    article.poll?.sumOf { it.count } ?: 0,
                    article.pollRemainingTime / 86400,
                    article.pollRemainingTime % 86400 / 3600,
                    article.pollRemainingTime % 3600 / 60
            )
        }

    }

}

private fun findLargest(polls: List<Poll>): Poll {
    // Starts from the first option, so the list must not be empty. bindPollOptions calls this only
    // after its empty check. On a tie the earliest option is kept, because only a strictly larger
    // count replaces it.
    var ret = polls[0]
    polls.forEach {
        if (ret.count < it.count)
            ret = it
    }
    return ret
}

private fun handleVoteProgress(view: ProgressView, article: Article, poll: Poll) {
    view.visibility = View.VISIBLE
    // The bar shows this option's share of all votes, so 3 of 12 votes fills a quarter. If every
    // count is zero, both max and progress are zero.
    view.max = article.poll.sumOf { it.count }.toFloat()
    view.progress = poll.count.toFloat()
}
