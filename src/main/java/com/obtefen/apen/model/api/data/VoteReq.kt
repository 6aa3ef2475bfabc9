/*
 * Wraps a list of vote strings; an empty list is allowed.
 */
package com.obtefen.apen.model.api.data

data class VoteReq(
    val votes: List<String>
)
