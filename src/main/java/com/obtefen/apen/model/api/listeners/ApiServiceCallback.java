/*
 * Adapts a Retrofit callback to a ResponseCallback for one API call. On completion, success or
 * failure, it first removes the call's UUID from the map shared with whoever registered the call.
 * It then forwards the outcome. A 2xx status goes to onSuccess with the body, even when that is
 * null. Any other status goes to onFailure with a ResponseError parsed from the error body, and
 * transport exceptions go to onFailure with a ResponseError built from the throwable.
 */
package com.obtefen.apen.model.api.listeners;

import com.obtefen.apen.model.api.client.ResponseError;
import com.obtefen.apen.utils.ApenUtils;

import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiServiceCallback<T> implements Callback<T> {

    private static final String TAG = ApiServiceCallback.class.getSimpleName();

    private Map<UUID, Call> mCallMap;
    private UUID mUuid;
    private ResponseCallback<T> mCallback;

    private String mApiName;

    public ApiServiceCallback(Map<UUID, Call> callMap, UUID uuid,
                              ResponseCallback<T> callback, String apiName) {
        mCallMap = callMap;
        mUuid = uuid;
        mApiName = apiName;
        mCallback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Removal comes before any callback, so the map stops holding this call even if the
        // receiver throws.
        removeCallFromMap(mUuid);

        if (response == null) {
            ApenUtils.log(TAG, "onResponse", "response is null.");
            if (mCallback != null) {
                // ResponseError(null) yields code 0 and an empty message.
                mCallback.onFailure(new ResponseError(response));
            }
            return;
        }

        // With no receiver, the outcome is dropped after the map cleanup.
        if (mCallback == null) {
            return;
        }

        if (response.isSuccessful()) {
            T data = response.body();
            if (data != null) {
                mCallback.onSuccess(data);
            } else {
                ApenUtils.log(
                        TAG,
                        "onResponse)",
                        "response.body() returns null.");
                // A successful status with no body, such as 204, still counts as success, so
                // receivers must accept null.
                mCallback.onSuccess(null);
            }

        } else {
            ApenUtils.log(
                    TAG,
                    "",
                    String.format("onResponse, api=%s; statusCode=%d, msg=%s",
                            mApiName, response.code(), response.message()));

            mCallback.onFailure(new ResponseError(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // t.getMessage() can be null; the log then shows no detail.
        ApenUtils.log(TAG, String.format("onFailure, api=%s", mApiName), t.getMessage());

        removeCallFromMap(mUuid);
        if (mCallback == null) {
            return;
        }
        mCallback.onFailure(new ResponseError(t));
    }

    private void removeCallFromMap(UUID uuid) {
        if (mCallMap == null) {
            return;
        }
        mCallMap.remove(uuid);
    }
}
