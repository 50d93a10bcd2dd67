/*
 * ApiRequest whose parseJson casts the parent's parsed result to StoreResponse and calls
 * markSuccess on it only when statusCode is 1 and the result is not null. Any exception, including
 * a failed cast, prints a stack trace and returns null.
 */
package app.storage4;

import android.content.Context;

import app.network.ApiRequest;
import app.network.Request2;

import pay.config.BaseResponse;

public final class PersistentStore extends ApiRequest {

    public static final int DEFAULT_FLAGS = 0;

    public PersistentStore(Context context, Request2 request, String url) {
        super(context, request, url);
    }

    @Override
    public final Object parseJson(String json) {
        try {
            BaseResponse response = (StoreResponse) super.parseJson(json);
            if (statusCode == 1 && response != null) {
                response.markSuccess();
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
