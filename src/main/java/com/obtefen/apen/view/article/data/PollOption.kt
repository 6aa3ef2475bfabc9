/*
 * Mutable data class holding the text of one poll option, empty by default.
 */
package com.obtefen.apen.view.article.data

data class PollOption(var content: String = "")
