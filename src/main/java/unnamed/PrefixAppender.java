package unnamed;

/** Helpers for texts and events: appends a text and returns the whole. */
public final class PrefixAppender {
    private PrefixAppender() {
    }

    public static String appendPrefix(String prefix, StringBuilder builder) {
        return builder.append(prefix).toString();
    }
}
