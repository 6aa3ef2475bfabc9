/*
 * Contract between the auth screen and its presenter: the view passes clicks and activity results
 * in, and the presenter reports progress and the login outcome back.
 */
package com.obtefen.apen.view.onboarding.auth.interfaces;

import android.app.Activity;
import android.content.Intent;

public interface AuthContract {

    interface AuthPresenter {
        void onDestroy();

        void onAuthClick(Activity activity);

        void setActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface AuthView {
        boolean isActive();

        void showProgress(boolean show);

        /**
         * AuthPresenterImpl passes display text for CUSTOM_FAIL, the Facebook token for
         * NEED_SIGNUP, and null for COMMON.
         */
        void onLoginFailed(FailedReason reason, String customErrorDisplayText);

        void onLoginSucceed(String status);
    }

    enum FailedReason{
        NEED_SIGNUP,
        COMMON,
        CUSTOM_FAIL
    }

    enum LoginSuccessType{
        VERIFYING,
        VERIFIED
    }
}
