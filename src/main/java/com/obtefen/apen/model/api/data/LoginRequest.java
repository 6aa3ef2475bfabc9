/*
 * Request body that Gson writes with the single snake_case key fb_token, null until set.
 */
package com.obtefen.apen.model.api.data;

public class LoginRequest {
    // For Gson
    private String fb_token;

    public String getFbToken() {
        return fb_token;
    }

    public void setFbToken(String fbToken) {
        this.fb_token = fbToken;
    }
}
