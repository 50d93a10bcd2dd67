/*
 * Builds and parses a log-report request. create chooses a base URL from the isSearchEntity flag
 * and copies three keyed values from an EntryList into a sorted parameter map. It returns a
 * request bound to bootstrapPath. The encrypt override runs the request string through CardHelper,
 * and parseResponse casts ApiClient's parse result to LogReportResponse.
 */
package pay.request;

import app.http4.ApiClient;
import app.http4.CardHelper;
import app.http4.RequestConfig;
import app.analytics8.RetryCallback;
import app.analytics8.EntryList;
import app.strings.ReviewConfig;

import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

import java.util.TreeMap;

public final class LogReportRequest extends ApiClient {

    public LogReportRequest(Context context, RequestConfig requestConfig, String path) {
        super(context, requestConfig, path);
    }


    public static LogReportRequest create(Context context, EntryList logBean, String token, boolean isSearchEntity, RetryCallback responseCallback) {
        RequestConfig requestConfig = new RequestConfig();

        // Both branches set the same path; only the base URL differs, channelParam for a search
        // entity and localeParam otherwise.
        String log = bootstrapPath;
        if (isSearchEntity) {
            requestConfig.baseUrl = channelParam;
            requestConfig.path = log;
        } else {
            requestConfig.baseUrl = localeParam;
            requestConfig.path = log;
        }
        requestConfig.token = token;
        requestConfig.callback = responseCallback;

        TreeMap<String, String> map = new TreeMap<>();

        // Each value is read from the EntryList and stored under the same key. Whatever
        // getValueByKey returns for a missing entry, null included, goes into the map unchanged.
        String label = logBean.getValueByKey(ReviewConfig.decodeString("pskchexe"));
        map.put(ReviewConfig.decodeString("pskchexe"), label);

        String savedPath = logBean.getValueByKey(ReviewConfig.decodeString("pskcmh"));
        map.put(ReviewConfig.decodeString("pskcmh"), savedPath);

        String channel = logBean.getValueByKey(ReviewConfig.decodeString("viuyiwxcxmqi"));
        map.put(ReviewConfig.decodeString("viuyiwxcxmqi"), channel);

        requestConfig.params = map;
        return new LogReportRequest(context, requestConfig, log);
    }

    @Override
    public final Object parseResponse(String responseString) {
        LogReportResponse logReportResponse = null;
        try {
            logReportResponse = (LogReportResponse) super.parseResponse(responseString);
            if (resultCode == 1 && logReportResponse != null) {
                logReportResponse.setStatus(1);
            }
            return logReportResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces ApiClient's encrypt with CardHelper.encrypt. Null or empty input, or an exception
     * during encryption, makes it return null instead of throwing.
     */
    @Override
    public final String encrypt(String reqString) {
        String encrypted = null;
        if (!TextUtils.isEmpty(reqString)) {
            try {
                encrypted = CardHelper.encrypt(reqString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encrypted;
    }
}
