/*
 * Requests an upload token record from a server and hands the parsed result to a RequestCallback.
 * sendRequest builds a JSON body, signs it together with a nonce and a timestamp, takes a primary
 * URL and a fallback list from ApmUploader2 and enqueues the request with a ResponseHandler. The
 * handler stays attached to every attempt, so its current URL and its fallback list carry state
 * across retries. A failed attempt that raised an exception moves on to the next fallback URL,
 * reusing the same headers and payload. Once no fallback remains, or an attempt returns without an
 * exception, the response is parsed and turned into exactly one callback.
 */
package com.netease.nimlib.apm;

import strings.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.http.RequestExecutor;
import com.netease.nimlib.net.http.RequestExecutor.ResponseCallback;
import com.netease.nimlib.net.task.model.TransferRecord;
import com.netease.nimlib.push.DeviceInfoBuilder;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class ApmUploader {

    /**
     * The nested holder class builds INSTANCE when it is first initialized, which the JVM does
     * once, on the first call to getInstance.
     */
    public static class InstanceHolder {

        private static final ApmUploader INSTANCE = new ApmUploader();

        public static ApmUploader getInstance() {
            return INSTANCE;
        }
    }

    public static ApmUploader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * One handler is created per sendRequest and passed again on each retry, so otherUrls shrinks
     * as fallbacks are used.
     */
    public static class ResponseHandler implements ResponseCallback {
        private String currentUrl;
        private List<String> otherUrls;
        private String payload;
        private Map<String, String> params;
        private RequestCallback<TransferRecord> cb;

        public ResponseHandler(String currUrl, List<String> otherUrls, Map<String, String> params, String payload,
                               RequestCallback<TransferRecord> cb) {
            this.currentUrl = currUrl;
            this.otherUrls = otherUrls;
            this.params = params;
            this.payload = payload;
            this.cb = cb;
        }

        public void setCurrentUrl(String currentUrl) {
            this.currentUrl = currentUrl;
        }

        @Override
        public void onResponse(String res, int code, Throwable e) {
            try {
                Logger.info(StringDecoder.decodeString("RmqIzirxLxxtLiptiv ViuyiwxYtpsehXsoirGeppfego srViwtsrwi viwtsrwi A ") + res + StringDecoder.decodeString(" gshi A ") + code + StringDecoder.decodeString(" i A ") + e);
                // Only a transport exception triggers failover; an HTTP error code goes straight
                // to handleResponse. remove(0) consumes the list, so with two fallbacks there are
                // at most three attempts, and each retry is enqueued asynchronously whatever
                // isSync the first call used.
                if (e != null && CollectionUtils.isNotEmpty(this.otherUrls)) {
                    String currURl = this.otherUrls.remove(0);
                    setCurrentUrl(currURl);
                    Logger.info(StringDecoder.decodeString("RmqIzirxLxxtLiptiv ViuyiwxYtpsehXsoirGeppfego srViwtsrwi wxevx viuyiwx fegoytYvp A ") + currURl);
                    RequestExecutor.getInstance().enqueueWithTag(ApmUploader.buildUrl(currURl), this.params, this.payload, false, this);
                } else {
                    Logger.info(StringDecoder.decodeString("RmqIzirxLxxtLiptiv ViuyiwxYtpsehXsoirGeppfego srViwtsrwi irh gyvvirxYvp A ") + this.currentUrl);
                    // Runs for the final attempt only, so the callback fires once, with the last
                    // attempt's result.
                    handleResponse(res, code, e);
                }
            } catch (Throwable throwable) {
                // Errors thrown while handling a response are only logged here; the callback is
                // not notified on this path.
                String encoded = "RmqIzirxLxxtLiptiv ViuyiwxYtpsehXsoirGeppfego srViwtsrwi jempih0 iA";
                // Builds the log prefix at runtime: each character from 33 to 127 is rotated
                // within the 94-character range that starts at 33, and any other character is
                // copied unchanged.
                char[] decoded = new char[67];
                for (int i = 0; i < 67; i++) {
                    int c = encoded.charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    decoded[i] = (char) c;
                }
                Logger.error(new String(decoded) + throwable);
            }
        }

        /**
         * Maps the response to one callback outcome: an exception gives onException, an HTTP code
         * other than 200 gives onFailed with that code, a body code of 200 gives onSuccess, and
         * any other body code gives onFailed with the body code. A null cb simply receives
         * nothing.
         */
        private void handleResponse(String res, int code, Throwable e) {
            if (e != null) {
                if (this.cb != null) {
                    this.cb.onException(e);
                }
            } else {
                try {
                    if (code != 200) {
                        if (this.cb != null) {
                            this.cb.onFailed(code);
                        }
                        return;
                    }
                    // A body that is not valid JSON, or that lacks a required field, throws into
                    // the catch below and is reported through onException.
                    JSONObject metaRes = new JSONObject(res);
                    int resCode = metaRes.getInt(StringDecoder.decodeString("gshi"));
                    if (resCode == 200) {
                        JSONObject resMsg = metaRes.getJSONObject(StringDecoder.decodeString("hexe"));
                        // Three string fields of the nested object fill the record's name, title
                        // and content.
                        TransferRecord transferRecord = new TransferRecord();
                        transferRecord.setName(resMsg.getString(StringDecoder.decodeString("jmpiReqi")));
                        transferRecord.setTitle(resMsg.getString(StringDecoder.decodeString("|RswXsoir")));
                        transferRecord.setContent(resMsg.getString(StringDecoder.decodeString("fygoix")));
                        if (this.cb != null) {
                            this.cb.onSuccess(transferRecord);
                        }
                    } else if (this.cb != null) {
                        this.cb.onFailed(resCode);
                    }
                } catch (Throwable throwable) {
                    // Same runtime prefix construction as in onResponse; unlike that path, the
                    // callback is also told of the exception here.
                    String encoded = "RmqIzirxLxxtLiptiv ViuyiwxYtpsehXsoirGeppfego srViwtsrwi jempih0 iA";
                    char[] decoded = new char[67];
                    for (int i = 0; i < 67; i++) {
                        int c = encoded.charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        decoded[i] = (char) c;
                    }
                    Logger.error(new String(decoded) + throwable);
                    if (this.cb != null) {
                        this.cb.onException(throwable);
                    }
                }
            }
        }
    }

    public static String buildUrl(String url) {
        return appendPath(url);
    }

    /**
     * A null url gives null; otherwise one of two suffixes is chosen, depending on whether the url
     * already ends with the checked string.
     */
    private static String appendPath(String url) {
        if (url == null) {
            return null;
        }
        if (url.endsWith(StringDecoder.decodeString("3"))) {
            return url + StringDecoder.decodeString("whopsk3kixXsoir");
        }
        return url + StringDecoder.decodeString("3whopsk3kixXsoir");
    }

    public void sendRequest(String filePath, String fileMD5, boolean isSync, RequestCallback<TransferRecord> cb) {
        // The executor is initialized with the SDK context before each enqueue.
        RequestExecutor.getInstance().init(SdkContext.getContext());
        String payload = buildParams(filePath, fileMD5);
        String nonce = new Random().toString();
        String timestamp = String.valueOf(DateUtils2.getCurrentMillis());
        // The signature covers the payload, nonce and timestamp in that order, followed by the
        // constant; the same nonce and timestamp also go into the header params next to the
        // signature.
        String token = SignatureUtils.sign(payload, nonce, timestamp, StringDecoder.decodeString
                ("465gg47;4h<68e95f;g<5<48<9g6;f7<"));
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decodeString("gsrxirx1x}ti"), StringDecoder.decodeString("ettpmgexmsr3nwsr"));
        params.put(StringDecoder.decodeString("GligoWyq"), token);
        params.put(StringDecoder.decodeString("Rsrgi"), nonce);
        params.put(StringDecoder.decodeString("GyvXmqi"), timestamp);
        // The fallback list is handed to the handler as it is, and the handler removes entries
        // from it during retries.
        String currURl = ApmUploader2.getInstance().resolveAccount();
        List<String> otherUrls = ApmUploader2.getInstance().getOtherAccounts();
        RequestExecutor.getInstance().enqueueWithTag(buildUrl(currURl), params, payload, isSync, new ResponseHandler(currURl, otherUrls, params, payload, cb));
    }

    /**
     * If any put fails, the error is logged and the JSON built up to that point is still returned,
     * so the body may lack later fields.
     */
    private String buildParams(String path, String md5) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put(StringDecoder.decodeString("ettoi}"), SdkContext.getAppIdentifier());
            jsonParams.put(StringDecoder.decodeString("whox}ti"), StringDecoder.decodeString("mq"));
            jsonParams.put(StringDecoder.decodeString("whoziv"), StringDecoder.decodeString
                    ("=25:2=46"));
            jsonParams.put(StringDecoder.decodeString("qh9"), md5);
            jsonParams.put(StringDecoder.decodeString("tpexjsvq"), StringDecoder.decodeString("ESW"));
            jsonParams.put(StringDecoder.decodeString("hizmgiMrjs"), DeviceInfoBuilder.buildDeviceInfoJson());
            jsonParams.put(StringDecoder.decodeString("ywivoi}"), path);
            jsonParams.put(StringDecoder.decodeString("i|x"), StringDecoder.decodeString("~mt"));

        } catch (Throwable throwable) {
            LogFacade.errorLog(StringDecoder.decodeString("RmqIzirxLxxtLiptiv"), StringDecoder.decodeString("kixYtpsehXsoirViuyiwxFsh} jempih0 iA") + throwable);
        }
        return jsonParams.toString();
    }
}
