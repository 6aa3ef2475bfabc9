package com.obtefen.apen.model.api.data

/**
 * A user the logged in user blocked, as me/blocks lists them.
 */
data class BlockUser(
    val user_id: String,
    val department: String,
    val picture: String,
    val gender: String,
    val username: String
)
