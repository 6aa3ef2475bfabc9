package com.obtefen.apen.model.api.data

/**
 * members holds the user ids of everyone in the new chat.
 */
data class InitiateChatroomRequest(
    val chat_title: String,
    val members: List<String>
)
