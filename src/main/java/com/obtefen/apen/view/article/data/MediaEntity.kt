/*
 * Holds one media item's path and an integer type that defaults to zero.
 */
package com.obtefen.apen.view.article.data

class MediaEntity(val path: String, val type: Int = 0)
