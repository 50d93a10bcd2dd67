/*
 * Turns one request outcome into a named report with six string fields for BaseResourceManager.
 * The constructor stores the values and builds the tag text once. name() returns that tag, and
 * fields() converts the code and the cause's stack trace to strings at each call.
 */
package app.report;

import androidx.appcompat.widget.DB;

import app.core.BaseResourceManager;
import app.game.AppUtils;
import app.strings.ReviewConfig;

import java.util.Map;

import kotlin.Pair;

import qs9.Bh;

// Payload with a fixed tag and six params; a missing optional value is sent as an empty string.
public final class ErrorPayload extends BaseResourceManager {

    public final int code;
    public final String host;
    public final String altHost;
    public final String url;
    /**
     * May be null, in which case fields() sends an empty trace.
     */
    public final Throwable cause;
    public final String details;
    public final String tag;

    public ErrorPayload(int code,
                        String host,
                        String altHost,
                        String url,
                        Throwable cause,
                        String details) {
        this.code = code;
        this.host = host;
        this.altHost = altHost;
        this.url = url;
        this.cause = cause;
        this.details = details;
        // Rotates each printable ASCII character to build the tag text.
        char[] chars = new char[32];
        for (int i = 0; i < 32; i++) {
            int c = "jpchsqemrcvitpegicviuyiwxcviwypx".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        this.tag = new String(chars);
    }

    @Override
    public String name() {
        return tag;
    }

    @Override
    public Map<String, String> fields() {
        // The stack trace is rebuilt on every call to fields() rather than cached.
        String trace = cause != null ? AppUtils.stackTraceOf(cause) : null;
        // The code goes out as its decimal text, so 500 becomes "500". host and details are passed
        // as given even when null, unlike the other three optional values.
        return Bh.Ta(
                new Pair<>(ReviewConfig.decodeString("viwypx"), String.valueOf(code)),
                new Pair<>(ReviewConfig.decodeString("i|x4"), host),
                new Pair<>(ReviewConfig.decodeString("i|x5"),
                        altHost == null ? ReviewConfig.decodeString("") : altHost),
                new Pair<>(ReviewConfig.decodeString("wsyvgictexl"),
                        url == null ? ReviewConfig.decodeString("") : url),
                new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"),
                        trace == null ? ReviewConfig.decodeString("") : trace),
                new Pair<>(ReviewConfig.decodeString("wsyvgi"), details));
    }
}
