package unnamed;

import logging.Logger;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class SharedCalls {
    private SharedCalls() {
    }

    public static String appendIntText(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    /** Logs the characters as one text under the tag. */
    public static void logChars(char[] chars, Logger logger, String tag) {
        logger.i(tag, new String(chars));
    }
}
