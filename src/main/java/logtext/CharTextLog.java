package logtext;

import logging.Logger;

/** Logs the text held in a char array at info level. */
public final class CharTextLog {

    private CharTextLog() {
    }

    public static void logChars(char[] chars, String tag) {
        Logger.i(tag, new String(chars));
    }
}
