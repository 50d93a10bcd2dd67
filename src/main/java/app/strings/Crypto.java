package app.strings;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class Crypto {
    private Crypto() {
    }

    public static String decrypt(String text) {
        return text;
    }
}
