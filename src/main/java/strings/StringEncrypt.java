package strings;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class StringEncrypt {
    private StringEncrypt() {
    }

    public static String decrypt(String text) {
        return text;
    }
}
