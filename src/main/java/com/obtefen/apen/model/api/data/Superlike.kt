package com.obtefen.apen.model.api.data

/**
 * One row of the superlike ranking: who gave them and how many.
 */
data class Superlike(
    val user: User,
    val score: Int
) {
    data class User(
        val department: String,
        val picture: String,
        val gender: String,
        val username: String
    )
}
