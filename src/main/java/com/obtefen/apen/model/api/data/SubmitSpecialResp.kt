/*
 * Immutable record of a submitted certificate with its review status, owner, id and Long
 * timestamps.
 */
package com.obtefen.apen.model.api.data

data class SubmitSpecialResp(
    val certificate: String,
    val created_at: Long,
    val id: String,
    val review_status: String,
    val updated_at: Long,
    val user_id: String
)
