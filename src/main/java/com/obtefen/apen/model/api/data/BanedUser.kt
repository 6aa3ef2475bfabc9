/*
 * Holds a member's profile fields as strings, all required with no defaults.
 */
package com.obtefen.apen.model.api.data

data class BanedUser(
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
