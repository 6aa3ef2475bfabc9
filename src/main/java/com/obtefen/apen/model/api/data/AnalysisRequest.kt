/*
 * Carries one named event from a module, with client time in milliseconds and an Extra value.
 */
package com.obtefen.apen.model.api.data

data class AnalysisRequest(
    val client_time_ms: Long,
    val event: String,
    val extra: Extra,
    val module: String
)
