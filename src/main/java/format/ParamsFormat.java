package format;

/** Helpers for texts and events: joins two texts. */
public final class ParamsFormat {
    private ParamsFormat() {
    }

    public static String format(String text, Object other) {
        return text + other;
    }
}
