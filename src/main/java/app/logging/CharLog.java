package app.logging;

import logging.Logger;

/** Logs the text held in a char array at info level. */
public final class CharLog {

    private CharLog() {
    }

    public static void write(char[] chars, String tag) {
        Logger.i(tag, new String(chars));
    }
}
