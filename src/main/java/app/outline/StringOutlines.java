package app.outline;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class StringOutlines {
    private StringOutlines() {
    }

    public static void appendLong(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
