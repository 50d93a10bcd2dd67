/*
 * Turns log payloads into text and writes them through android.util.Log. On the first call, log
 * checks whether a fixed tag is loggable at VERBOSE and caches the answer in two volatile flags.
 * Unless that check passed, it drops verbose, debug and assert messages. The payload is converted
 * to a string: JSON strings and objects are re-serialised and Throwables become stack traces. The
 * result is split and printed piece by piece under a tag built from a prefix and the caller's tag.
 */
package app.logging2;

import app.game.LayoutUtils;

import app.text.BooleanAppender;

import android.util.Log;

import androidx.appcompat.widget.DB;

import app.json4.JsonArrayAccessor;
import app.json4.JsonObject2;

import app.strings.ReviewConfig;

import unnamed.Logger2;

public final class LogWriter {
    /**
     * Concurrent first calls may each query isLoggable, and each stores the result of its own
     * query.
     */
    public volatile boolean debuggable;
    public volatile boolean checkedDebuggable;

    /**
     * includeDetail picks the full or the one-character label; unknown levels fall back to the
     * INFO label.
     */
    public static String decodeLabel(int level, boolean includeDetail) {
        switch (level) {
            case Log.VERBOSE:
                return includeDetail ? datatype("Xvegi") : datatype("X");
            case Log.DEBUG:
                return includeDetail ? datatype("Hifyk") : datatype("H");
            case Log.INFO:
                return includeDetail ? datatype("Mrjs") : datatype("M");
            case Log.WARN:
                return includeDetail ? datatype("[evr") : datatype("[");
            case Log.ERROR:
                return includeDetail ? datatype("Ivvsv") : datatype("I");
            case Log.ASSERT:
                return includeDetail ? datatype("Rsri") : datatype("R");
            default:
                return includeDetail ? datatype("Mrjs") : datatype("M");
        }
    }

    // Decodes a string by rotating its printable ASCII characters through DB.hW.
    private static String datatype(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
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

    // Decodes a string by shifting its printable ASCII characters back by 37, wrapping within 94.
    private static String shiftDecode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                // Example: '!' (33) becomes -4, wraps to 90, then 123 '{'. The net effect is a
                // shift of -4 within 33 to 126.
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    public final void log(String localTag, String method, int level, Object object) {
        if (!checkedDebuggable) {
            debuggable = Log.isLoggable(shiftDecode("osgleze2jsvgipskkmrk"), Log.VERBOSE);
            checkedDebuggable = true;
        }
        if (!debuggable) {
            if (level == Log.ASSERT || Log.INFO > level) {
                // unless debug logging is enabled, ASSERT and levels below INFO are dropped
                return;
            }
        }

        String prefix = shiftDecode("OZE");
        String string;

        try {
            // A String that Logger2 parses as a JSON object or array is re-serialised; when both
            // parses return null, the text is used as is.
            if (object instanceof String) {
                JsonObject2 json = Logger2.toJsonObject(object);
                if (json != null) {
                    string = json.toJsonString();
                } else {
                    JsonArrayAccessor jsonArray = Logger2.toJsonArray(object);
                    if (jsonArray != null) {
                        string = jsonArray.toJsonString();
                    } else {
                        string = (String) object;
                    }
                }
            } else if (object instanceof JsonObject2) {
                string = ((JsonObject2) object).toJsonString();
            } else if (object instanceof JsonArrayAccessor) {
                string = ((JsonArrayAccessor) object).toJsonString();
            } else if (object instanceof Throwable) {
                string = Log.getStackTraceString((Throwable) object);
            } else if (object == null) {
                string = shiftDecode("rypp");
            } else {
                string = object.toString();
            }
        } catch (Throwable t) {
            string = shiftDecode("");
        }

        // The tag joins the prefix, the literal "3" and localTag; the message joins the method, ">
        // " and the payload text.
        String levelAndTag = LayoutUtils.appendAndBuild("3", BooleanAppender.builder(prefix), localTag);
        String methodAndMessage = LayoutUtils.appendAndBuild("> ", BooleanAppender.builder(method), string);
        // Each piece from the split is printed as its own entry with the same level and tag.
        String[] parts = methodAndMessage.split(ReviewConfig.decodeString("\n"));
        for (String s : parts) {
            Log.println(level, levelAndTag, s);
        }
    }
}
