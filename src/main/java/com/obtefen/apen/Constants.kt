package com.obtefen.apen

object Constants {
    /** Page size of every paged list call. */
    const val API_COUNT = 20
}
