package unnamed;

/**
 * Helpers for texts and events: appends a field value and the label of the next field; joins two
 * labelled values.
 */
public final class BuilderOutline {
    private BuilderOutline() {
    }

    public static void appendValueAndLabel(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static String appendAll(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
