package app.utils;

/** Builds a line of two labelled values in the given StringBuilder and returns it. */
public final class BooleanAppender {

    private BooleanAppender() {
    }

    public static String append(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
