package app.text;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
