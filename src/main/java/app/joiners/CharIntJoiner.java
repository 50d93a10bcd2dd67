package app.joiners;

/** Helpers for texts and events: joins a character array and a value. */
public final class CharIntJoiner {
    private CharIntJoiner() {
    }

    public static String join(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
