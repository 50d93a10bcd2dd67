package app.account;

/**
 * Compares a text built at run time from its characters with a given text.
 */
public final class CharsMatcher {
    private CharsMatcher() {
    }

    /** True when the characters spell exactly the text; false for a null text. */
    public static boolean matches(char[] chars, String text) {
        return text != null && text.equals(new String(chars));
    }
}
