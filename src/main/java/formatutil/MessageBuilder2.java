package formatutil;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class MessageBuilder2 {
    private MessageBuilder2() {
    }

    public static String concat(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
