/*
 * Turns an order request's reply text into an FCWebOdrResponse using the inherited ApiClient
 * parser, and sets its status to 1 when the inherited resultCode is 1.
 */
package app.order.response;

import android.content.Context;

import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

import app.http4.ApiClient;
import app.http4.RequestConfig;

public final class OdrResponseParser extends ApiClient {
    public static final int DEFAULT_STATUS = 0;

    @Override
    public final Object parseResponse(String str) {
        OdrResponse odrResponse;
        // Any exception, such as a failed cast when the parent returns another type, is printed
        // and gives null instead of propagating.
        try {
            odrResponse = (FCWebOdrResponse) super.parseResponse(str);
            if (resultCode == 1 && odrResponse != null) {
                odrResponse.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            odrResponse = null;
        }
        return odrResponse;
    }

    public OdrResponseParser(Context context, RequestConfig requestConfig, String str) {
        super(context, requestConfig, str);
    }
}
