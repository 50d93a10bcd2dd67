package textprefix;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class PrefixAppender {
    private PrefixAppender() {
    }

    public static void append(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
