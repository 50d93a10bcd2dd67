package app.text;

/** Helpers for texts and events: starts a builder with a value. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startWith(Object value) {
        return new StringBuilder().append(value);
    }
}
