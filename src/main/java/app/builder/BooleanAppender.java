package app.builder;

/** Helpers for texts and events: starts a builder with a value; joins two labelled values. */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static String concatParts(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
