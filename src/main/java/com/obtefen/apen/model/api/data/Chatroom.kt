/*
 * Represents a chatroom whose latest message, member list and title may each be null.
 */
package com.obtefen.apen.model.api.data

data class Chatroom(
    val chat_id: String,
    val created_at: Long,
    val latest_message: ChatMessage?,
    val members: List<ChatMember>?,
    val title: String?,
    val updated_at: Long
)
