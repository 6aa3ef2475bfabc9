/*
 * Describes one chat media item by type, URL and thumbnail, all required strings.
 */
package com.obtefen.apen.model.api.data

data class ChatMedia(
    val thumbnail: String,
    val type: String,
    val url: String
)
