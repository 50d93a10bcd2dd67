package util;

/** Appends a prefix, a class and a suffix to the given StringBuilder and returns it. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder appendClass(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return builder.append(prefix).append(type).append(suffix);
    }
}
