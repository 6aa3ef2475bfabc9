/*
 * Carries a certificate string together with the user id, both non-null.
 */
package com.obtefen.apen.model.api.data

data class UpdateSpecialRequest(
    val certificate: String,
    val user_id: String
)
