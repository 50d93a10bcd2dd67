package unnamed;

/** Helpers for texts and events: appends a text and returns the whole. */
public final class LogStrings {
    private LogStrings() {
    }

    public static String prefixed(String prefix, StringBuilder builder) {
        return builder.append(prefix).toString();
    }
}
