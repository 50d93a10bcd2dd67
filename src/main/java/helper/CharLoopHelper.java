package helper;

/** Builds a text in the given StringBuilder: the characters, then the value. */
public final class CharLoopHelper {

    private CharLoopHelper() {
    }

    public static String buildString(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
