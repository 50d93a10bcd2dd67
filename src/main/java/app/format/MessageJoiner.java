package app.format;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class MessageJoiner {
    private MessageJoiner() {
    }

    public static String join(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
