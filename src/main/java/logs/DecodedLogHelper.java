package logs;

import logging.Logger;

/** Logs the text held in a char array at info level. */
public final class DecodedLogHelper {

    private DecodedLogHelper() {
    }

    public static void log(char[] chars, String tag) {
        Logger.i(tag, new String(chars));
    }
}
