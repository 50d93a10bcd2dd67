/*
 * Turns a card-list reply into a CardListResponse using the gson instance and response type from
 * ApiClient. parseResponse hands the raw text to parseCardList. That method reads an integer
 * status field first. When the status is 1, it decrypts another string field with CardHelper,
 * wraps the result in a fixed prefix and suffix, and parses that with gson. Any other status
 * parses the whole reply directly. An exception in either method is printed and turns into null.
 */
package pay.request;

import app.http4.ApiClient;
import app.http4.CardHelper;
import app.http4.RequestConfig;
import app.strings.ReviewConfig;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvero.yapsdk.yap.network.response.CardListResponse;

import org.json.JSONObject;

public final class CardListRequest extends ApiClient {
    public static final int DEFAULT_STATUS = 0;

    public CardListRequest(Context context, RequestConfig requestConfig, String path) {
        super(context, requestConfig, path);
    }

    @Override
    public final Object parseResponse(String string) {
        CardListResponse parseCardList = null;
        try {
            parseCardList = parseCardList(string);
            // resultCode is state inherited from ApiClient. When it is 1, the status that
            // parseCardList copied from the reply is overwritten with 1.
            if (resultCode == 1 && parseCardList != null) {
                parseCardList.setStatus(1);
            }
            return parseCardList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final CardListResponse parseCardList(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            int i = jSONObject.getInt(ReviewConfig.decodeString("wxexyw"));
            CardListResponse cardListResponse = null;
            Gson mGson = gson;
            // The status value decides the path: only 1 goes through decryption, while 0 or any
            // other number parses the plain reply as it is.
            if (i != 1) {
                cardListResponse = mGson.fromJson(str, getResponseType());
            } else {
                String deStr = CardHelper.decryptSafely(jSONObject.getString(ReviewConfig.decodeString("hexe")));
                // A null or empty decryption result leaves cardListResponse null, so no status is
                // set and the method returns null without an exception.
                if (!TextUtils.isEmpty(deStr)) {
                    cardListResponse = mGson.fromJson(ReviewConfig.decodeString("!&hexe&>") + deStr + ReviewConfig.decodeString("#"), getResponseType());
                }
            }
            if (cardListResponse != null) {
                // Copies the reply's own status onto the object, so a caller sees the server
                // value, for example 0, unless parseResponse later forces it to 1.
                cardListResponse.setStatus(i);
            }
            return cardListResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
