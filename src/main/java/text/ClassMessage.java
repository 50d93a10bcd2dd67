package text;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class ClassMessage {
    private ClassMessage() {
    }

    public static String build(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
