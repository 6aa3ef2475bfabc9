/*
 * Holds one banner; created_at, start_at and end_at are Long times, and order is an Int.
 */
package com.obtefen.apen.model.api.data

data class Banner(
    val category: String,
    val created_at: Long,
    val end_at: Long,
    val id: Int,
    val link: String,
    val order: Int,
    val picture: String,
    val start_at: Long
)
