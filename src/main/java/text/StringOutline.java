package text;

/** Helpers for texts and events: joins a label and a value. */
public final class StringOutline {
    private StringOutline() {
    }

    public static String concat(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }
}
