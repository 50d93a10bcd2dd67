package format;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static void appendLong(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
