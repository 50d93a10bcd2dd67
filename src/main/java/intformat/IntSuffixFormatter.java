package intformat;

/** Helpers for texts and events: joins a label and a value. */
public final class IntSuffixFormatter {
    private IntSuffixFormatter() {
    }

    public static String format(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }
}
