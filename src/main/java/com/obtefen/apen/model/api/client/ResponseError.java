/*
 * Turns every way an API call can fail into one code and message pair. Network exceptions and
 * other throwables come in through the Throwable constructor. HTTP error responses come in through
 * the Response constructor, which reads the JSON error body into ErrorModel.
 */
package com.obtefen.apen.model.api.client;

import com.google.gson.Gson;
import com.obtefen.apen.model.api.data.ErrorModel;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

public class ResponseError {

    public static final int DEFAULT_ERROR_CODE = 0;
    public static final int ERROR_CODE_UNKNOWN_HOST = 1;

    public static final int ERROR_CODE_FORCE_UPDATE = 422;

    private int code;
    private String message;

    public ResponseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ResponseError(Throwable t) {
        // Both unknown-host and socket-timeout failures share code 1 and the fixed message
        // "network error". Any other throwable gets code 0 and its own message, which may be null.
        if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            code = ERROR_CODE_UNKNOWN_HOST;
            message = "network error";
        } else {
            code = DEFAULT_ERROR_CODE;
            message = t.getMessage();
        }
    }

    public ResponseError(Response response) {
        if (response == null) {
            code = DEFAULT_ERROR_CODE;
            message = "";
            return;
        }

        // The HTTP status is stored first, so it is what remains if the body cannot be read or
        // parsed.
        code = response.code();
        try {
            // An empty body makes Gson return null, so the next line throws. That exception lands
            // in the generic catch and leaves the status code with an empty message.
            ErrorModel errorModel = new Gson().fromJson(
                    response.errorBody() == null? "" : response.errorBody().string(),
                    ErrorModel.class);
            code = errorModel.getErrorCode();
            message = errorModel.getErrorMessage();
        } catch (IOException e) {
            e.printStackTrace();
            message = "";
        } catch (Exception e) {
            e.printStackTrace();
            message = "";
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        String err_msg = "";
        // Messages longer than 301 characters are cut to the first 300 plus " (trimmed)". For
        // example, a 400-character message shows 300 characters; a 301-character one prints whole.
        if (message != null && message.length() > (300 + 1)) {
            err_msg = message.substring(0, 300) + " (trimmed)";
        } else {
            err_msg = message != null ? message : "";
        }
        return String.format("ResponseError; code=%d, msg=%s",  code, err_msg);
    }
}
