/*
 * Holds one member profile listed in a chatroom, with every field a required non-null string.
 */
package com.obtefen.apen.model.api.data

data class ChatMember(
    val alma_mater: String,
    val department: String,
    val facility: String,
    val gender: String,
    val link: String,
    val member_id: String,
    val picture: String,
    val position: String,
    val username: String
)
