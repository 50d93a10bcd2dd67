package app.strings;

/** Helpers for texts and events: hands hidden strings on unchanged. */
public final class DanmakuDelegate {
    private DanmakuDelegate() {
    }

    public static String decode(String text) {
        return text;
    }
}
