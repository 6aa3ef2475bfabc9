/*
 * Turns one Article into display-ready values for data binding: the formatted time, the category
 * label and color, the count strings, the badge visibility and an anonymity-aware name. Every
 * value is computed once at construction, so a later change to a var such as myLikeCount does not
 * update a string derived from it.
 */
package com.obtefen.apen.view.article.viewmodel

import android.view.View

import com.obtefen.apen.R
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.utils.ApenSpecialtyUtils
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.utils.TimeUtils
import com.obtefen.apen.view.article.data.MediaEntity

/**
 * @description:文章数据转为文章item 数据
 */
open class ArticleItemViewModel(val item: Article) {

    val article = item

    var author = item.author

    val avatar = item.author.picture

    /**
     * A null or empty gender falls back to "Male".
     */
    val gender: String = if (item.author.gender.isNullOrEmpty()) "Male" else item.author.gender

    /**
     * The safe call gives null for a missing list, and null != false is true, so both a null and
     * an empty list produce emptyList. Otherwise each path becomes a MediaEntity with type 0.
     */
    val medias = if (item.medias?.isEmpty() != false) emptyList<MediaEntity>() else item.medias.map { MediaEntity(it) }

    val isAnonymous = item.isAnonymous

    /**
     * createdAt is scaled by 1000 before formatting, so 1700000000 becomes 1700000000000.
     */
    val time: String = TimeUtils.getShortTime(item.createdAt * 1000)

    val content: String = item.text

    val category: String = item.category

    val categoryText = DataUtils.getCategoryText(category)

    /**
     * An empty or unmapped category falls back to the dark default color.
     */
    val categoryColor = if (category.isNotEmpty() && DataUtils.categoryColors.containsKey(category)) DataUtils.categoryColors[category] else "#1b1b1d"
    /**
     * superlikes数
     */
    val bravoCount = item.superlikes

    /**
     * upvote数
     */
    val likeCount = item.upvote

    /**
     * 我点赞的次数
     */
    var myLikeCount = item.isUpvoted

    /**
     * 评论数
     */
    val commentCount = item.commentsCount

    /**
     * 收藏数
     */

    val collectCount = item.favoriteCount

    /**
     * 文章id
     */
    val articleId = item.postId

    /**
     * 专业认证icon
     */
    var badgeResource = ApenSpecialtyUtils.getSpecialtyVerificationIcon(item.author.specialtyBadge)
            ?: R.drawable.icon_accreditation


    /**
     * The badge is shown only when the lookup finds an icon and the post is not anonymous.
     * badgeResource substitutes a default icon, but this check uses the raw lookup.
     */
    var isShowBadge = if (ApenSpecialtyUtils.getSpecialtyVerificationIcon(item.author.specialtyBadge) != null && !item.isAnonymous) View.VISIBLE else View.GONE

    var departmentText = if (!item.author.department.isNullOrEmpty() && DataUtils.departments.containsKey(item.author.department)) DataUtils.departments[item.author.department] else ""

    /**
     * Anonymous posts show a fixed placeholder name instead of the username.
     */
    val name = if (item.isAnonymous) "匿名闌友" else item.author.username

    /**
     * This is fixed from the initial myLikeCount, so an upvote of 2 always renders "+2".
     */
    val myLikeCountText = "+$myLikeCount"

    val bravo = "Bravo! $bravoCount"

    val behavior = "讚 $likeCount  評論 $commentCount  收藏 $collectCount"
}
