package app.strings;

/** Helpers for texts and events: hands hidden strings on unchanged. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String decodeString(String text) {
        return text;
    }
}
