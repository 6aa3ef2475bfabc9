/*
 * Gson target holding the user object under data plus the in_review string; either is null when
 * missing from the JSON.
 */
package com.obtefen.apen.model.api.data;

public class GetMeUser {
    // For Gson
    private User data;
    private String in_review; //implies user account in review process

    public User getData() {
        return data;
    }

    public void setData(User _data) {
        this.data = _data;
    }

    public String getInReview() {
        return in_review;
    }

    public void setInReview(String _in_review) {
        this.in_review = _in_review;
    }
}
