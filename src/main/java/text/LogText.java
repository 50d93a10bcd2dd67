package text;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class LogText {
    private LogText() {
    }

    public static void appendValue(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
