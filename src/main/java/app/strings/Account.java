package app.strings;

/** Helpers for texts and events: hands hidden strings on unchanged. */
public final class Account {
    private Account() {
    }

    public static String load(String text) {
        return text;
    }
}
