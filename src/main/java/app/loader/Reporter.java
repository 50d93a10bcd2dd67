/*
 * Contract for an object that reports, with a label, a timestamp and an enabled flag. flush is a
 * suspend-style call completing with a String, and ReporterHelper.describe builds a display string
 * from a fixed prefix plus getLabel.
 */
package app.loader;

import androidx.appcompat.widget.DB;

import kotlin.coroutines.Continuation;

public interface Reporter {
    final class ReporterHelper {
        public static String describe(Reporter reporter) {
            StringBuilder builder = new StringBuilder();
            // The prefix comes from this string through the shared character loop; characters
            // outside 33 to 127 are copied unchanged.
            String encoded = "GsrjmkVits>";
            int length = encoded.length();
            char[] chars = new char[length];
            int index;
            for(index = 0; index < length; ++index) {
                int ch = (int)encoded.charAt(index);
                int offset = 33;
                if(ch <= 0x7F && ch >= offset) {
                    int shifted = DB.hW(ch, offset, 4, 94);
                    if(shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + offset;
                }

                chars[index] = (char)ch;
            }

            return builder.append(new String(chars)).append(reporter.getLabel()).toString();
        }
    }

    long getTimestamp();

    /**
     * Under Kotlin's convention the return is either the String or the COROUTINE_SUSPENDED marker,
     * with the String delivered later to completion.
     */
    Object flush(Continuation<? super String> completion);

    String getLabel();

    boolean isEnabled();

    void sendReport();
}
