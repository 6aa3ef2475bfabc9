/*
 * View model holding an ApiClient as repo, with no members of its own.
 */
package com.obtefen.apen.view.onboarding.viewmodel

import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.model.api.client.ApiClient

class OnboardingViewModel(private val repo: ApiClient) : BaseViewModel() {
}
