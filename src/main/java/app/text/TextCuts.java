package app.text;

/** Helpers for texts and events: cuts texts. */
public final class TextCuts {
    private TextCuts() {
    }

    public static String cutEnds(String text, int head, int tail) {
        return text.substring(head, text.length() - tail);
    }
}
