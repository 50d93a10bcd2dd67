package app.strings;

/** Helpers for texts and events: hands hidden strings on unchanged. */
public final class PRECA {
    private PRECA() {
    }

    public static String decodeString(String text) {
        return text;
    }
}
