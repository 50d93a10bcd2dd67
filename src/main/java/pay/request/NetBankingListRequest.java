/*
 * Requests the list of net-banking options for a transaction and extracts one nested list from the
 * reply. create fills a sorted parameter map from a TranOdr, the caller's responseKey and the
 * cached device id, then stores responseKey on the new request. parseResponse decrypts the reply
 * payload when it can and descends into a fixed nested object. It then uses responseKey to pick
 * the field that gson turns into an NBListResponse. Several keys and log texts are rebuilt at
 * runtime by shifting each character of a literal string.
 */
package pay.request;

import app.http4.ApiClient;
import app.http4.CardHelper;
import app.http4.RequestConfig;
import app.http4.ResponseCallback;
import app.store.DeviceInfo2;
import app.core5.Logger;
import app.strings.ReviewConfig;
import payment2.PayConstants;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.NBListResponse;

import java.util.TreeMap;

import org.json.JSONObject;

public final class NetBankingListRequest extends ApiClient {
    /**
     * Logger tag assigned once by the static initializer below.
     */
    public static final Logger.ActivityHelper logger9;
    /**
     * Name of the field inside the nested reply object that parseResponse parses. create also
     * sends the same value as a request parameter.
     */
    public final String responseKey;

    static {
        // decodes the logger tag character by character
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int charAt = "RFPmwxViuyiwx".charAt(i);
            // Only codes 33 through 127 are transformed; any other character, such as a space, is
            // copied unchanged.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative result is wrapped by adding 94 before the offset of 33 is restored.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        logger9 = new Logger.ActivityHelper(new String(chars));
    }

    public NetBankingListRequest(Context context, RequestConfig requestConfig, String responseKey) {
        // The superclass always receives modelParam as its path, so the third constructor argument
        // is kept only as responseKey.
        super(context, requestConfig, modelParam);
        this.responseKey = responseKey;
    }

    public static NetBankingListRequest create(Context context, TranOdr tranOdr, String responseKey, boolean debug, ResponseCallback<NBListResponse> responseCallback) {
        RequestConfig requestConfig = new RequestConfig();

        String model = modelParam;
        // debug selects sdkVersionParam as the base URL and otherwise platformParam. The path is
        // modelParam either way.
        if (debug) {
            requestConfig.baseUrl = sdkVersionParam;
            requestConfig.path = model;
        } else {
            requestConfig.baseUrl = platformParam;
            requestConfig.path = model;
        }
        requestConfig.token = tranOdr.getUid();
        requestConfig.callback = responseCallback;

        TreeMap<String, String> map = new TreeMap<>();
        map.put(ReviewConfig.decodeString("kvsyt"), responseKey);
        // These values have no null fallbacks as in ConfigRequest, so a null getter result is
        // stored as a null map value.
        map.put(PayConstants.amountKey, tranOdr.getmOdrId());
        String uid=tranOdr.getUid();
        map.put(ReviewConfig.decodeString("ymh"), uid);
        // String.valueOf turns a null amount into the four-character text "null" rather than a
        // null value.
        String tranAmt = String.valueOf(tranOdr.getTranAmt());
        map.put(ReviewConfig.decodeString("te}ceqsyrx"), tranAmt);
        String callbackUrl = tranOdr.getCallbackUrl();
        map.put(ReviewConfig.decodeString("geppfegocyvp"), callbackUrl);
        String mId = tranOdr.getMid();
        map.put(ReviewConfig.decodeString("qmh"), mId);
        String cs = tranOdr.getChecksum();
        map.put(ReviewConfig.decodeString("gligowyq"), cs);
        if (!TextUtils.isEmpty(tranOdr.getReturnUrl())) {
            map.put(ReviewConfig.decodeString("vixyvrcyvp"), tranOdr.getReturnUrl());
        }
        if (!TextUtils.isEmpty(tranOdr.getUnit())) {
            map.put(ReviewConfig.decodeString("yrmx"), tranOdr.getUnit());
        }
        if(!TextUtils.isEmpty(tranOdr.getPhoneNumber()))
        {
            map.put(ReviewConfig.decodeString("tlsricryqfiv"), tranOdr.getPhoneNumber());
        }
        if(!TextUtils.isEmpty(tranOdr.getChannelId()))
        {
            map.put(ReviewConfig.decodeString("glerripcmh"), tranOdr.getChannelId());
            // A channel id that contains the separator is also split. With exactly two pieces, the
            // first and second go under two extra keys. With any other count, only the first piece
            // goes under the second of those keys.
            if (tranOdr.getChannelId().contains(ReviewConfig.decodeString("?"))) {
                String[] chId = tranOdr.getChannelId().split(ReviewConfig.decodeString("?"));

                // split treats its argument as a regular expression and drops trailing empty
                // pieces. An id made only of separators therefore gives an empty array, and
                // chId[0] throws; the catch handles that.
                try {
                    if (chId.length == 2) {
                        map.put(ReviewConfig.decodeString("ywivcglerripcmh"), chId[0]);
                        map.put(ReviewConfig.decodeString("ettcglerripcmh"), chId[1]);
                    } else {
                        map.put(ReviewConfig.decodeString("ettcglerripcmh"), chId[0]);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // decodes the log message character by character
                    char[] chars = new char[30];
                    // Applies the same shift used for the keys below: subtract 37, take the
                    // remainder modulo 94, add 94 if negative, then add 33. For example, code 35
                    // becomes -2, wraps to 92, and ends as 125. Characters outside 33 through 127
                    // pass through unchanged.
                    for (int i = 0; i < 30; i++) {
                        int charAt = "glerrip wtpmx Mrhi|SyxSjFsyrhw".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    // After the exception is printed and logged, entries already put stay in the
                    // map and building continues with the remaining fields.
                    Logger.log(logger9, new String(chars));
                }

        }
        }

        if (!TextUtils.isEmpty(tranOdr.getOdrName())) {
            map.put(PayConstants.channelKey, tranOdr.getOdrName());
        }
        // Country, user name and email each rebuild their key with the same inline shift, and each
        // is added only when its value is non-empty.
        if (!TextUtils.isEmpty(tranOdr.getCountry())) {
            String country = tranOdr.getCountry();
            // decodes the parameter key character by character
            char[] chars = new char[8];
            for (int i = 0; i < 8; i++) {
                int charAt = "psgexmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            map.put(new String(chars), country);
        }
        if(!TextUtils.isEmpty(tranOdr.getUserName()))
        {
            String userName = tranOdr.getUserName();
            // decodes the parameter key character by character
            char[] chars = new char[9];
            for (int i = 0; i < 9; i++) {
                int charAt = "ywivcreqi".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            map.put(new String(chars), userName);
        }
        if(!TextUtils.isEmpty(tranOdr.getEmail()))
        {
            String email = tranOdr.getEmail();
            // decodes the parameter key character by character
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int charAt = "iqemp".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            map.put(new String(chars), email);
        }
        // The static cache is read once into a local, so the emptiness test and the stored value
        // see the same reference.
        String advertisingId = DeviceInfo2.deviceIdCache;
        if(!TextUtils.isEmpty(advertisingId))
        {
            // decodes the parameter key character by character
            char[] chars = new char[4];
            for (int i = 0; i < 4; i++) {
                int charAt = "kemh".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            map.put(new String(chars), advertisingId);
        }
        requestConfig.params = map;
        return new NetBankingListRequest(context, requestConfig, responseKey);
    }

    @Override
    public final Object parseResponse(String responseString) {
        NBListResponse response = null;
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // The payload and status fields are read before decryption. getString and getInt throw
            // if either is missing, and the catch then returns null.
            String enStr = jsonObject.getString(ReviewConfig.decodeString("hexe"));
            int i = jsonObject.getInt(ReviewConfig.decodeString("wxexyw"));
            String deStr = CardHelper.decryptSafely(enStr);
            // If decryptSafely returns null, the outer reply object is kept, so the nested lookup
            // below runs against the undecrypted reply.
            if (deStr != null) {
                jsonObject = new JSONObject(deStr);
            }
            // getJSONObject and getString throw when the nested object or the responseKey field is
            // absent, which also ends in a null return.
            jsonObject = jsonObject.getJSONObject(ReviewConfig.decodeString("pe~}cpseh"));
            String deData = jsonObject.getString(responseKey);
            response = gson.fromJson(deData, getResponseType());
            response.setStatus(i);
            if (i == 1) {
                response.setStatus(1);
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
