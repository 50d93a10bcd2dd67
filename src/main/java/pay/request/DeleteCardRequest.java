/*
 * Parses the reply to a card deletion. ApiClient's generic parsing produces the object, which is
 * cast to DeleteCardResponse and given status 1 when the inherited resultCode is 1. Any exception,
 * including a failed cast, is printed and becomes null.
 */
package pay.request;

import app.http4.ApiClient;
import app.http4.RequestConfig;

import android.content.Context;

import com.renvero.yapsdk.yap.network.response.DeleteCardResponse;

public final class DeleteCardRequest extends ApiClient {
    public static final int DEFAULT_STATUS = 0;

    public DeleteCardRequest(Context context, RequestConfig requestConfig, String path) {
        super(context, requestConfig, path);
    }

    @Override
    public final Object parseResponse(String responseString) {
        DeleteCardResponse deleteCardResponse = null;
        try {

            deleteCardResponse = (DeleteCardResponse) super.parseResponse(responseString);
            if (resultCode == 1 && deleteCardResponse != null) {
                deleteCardResponse.setStatus(1);
            }
            return deleteCardResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
