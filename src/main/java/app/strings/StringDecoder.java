package app.strings;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    /** The key form that also names the package; the text is handed on unchanged as well. */
    public static String decode(String text, String packageName) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }
}
