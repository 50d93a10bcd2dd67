package strings;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String trdGetString(String text) {
        return text;
    }
}
