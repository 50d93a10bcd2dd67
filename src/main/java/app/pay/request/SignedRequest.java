/*
 * Creates and parses a request that carries a merchant's order. create chooses the body from
 * PayManager.INSTANCE.debugEnabled, fills a sorted header map with the ids, a timestamp in
 * seconds, a type value and the caller's map serialized as JSON, logs the ids and the data, and
 * returns a SignedRequest bound to the application context. parseJson casts the base class's
 * parsed result to PaymentResultResponse and marks success when statusCode is 1.
 */
package app.pay.request;

import app.strings.ReviewConfig;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.pay.PayManager;

import app.store.Logger;

import app.network.ApiRequest;
import app.network.Request2;
import app.network.ResponseCallback;

import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.json.JSONObject;

import pay.config.PaymentResultResponse;

public final class SignedRequest extends ApiRequest {

    public static final Logger.LogTag key;

    // Decode the log tag by shifting each printable ASCII character
    static {
        char[] chars = new char[20];
        for (int i = 0; i < 20; i++) {
            int ch = "WirhXverTeveqViuyiwx".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String tag = new String(chars);
        key = new Logger.LogTag(tag);
    }

    public SignedRequest(Context context, Request2 request1, String method) {
        super(context, request1, method);
    }

    public static SignedRequest create(Application application, String merchantId, String orderId, String extraId, String initTypeExist, LinkedHashMap<String, Object> map, String callbackUrl, ResponseCallback callback) {
        Request2 request = new Request2();
        // Both branches set method to paramOs; only the body differs between them.
        if (PayManager.INSTANCE.debugEnabled) {
            request.body = paramAppId;
            request.method = paramOs;
        } else {
            request.body = paramChannel;
            request.method = paramOs;
        }
        request.url = callbackUrl;
        request.callback = callback;
        TreeMap<String, String> headerMap = new TreeMap<>();
        StringBuilder builder = new StringBuilder();
        // The log line is built from fixed text and the four ids before any header is put.
        builder.append("fymphivSvhivTeveq qmh A ").append(merchantId);
        builder.append(" xmh A ").append(extraId);
        builder.append(" svhivMh A ").append(orderId);
        builder.append(" ymh A ").append(callbackUrl);
        Logger.debug(key, builder.toString());
        headerMap.put(ReviewConfig.decodeString("qmh"), merchantId);
        // Only the callback URL is optional; merchantId, orderId, extraId and initTypeExist are
        // put as given, even when null.
        if (!TextUtils.isEmpty(callbackUrl))
            headerMap.put(ReviewConfig.decodeString("ymh"), callbackUrl);
        headerMap.put(ReviewConfig.decodeString("svhivcmh"), orderId);
        headerMap.put(ReviewConfig.decodeString("xmh"), extraId);
        // Milliseconds are divided down to whole seconds, so 12345678 ms gives "12345".
        headerMap.put(ReviewConfig.decodeString("wcxmqi"), String.valueOf(System.currentTimeMillis() / 1000));
        headerMap.put(ReviewConfig.decodeString("te}cx}ti"), initTypeExist);
        String result = ReviewConfig.decodeString("");
        // If building the JSONObject or calling toString throws, the exception is ignored and
        // result keeps its initial value.
        try {
            JSONObject object = new JSONObject(map);
            result = object.toString();
        }catch (Exception ignored){}
        Logger.debug(key, ReviewConfig.decodeString("fymphivSvhivTeveq hexe A ")+ result);
        headerMap.put(ReviewConfig.decodeString("hexe"), result);
        request.headers = headerMap;
        // The Application serves as the Context, and request.method, which is paramOs here, is the
        // third argument.
        return new SignedRequest(application, request, request.method);
    }

    @Override
    public final Object parseJson(String responseJson) {
        PaymentResultResponse resultResponse = null;
        try{
            resultResponse = (PaymentResultResponse) super.parseJson(responseJson);
            // Only statusCode 1 with a non-null result marks success; any exception returns null.
            if (statusCode == 1 && resultResponse != null) {
                resultResponse.markSuccess();
            }
        }catch(Exception e){
            e.printStackTrace();
            resultResponse = null;
        }
        return resultResponse;
    }
}
