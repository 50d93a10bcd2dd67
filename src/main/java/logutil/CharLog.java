package logutil;

import logging.Logger;

/** Logs the text held in a char array at info level. */
public final class CharLog {

    private CharLog() {
    }

    public static void log(char[] chars, String tag) {
        Logger.i(tag, new String(chars));
    }
}
