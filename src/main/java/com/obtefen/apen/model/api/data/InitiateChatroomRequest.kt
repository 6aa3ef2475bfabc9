package com.obtefen.apen.model.api.data

/**
 * members is a MutableList, so the request's contents can change after construction.
 */
data class InitiateChatroomRequest(
    val chat_title: String,
    val members: MutableList<String>
)
