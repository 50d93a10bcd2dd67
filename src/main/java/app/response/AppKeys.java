/*
 * Holds two strings rebuilt with the same character shift: prefsName once at class load,
 * getSecondaryName on each call.
 */
package app.response;

public final class AppKeys {
    public static final String prefsName;
    /**
     * Builds a new String on each call rather than caching it.
     */
    public static String getSecondaryName() {
        // Shifts printable ASCII characters back to recover the stored text.
        char[] chars = new char[15];
        for (int i = 0; i < 15; i++) {
            int c = "etm3psk3ehhpskw".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    static {
        // Runs once when the class initializes, so prefsName is fixed from then on.
        char[] chars = new char[25];
        for (int i = 0; i < 25; i++) {
            int c = "3wetm3qihme3q{3ytpsehcxqt".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        prefsName = new String(chars);
    }
}
