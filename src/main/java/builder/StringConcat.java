package builder;

/** Helpers for texts and events: appends a value and a label and returns the text. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }
}
