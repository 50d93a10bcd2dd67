/*
 * Sends transaction parameters together with a JSON snapshot of a caller-supplied map. create
 * picks the base URL from the shared PayFlow.INSTANCE.debugMode flag and logs the identifiers. It
 * fills a sorted parameter map that includes the current time in whole seconds and the serialized
 * map, then binds the request to regionParam. parseResponse casts ApiClient's parse result to
 * SendTranParamResponse and sets status 1 when the inherited resultCode is 1.
 */
package pay.request;

import app.bootstrap3.PayFlow;
import app.http4.ApiClient;
import app.http4.RequestConfig;
import app.http4.ResponseCallback;
import app.core5.Logger;
import app.strings.ReviewConfig;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.renvero.yapsdk.yap.network.response.SendTranParamResponse;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class SendTranParamRequest extends ApiClient {
    public SendTranParamRequest(Context context, RequestConfig requestConfig, String path) {
        super(context, requestConfig, path);
    }

    /**
     * Logger tag assigned once by the static initializer below, using the same per-character shift
     * as NetBankingListRequest.
     */
    public static final Logger.ActivityHelper logger10;

    static {
        // decodes the logger tag character by character
        char[] chars = new char[20];
        for (int i = 0; i < 20; i++) {
            int charAt = "WirhXverTeveqViuyiwx".charAt(i);
            // Codes outside 33 through 127 are copied as they are; the others are shifted and
            // wrapped into the printable range.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        logger10 = new Logger.ActivityHelper(new String(chars));
    }

    public static SendTranParamRequest create(ContextWrapper context, String mid, String reference, String subId, String optionalValue, Map data, String uid, ResponseCallback responseCallback) {
        RequestConfig requestConfig = new RequestConfig();

        String log=regionParam;

        // debugMode is global state read only here, so changing it later does not affect a request
        // that has already been built.
        if(PayFlow.INSTANCE.debugMode)
        {
            requestConfig.baseUrl = appKeyParam;
            requestConfig.path = log;
        }
        else {
            requestConfig.baseUrl = deviceIdParam;
            requestConfig.path = log;
        }
        requestConfig.token = uid;
        requestConfig.callback = responseCallback;

        Map<String, String> map2 = new TreeMap<>();
        StringBuilder s = new StringBuilder();
        s.append("fymphivShvTeveq qmh A ").append(mid).append(" xmh A ").append(subId).append(" shvMh A ").append(reference).append(" ymh A ").append(uid);
        // The message is logged before the map is filled. StringBuilder.append writes a null
        // argument as the text "null", so null identifiers still show in the log.
        Logger.log(logger10, s.toString());
        // mid, reference and subId are put even when null, so a null argument becomes a null map
        // value.
        map2.put(ReviewConfig.decodeString("qmh"), mid);
        if(TextUtils.isEmpty(uid)) {
            map2.put(ReviewConfig.decodeString("ymh"), uid);
        }
        map2.put(ReviewConfig.decodeString("svhivcmh"), reference);
        map2.put(ReviewConfig.decodeString("xmh"), subId);
        // Milliseconds are cut to whole seconds by integer division; for example, 5999 ms becomes
        // 5.
        long currentSec = System.currentTimeMillis()/1000;
        String currentSecStr = String.valueOf(currentSec);
        map2.put(ReviewConfig.decodeString("wcxmqi"), currentSecStr);
        // A null optionalValue leaves its key out of the parameters entirely.
        if (optionalValue != null) {
            map2.put(ReviewConfig.decodeString("te}cx}ti"), optionalValue);
        }

        String jSONString = ReviewConfig.decodeString("");
        try {
            // JSONObject built from the map serializes its entries. If this throws, the fallback
            // assigned just above is sent as the data parameter instead.
            jSONString = new JSONObject(data).toString();
        } catch (Exception ignored) {
            // keeps the empty value when the map cannot be serialized
        }


        // The serialized data is logged in full before it is put into the parameters.
        Logger.log(logger10,ReviewConfig.decodeString("fymphivShvTeveq hexe A ")+jSONString);

        map2.put(ReviewConfig.decodeString("hexe"), jSONString);
        requestConfig.params = map2;
        // regionParam serves as both the config path and the constructor's path argument.
        return new SendTranParamRequest(context, requestConfig, log);
    }

    @Override
    public final Object parseResponse(String responseString) {
        SendTranParamResponse sendTranParamResponse = null;
        try {
            // A superclass result of another type makes the cast throw, and the catch returns
            // null.
            sendTranParamResponse = (SendTranParamResponse) super.parseResponse(responseString);
            if (resultCode == 1 && sendTranParamResponse != null) {
                sendTranParamResponse.setStatus(1);
            }
            return sendTranParamResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
