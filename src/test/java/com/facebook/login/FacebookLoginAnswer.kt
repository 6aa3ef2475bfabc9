package com.facebook.login

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource

/** The result FacebookActivity returns to the login request it was started with: a token for fbUserId granting what was asked. */
fun facebookLoginResult(started: Intent, fbToken: String, fbUserId: String): Intent {
    val request = started.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
    val token = AccessToken(fbToken, request.applicationId, fbUserId, request.permissions, null, null, AccessTokenSource.WEB_VIEW, null, null, null)
    return Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
}
