package app.strings;

/** Helpers for texts and events: hands hidden strings on unchanged. */
public final class Image_Log {
    private Image_Log() {
    }

    public static String decodeString(String text) {
        return text;
    }
}
