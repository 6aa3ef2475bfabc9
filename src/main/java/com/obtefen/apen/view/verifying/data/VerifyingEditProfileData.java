/*
 * Mutable holder for an edit-profile step's state: an in-progress flag, a resend flag that starts
 * false, and a Facebook token.
 */
package com.obtefen.apen.view.verifying.data;

public class VerifyingEditProfileData {
    private boolean inProgress;
    private boolean isReSend = false;
    private String fbToken;

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public String getFbToken() {
        return fbToken;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }

    public boolean getIsReSend() {
        return isReSend;
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed into
     * the primitive field.
     */
    public void setIsReSend(Boolean reSend) {
        isReSend = reSend;
    }
}
