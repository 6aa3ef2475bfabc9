/*
 * Builds the display values for one comment row from a Comment and whether its article is
 * anonymous. Every value is computed once at construction, so a changed comment needs a new
 * instance. The init block tints the row and adds a name suffix when isSelf holds, and it picks
 * the specialty badge.
 */
package com.obtefen.apen.view.comment.viewmodel

import android.graphics.Color
import android.view.View

import com.obtefen.apen.R
import com.obtefen.apen.model.api.data.Comment
import com.obtefen.apen.utils.ApenSpecialtyUtils
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.utils.TimeUtils

/**
 * Comment Item View Model
 */

class CommentItemViewModel(
    val item: Comment,
    val isArticleAnonymous:Boolean
) {
    val author = item.author
    val avatar: String = author.picture
    val gender: String = author.gender
    val isAnonymous = item.isAnonymous
    /**
     * createdAt is multiplied by 1000 before getShortTime, so it is read as seconds and passed on
     * in milliseconds.
     */
    val time: String = TimeUtils.getShortTime(item.createdAt.times(1000))
    val content: String = item.text
    val department = DataUtils.departments.get(author.department)
    /**
     * An upvote count below 1 shows as empty text: 0 gives "" and 3 gives "3".
     */
    val likeCount: String = if (item.upvote >= 1) item.upvote.toString() else ""
    val isUpvote: Boolean = item.isUpvoted

    val medias: List<String> = if (item.medias == null || item.medias.isEmpty()) emptyList() else item.medias

    var backgroundColor: Int
    val name: String
    var badgeResource=R.drawable.icon_accreditation
    var isShowBadge: Int=View.GONE
    /**
     * True only when item.isAuthor holds and the comment's anonymity matches the article's, with
     * both anonymous or both named.
     */
    private fun isSelf()=item.isAuthor && (isArticleAnonymous && item.isAnonymous || !isArticleAnonymous && !item.isAnonymous)


    init {
        backgroundColor = if (isSelf()) Color.parseColor("#fffde9") else Color.TRANSPARENT
        name = author.username + if (isSelf()) " (原PO)" else ""

        // badgeResource keeps the default accreditation icon when no specialty icon is found.
        ApenSpecialtyUtils.getSpecialtyVerificationIcon(author.specialtyBadge)?.let {
            badgeResource=it
        }
        //设置Icon
        isShowBadge=if (ApenSpecialtyUtils.getSpecialtyVerificationIcon(author.specialtyBadge) == null||isAnonymous)  View.GONE else View.VISIBLE
    }
}
