package com.obtefen.apen.model.api.data

/**
 * The latest post time of one category (its topic), in ms.
 */
data class CategoryReadTime(
    val category: String,
    val timestamp: Long
)
