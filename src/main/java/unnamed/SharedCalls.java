package unnamed;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class SharedCalls {
    private SharedCalls() {
    }

    public static String appendIntText(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
