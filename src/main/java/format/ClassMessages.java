package format;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class ClassMessages {
    private ClassMessages() {
    }

    public static String append(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
