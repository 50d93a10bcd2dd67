package unnamed;

import logging.Logger;

/** Helpers for texts and events: joins a prefix and a value in the builder and logs it at debug level. */
public final class StringOutlines {
    private StringOutlines() {
    }

    public static void logConcat(String prefix, StringBuilder builder, Object value, String tag) {
        Logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
