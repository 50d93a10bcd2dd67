/*
 * Adapts a generic API request so that the base class's parsed response is handled as a
 * StatusResponse, and a raw body string is run through CommonUtils.encrypt.
 */
package app.pay.request;

import android.content.Context;
import android.text.TextUtils;

import app.network.ApiRequest;
import app.network.Request2;

import app.utils.CommonUtils;

import pay.config.StatusResponse;

public final class DecryptRequest extends ApiRequest {
    public static final int type = 0;

    public DecryptRequest(Context context, Request2 request, String str) {
        super(context, request, str);
    }

    @Override
    public final Object parseJson(String responseJson) {
        StatusResponse entity = null;
        try {
            entity = (StatusResponse) super.parseJson(responseJson);
            // Success is marked only when statusCode equals 1 and the cast result is non-null; any
            // other code returns the entity unmarked.
            if (statusCode == 1 && entity != null) {
                entity.markSuccess();
            }
        } catch (Exception err) {
            err.printStackTrace();
            entity = null;
        }
        return entity;
    }
    @Override
    public final String decryptString(String rawBody) {
        String encrypted = null;
        // A null or empty body, or an exception from CommonUtils.encrypt, leaves the result null.
        if (!TextUtils.isEmpty(rawBody)) {
            try {
                encrypted = CommonUtils.encrypt(rawBody);
                return encrypted;
            }catch(Exception err){
                err.printStackTrace();
            }
        }
        return encrypted;
    }

}
