/*
 * Builds and parses the configuration request for a transaction order. ConfigRequestBuilder.build
 * copies TranOdr fields and the cached device id into a sorted parameter map. It picks a base URL
 * from the isParamEmpty flag and wraps everything in a RequestConfig that it hands to a new
 * ConfigRequest. parseResponse relies on ApiClient's generic parsing and casts the result to
 * ConfigResponse. It sets status 1 when the inherited resultCode is 1, and a failed parse or cast
 * returns null.
 */
package pay.request;

import app.http4.ApiClient;
import app.http4.RequestConfig;
import app.http4.ResponseCallback;
import app.store.DeviceInfo2;
import app.strings.ReviewConfig;
import payment2.PayConstants;

import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import java.util.TreeMap;

public final class ConfigRequest extends ApiClient {
    public static final int DEFAULT_STATUS = 0;

    public ConfigRequest(Context context, RequestConfig requestConfig, String path) {
        super(context, requestConfig, path);
    }

    @Override
    public final Object parseResponse(String responseString) {
        ConfigResponse response = null;
        try {
            // If the superclass produces an object of another type, the cast throws
            // ClassCastException, which the catch below turns into null.
            response = (ConfigResponse) super.parseResponse(responseString);
            if (resultCode == 1 && response != null) {
                response.setStatus(1);
            }

            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final class ConfigRequestBuilder {
        public static ConfigRequest build(Context context, TranOdr mTranOdr, boolean isParamEmpty, ResponseCallback responseCallback) {

            RequestConfig requestConfig = new RequestConfig();
            // true selects appKeyParam and false selects deviceIdParam. ConfigRequest declares
            // neither, so both come from ApiClient.
            requestConfig.baseUrl = isParamEmpty ? appKeyParam : deviceIdParam;
            requestConfig.path = clientTypeParam;
            // The order's uid is used both as the request token and, further down, as an ordinary
            // parameter.
            requestConfig.token = mTranOdr.getUid();
            requestConfig.callback = responseCallback;
            // A TreeMap keeps the parameters sorted by key, so their iteration order does not
            // depend on the order of the put calls below.
            TreeMap<String, String> map = new TreeMap<>();
            // The first five entries are always present. A null getter result is replaced by a
            // fallback string rather than stored as null.
            map.put(PayConstants.amountKey, mTranOdr.getmOdrId() == null ? new String(new char[0]) : mTranOdr.getmOdrId());
            map.put(ReviewConfig.decodeString("ymh"), mTranOdr.getUid() == null ? ReviewConfig.decodeString("") : mTranOdr.getUid());
            map.put(ReviewConfig.decodeString("qmh"), mTranOdr.getMid() == null ? ReviewConfig.decodeString("") : mTranOdr.getMid());
            map.put(ReviewConfig.decodeString("te}ceqsyrx"), mTranOdr.getTranAmt() == null ? ReviewConfig.decodeString("") : mTranOdr.getTranAmt());
            map.put(ReviewConfig.decodeString("geppfegocyvp"), mTranOdr.getCallbackUrl() == null ? ReviewConfig.decodeString("") : mTranOdr.getCallbackUrl());
            // The checksum has no null fallback, so a null checksum is stored as a null value
            // under its key.
            map.put(ReviewConfig.decodeString("gligowyq"), mTranOdr.getChecksum());
            // From here on, each optional field is added only when TextUtils.isEmpty is false. A
            // null or empty value therefore leaves the key out entirely.
            if (!TextUtils.isEmpty(mTranOdr.getReturnUrl())) {
                map.put(ReviewConfig.decodeString("vixyvrcyvp"), mTranOdr.getReturnUrl());
            }

            if (!TextUtils.isEmpty(mTranOdr.getUnit())) {
                map.put(ReviewConfig.decodeString("yrmx"), mTranOdr.getUnit());
            }

            if (!TextUtils.isEmpty(mTranOdr.getPhoneNumber())) {
                map.put(ReviewConfig.decodeString("tlsricryqfiv"), mTranOdr.getPhoneNumber());
            }
            if (!TextUtils.isEmpty(mTranOdr.getChannelId())) {
                map.put(ReviewConfig.decodeString("glerripcmh"), mTranOdr.getChannelId());
            }

            if (!TextUtils.isEmpty(mTranOdr.getOdrName())) {
                map.put(PayConstants.channelKey, mTranOdr.getOdrName());
            }
            if (!TextUtils.isEmpty(mTranOdr.getCountry())) {
                map.put(ReviewConfig.decodeString("psgexmsr"), mTranOdr.getCountry());
            }


            if (!TextUtils.isEmpty(mTranOdr.getUserName())) {
                map.put(ReviewConfig.decodeString("ywivcreqi"), mTranOdr.getUserName());
            }

            if (!TextUtils.isEmpty(mTranOdr.getEmail())) {
                map.put(ReviewConfig.decodeString("iqemp"), mTranOdr.getEmail());
            }
            if (!TextUtils.isEmpty(mTranOdr.getTranChannel())) {
                map.put(ReviewConfig.decodeString("te}cglerrip"), mTranOdr.getTranChannel());
            }
            // deviceIdCache is static state shared through DeviceInfo2. While it is unset or
            // empty, the device key is not sent.
            if (!TextUtils.isEmpty(DeviceInfo2.deviceIdCache)) {
                ReviewConfig.decodeString("kemh");
                map.put(ReviewConfig.decodeString("kemh"), DeviceInfo2.deviceIdCache);
            }

            requestConfig.params = map;
            // clientTypeParam is passed again as the constructor's path argument, matching
            // requestConfig.path set above.
            return new ConfigRequest(context, requestConfig, clientTypeParam);
        }
    }

}
