package chars;

/** Helpers for texts and events: tests a text against a character array. */
public final class CharMatcher {
    private CharMatcher() {
    }

    public static boolean matches(char[] chars, String text) {
        return new String(chars).equals(text);
    }
}
