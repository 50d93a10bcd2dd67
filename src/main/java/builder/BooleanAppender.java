package builder;

/** Helpers for texts and events: starts a builder with a value. */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }
}
