package app.common;

/** Builds a text in the given StringBuilder: the prefix, then the value. */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(String prefix, StringBuilder builder, Object value) {
        return builder.append(prefix).append(value).toString();
    }
}
