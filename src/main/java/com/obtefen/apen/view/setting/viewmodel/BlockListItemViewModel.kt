/*
 * Wraps one blocked user for a list row, resolving its department through DataUtils.departments
 * when the row is built.
 */
package com.obtefen.apen.view.setting.viewmodel

import com.obtefen.apen.model.api.data.BlockUser
import com.obtefen.apen.utils.DataUtils

class BlockListItemViewModel(val item: BlockUser) {
    val user = item
    val department: String? = DataUtils.departments[user.department]
}
