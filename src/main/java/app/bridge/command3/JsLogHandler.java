/*
 * Handles a JavaScript-bridge request that writes one line to the app log. sendRequest records the
 * incoming map and reads three string entries, level, tag and message, whose keys are rebuilt at
 * run time from shifted text. It builds a log tag, requires a non-empty level and message, and
 * then dispatches on the level to one of five Log2 methods before answering success. Missing
 * values, an unrecognised level and any exception each produce a response with code 20001 and a
 * text message; name() returns the handler's bridge name, also rebuilt from shifted text.
 */
package app.bridge.command3;

import app.archive.Log2;
import app.jsbridge.api.JsHandler;
import app.strings.StringCodec;
import bridge.json.ResponseFactory;
import kotlin.coroutines.Continuation;
import logging.RequestLogger;

import androidx.appcompat.widget.DB;

import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

/**
 * Holds no per-request state; its only instance field is the fixed TAG string, so one instance can
 * serve repeated requests.
 */
public final class JsLogHandler implements JsHandler {
    /**
     * Computed per instance from the runtime class and passed to RequestLogger as the logging tag.
     */
    private final String TAG = getClass().getSimpleName();

    private static final String NAME = "log";

    public static final Companion Companion = new Companion();

    @Override
    public Object sendRequest(Map<String, ? extends Object> param, Continuation<? super JsResponseBody> continuation) {
        // The same Log2 singleton receives both the request record and the dispatched log line.
        Log2 log = Log2.INSTANCE;
        // Runs before any validation, so requests that are rejected below are still passed to the
        // request logger.
        RequestLogger.logRequest("bf987f0", param, log, TAG);

        // One try covers the whole body, so an exception from any decode, lookup or log call
        // becomes a 20001 response instead of escaping to the bridge.
        try {
            Object levelObj;
            // A null map is treated like a map lacking every key: level, tag and message all end
            // up empty, and the level check below rejects the request.
            if (param != null) {
                // Keys are stored shifted within printable ASCII and shifted back here
                char[] chars = new char[5];
                // For codes 33 to 127, c is replaced by ((c - 37) mod 94) + 33, which moves it
                // back four places in a 94-wide ring that starts at 33.
                for (int i = 0; i < 5; i++) {
                    int c = "pizip".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        // Java's % keeps the sign of the dividend, so codes 33 to 36 give -4 to -1
                        // and need +94 to wrap to the top of the ring, e.g. 35 gives -2, then 92,
                        // then 125.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    // Codes outside 33 to 127, such as a space, are copied unchanged.
                    chars[i] = (char) c;
                }
                levelObj = param.get(new String(chars));
            } else {
                levelObj = null;
            }
            // A value that is not a String, such as a number, is treated as absent rather than
            // converted.
            String level = levelObj instanceof String ? (String) levelObj : null;
            // An empty string stands for both missing and wrong-typed values, so the later length
            // checks cover both cases.
            if (level == null) level = "";

            Object tagObj;
            if (param != null) {
                char[] chars = new char[3];
                for (int i = 0; i < 3; i++) {
                    int c = "xek".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                tagObj = param.get(new String(chars));
            } else {
                tagObj = null;
            }
            // Unlike level and message, the tag is never required; an empty tag only changes how
            // fullTag is built.
            String tag = tagObj instanceof String ? (String) tagObj : null;
            if (tag == null) tag = "";

            Object messageObj;
            if (param != null) {
                char[] chars = new char[3];
                for (int i = 0; i < 3; i++) {
                    int c = "qwk".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                messageObj = param.get(new String(chars));
            } else {
                messageObj = null;
            }
            String message = messageObj instanceof String ? (String) messageObj : null;
            if (message == null) message = "";

            // With an empty tag, fullTag is just a two-character prefix; otherwise it is a
            // three-character prefix followed by the caller's tag. The two forms are decoded from
            // strings that start with the same two characters, so every line written here carries
            // the same leading characters.
            String fullTag;
            if (tag.length() == 0) {
                char[] chars = new char[2];
                for (int i = 0; i < 2; i++) {
                    int c = "NW".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                fullTag = new String(chars);
            } else {
                char[] chars = new char[3];
                for (int i = 0; i < 3; i++) {
                    int c = "NW1".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                fullTag = new String(chars).concat(tag);
            }

            // Level is checked before message, so a request missing both reports only the level
            // key. The key text is decoded again here to name it in the error.
            if (level.length() == 0) {
                char[] chars = new char[5];
                for (int i = 0; i < 5; i++) {
                    int c = "pizip".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String key = new String(chars);
                // The error text is a decoded prefix, then the key name, then a decoded suffix,
                // sent with code 20001 and no data.
                return ResponseFactory.respond(null, 20001, StringCodec.decode("Qmwwmrk teveqixiv &") + key + StringCodec.decode("&2"));
            }
            // An empty message is rejected with the same code, naming the message key instead.
            if (message.length() == 0) {
                char[] chars = new char[3];
                for (int i = 0; i < 3; i++) {
                    int c = "qwk".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String key = new String(chars);
                return ResponseFactory.respond(null, 20001, StringCodec.decode("Qmwwmrk teveqixiv &") + key + StringCodec.decode("&2"));
            }

            // Case labels are String.hashCode values of the accepted level strings. Different
            // strings can share a hash, so each case decodes its expected string, compares it with
            // equals and breaks to the shared error on a mismatch. Exactly two cases lead to each
            // of the five Log2 methods d, e, i, v and w.
            switch (level.hashCode()) {
                case 100: {
                    char[] chars = new char[1];
                    int c = "h".charAt(0);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        // This is the same wraparound as the loops, written as a conditional
                        // expression for a single character.
                        c = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    chars[0] = (char) c;
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.d(fullTag, message);
                    // The success response carries null for both arguments; nothing from the log
                    // call is returned to the caller.
                    return ResponseFactory.success(null, null);
                }
                case 101: {
                    char[] chars = new char[1];
                    int c = "i".charAt(0);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        c = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    chars[0] = (char) c;
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.e(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                case 105: {
                    char[] chars = new char[1];
                    int c = "m".charAt(0);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        c = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    chars[0] = (char) c;
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.i(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                case 118: {
                    char[] chars = new char[1];
                    int c = "z".charAt(0);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        c = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    chars[0] = (char) c;
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.v(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                case 119: {
                    char[] chars = new char[1];
                    int c = "{".charAt(0);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        c = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    chars[0] = (char) c;
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.w(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                // Multi-character level strings reach the same Log2 methods as the one-character
                // ones; this case and case 105 both call log.i.
                case 3237038: {
                    char[] chars = new char[4];
                    for (int i = 0; i < 4; i++) {
                        int c = "mrjs".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.i(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                case 95458899: {
                    char[] chars = new char[5];
                    for (int i = 0; i < 5; i++) {
                        int c = "hifyk".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.d(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                case 96784904: {
                    char[] chars = new char[5];
                    for (int i = 0; i < 5; i++) {
                        int c = "ivvsv".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.e(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                case 351107458: {
                    char[] chars = new char[7];
                    for (int i = 0; i < 7; i++) {
                        int c = "zivfswi".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.v(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                case 1124446108: {
                    char[] chars = new char[7];
                    for (int i = 0; i < 7; i++) {
                        int c = "{evrmrk".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    if (!level.equals(new String(chars))) {
                        break;
                    }
                    log.w(fullTag, message);
                    return ResponseFactory.success(null, null);
                }
                // Unknown hashes fall through to the error below, as do matching hashes whose
                // equals check failed.
                default:
                    break;
            }
            // This builds the error text for an unrecognised level. The spaces in the stored
            // string lie outside 33 to 127 and stay spaces, while every other character is
            // shifted.
            char[] chars = new char[46];
            for (int i = 0; i < 46; i++) {
                int c = "&pizip& qywx fi sri sj &z&0 &h&0 &m&0 &{&0 &i&".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return ResponseFactory.respond(null, 20001, new String(chars));
        } catch (Exception e) {
            // The message of the caught exception is passed through as is and may be null.
            return ResponseFactory.respond(null, 20001, e.getMessage());
        }
    }

    /**
     * Each character in 33 to 127 goes through DB.hW with 33, 4 and 94, a negative result is
     * raised by 94, and 33 is added; other characters are kept.
     */
    @Override
    public String name() {
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int c = "psk".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    public static final class Companion {}
}
