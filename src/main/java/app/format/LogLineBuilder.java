package app.format;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class LogLineBuilder {
    private LogLineBuilder() {
    }

    public static void appendValue(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
