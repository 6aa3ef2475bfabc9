/*
 * Represents one chat message; message_id and text are nullable, while media is declared non-null.
 */
package com.obtefen.apen.model.api.data

data class ChatMessage(
    val chat_id: String,
    val created_at: Long,
    val media: List<ChatMedia>,
    val member_id: String,
    val message_id: String?,
    val text: String?,
    val updated_at: Long
)
