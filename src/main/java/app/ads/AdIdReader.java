/*
 * Reads a string and an integer setting from the device's secure settings and returns them as a
 * string-and-flag pair. Any failure becomes a checked Exception with a fixed message. A shared
 * tagged logger is built once, when the class loads.
 */
package app.ads;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.strings.ReviewConfig;
import app.util.log.Logs;

import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

public final class AdIdReader {
    public static final TaggedLogger logKey;

    public static Pair<String, Boolean> fetchAdIdInfo(Context context) throws Exception {
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), ReviewConfig.decodeString("ehzivxmwmrkcmh"));
            if (string == null) {
                throw new Exception();
            }
            // A missing entry yields the default -1, so an absent setting and any negative stored
            // value both take the failure path.
            int i = Settings.Secure.getInt(context.getContentResolver(), ReviewConfig.decodeString("pmqmxcehcxvegomrk"), -1);
            if (i < 0) {
                throw new Exception();
            }
            // Any nonzero setting maps to true; for example, 1 gives true and 0 gives false.
            return Pair.create(string, Boolean.valueOf(i != 0));
        } catch (Throwable th) {
            // Shifts each printable ASCII character within the 94-character range
            char[] chars = new char[85];
            for (int i = 0; i < 85; i++) {
                int ch = "Gerrsx vixvmizi Eqe~sr Omrhpi Jmvi Ehzivxmwmrk MH2 Rsx vyrrmrk sr Omrhpi Jmvi Hizmgi2"
                        .charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            // The two throws above also land in this catch, so callers get only this fixed message
            // and the new exception carries no cause.
            throw new Exception(new String(chars));
        }
    }

    static {
        LogWriter logs = Logs.getLogger();
        // The logger is built once at class load and is shared by every caller.
        logKey = new TaggedLogger(logs, ReviewConfig.decodeString("Xvegoiv"), ReviewConfig.decodeString("Eqe~srYxmp"));
    }
}
