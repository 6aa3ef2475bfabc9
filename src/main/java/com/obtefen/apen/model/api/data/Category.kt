/*
 * Every field has a default, so Category() builds an empty, restricted entry.
 */
package com.obtefen.apen.model.api.data

data class Category(
    val subheading: String = "",
    val title: String = "",
    val topic: String = "",
    val type: String = "",
    val restricted: Boolean = true
)
