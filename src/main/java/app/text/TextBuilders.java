package app.text;

/** Helpers for texts and events: joins texts; joins a prefix, a value and a suffix. */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static String concat(String first, Object value, String second, Object value2, String third) {
        return first + value + second + value2 + third;
    }

    public static String classMessage(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
