package text;

/** Helpers for texts and events: hands hidden strings on unchanged. */
public final class DatingTextsManager {
    private DatingTextsManager() {
    }

    public static String formatText(String text) {
        return text;
    }
}
