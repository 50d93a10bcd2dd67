/*
 * Records per-call timings for OkHttp. Each event writes SystemClock.elapsedRealtime timestamps,
 * or header and body byte counts, into the Options that the timings map holds for that Call, and
 * calls without an entry are ignored. Connect events also update static fields for the remote
 * address, proxy use and protocol. These fields are shared by all calls and are copied into the
 * call's Options at callEnd. When GlobalHolder.config.verbose is set, callEnd then logs the
 * durations between paired timestamps.
 */
package app.net.metrics;

import androidx.appcompat.widget.DB;

import app.filter.AppLogger;
import app.model3.Options;
import app.strings.ReviewConfig;

import text.BooleanAppender;

import android.os.SystemClock;

import app.config.GlobalHolder;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.LongAppender;
import unnamed.StringAppender;

public final class TimingListener extends EventListener {
    /**
     * Tells whether the latest tracked connection used a non-direct proxy; it is set in connectEnd
     * and copied at callEnd.
     */
    public static boolean usingProxy;
    /**
     * Host address string of the connection most recently started by any tracked call.
     */
    public static String remoteAddress;
    public static final TimingListener instance = new TimingListener();
    /**
     * Options for each tracked Call. This class only reads the map and never adds or removes
     * entries, so a call is tracked only if it is registered elsewhere.
     */
    public static final ConcurrentHashMap<Call, Options> timings = new ConcurrentHashMap<>();
    /**
     * Protocol of the latest tracked connection as String.valueOf of OkHttp's Protocol; until the
     * first connectEnd it holds the value built in the static block.
     */
    public static String protocol;

    static {
        // Shift printable ASCII characters to build the initial protocol value
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int ch = "yrors{r".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        protocol = new String(chars);
    }

    @Override
    public final void cacheHit(Call call, Response response) {
        super.cacheHit(call, response);
        Options options = timings.get(call);
        if (options != null) {
            // Here the compressed flag records a cache hit, and it is later appended to the debug
            // log.
            options.compressed = true;
        }
    }

    @Override
    public final void callEnd(Call call) {
        super.callEnd(call);
        Options options = timings.get(call);
        if (options != null) {
            // Stores the end time. Field names do not match their contents here: proxy gets the
            // request method, path the remote address, secure the proxy flag and host the
            // protocol.
            options.readTimeout = SystemClock.elapsedRealtime();
            options.proxy = call.request().method();
            options.path = remoteAddress;
            options.secure = usingProxy;
            options.host = protocol;
            // Log a timing summary of the call when debug logging is enabled
            if (GlobalHolder.config.verbose) {
                String tag = ReviewConfig.decodeString("LxxtViuyiwxIzirxPmwxiriv");
                StringBuilder builder = new StringBuilder();
                builder.append(ReviewConfig.decodeString("hrw> "));
                // Each value is a difference of two timestamps: DNS end minus start, then connect
                // end minus start, then request body end minus request headers start, then
                // response body end minus response headers start, then response body end minus
                // request headers start, then call end minus call start. For example, dnsStart at
                // 1000 and dnsEnd at 1012 give 12. A phase that never fired for this call leaves
                // its fields as Options last held them.
                LongAppender.append(builder, options.maxAge - options.writeTimeout, " qw0 gsrrigx> ");
                LongAppender.append(builder, options.endOffset - options.minSize, " qw0 viuyiwx> ");
                LongAppender.append(builder, options.retryCount - options.retryDelay, " qw0 viwtsrwi> ");
                LongAppender.append(builder, options.lastModified - options.pollInterval, " qw0hexe xverwqmx>");
                LongAppender.append(builder, options.lastModified - options.retryDelay, " qw0xsxep> ");
                LongAppender.append(builder, options.readTimeout - options.connectTimeout, " qw0 mw gegli lmx>");
                BooleanAppender.append(builder, options.compressed, "0tvsxsgsp>");
                StringAppender.append(builder, options.host, "0mw viywi gsrrigxmsr>");
                // Ends the line with followRedirects, which becomes false once a new connection
                // has started, followed by a comma.
                AppLogger.log(tag, builder.append(options.followRedirects).append(',').toString());
            }
        }
    }

    @Override
    public final void callStart(Call call) {
        super.callStart(call);
        Options options = timings.get(call);
        if (options != null) {
            // Start of the call, which callEnd subtracts to get the total time.
            options.connectTimeout = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        Options options = timings.get(call);
        if (options != null) {
            options.endOffset = SystemClock.elapsedRealtime();
            // Any proxy type other than DIRECT, such as HTTP or SOCKS, counts as proxied.
            usingProxy = proxy.type() != Proxy.Type.DIRECT;
            TimingListener.protocol = String.valueOf(protocol);
        }
    }

    @Override
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        Options options = timings.get(call);
        if (options != null) {
            // Cleared only when a fresh connection starts, so a call on a pooled connection keeps
            // its earlier value.
            options.followRedirects = false;
            remoteAddress = inetSocketAddress.getAddress().getHostAddress();
            options.minSize = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
    }

    @Override
    public final void dnsEnd(Call call, String str, List<InetAddress> list) {
        super.dnsEnd(call, str, list);
        Options options = timings.get(call);
        if (options != null) {
            options.maxAge = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void dnsStart(Call call, String str) {
        super.dnsStart(call, str);
        Options options = timings.get(call);
        if (options != null) {
            // Marks that a DNS lookup ran for this call, then stamps its start.
            options.enabled = true;
            options.writeTimeout = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void requestBodyEnd(Call call, long j) {
        Options options = timings.get(call);
        if (options != null) {
            options.retryCount = SystemClock.elapsedRealtime();
            // Request body size in bytes as OkHttp reports it.
            options.batchSize = j;
        }
    }

    @Override
    public final void requestBodyStart(Call call) {
        super.requestBodyStart(call);
    }

    @Override
    public final void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        Options options = timings.get(call);
        if (options != null) {
            // Size in bytes of the request headers.
            options.sessionId = request.headers().byteCount();
        }
    }

    @Override
    public final void requestHeadersStart(Call call) {
        Options options = timings.get(call);
        if (options != null) {
            // Start of the request phase, which two logged durations subtract.
            options.retryDelay = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void responseBodyEnd(Call call, long j) {
        Options options = timings.get(call);
        if (options != null) {
            options.lastModified = SystemClock.elapsedRealtime();
            options.priority = j;
        }
    }

    @Override
    public final void responseBodyStart(Call call) {}

    @Override
    public final void responseHeadersEnd(Call call, Response response) {
        Options options = timings.get(call);
        if (options != null) {
            options.queueLimit = response.headers().byteCount();
        }
    }

    @Override
    public final void responseHeadersStart(Call call) {
        Options options = timings.get(call);
        if (options != null) {
            options.pollInterval = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        Options options = timings.get(call);
        if (options != null) {
            options.startOffset = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        Options options = timings.get(call);
        if (options != null) {
            options.maxSize = SystemClock.elapsedRealtime();
        }
    }
}
