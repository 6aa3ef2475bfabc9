/*
 * Holds a url and a thumbnail string, both non-null, compared by value.
 */
package com.obtefen.apen.model.api.data

data class UploadResponse(
    val thumbnail: String,
    val url: String
)
