package app.text;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class BuilderAppends {
    private BuilderAppends() {
    }

    public static void appendFlag(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
