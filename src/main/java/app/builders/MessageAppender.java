package app.builders;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class MessageAppender {
    private MessageAppender() {
    }

    public static void appendLabeledLong(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
