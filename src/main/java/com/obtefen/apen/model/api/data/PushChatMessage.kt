/*
 * Pushed chat event; timestamps default to "0", text and title to empty, other fields nullable
 * without defaults.
 */
package com.obtefen.apen.model.api.data

data class PushChatMessage(
    val chat_id: String?,
    val created_at: String = "0",
    val event: String?,
    val has_media: String?,
    val member_id: String?,
    val message_id: String?,
    val sender: String?,
    val text: String = "",
    val title: String = "",
    val updated_at: String = "0",
    val image: String?
)
