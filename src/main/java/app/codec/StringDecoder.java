package app.codec;

/**
 * Lookup of a string that the code keeps hidden. The text is handed on unchanged: nothing is
 * decoded here.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
