/*
 * Builds and parses an order request. Builder.create copies a PayOrder's fields into a sorted
 * header map on a fresh Request2, picks the body from isTest, and wraps the request in an
 * OrderRequest whose third constructor argument is the request's method. parseJson then casts the
 * base class's parsed result to PayConfigResponse and sets its status to 1 when statusCode is 1.
 * Any parse or cast failure gives callers null.
 */
package app.pay.request;

import app.strings.ReviewConfig;

import android.content.Context;
import android.text.TextUtils;

import com.base.paysdk.pay.model.PayOrder;

import androidx.activity.ComponentActivity;

import app.store.DeviceInfo2;

import app.network.ApiRequest;
import app.network.Request2;
import app.network.ResponseCallback;

import java.util.TreeMap;

import pay.config.PayConfigResponse;

public final class OrderRequest extends ApiRequest {
    public static final int type = 0;

    public OrderRequest(Context context, Request2 request, String str) {
        super(context, request, str);
    }

    @Override
    public final Object parseJson(String responseJson) {
        PayConfigResponse entity = null;
        try {
            entity = (PayConfigResponse) super.parseJson(responseJson);
            // Only statusCode 1 with a non-null entity forces status 1; otherwise the entity keeps
            // whatever status it was parsed with.
            if (statusCode == 1 && entity != null) {
                entity.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            entity = null;
        }
        return entity;
    }

    public static final class Builder {

        public static OrderRequest create(ComponentActivity activity, PayOrder payOrder, boolean isTest, ResponseCallback responseCallback) {
            Request2 request2 = new Request2();
            // isTest true puts paramAppId in the body, false puts paramChannel.
            if(isTest)
                request2.body = paramAppId;
            else
                request2.body = paramChannel;
            // The url field receives the order's uid, and method receives paramPlatform, which is
            // also passed to the constructor at the end.
            request2.url = payOrder.getUid();
            request2.method = paramPlatform;
            request2.callback = responseCallback;
            // A TreeMap keeps the headers sorted by key, so their order does not depend on the
            // order of the put calls below.
            TreeMap<String, String> hashMap = new TreeMap<>();
            // These five entries are always present; a null getter value is replaced by
            // ReviewConfig.decodeString applied to an empty string.
            hashMap.put(ReviewConfig.decodeString("qcsvhivcmh"), payOrder.getOrderId() == null ? ReviewConfig.decodeString(("")) : payOrder.getOrderId());
            hashMap.put(ReviewConfig.decodeString("ymh"), payOrder.getUid() == null ? ReviewConfig.decodeString("") : payOrder.getUid());
            hashMap.put(ReviewConfig.decodeString("qmh"), payOrder.getMid() == null ? ReviewConfig.decodeString("") : payOrder.getMid());
            hashMap.put(ReviewConfig.decodeString("te}ceqsyrx"), payOrder.getPayAmount() == null ? ReviewConfig.decodeString("") : payOrder.getPayAmount());
            hashMap.put(ReviewConfig.decodeString("geppfegocyvp"), payOrder.getCallbackUrl() == null ? ReviewConfig.decodeString("") : payOrder.getCallbackUrl());
            // The checksum is put without a null check; TreeMap accepts null values, so a null
            // checksum becomes a key with a null value.
            hashMap.put(ReviewConfig.decodeString("gligowyq"), payOrder.getChecksum());
            // From here on, each optional field is added only when non-empty, so an absent field
            // produces no key at all rather than an empty value.
            if (!TextUtils.isEmpty(payOrder.getReturnUrl())) {
                hashMap.put(ReviewConfig.decodeString("vixyvrcyvp"), payOrder.getReturnUrl());
            }
            if (!TextUtils.isEmpty(payOrder.getUnit())) {
                hashMap.put(ReviewConfig.decodeString("yrmx"), payOrder.getUnit());
            }
            if (!TextUtils.isEmpty(payOrder.getPhoneNumber())) {
                hashMap.put(ReviewConfig.decodeString("tlsricryqfiv"), payOrder.getPhoneNumber());
            }
            if (!TextUtils.isEmpty(payOrder.getChannelId())) {
                hashMap.put(ReviewConfig.decodeString("glerripcmh"), payOrder.getChannelId());
            }
            if (!TextUtils.isEmpty(payOrder.getOrderName())) {
                hashMap.put(ReviewConfig.decodeString("svhivcreqi"), payOrder.getOrderName());
            }
            if (!TextUtils.isEmpty(payOrder.getCountry())) {
                hashMap.put(ReviewConfig.decodeString("psgexmsr"), payOrder.getCountry());
            }

            if (!TextUtils.isEmpty(payOrder.getUserName())) {
                hashMap.put(ReviewConfig.decodeString("ywivcreqi"), payOrder.getUserName());
            }
            if (!TextUtils.isEmpty(payOrder.getEmail())) {
                hashMap.put(ReviewConfig.decodeString("iqemp"), payOrder.getEmail());
            }
            if (!TextUtils.isEmpty(payOrder.getPayChannel())) {
                hashMap.put(ReviewConfig.decodeString("te}cglerrip"), payOrder.getPayChannel());
            }
            // The cached device id is read when create runs; if it is still null or empty, that
            // header is left out.
            String did = DeviceInfo2.deviceIdCache;
            if (!TextUtils.isEmpty(did))
                hashMap.put(ReviewConfig.decodeString("kemh"), did);
            request2.headers = hashMap;
            return new OrderRequest(activity, request2, request2.method);
        }
    }

}
