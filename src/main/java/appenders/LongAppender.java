package appenders;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class LongAppender {
    private LongAppender() {
    }

    public static void appendBetween(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
