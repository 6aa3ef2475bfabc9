/*
 * Wraps one key/value category entry for a picker. The entry counts as selected when its extra
 * equals its own key, which switches its color from grey to white.
 */
package com.obtefen.apen.view.article.viewmodel

import android.graphics.Color

import com.obtefen.apen.view.profile.data.KeyValueItemData

class PostArticleItemViewModel(val item: KeyValueItemData) {

    val key = item.key

    val value: String?=item.value

    val selected: Boolean = !item.extra.isNullOrEmpty()&&item.key==item.extra

    val color: String = "#aeaeb2"

    val categoryColor: Int =
            Color.parseColor(if (selected) "#ffffff" else color)
}
