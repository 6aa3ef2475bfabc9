/*
 * View model holding a UserRepository, with no members beyond BaseViewModel.
 */
package com.obtefen.apen.view.onboarding.viewmodel

import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.model.repository.UserRepository

class AuthViewModel(private  val repo: UserRepository): BaseViewModel() {

}
