package app.text;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String text) {
        return text;
    }
}
