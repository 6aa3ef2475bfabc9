/*
 * Adapts one Superlike for a row: its user, a score label such as "3 x", and a department name.
 */
package com.obtefen.apen.view.profile.viewmodel

import com.obtefen.apen.model.api.data.Superlike
import com.obtefen.apen.utils.DataUtils

class BravoItemViewModel(val item:Superlike) {

    val user: Superlike.User = item.user
    val score = "${item.score} x"

    val department: String? = DataUtils.departments[user.department]


}
