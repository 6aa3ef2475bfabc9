/*
 * Holds observable state for a profile-editing screen during verification: a loading flag that
 * starts false and the user read from PreferenceLogic.
 */
package com.obtefen.apen.view.verifying.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository

class VerifyingEditProfileViewModel(private val repo: ApenRepository) : BaseViewModel() {
    val loading: ObservableBoolean = ObservableBoolean(false)
    /**
     * Read once at construction, so later changes to the stored user show up only if this field is
     * set again.
     */
    val user: ObservableField<User> = ObservableField(PreferenceLogic.getInstance().user)
}
