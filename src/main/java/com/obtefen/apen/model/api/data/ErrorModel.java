/*
 * Gson target for an error body's code and message, read by ResponseError's Response constructor.
 */
package com.obtefen.apen.model.api.data;

public class ErrorModel {
    // For Gson
    private int code;
    private String message;

    public int getErrorCode() {
        return code;
    }
    public String getErrorMessage() {
        return message;
    }
}
