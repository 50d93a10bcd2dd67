/*
 * Builds the request that asks the payment API for a list response for one order, and parses the
 * reply into a MelrivoListResponse. create chooses one of two base URLs, uses the order uid as
 * token, and fills a TreeMap of parameters from the TranOdr, adding optional fields only when
 * non-empty and the cached device id when present. parseResponse reads a status and a data string
 * from the reply, tries to decrypt the string and deserializes a nested field with gson; any
 * failure yields null. Parameter keys are PayConstants values or text produced by
 * StringDecoder.decode or by inline character loops.
 */
package pay.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.store.DeviceInfo2;
import app.core5.Logger;
import app.http4.ApiClient;
import app.http4.CardHelper;
import app.http4.RequestConfig;
import app.http4.ResponseCallback;
import app.strings.StringDecoder;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.MelrivoListResponse;

import java.util.TreeMap;

import org.json.JSONObject;

import payment2.PayConstants;

public final class PaymentRequest
        extends ApiClient
{
    /**
     * Logger helper used by Logger.error when splitting the channel id fails; built once in the
     * static block with the same character loop as AppListPresenter's constructor.
     */
    public static final Logger.ActivityHelper signingKey;

    static {
        // obfuscated tag, shifted back into the printable range
        final char[] chars = new char[16];
        for (int i = 0; i < 16; i++) {
            int charAt = "[epxwPmwxViuyiwx".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        signingKey = new Logger.ActivityHelper(new String(chars));
    }

    public static PaymentRequest create(final Context context, final TranOdr odr, boolean useSdkUrl, final ResponseCallback<MelrivoListResponse> responseCallback) {
        final RequestConfig<MelrivoListResponse> requestConfig = new RequestConfig<MelrivoListResponse>();
        final String defaultPath = ApiClient.defaultPath;
        // useSdkUrl only picks the base URL, ApiClient.sdkVersionParam or ApiClient.platformParam;
        // both branches use the same default path.
        if (useSdkUrl) {
            requestConfig.baseUrl = ApiClient.sdkVersionParam;
            requestConfig.path = defaultPath;
        }
        else {
            requestConfig.baseUrl = ApiClient.platformParam;
            requestConfig.path = defaultPath;
        }
        // The order uid is sent both as the request token and as a parameter below.
        requestConfig.token = odr.getUid();
        requestConfig.callback = responseCallback;
        // A TreeMap keeps parameters sorted by key, so their order does not depend on the order of
        // the put calls; values are stored as the order returns them.
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // A fixed key and value pair, included in every request.
        params.put(StringDecoder.decode("kvsyt"), StringDecoder.decode("{eppixwcz6"));
        // The fields from here through the checksum are put without any check on their value;
        // PayConstants.amountKey carries the getmOdrId value.
        params.put(PayConstants.amountKey, odr.getmOdrId());
        final String uid = odr.getUid();
        params.put(StringDecoder.decode("ymh"), uid);
        final String tranAmt = String.valueOf(odr.getTranAmt());
        params.put(StringDecoder.decode("te}ceqsyrx"), tranAmt);
        final String callbackUrl = odr.getCallbackUrl();
        params.put(StringDecoder.decode("geppfegocyvp"), callbackUrl);
        final String mid = odr.getMid();
        params.put(StringDecoder.decode("qmh"), mid);
        final String checksum = odr.getChecksum();
        params.put(StringDecoder.decode("gligowyq"), checksum);
        // TextUtils.isEmpty treats null and the empty string alike, so an absent optional field
        // leaves its key out of the request instead of sending it empty.
        if (!TextUtils.isEmpty(odr.getReturnUrl())) {
            final String returnUrl = odr.getReturnUrl();
            params.put(StringDecoder.decode("vixyvrcyvp"), returnUrl);
        }
        if (!TextUtils.isEmpty(odr.getUnit())) {
            final String unit = odr.getUnit();
            params.put(StringDecoder.decode("yrmx"), unit);
        }
        if (!TextUtils.isEmpty(odr.getPhoneNumber())) {
            final String phoneNumber = odr.getPhoneNumber();
            params.put(StringDecoder.decode("tlsricryqfiv"), phoneNumber);
        }
        if (!TextUtils.isEmpty(odr.getChannelId())) {
            final String channelId = odr.getChannelId();
            params.put(StringDecoder.decode("glerripcmh"), channelId);
            // When the channel id contains the decoded separator it is also split: with exactly
            // two parts, the first and second go under two extra keys; with any other count only
            // the first part goes under the second key.
            if (odr.getChannelId().contains(StringDecoder.decode("?"))) {
                final String[] split = odr.getChannelId().split(StringDecoder.decode("?"));
                try {
                    // For a channel id that is only the separator, split drops the trailing empty
                    // strings and returns an empty array, so split[0] throws and the catch below
                    // handles it.
                    if (split.length == 2) {
                        params.put(StringDecoder.decode("ywivcglerripcmh"), split[0]);
                        params.put(StringDecoder.decode("ettcglerripcmh"), split[1]);
                    }
                    else {
                        params.put(StringDecoder.decode("ettcglerripcmh"), split[0]);
                    }
                }
                catch (final IndexOutOfBoundsException ex) {
                    // The failure is only printed and logged; the full channel id already put
                    // above stays in the request.
                    ex.printStackTrace();
                    final char[] chars = new char[30];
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
                    Logger.error(signingKey, new String(chars));
                }
            }
        }
        // The order name is sent under PayConstants.channelKey.
        if (!TextUtils.isEmpty(odr.getOdrName())) {
            params.put(PayConstants.channelKey, odr.getOdrName());
        }
        if (!TextUtils.isEmpty(odr.getCountry())) {
            final String country = odr.getCountry();
            // Inline form of the character shift: c in 33..127 becomes ((c - 37) mod 94) + 33 and
            // other characters pass unchanged; for c = 33, c - 37 is -4, Java's % keeps the sign,
            // so 94 is added to give 90 and the result is 123.
            final char[] chars = new char[8];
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
            params.put(new String(chars), country);
        }
        // User name and email follow the same pattern as country: an optional value whose key is
        // built by the shift loop.
        if (!TextUtils.isEmpty(odr.getUserName())) {
            final String userName = odr.getUserName();
            final char[] chars = new char[9];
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
            params.put(new String(chars), userName);
        }
        if (!TextUtils.isEmpty(odr.getEmail())) {
            final String email = odr.getEmail();
            final char[] chars = new char[5];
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
            params.put(new String(chars), email);
        }
        // The device id comes from a static cache; while it is null or empty the key is omitted.
        final String deviceId = DeviceInfo2.deviceIdCache;
        if (!TextUtils.isEmpty(deviceId)) {
            final char[] chars = new char[4];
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
            params.put(new String(chars), deviceId);
        }
        requestConfig.params = params;
        // The default path is passed to the constructor as well as stored in the config.
        return new PaymentRequest(context, requestConfig, defaultPath);
    }

    @Override
    public final Object parseResponse(final String s) {
        MelrivoListResponse melrivoListResponse;
        try {
            final JSONObject jsonObject = new JSONObject(s);
            // getString and getInt throw JSONException when a key is missing, which the catch
            // turns into a null result.
            final String string = jsonObject.getString(StringDecoder.decode("hexe"));
            final int status = jsonObject.getInt(StringDecoder.decode("wxexyw"));
            // Decryption works on the data string, and a non-null result must itself parse as a
            // JSON object holding the nested field.
            final String decrypted = CardHelper.decrypt(string);
            // the payload may be wrapped; fall back to the outer object when it is not
            final String listJson = (decrypted != null ? new JSONObject(decrypted) : jsonObject)
                    .getJSONObject(StringDecoder.decode("pe~}cpseh"))
                    .getString(StringDecoder.decode("{eppixwcz6"));
            // gson and getResponseType are inherited; if gson yields null, setStatus throws and
            // the catch returns null.
            melrivoListResponse = gson.fromJson(listJson, this.getResponseType());
            // The status always comes from the outer object, never from the decrypted payload.
            melrivoListResponse.setStatus(status);
            if (status == 1) {
                melrivoListResponse.setStatus(1);
            }
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            melrivoListResponse = null;
        }
        return melrivoListResponse;
    }

    /**
     * Passes the context, config and path straight to ApiClient; create is what fills the config.
     */
    public PaymentRequest(final Context context, final RequestConfig requestConfig, final String s) {
        super(context, requestConfig, s);
    }
}
