/*
 * Wraps one BanedUser so a ban-list row can bind to it.
 */
package com.obtefen.apen.view.profile.viewmodel

import com.obtefen.apen.model.api.data.BanedUser

open class ChatBanItemViewModel(val item:BanedUser) {

}
