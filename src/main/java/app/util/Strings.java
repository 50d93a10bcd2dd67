package app.util;

/** Appends a value and a suffix to the line in the given StringBuilder and returns the whole line. */
public final class Strings {

    private Strings() {
    }

    public static String appendAll(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
