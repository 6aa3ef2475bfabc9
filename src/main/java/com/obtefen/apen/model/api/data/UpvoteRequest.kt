package com.obtefen.apen.model.api.data

/**
 * How many upvotes to add (ArticleUtils keeps it at 10 at most per article).
 */
class UpvoteRequest {
    var count: Int = 0
}
