/*
 * Bundles text, category, anonymity flag and poll options with their duration.
 */
package com.obtefen.apen.model.api.data

data class PollReq (
    val category: String,
    val contains_poll: Boolean,
    val is_anonymous: Boolean,
    val poll_duration: Int,
    val poll_options: List<String>,
    val text: String

)
