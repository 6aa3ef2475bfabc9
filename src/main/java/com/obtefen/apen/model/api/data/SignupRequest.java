/*
 * Request body that Gson writes with the snake_case keys fb_token, real_id, gender and
 * license_url. Each setter fills one key, and keys left unset stay null.
 */
package com.obtefen.apen.model.api.data;

public class SignupRequest {
    // For Gson
    private String fb_token;
    private String real_id;
    private String gender;
    private String license_url;

    public String getFbToken() {
        return fb_token;
    }

    public void setFbToken(String fbToken) {
        this.fb_token = fbToken;
    }

    /**
     * real_id is sent as a plain string, with no format check here.
     */
    public String getRealId() {
        return real_id;
    }

    public void setRealId(String realId) {
        this.real_id = realId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String _sex) {
        this.gender = _sex;
    }

    public String getLicenseUrl() {
        return license_url;
    }

    /**
     * Takes the URL as given; nothing here uploads or validates it.
     */
    public void setLicenseUrl(String _url) {
        this.license_url = _url;
    }
}
