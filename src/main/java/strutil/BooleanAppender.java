package strutil;

/** Helpers for texts and events: starts a builder with a value. */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
