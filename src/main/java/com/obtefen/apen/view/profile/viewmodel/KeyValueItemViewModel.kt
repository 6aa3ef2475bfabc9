/*
 * Adapts one option row; isSelected is fixed at construction, true when key equals extra.
 */
package com.obtefen.apen.view.profile.viewmodel

import com.obtefen.apen.view.profile.data.KeyValueItemData

class KeyValueItemViewModel(val item: KeyValueItemData) {

    val key = item.key
    val value: String? = item.value
    val isSelected = item.key == item.extra

}
