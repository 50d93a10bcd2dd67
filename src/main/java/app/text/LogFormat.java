package app.text;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class LogFormat {
    private LogFormat() {
    }

    public static void appendPair(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
