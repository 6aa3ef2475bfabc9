/*
 * Signs the user in with Facebook, then trades the Facebook access token for a backend session
 * through the repository. onAuthClick creates a CallbackManager, starts a login that asks for
 * public_profile, and registers a callback. setActivityResult must pass the activity result into
 * that manager, or no callback ever runs. When the backend finds a user, the user and session
 * token go into PreferenceLogic and the view gets "passed" or "inreview". A 404 stores a
 * placeholder user and asks for sign-up, and other failures map to CUSTOM_FAIL or COMMON. Each
 * view call is guarded by isViewActive, which turns false once onDestroy clears mView.
 */
package com.obtefen.apen.view.onboarding.auth.impl;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obtefen.apen.helper.business.PreferenceLogic;
import com.obtefen.apen.model.api.data.LoginRequest;
import com.obtefen.apen.model.api.data.LoginUser;
import com.obtefen.apen.model.api.data.User;
import com.obtefen.apen.model.repository.ApenRepository;
import com.obtefen.apen.utils.ApenUtils;
import com.obtefen.apen.view.onboarding.auth.interfaces.AuthContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AuthPresenterImpl implements AuthContract.AuthPresenter {

    private static final String TAG = AuthPresenterImpl.class.getSimpleName();
    /**
     * Set to null by onDestroy and read only after an isViewActive check, so late callbacks skip
     * the view.
     */
    private AuthContract.AuthView mView;
    private ApenRepository mRepo;
    /**
     * Stays null until the first onAuthClick, so setActivityResult forwards nothing before that.
     */
    private CallbackManager fbCallbackManager;

    public AuthPresenterImpl(AuthContract.AuthView authView, ApenRepository repo){
        mView = authView;
        mRepo = repo;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onAuthClick(Activity activity) {
        if(isViewActive()){
            ApenUtils.log(TAG, "onAuthClick", "start login");
            mView.showProgress(true);
            // A new manager on each click replaces the earlier one, so only the latest login's
            // result gets forwarded.
            fbCallbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().logInWithReadPermissions(activity,
                    Arrays.asList("public_profile"));
            // The login result arrives later through setActivityResult, which hands it to
            // fbCallbackManager, and that manager runs these callbacks.
            LoginManager.getInstance().registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    ApenUtils.log(TAG, "onAuthClick", "facebookLoginSuccess");
                    // The profile can still be null right after login. The tracker stores it once
                    // it loads, and the sign-up branch below reads the current profile again.
                    final Profile profile = Profile.getCurrentProfile();
                    if(profile == null){
                        ProfileTracker tracker = new ProfileTracker() {
                            @Override
                            protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                                // The tracker stops after its first change, so it records only one
                                // profile update.
                                stopTracking();
                                Profile.setCurrentProfile(newProfile);
                            }
                        };
                        tracker.startTracking();
                    }
                    final String token = loginResult.getAccessToken().getToken();
                    // Built from the Facebook user id and used only in the 404 branch below, as
                    // the placeholder user's picture.
                    final String profileImgUrl = "https://graph.facebook.com/" + loginResult.getAccessToken().getUserId() + "/picture?type=large";
                    LoginRequest requestData = new LoginRequest();
                    requestData.setFbToken(token);
                    // The network call runs on the IO scheduler, and the observer runs on the main
                    // thread so it can touch the view directly.
                    mRepo.login(requestData)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<LoginUser>() {
                                // The Disposable is not kept. Results that arrive after onDestroy
                                // are dropped only by the isViewActive checks.
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(LoginUser userWrapper) {
                                    if(isViewActive()) {
                                        mView.showProgress(false);
                                        // A null wrapper stores nothing and falls through to
                                        // "inreview".
                                        if(userWrapper != null){
                                            PreferenceLogic.getInstance().setUser(userWrapper.getData());
                                            PreferenceLogic.getInstance().setAccessToken(userWrapper.getData().getToken());
                                            // Only the exact status "passed" counts as approved.
                                            // Any other value, for example "pending", reaches the
                                            // "inreview" call below.
                                            if(userWrapper.getData().getReview_status().equals("passed")){
                                                mView.onLoginSucceed("passed");
                                                return;
                                            }
                                        }
                                        mView.onLoginSucceed("inreview");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if(isViewActive()) {
                                        if (e instanceof HttpException) {
                                            //user doesn't exist
                                            if (((HttpException) e).code() == 404) {
                                                User tempUser = new User();
                                                // Reads the current profile again, since the tracker
                                                // may have set it after login. The username is
                                                // filled only if a profile has loaded by now.
                                                Profile current = Profile.getCurrentProfile();
                                                if(current != null){
                                                    tempUser.setUsername(current.getName());
                                                }
                                                tempUser.setPicture(profileImgUrl);
                                                PreferenceLogic.getInstance().setUser(tempUser);
                                                // The Facebook token goes in the second argument so
                                                // sign-up can reuse it, even though the view names
                                                // that parameter customErrorDisplayText.
                                                mView.onLoginFailed(AuthContract.FailedReason.NEED_SIGNUP, token);
                                            } else {
                                                try {
                                                    // The error body must be JSON with "error" and
                                                    // "request_id" keys. A missing key or body that
                                                    // isn't JSON throws JSONException, which falls back
                                                    // to COMMON.
                                                    JSONObject jObjError = new JSONObject(((HttpException) e).response().errorBody().string());
                                                    mView.onLoginFailed(AuthContract.FailedReason.CUSTOM_FAIL, ApenUtils.getCustomErrorDisplayText(jObjError.getString("error"), jObjError.getString("request_id")));
                                                } catch (JSONException e1) {
                                                    e1.printStackTrace();
                                                    mView.onLoginFailed(AuthContract.FailedReason.COMMON, null);
                                                } catch (IOException e1) {
                                                    e1.printStackTrace();
                                                    mView.onLoginFailed(AuthContract.FailedReason.COMMON, null);
                                                }
                                            }
                                        } else {
                                            // Any throwable that is not an HttpException gets the
                                            // generic COMMON reason.
                                            mView.onLoginFailed(AuthContract.FailedReason.COMMON, null);
                                        }
                                        // On failure, progress is hidden after the outcome is
                                        // reported; the success path hides it first.
                                        mView.showProgress(false);
                                    }
                                }
                            });

                }

                @Override
                public void onCancel() {
                    ApenUtils.log(TAG, "onAuthClick", "facebookLoginCancelled");
                    if(isViewActive()) {
                        mView.onLoginFailed(AuthContract.FailedReason.COMMON, null);
                        mView.showProgress(false);
                    }
                }

                @Override
                public void onError(FacebookException e) {
                    ApenUtils.log(TAG, "onAuthClick", "facebookLoginError: " + e.toString());
                    if(isViewActive()) {
                        mView.onLoginFailed(AuthContract.FailedReason.COMMON, null);
                        mView.showProgress(false);
                    }
                }
            });
        }
    }

    @Override
    public void setActivityResult(int requestCode, int resultCode, Intent data) {
        ApenUtils.log(TAG, "setActivityResult", "activity result request code " + requestCode + " result code " + resultCode);
        if(fbCallbackManager != null){
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True only while a view is attached and that view reports itself active.
     */
    private boolean isViewActive() {
        return (mView != null && mView.isActive());
    }
}
