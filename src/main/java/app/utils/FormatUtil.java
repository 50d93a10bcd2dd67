package app.utils;

/** Builds message texts in a given StringBuilder. */
public final class FormatUtil {

    private FormatUtil() {
    }

    /** The text {@code prefix}, the name of {@code type}, then {@code suffix}. */
    public static String build(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return builder.append(prefix).append(type.getName()).append(suffix).toString();
    }

    public static String appendAround(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return build(prefix, builder, type, suffix);
    }

    public static String appendClass(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return build(prefix, builder, type, suffix);
    }

    /** Appends the last value and the closing character, and returns the whole text. */
    public static String appendAndFinish(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
