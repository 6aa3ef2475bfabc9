/*
 * Wraps a single post identifier, the only field this type carries.
 */
package com.obtefen.apen.model.api.data

data class Extra(
    val post_id: String
)
