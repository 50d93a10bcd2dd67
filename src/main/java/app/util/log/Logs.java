/*
 * Static logging helpers built around one lazily created LogWriter. logInfo and logWarning write
 * INFO and WARN entries through the tagged logger's writer, tag and name. logDebug goes through
 * TaggedLogger.debug instead. logError writes a warning line first and then logs the throwable as
 * a second WARN entry. Fixed label text in each helper is made at call time from shifted character
 * tables.
 */
package app.util.log;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.strings.TextDecoder;
import app.text.BooleanAppender;

public final class Logs {

    /**
     * The shared writer is set only inside getLogger, on its first call.
     */
    public static LogWriter logger;
    /**
     * This lock guards the creation of the shared writer, so concurrent first calls build only one
     * writer.
     */
    public static final Object lock = new Object();

    /**
     * The error must not be null. A missing message is replaced by a fixed fallback, and a cause's
     * message is appended only when both the cause and its message are present.
     */
    public static String describeError(Throwable error) {
        String summary = TextDecoder.decode("I|gitxmsr> ") +
                (error.getMessage() != null ? error.getMessage() : TextDecoder.decode("R3E"));
        Throwable underlying = error.getCause();
        if (underlying != null && underlying.getMessage() != null) {
            return BooleanAppender.builderOf(summary).append(TextDecoder.decode(" Geywi > "))
                    .append(underlying.getMessage()).toString();
        }
        return summary;
    }

    public static void logInfo(TaggedLogger tagged, String message) {
        StringBuilder builder = new StringBuilder();
        // Shift each printable character of the obfuscated prefix back
        char[] chars = new char[21];
        // Codes from 33 to 126 are shifted through DB.hW and wrapped into the 94-wide range; all
        // other characters are copied unchanged.
        for (int index = 0; index < 21; index++) {
            char original = "Osgleze Hmekrswxmg 1 ".charAt(index);
            char decoded;
            if (original <= '\u007f' && original >= '!') {
                int shifted = DB.hW(original, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                decoded = (char) (shifted + 33);
            } else {
                decoded = original;
            }
            chars[index] = decoded;
        }
        // CharLoopHelper.appendAll joins the label characters, the empty builder and the message
        // into the INFO text.
        String text = CharLoopHelper.appendAll(chars, builder, message);
        String name = tagged.name;
        tagged.writer.log(tagged.tag, name, Log.INFO, text);
    }

    public static void logError(TaggedLogger tagged, String fragment, Throwable error) {
        char[] chars = new char[26];
        // Each code c from 33 to 126 becomes ((c minus 37) modulo 94, wrapped to non-negative)
        // plus 33. For example, 33 gives minus 4, which wraps to 90, giving 123, and 40 gives 36.
        for (int index = 0; index < 26; index++) {
            int code = "yrors{r i|gitxmsr sggyvvih".charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        // The warning line is written before the throwable, so the two appear as consecutive WARN
        // entries.
        logWarning(tagged, fragment, new String(chars));
        tagged.writer.log(tagged.tag, tagged.name, Log.WARN, error);
    }

    public static void logWarning(TaggedLogger tagged, String fragment, String status) {
        // The warning text is the fragment, then the shifted label, then the status.
        StringBuilder builder = BooleanAppender.builderOf(fragment);
        char[] chars = new char[10];
        for (int index = 0; index < 10; index++) {
            int code = " jempyvi0 ".charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        String text = CharLoopHelper.appendAll(chars, builder, status);
        String name = tagged.name;
        tagged.writer.log(tagged.tag, name, Log.WARN, text);
    }

    public static void logDebug(TaggedLogger tagged, String message) {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[21];
        for (int index = 0; index < 21; index++) {
            int code = "Osgleze Hmekrswxmg 1 ".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        // Unlike logInfo, the debug text goes through TaggedLogger.debug rather than straight to
        // the writer.
        tagged.debug(builder.append(new String(chars)).append(message).toString());
    }

    public static LogWriter getLogger() {
        // Double-checked creation: the outer check skips the lock once a writer exists, and the
        // inner check stops a second thread that was waiting on the lock from replacing the first
        // writer.
        if (logger == null) {
            synchronized (lock) {
                if (logger == null) {
                    LogWriter writer = new LogWriter();
                    // A new writer starts with debuggable and checkedDebuggable both set to false.
                    writer.debuggable = false;
                    writer.checkedDebuggable = false;
                    logger = writer;
                }
            }
        }
        return logger;
    }
}
