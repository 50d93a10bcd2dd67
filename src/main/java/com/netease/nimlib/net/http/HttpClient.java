/*
 * Performs blocking HTTP GET and POST calls over HttpURLConnection and hands the outcome back as
 * an HttpResult instead of throwing. Each request logs the desensitized URL, derives a report key
 * and sends a start report, opens and configures the connection, and reads the body only on status
 * 200, unwrapping gzip when the response says so. It then sends a success or failure report and
 * disconnects in a finally block. POST accepts String, byte[], JSONObject or JSONArray bodies, and
 * JSON bodies also get a content type. Timeouts default to 30000 ms for both connect and read.
 */
package com.netease.nimlib.net.http;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmUploader2;
import com.netease.nimlib.apm.event.EventDispatcher;
import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.file.HttpConnectionUtils;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.EventScope;
import com.netease.nimlib.report.model.ReportPayload;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.util.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 封装 HTTP GET/POST 请求，返回文本内容。
 */
public class HttpClient {
    /**
     * code stays 0 when no response status was read, and error stays null for non-200 statuses.
     * body is filled only on 200, and header is set only by POST.
     */
    public static class HttpResult<T> {
        public int code = 0;
        public Throwable error = null;
        public T body = null;
        public String header = "";
    }

    /**
     * With no timeout given, setTimeouts applies its 30000 ms default.
     */
    public static HttpResult<String> requestGet(String url, Map<String, String> headers, Object reportConfig) {
        return requestGetWithTimeout(url, headers, null, reportConfig);
    }

    /**
     * With no report config, toReportLevel falls back to EventScope.DEFAULT.
     */
    public static <T> HttpResult<String> requestPostBody(String url, Map<String, String> headers, T body) {
        return requestPost(url, headers, body, null);
    }

    /**
     * Timeouts, headers and content type are set before the body is written, because
     * HttpURLConnection refuses request properties once it is connected. Body types other than the
     * four handled leave bodyBytes null when it is passed to writeBody.
     */
    private static <T> HttpURLConnection openConnection(String url, Map<String, String> headers, T body) throws IOException {
        HttpURLConnection connection = HttpConnectionUtils.openConnection2(url, ReviewConfig.decodeString("TSWX"));

        byte[] bodyBytes = null;

        // 设置超时
        setTimeouts(connection, null);

        // 设置 Header
        setHeaders(connection, headers);

        // 设置 JSON 格式内容
        setJsonContentType(connection, body);

        // 设置 POST 内容
        if (body instanceof String) {
            // Strings and JSON are encoded with the same decoded charset name that setHeaders
            // sends.
            bodyBytes = ((String) body).getBytes(ReviewConfig.decodeString("YXJ1<"));
        } else if (body instanceof byte[]) {
            bodyBytes = (byte[]) body;
        } else if (body instanceof JSONObject || body instanceof JSONArray) {
            bodyBytes = body.toString().getBytes(ReviewConfig.decodeString("YXJ1<"));
        }

        HttpConnectionUtils.writeBody(connection, bodyBytes);

        return connection;
    }

    /**
     * A null timeoutMs uses the 30000 ms default. All failures are caught and stored in
     * result.error, so callers must check code and error rather than catch exceptions.
     */
    public static HttpResult<String> requestGetWithTimeout(String url, Map<String, String> headers, Integer timeoutMs, Object reportConfig) {
        LogDesensitizationConfig logDesensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;
        LogFacade.warnLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("lxxt kix yvpA") + LogDesensitizer.desensitizeUrl(url, logDesensitizationConfig));
        HttpResult<String> result = new HttpResult<>();
        HttpURLConnection connection = null;

        // The report key comes from the URL prefix checks in resolveHost and links this request's
        // start, success and failure reports.
        String reportKey = resolveHost(url);
        ReportHelper.sendKeyReport(reportKey, toReportLevel(reportConfig));

        String reportHeaderString = null;

        try {
            connection = openGetConnection(url, headers, timeoutMs);

            // The header snapshot exists only for failure reports. Any error while building it is
            // printed and ignored so the request still runs.
            try {
                Map<String, List<String>> headersMap = connection.getRequestProperties();
                if (headersMap != null) {
                    Set<String> keys = headersMap.keySet();
                    JSONObject headerJSONObject = new JSONObject();
                    for (String key : keys) {
                        String value = connection.getRequestProperty(key);
                        // A null header name is stored under the empty key, because JSONObject
                        // refuses a null name.
                        if (key == null) {
                            key = "";
                        }
                        headerJSONObject.put(key, value);
                    }
                    reportHeaderString = headerJSONObject.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // 获取响应码
            int code = connection.getResponseCode();
            // The code is stored before it is checked, so callers also see non-200 statuses.
            result.code = code;
            if (code == 200) {
                // 解压
                String contentEncoding = connection.getContentEncoding();
                InputStream is = null;
                // A Content-Encoding equal to the decoded literal is wrapped in GZIPInputStream.
                // Any other value, including null, is read as-is.
                if (TextUtils.equals(ReviewConfig.decodeString("k~mt"), contentEncoding)) {
                    is = new GZIPInputStream(connection.getInputStream());
                } else {
                    is = connection.getInputStream();
                }
                // 读取响应字符串
                result.body = HttpConnectionUtils.readString(is);
                ReportHelper.sendDefaultReport(reportKey);
                LogFacade.warnLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("lxxt kix wyggiww0 yvpA") + LogDesensitizer.desensitizeUrl(url, logDesensitizationConfig));
            } else {
                // Non-200 responses produce a failure report carrying the status, the request
                // header snapshot and a decoded message.
                ReportHelper.sendCustomReport(reportKey, ReportPayload.HTTP_GET, url, code, reportHeaderString, null, ReviewConfig.decodeString("LxxtGpmirx[vettiv'kix jempih"));
                LogFacade.errorLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("lxxt kix jempih0 gshiA") + code + ReviewConfig.decodeString("0 yvpA") + LogDesensitizer.desensitizeUrl(url, logDesensitizationConfig));
            }
        } catch (Throwable t) {
            // Any Throwable, including one raised after the status was read, is kept in
            // result.error. The failure report then uses code 0, even if result.code was already
            // set.
            result.error = t;
            LogFacade.errorLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("lxxt kix ivvsv0 iA") + t.getMessage() + ReviewConfig.decodeString("0 yvpA") + LogDesensitizer.desensitizeUrl(url, logDesensitizationConfig));
            ReportHelper.sendCustomReport(reportKey, ReportPayload.HTTP_GET, url, 0, reportHeaderString, null, ReviewConfig.decodeString("LxxtGpmirx[vettiv'kix i|gitxmsr A ")+ t);
        } finally {
            if (connection != null) {
                // The connection is released on every path, including the exception path.
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * The request method name is decoded with the same character mapping used elsewhere. GET sends
     * no body and no content type.
     */
    private static HttpURLConnection openGetConnection(String url, Map<String, String> headers, Integer timeoutMs) throws IOException {
        // 逐字符移位还原请求方法
        char[] methodChars = new char[3];
        for (int i = 0; i < 3; i++) {
            int ch = "KIX".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            methodChars[i] = (char) ch;
        }
        HttpURLConnection connection = HttpConnectionUtils.openConnection2(url, new String(methodChars));

        // 设置超时
        setTimeouts(connection, timeoutMs);

        // 设置 Header
        setHeaders(connection, headers);

        return connection;
    }

    /**
     * Returns the report key, not a host. The key is empty for URLs under the upload, APM account,
     * report and two fixed prefixes, and a dash-free UUID for any other URL. A null upload URL
     * makes startsWith throw, which the catch turns into the decoded fallback value.
     */
    private static String resolveHost(String requestUrl) {
        String reportKey;
        try {
            if (requestUrl != null && (requestUrl.startsWith(EventDispatcher.getInstance().getUploadUrl()) ||
                    (ApmUploader2.getInstance().getCurrentAccount() != null && requestUrl.startsWith(ApmUploader2.getInstance().getCurrentAccount())) ||
                    (SdkContext.getReportUrl() != null && requestUrl.startsWith(SdkContext.getReportUrl())) ||
                    requestUrl.startsWith(ReviewConfig.decodeString("lxxtw>33wxexmwxmg2pmzi256:2rix")) ||
                    requestUrl.startsWith(ReviewConfig.decodeString("lxxtw>33wxexmwxmg1szivwiew2}yr|mrj{2gsq")))) {
                reportKey = "";
            } else {
                reportKey = CommonUtils.generateUuidNoDash();
            }
        } catch (Exception e) {
            LogFacade.errorLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("kixLxxtYymh ivvsv0 iA") + e.getMessage());
            reportKey = ReviewConfig.decodeString("");
        }
        return reportKey;
    }

    /**
     * Unlike GET, the report header snapshot is built from the caller's map, and one named
     * response header is read into the result.
     */
    public static <T> HttpResult<String> requestPost(String url, Map<String, String> headers, T body, Object reportConfig) {
        LogDesensitizationConfig logDesensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;
        LogFacade.warnLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("lxxt tswx yvpA") + LogDesensitizer.desensitizeUrl(url, logDesensitizationConfig));
        HttpResult<String> result = new HttpResult<>();
        HttpURLConnection connection = null;

        String reportKey = resolveHost(url);
        ReportHelper.sendKeyReport(reportKey, toReportLevel(reportConfig));

        String reportHeaderString = null;

        try {
            connection = openConnection(url, headers, body);
            if (headers != null) {
                try {
                    // A failure to convert the headers is printed and ignored, leaving the
                    // snapshot null in any failure report.
                    reportHeaderString = new JSONObject(headers).toString();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // 获取响应码
            int code = connection.getResponseCode();
            result.code = code;
            // The named response header is read for every status, not only for 200.
            result.header = connection.getHeaderField(ReviewConfig.decodeString("Hexi"));
            if (code == 200) {
                // 解压
                String contentEncoding = connection.getContentEncoding();
                InputStream is = null;
                if (TextUtils.equals(ReviewConfig.decodeString("k~mt"), contentEncoding)) {
                    is = new GZIPInputStream(connection.getInputStream());
                } else {
                    is = connection.getInputStream();
                }
                // 读取响应字符串
                result.body = HttpConnectionUtils.readString(is);
                LogFacade.warnLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("lxxt tswx wyggiww0 yvpA")+LogDesensitizer.desensitizeUrl(url, logDesensitizationConfig));
                ReportHelper.sendDefaultReport(reportKey);
            } else {
                LogFacade.errorLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("lxxt tswx jempih0 gshiA")+code+ReviewConfig.decodeString("0 yvpA")+LogDesensitizer.desensitizeUrl(url, logDesensitizationConfig));
                ReportHelper.sendCustomReport(reportKey, ReportPayload.HTTP_POST, url, code, reportHeaderString, null, ReviewConfig.decodeString("LxxtGpmirx[vettiv'tswx jempih"));

            }
        } catch (Throwable t) {
            result.error = t;
            LogFacade.errorLog(ReviewConfig.decodeString("rmqclxxt"), ReviewConfig.decodeString("lxxt tswx ivvsv0 iA")+ t.getMessage() + ReviewConfig.decodeString("0 yvpA")+LogDesensitizer.desensitizeUrl(url, logDesensitizationConfig));
            ReportHelper.sendCustomReport(reportKey, ReportPayload.HTTP_POST, url, 0, reportHeaderString, null, ReviewConfig.decodeString("LxxtGpmirx[vettiv'tswx i|gitxmsr A ") + t);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    /**
     * Any value that is not an EventScope, including null, maps to EventScope.DEFAULT.
     */
    private static EventScope toReportLevel(Object reportConfig) {
        EventScope reportLevel = EventScope.DEFAULT;
        if (reportConfig instanceof EventScope) {
            reportLevel = (EventScope) reportConfig;
        }
        return reportLevel;
    }

    private static void setTimeouts(HttpURLConnection connection, Integer timeoutMs) {
        // The same value is used for both connect and read timeouts, for example null gives 30000
        // ms for each.
        int timeoutMillis = timeoutMs == null ? 30000 : timeoutMs;
        HttpConnectionUtils.prepareRequest(connection, timeoutMillis, timeoutMillis, null);
    }

    private static void setHeaders(HttpURLConnection connection, Map<String, String> headers) {
        // The charset property is set first, and the caller's headers are added after it.
        connection.setRequestProperty(ReviewConfig.decodeString("glevwix"), ReviewConfig.decodeString("YXJ1<"));
        HttpConnectionUtils.addHeaders(connection, headers);
    }

    private static <T> void setJsonContentType(HttpURLConnection connection, T body) {
        // Only JSON bodies get a content type here, so String and byte[] bodies get none from this
        // code.
        if (body instanceof JSONObject || body instanceof JSONArray) {
            connection.setRequestProperty(ReviewConfig.decodeString("Gsrxirx1X}ti"), ReviewConfig.decodeString("ettpmgexmsr3nwsr"));
        }
    }

}
