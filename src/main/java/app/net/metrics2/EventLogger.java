package app.net.metrics2;

import android.os.SystemClock;

import androidx.appcompat.widget.DB;

import app.account.BuilderUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Appends one entry per OkHttp callback to buffer. It is a StringBuffer because callbacks may
 * arrive on different threads, and each append on it is synchronized.
 */
public class EventLogger extends EventListener {
    public final StringBuffer buffer;
    public final boolean verbose;

    /**
     * verbose only chooses the clock used by now(); it does not filter which events are logged.
     */
    public EventLogger(boolean verbose) {
        this.verbose = verbose;
        this.buffer = new StringBuffer();
    }


    public final void log(final String message) {
        final StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append('(');
        sb.append(now());
        // Three-character suffix written after the timestamp; the array size must match the
        // literal's length.
        final char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int code = "-1B".charAt(i);
            // Only codes 33..127 are shifted; spaces, control characters and anything above 127
            // are copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37;
                // Java's % keeps the sign of the dividend, so a negative difference needs the +94
                // below. Example: 33 gives -4, then 90, then 123.
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                // Adding 33 back keeps every shifted code within 33..126.
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        // The finished text reaches buffer in a single append, so entries from different threads
        // do not interleave inside one entry.
        final String logMsg = unnamed.StringBuilders.appendChars(chars, sb);
        buffer.append(logMsg);
    }

    /**
     * Wall-clock milliseconds when verbose, otherwise milliseconds since boot. The boot clock
     * keeps counting in deep sleep and is not moved by clock changes, so only it gives reliable
     * intervals. Entries from the two modes cannot be compared.
     */
    public final long now() {
        if (verbose) {
            return System.currentTimeMillis();
        } else {
            return SystemClock.elapsedRealtime();
        }
    }

    /**
     * Builds a fixed label with DB.hW and hands the characters to BuilderUtil.logEvent with this
     * logger; call and response are not read. Every callback below follows the same pattern.
     */
    @Override
    public void cacheConditionalHit(Call call, Response response) {
        // Array length must equal the literal's length. A shorter array drops characters, and a
        // longer one makes charAt throw StringIndexOutOfBoundsException.
        char[] chars = new char[19];
        for (int i = 0; i < 19; i++) {
            int code = "gegliGsrhmxmsrepLmx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                // A negative result is moved up by 94 before the 33 offset, as in log().
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Fires when the response is served from cache with no network request.
     */
    @Override
    public void cacheHit(Call call, Response response) {
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int code = "gegliLmx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * A miss is followed by the normal network events for the same call.
     */
    @Override
    public void cacheMiss(Call call) {
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int code = "gegliQmww".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * OkHttp ends a call with either callEnd or callFailed, so one call does not log both.
     */
    @Override
    public void callEnd(Call call) {
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int code = "geppIrh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * The exception is not recorded; only the fixed label reaches the log.
     */
    @Override
    public void callFailed(Call call, IOException e) {
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int code = "geppJempih".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * First event of a call, so its timestamp is the base for timing the later entries.
     */
    @Override
    public void callStart(Call call) {
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int code = "geppWxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * May be logged alongside callFailed, because a cancellation usually also surfaces as an
     * IOException.
     */
    @Override
    public void canceled(Call call) {
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int code = "gergipih".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Protocol can be null here; it is not read.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int code = "gsrrigxIrh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * A failed attempt can be followed by connectStart for another route, so one call may log
     * several connect entries.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) {
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int code = "gsrrigxJempih".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Not reached when a pooled connection is reused.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int code = "gsrrigxWxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * With a pooled connection this arrives without any connectStart before it.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int code = "gsrrigxmsrEguymvih".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Pairs with connectionAcquired; a retry or redirect can log more than one pair per call.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int code = "gsrrigxmsrVipiewih".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * The resolved addresses are not logged.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> addresses) {
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int code = "hrwIrh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Skipped entirely when a pooled connection is reused.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int code = "hrwWxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * The chosen proxy list is not logged.
     */
    @Override
    public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int code = "tvs|}WipigxIrh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    @Override
    public void proxySelectStart(Call call, HttpUrl url) {
        char[] chars = new char[16];
        for (int i = 0; i < 16; i++) {
            int code = "tvs|}WipigxWxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * byteCount is not recorded.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int code = "viuyiwxFsh}Irh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Only logged for requests that carry a body.
     */
    @Override
    public void requestBodyStart(Call call) {
        char[] chars = new char[16];
        for (int i = 0; i < 16; i++) {
            int code = "viuyiwxFsh}Wxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * The exception is dropped; a later callFailed usually follows.
     */
    @Override
    public void requestFailed(Call call, IOException e) {
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int code = "viuyiwxJempih".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * The sent request is not inspected.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        char[] chars = new char[17];
        for (int i = 0; i < 17; i++) {
            int code = "viuyiwxLiehivwIrh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    @Override
    public void requestHeadersStart(Call call) {
        char[] chars = new char[19];
        for (int i = 0; i < 19; i++) {
            int code = "viuyiwxLiehivwWxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * byteCount is not recorded.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        char[] chars = new char[15];
        for (int i = 0; i < 15; i++) {
            int code = "viwtsrwiFsh}Irh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    @Override
    public void responseBodyStart(Call call) {
        char[] chars = new char[17];
        for (int i = 0; i < 17; i++) {
            int code = "viwtsrwiFsh}Wxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * The exception is dropped, as in requestFailed.
     */
    @Override
    public void responseFailed(Call call, IOException e) {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int code = "viwtsrwiJempih".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int code = "viwtsrwiLiehivwIrh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    @Override
    public void responseHeadersStart(Call call) {
        char[] chars = new char[20];
        for (int i = 0; i < 20; i++) {
            int code = "viwtsrwiLiehivwWxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Fires when a cache-only request cannot be answered from cache.
     */
    @Override
    public void satisfactionFailure(Call call, Response response) {
        char[] chars = new char[19];
        for (int i = 0; i < 19; i++) {
            int code = "wexmwjegxmsrJempyvi".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Handshake details are not logged.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        char[] chars = new char[16];
        for (int i = 0; i < 16; i++) {
            int code = "wigyviGsrrigxIrh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }

    /**
     * Only logged for HTTPS connections.
     */
    @Override
    public void secureConnectStart(Call call) {
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int code = "wigyviGsrrigxWxevx".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        BuilderUtil.logEvent(chars, this);
    }
}
