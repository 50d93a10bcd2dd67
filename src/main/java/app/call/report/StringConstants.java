/*
 * Holds one string constant, built once at class load by shifting each printable ASCII character
 * of a literal.
 */
package app.call.report;

public final class StringConstants {

    public static final String text;

    static {
        char[] chars = new char[6];
        for (int index = 0; index < 6; index++) {
            char c = "Gergip".charAt(index);
            if (c <= 127 && c >= '!') {
                int shifted = (c - 37) % 94;
                // Java's % can give a negative result, such as -4 for '!' (33), so 94 is added to
                // bring it back into range.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            chars[index] = c;
        }
        text = new String(chars);
    }
}
