/*
 * Parses a payment response by casting the base class's parsed result to OrderResponse and marking
 * it successful when statusCode is 1. The class-wide log tag is built once, when the class loads.
 */
package app.pay.request;

import android.content.Context;

import androidx.appcompat.widget.DB;

import app.store.Logger;

import app.network.ApiRequest;
import app.network.Request2;

import pay.config.OrderResponse;

public final class PaymentRequest extends ApiRequest{

    public static final Logger.LogTag key;

    // Decode the log tag by shifting each printable ASCII character
    static {
        char[] chars = new char[17];
        // Each of the 17 characters in the range 33 to 127 goes through DB.hW; a negative result
        // is raised by 94 and 33 is then added. Characters outside that range are copied
        // unchanged.
        for (int i = 0; i < 17; i++) {
            int ch = "GergipTe}Viwtsrwi".charAt(i);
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

    public PaymentRequest(Context context, Request2 request2, String mApiKey) {
        super(context, request2, mApiKey);
    }

    @Override
    public final Object parseJson(String responseJson) {
        OrderResponse entity = null;
        try {
            entity = (OrderResponse) super.parseJson(responseJson);
            // Only statusCode 1 with a non-null entity marks success.
            if (statusCode == 1 && entity != null) {
                entity.markSuccess();
            }
        } catch (Exception err) {
            // Any exception from parsing or casting returns null.
            err.printStackTrace();
            entity = null;
        }
        return entity;
    }
}
