package text;

/**
 * Lookup of a string that the code keeps hidden, handed on unchanged (nothing is decoded here),
 * and the joining of two texts.
 */
public final class Strings {
    private Strings() {
    }

    public static String decode(String text) {
        return text;
    }

    /** The two texts joined. */
    public static String concat(String text, Object other) {
        return text + other;
    }
}
