package text;

/**
 * Helpers for texts and events: appends a label, a value and the next label; joins two labelled
 * values.
 */
public final class Concat {
    private Concat() {
    }

    public static void appendLong(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    public static String join(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
