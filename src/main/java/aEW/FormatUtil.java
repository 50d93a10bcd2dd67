package aEW;

/** Text-building steps that the shrunk code calls. */
public final class FormatUtil {
    private FormatUtil() {
    }

    /** Appends value and the closing character, and returns the builder's text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** prefix, the simple name of type and suffix, appended to the builder; returns its text. */
    public static String describeClass(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return builder.append(prefix).append(type.getSimpleName()).append(suffix).toString();
    }
}
