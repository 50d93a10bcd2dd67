/*
 * Builds error events and hands them to EventLogger. report uses a bit mask to blank or replace
 * single arguments and then decides whether to send. ErrorEvent holds the resulting values and
 * turns them into a string map on request.
 */
package app.fetch2;

import androidx.appcompat.widget.DB;

import app.analytics3.BaseValidator;
import app.analytics3.EventLogger;
import app.config4.LatencyMap;
import app.game.AppUtils;
import app.route.ProbeDefaults;
import app.strings.ReviewConfig;

import core.GlobalHolder;

import pelteza.ServiceDelegate;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import qs9.Bh;

public final class LogReporter {

    /**
     * Record of one reported error whose fields are all set once in the constructor.
     */
    public static final class ErrorEvent extends BaseValidator {
        public final int code;
        public final String detail;
        public final String message;
        public final String extra;
        public final Throwable cause;
        public final Map<?, ?> params;
        public final String source;
        public final String eventName;

        public ErrorEvent(int code, String message, String detail, String extra, String source, Map<?, ?> params, Throwable cause) {
            this.code = code;
            this.message = message;
            this.detail = detail;
            this.extra = extra;
            this.source = source;
            this.params = params;
            this.cause = cause;
            // Shift printable ASCII characters to build the event name
            char[] chars = new char[32];
            for (int i = 0; i < 32; i++) {
                int ch = "jpchsqemrcvitpegicviuyiwxcviwypx".charAt(i);
                // Only codes 33 to 127 are transformed, while spaces, control characters and
                // higher code points are copied unchanged.
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            this.eventName = new String(chars);
        }

        @Override
        public final String getName() {
            return this.eventName;
        }

        @Override
        public final Map<String, String> getParams() {
            // The six entries are the code as decimal text, message, detail, extra, the stack
            // trace of cause and source. Detail, extra and the stack trace fall back to a fixed
            // value when null, while message and source pass through as given.
            Pair[] pairArr = new Pair[6];
            pairArr[0] = new jY(ReviewConfig.decodeString("viwypx"), String.valueOf(this.code));
            pairArr[1] = new jY(ReviewConfig.decodeString("i|x4"), this.message);
            pairArr[2] = new jY(ReviewConfig.decodeString("i|x5"), this.detail == null ? ReviewConfig.decodeString("") : this.detail);
            pairArr[3] = new jY(ReviewConfig.decodeString("wsyvgictexl"), this.extra == null ? ReviewConfig.decodeString("") : this.extra);
            String stackTrace = this.cause != null ? AppUtils.stackTraceOf(this.cause) : null;
            pairArr[4] = new jY(ReviewConfig.decodeString("ivvsvcqiwweki"), stackTrace == null ? ReviewConfig.decodeString("") : stackTrace);
            pairArr[5] = new jY(ReviewConfig.decodeString("wsyvgi"), this.source);
            Map<String, String> result = Bh.Rf(pairArr);
            // Throws NullPointerException when GlobalHolder.instance is unset, after the pairs are
            // built.
            Objects.requireNonNull(GlobalHolder.instance);
            return result;
        }
    }

    /**
     * Bits of defaultMask override arguments: 4 clears detail, 8 clears extra, 16 replaces source,
     * 32 swaps params for the ServiceDelegate config, 64 drops the error and 128 forces sending.
     * For example, mask 68 (4 plus 64) sends with detail and error null.
     */
    public static void report(int code, String message, String detail, String extra, String source, LatencyMap params, Exception error, boolean silent, int defaultMask) {
        if ((defaultMask & 4) != 0) {
            detail = null;
        }
        if ((defaultMask & 8) != 0) {
            extra = null;
        }
        String resolvedSource;
        if ((defaultMask & 16) != 0) {
            // Reads ProbeDefaults.info only when app.util4.AppUtils.logSink is set, and falls back
            // to an empty string otherwise or when it yields null.
            resolvedSource = app.util4.AppUtils.logSink != null ? ProbeDefaults.info.get() : null;
            if (resolvedSource == null) {
                resolvedSource = new String(new char[0]);
            }
        } else {
            resolvedSource = source;
        }
        LatencyMap resolvedParams = ((defaultMask & 32) == 0) ? params : ServiceDelegate.INSTANCE.getConfig();
        Exception resolvedError = ((defaultMask & 64) == 0) ? error : null;
        // The event is sent when bit 128 is set or silent is false. A silent report without that
        // bit only checks that GlobalHolder.instance exists.
        if (((defaultMask & 128) != 0) || !silent) {
            EventLogger.send(new ErrorEvent(code, message, detail, extra, resolvedSource, resolvedParams, resolvedError));
        } else {
            Objects.requireNonNull(GlobalHolder.instance);
        }
    }
}
