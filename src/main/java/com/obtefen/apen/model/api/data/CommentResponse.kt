/*
 * Describes one comment on a post, reusing Article.Author for its author, with flags for
 * anonymity, authorship, self and upvote state.
 */
package com.obtefen.apen.model.api.data

data class CommentResponse(
    val author: Article.Author,
    val author_id: String,
    val comment_id: String,
    val created_at: Long,
    val is_anonymous: Boolean,
    val is_author: Boolean,
    val is_self: Boolean,
    val is_upvoted: Boolean,
    val medias: List<String>,
    val post_id: String,
    val text: String,
    val type: String,
    val upvote: Int
)
