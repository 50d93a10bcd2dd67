/*
 * Static helpers that prepare, send and read plain HttpURLConnection requests, and share no state
 * between calls. A caller opens a connection with a method, then applies timeouts, headers,
 * streaming mode and host name checks before anything connects, because HttpURLConnection rejects
 * these settings once connected. writeBody then sends the bytes, gzip-compressed when a request
 * property asks for it, and readString turns a response stream into text. Further helpers resolve
 * a host to one address, tell whether a URL host is already a literal address, and collect hosts
 * from the configured upload address list.
 */
package com.netease.nimlib.net.file;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.config.ServerAddressConfig;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpConnectionUtils {

    /**
     * Acts only when the connection's method equals the name decoded below, so setRequestMethod
     * must already have run, as openConnection does. It must also run before the connection
     * connects.
     */
    public static void setStreamingMode(HttpURLConnection connection, int streamingLength) {
        // recover the obfuscated literal by shifting each printable character
        char[] methodChars = new char[4];
        // Each character in 33..127 goes through DB.hW; a negative result is raised by 94 before
        // 33 is added back, and characters outside the range are copied unchanged.
        for (int index = 0; index < 4; index++) {
            int ch = "TSWX".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            methodChars[index] = (char) ch;
        }
        String method = new String(methodChars);

        if (method.equals(connection.getRequestMethod())) {
            // A length of 0 or below, as for a body of unknown size, selects chunked mode, and
            // chunk length 0 lets HttpURLConnection pick its default chunk size. A positive length
            // such as 512 fixes the Content-Length to exactly 512 bytes.
            if (streamingLength <= 0) {
                connection.setChunkedStreamingMode(0);
            } else {
                connection.setFixedLengthStreamingMode(streamingLength);
            }
        }
    }

    /**
     * A null stream is ignored, and an IOException from close is only printed, so a call from a
     * finally block never hides an earlier exception.
     */
    public static void closeQuietly(InputStream inputStream) {
        if (inputStream == null) {
        } else {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns one textual address for the host, or null when resolution fails or yields no
     * addresses.
     */
    public static String resolveHostAddress(String host) {
        try {
            InetAddress[] inetAddressArray = InetAddress.getAllByName(host);

            if (inetAddressArray == null || inetAddressArray.length == 0) {
                return null;
            }

            String hostAddress = null;

            // an IPv6 address wins; otherwise the first address found is used
            for (InetAddress inetAddress : inetAddressArray) {
                // The first IPv6 address returns at once even after IPv4 entries: for [v4 A, v6 B]
                // the result is B.
                if (inetAddress instanceof Inet6Address) {
                    return ((Inet6Address) inetAddress).getHostAddress();
                } else {
                    // Only the first IPv4 address is kept, so for [v4 A, v4 B] with no IPv6 entry
                    // the result is A.
                    if (CommonUtils.isEmpty(hostAddress)) {
                        hostAddress = inetAddress.getHostAddress();
                    }
                }
            }

            return hostAddress;
        } catch (UnknownHostException e) {
            // An unknown host is logged at debug level and gives null, the same as an empty lookup
            // result.
            LogFacade.debugLog(ReviewConfig.decodeString("LxxtYxmpw"), ReviewConfig.decodeString("jempih xs viwspziHrwXsMtz:"));
            return null;
        }
    }

    /**
     * Delegates to applyDefaults with a zero-length cookie, so the optional cookie-based header is
     * never added on this path.
     */
    public static void prepareRequest(HttpURLConnection connection, int connectTimeOut, int readTimeOut, String host) {
        String cookie = new String(new char[0]);

        applyDefaults(connection, connectTimeOut, readTimeOut, host, cookie);
    }

    /**
     * A null or empty map returns path unchanged. Keys and values are appended exactly as given,
     * with no URL encoding, and map order decides parameter order, so a HashMap gives no fixed
     * order.
     */
    public static String appendQuery(String path, Map<String, String> queryMap) {
        if (queryMap == null || queryMap.isEmpty()) {
        } else {
            try {
                StringBuilder queryBuilder = new StringBuilder(path);

                // recover the obfuscated separator by shifting the printable character
                char[] separatorChars = new char[1];
                int ch = "C".charAt(0);
                // Subtracting 37, taking the remainder mod 94, lifting a negative remainder by 94
                // and adding 33 keeps the result in 33..126; for example code 33 becomes -4, then
                // 90, then 123.
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int remainder = ch % 94;
                    ch = (remainder < 0 ? remainder + 94 : remainder) + 33;
                }
                separatorChars[0] = (char) ch;
                queryBuilder.append(new String(separatorChars));

                for (Map.Entry<String, String> item : queryMap.entrySet()) {
                    queryBuilder.append(item.getKey());
                    queryBuilder.append(ReviewConfig.decodeString("A"));
                    queryBuilder.append(item.getValue());
                    queryBuilder.append(ReviewConfig.decodeString("*"));
                }

                // Up to here path still holds its input, so a Throwable caught below returns the
                // original path.
                path = queryBuilder.toString();

                // drop the trailing separator
                path = path.substring(0, path.length() - 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return path;
    }

    /**
     * True only for a non-null HttpsURLConnection; null and plain HTTP connections give false.
     */
    public static boolean isHttps(HttpURLConnection connection) {
        boolean valid = false;

        if (connection != null) {
            if (connection instanceof HttpsURLConnection) {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * A malformed url throws MalformedURLException, which is an IOException, and an unsupported
     * method throws ProtocolException. The returned connection is not connected yet, so settings
     * can still be applied.
     */
    public static HttpURLConnection openConnection(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

        connection.setRequestMethod(method);

        return connection;
    }

    /**
     * A null or empty host leaves the connection's verifier untouched; otherwise the host is
     * wrapped in a one-element list.
     */
    public static void setAllowedHost(HttpURLConnection connection, String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        List<String> hostList = new ArrayList<>(1);

        hostList.add(host);

        setAllowedHosts(connection, hostList);
    }

    public static void setAllowedHosts(HttpURLConnection connection, final List<String> allowedHostList) {
        try {
            // With a null or empty list no verifier is installed, but the log below still runs.
            // The cast throws for a non-HTTPS connection, and that is reported only by the outer
            // catch.
            if (allowedHostList != null && !allowedHostList.isEmpty()) {
                // the session is accepted if it is valid for any of the allowed host names
                ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String host, SSLSession sSLSession) {
                        // The requested host name is not consulted. The session passes if the
                        // platform default verifier accepts it for any allowed name, tried in list
                        // order, so for [a, b] and a certificate for b the result is true after
                        // the second check.
                        boolean allow = false;

                        try {
                            for (String allowedHost : allowedHostList) {
                                allow = HttpsURLConnection.getDefaultHostnameVerifier().verify(allowedHost, sSLSession);

                                if (allow) {
                                    break;
                                }
                            }

                            if (allow) {
                                LogFacade.warnLog(ReviewConfig.decodeString("LxxtYxmpw"),
                                        ReviewConfig.decodeString("LxxtwMtWWPZivmjmiv rsw lswx reqi zivmj} wyggiww"));
                            } else {
                                LogFacade.verboseLog(ReviewConfig.decodeString("LxxtYxmpw"),
                                        ReviewConfig.decodeString("LxxtwMtWWPZivmjmiv rsw lswx reqi zivmj} jemp"));
                            }
                        } catch (Throwable t) {
                        }

                        // If a check throws, allow keeps the result of the last completed check,
                        // which is false when none completed.
                        return allow;
                    }
                });
            }

            // Logged whether or not a verifier was installed, with the connection URL and the
            // list, which may be null.
            LogFacade.warnLog(ReviewConfig.decodeString("LxxtYxmpw"),
                    ReviewConfig.decodeString("wixLxxtwMtWWPZivmjmiv0 yvpA") + connection.getURL()
                            + ReviewConfig.decodeString("0 {erxihLswxreqiwA") + allowedHostList);
        } catch (Throwable e) {
            LogFacade.errorLog(ReviewConfig.decodeString("LxxtYxmpw"),
                    ReviewConfig.decodeString("wixLxxtwMtWWPZivmjmiv ivvsv> ") + e.getMessage());
        }
    }

    /**
     * Must run before connecting. It sets the user-agent header from the device description and
     * the two timeouts in milliseconds, where 0 means no limit. It disables caches and, for the
     * decoded method, enables output and input.
     */
    public static void applyDefaults(HttpURLConnection connection, int connectTimeOut, int readTimeOut, String host, String cookie) {
        String userAgent = CommonUtils.getDeviceDescription();

        connection.setRequestProperty(ReviewConfig.decodeString("Ywiv1Ekirx"), userAgent);

        // The header is added only for a non-empty cookie; prepareRequest always passes an empty
        // one.
        if (!TextUtils.isEmpty(cookie)) {
            connection.setRequestProperty(ReviewConfig.decodeString("Lswx"), cookie);
        }

        connection.setReadTimeout(readTimeOut);

        connection.setConnectTimeout(connectTimeOut);

        connection.setUseCaches(false);

        if (ReviewConfig.decodeString("TSWX").equals(connection.getRequestMethod())) {
            // Without doOutput, getOutputStream in writeBody would throw ProtocolException.
            connection.setDoOutput(true);

            connection.setDoInput(true);
        }
    }

    public static void addHeader(HttpURLConnection connection, String param, String value) {
        // A header with a null or empty name or value is skipped silently instead of being sent
        // blank.
        if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(value)) {
            connection.addRequestProperty(param, value);
        }
    }

    public static void addHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null && !headers.isEmpty()) {
            // Each value is fetched by key and filtered through addHeader, so entries with an
            // empty value are dropped.
            for (String key : headers.keySet()) {
                addHeader(connection, key, headers.get(key));
            }
        }
    }

    public static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        // getOutputStream connects the connection, so every header and streaming setting must
        // already be in place.
        OutputStream outputStream = connection.getOutputStream();
        OutputStream dataOutputStream;

        String contentType = connection.getRequestProperty(ReviewConfig.decodeString("Gsrxirx1Irgshmrk"));

        // Only a property value equal to the decoded token selects gzip; any other value or null
        // sends the bytes unchanged.
        if (ReviewConfig.decodeString("k~mt").equals(contentType)) {
            dataOutputStream = new GZIPOutputStream(new BufferedOutputStream(outputStream));
        } else {
            dataOutputStream = new DataOutputStream(outputStream);
        }

        try {
            dataOutputStream.write(body);
            dataOutputStream.flush();
        } finally {
            // Closing the wrapper also closes the connection's stream; for gzip, close writes the
            // remaining compressed data and the trailer, which flush alone does not.
            closeStream(dataOutputStream);
        }
    }

    /**
     * A null stream gives null. The whole body is read into memory and decoded with the charset
     * name built below; an unknown name throws UnsupportedEncodingException.
     */
    public static String readString(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            byte[] buffer = new byte[1024];

            int len = -1;
            while ((len = inputStream.read(buffer)) != -1) {
                // Only len bytes are copied each pass because a read can fill the buffer partly:
                // 2500 bytes arrive as 1024, 1024 and 452.
                byteArrayOutputStream.write(buffer, 0, len);
            }

            byte[] data = byteArrayOutputStream.toByteArray();

            // recover the obfuscated charset name by shifting each printable character
            char[] charsetChars = new char[5];
            for (int index = 0; index < 5; index++) {
                int ch = "YXJ1<".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                charsetChars[index] = (char) ch;
            }
            String charset = new String(charsetChars);

            return new String(data, charset);
        } finally {
            // The input stream is closed even when reading or decoding throws, so the caller does
            // not have to close it.
            closeQuietly(inputStream);
            closeStream(byteArrayOutputStream);
        }
    }

    /**
     * The output counterpart of closeQuietly: null is ignored and a failing close is only printed.
     */
    public static void closeStream(OutputStream outputStream) {
        if (outputStream == null) {
        } else {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Whether the host of the given URL is already a literal address, i.e. resolving it yields itself.
     */
    public static boolean isIpHost(String url) {
        URL parsedUrl;

        try {
            // A URL that cannot be parsed counts as not a literal host.
            parsedUrl = new URL(url);
        } catch (MalformedURLException e) {
            return false;
        }

        String host = parsedUrl.getHost();

        if (TextUtils.isEmpty(host)) {
            return false;
        }

        InetAddress inetAddress;

        try {
            // A literal address is parsed without a lookup, while a name triggers DNS resolution;
            // a failed lookup gives false.
            inetAddress = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            return false;
        }

        if (inetAddress == null) {
            return false;
        }

        String hostAddress = inetAddress.getHostAddress();

        if (TextUtils.isEmpty(hostAddress)) {
            return false;
        }

        return host.equals(hostAddress);
    }

    /**
     * Splits the configured upload address list on the decoded separator and keeps the host of
     * each URL.
     */
    public static List<String> getHosts() {
        List<String> hostList = new ArrayList<>();

        try {
            String uploadLbs = ServerAddressConfig.getNosUploadLbs();

            // recover the obfuscated separator by shifting the printable character
            char[] separatorChars = new char[1];
            for (int index = 0; index < 1; index++) {
                int ch = "?".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                separatorChars[index] = (char) ch;
            }

            // Any failure, such as a missing setting or a malformed entry, is swallowed, and the
            // hosts gathered so far are returned: if the second entry is malformed, only the first
            // host is in the list.
            for (String url : uploadLbs.split(new String(separatorChars))) {
                hostList.add(new URL(url).getHost());
            }
        } catch (Throwable e) {
        }

        return hostList;
    }
}
