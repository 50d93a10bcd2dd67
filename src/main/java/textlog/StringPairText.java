package textlog;

/** Helpers for texts and events: joins two labelled values. */
public final class StringPairText {
    private StringPairText() {
    }

    public static String build(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
