package app.strings;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class DataCipher {
    private DataCipher() {
    }

    public static String decode(String text) {
        return text;
    }
}
