package text;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static void appendDecoded(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
