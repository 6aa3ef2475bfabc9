/*
 * One poll option; count and voted are mutable, voted defaults false.
 */
package com.obtefen.apen.model.api.data

data class Poll (
    var count: Int,
    val id: String,
    val option: String,
    var voted: Boolean = false,
)
