package textutil;

/** Helpers for texts and events: joins a character array and a value; appends a character array. */
public final class CharAppender {
    private CharAppender() {
    }

    public static String appendAll(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static void appendTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }
}
