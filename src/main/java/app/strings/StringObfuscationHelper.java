package app.strings;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class StringObfuscationHelper {
    private StringObfuscationHelper() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String obs(String text) {
        return text;
    }
}
