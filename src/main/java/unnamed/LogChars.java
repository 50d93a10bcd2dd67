package unnamed;

import app.logging2.TaggedLogger;

/** Helpers for texts and events: writes a text given as characters to a tagged logger. */
public final class LogChars {
    private LogChars() {
    }

    public static void write(char[] chars, TaggedLogger logger) {
        logger.debug(new String(chars));
    }
}
