/*
 * Formats the current time as a string using one shared SimpleDateFormat whose pattern is rebuilt
 * from shifted characters when the class loads.
 */
package app.filter;

import androidx.appcompat.widget.DB;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeStamps {
    public static final SimpleDateFormat format;

    static {
        // the date pattern is stored with its printable characters shifted
        char[] pattern = new char[23];
        for (int i = 0; i < 23; i++) {
            int ch = "}}}}1QQ1hh LL>qq>ww2WWW".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            pattern[i] = (char) ch;
        }
        // Locale.US keeps digits and any text fields independent of the device locale.
        format = new SimpleDateFormat(new String(pattern), Locale.US);
    }

    public static String currentTimestamp() {
        long timestampMs = System.currentTimeMillis();
        // The boxed Long is read by SimpleDateFormat as milliseconds since the epoch.
        return format.format(Long.valueOf(timestampMs));
    }
}
