package unnamed;

/** Helpers for texts and events: appends a text and returns the whole. */
public final class Prefix {
    private Prefix() {
    }

    public static String apply(String prefix, StringBuilder builder) {
        return builder.append(prefix).toString();
    }
}
