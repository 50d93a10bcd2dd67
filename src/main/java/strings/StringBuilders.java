package strings;

/** Helpers for texts and events: starts a builder with a value. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(Object value) {
        return new StringBuilder().append(value);
    }
}
