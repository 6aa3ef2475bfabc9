/*
 * Holds a single observable string that a profile-editing view can bind to.
 */
package com.obtefen.apen.view.profile.viewmodel

import androidx.databinding.ObservableField
import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.model.repository.ApenRepository

class EditProfileBasicInfoViewModel(private val repo: ApenRepository) : BaseViewModel() {


    val value = ObservableField<String>()
}
