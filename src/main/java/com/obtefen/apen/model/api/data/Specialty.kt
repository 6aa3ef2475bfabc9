/*
 * Pairs a specialty string with a created_at value stored as Long.
 */
package com.obtefen.apen.model.api.data

data class Specialty(
    val created_at: Long,
    val specialty: String
)
