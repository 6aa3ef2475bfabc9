/*
 * Outgoing message carrying a nullable media list and nullable text.
 */
package com.obtefen.apen.model.api.data

data class SendChatMessageRequest(
    val media: List<ChatMedia>?,
    val text: String?
)
