/*
 * One vote record tying a user and post to an option id, with Long timestamps.
 */
package com.obtefen.apen.model.api.data

data class VoteResItem(
    val created_at: Long,
    val option_id: String,
    val post_id: String,
    val updated_at: Long,
    val user_id: String
)
