/*
 * Receiver for one call's outcome: onSuccess with the parsed body, possibly null, or onFailure
 * with a ResponseError.
 */
package com.obtefen.apen.model.api.listeners;

import com.obtefen.apen.model.api.client.ResponseError;

public interface ResponseCallback<T> {
    void onSuccess(T result);
    void onFailure(ResponseError error);
}
